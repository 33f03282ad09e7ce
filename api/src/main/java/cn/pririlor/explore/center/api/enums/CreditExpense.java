/*
 * Credit trade codes for spending; its single constant, EXCHANGE, carries business code 1.
 */
package cn.pririlor.explore.center.api.enums;

public enum  CreditExpense implements CreditTradeCode {

    EXCHANGE(1, "兑换");

    private int bizCode;
    private String desc;

    CreditExpense(int bizCode, String desc) {
        this.bizCode = bizCode;
        this.desc = desc;
    }

    /**
     * Returns 1 for EXCHANGE, the same value CreditIncome.READ returns.
     */
    public int bizCode() {
        return this.bizCode;
    }

    public String getDesc() {
        return this.desc;
    }
}
