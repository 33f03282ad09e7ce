/*
 * States of a credit order, each mapped to a fixed integer code from 1 to 3.
 */
package cn.pririlor.explore.center.api.enums;

public enum  CreditOrderStatus {

    PRE_SETTLE(1),
    SETTLED(2),
    CANCLE(3);

    private int code;

    CreditOrderStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
