/*
 * Enumerates push tag categories with integer codes; REGIST_DATE has code 1.
 */
package cn.pririlor.explore.center.enums;

public enum PushTagType {

    REGIST_DATE(1);

    private int code;

    PushTagType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
