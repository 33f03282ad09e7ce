/*
 * Withdraw channels, each with a fixed int code; WECHAT has code 1.
 */
package cn.pririlor.explore.center.api.enums;

/**
 * 提现渠道
 */
public enum WithdrawChannel {

    WECHAT(1);

    private int code;

    WithdrawChannel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
