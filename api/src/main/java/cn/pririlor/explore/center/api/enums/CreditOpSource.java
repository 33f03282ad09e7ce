/*
 * Origin of a credit operation, each source exposing a fixed integer code.
 */
package cn.pririlor.explore.center.api.enums;

public enum CreditOpSource {

    INNER(1),
    DUIBA(2);

    private int code;

    CreditOpSource(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
