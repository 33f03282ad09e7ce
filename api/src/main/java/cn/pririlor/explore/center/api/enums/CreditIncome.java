/*
 * Credit trade codes for earning credit, each pairing a business code with a description.
 */
package cn.pririlor.explore.center.api.enums;

public enum  CreditIncome implements CreditTradeCode {

    /**
     * Codes 1 and 2 overlap CreditExpense's codes, so a code needs its enum type to be
     * unambiguous.
     */
    READ(1, "阅读文章"),
    DUIBA_ACTIVITY(2, "兑吧活动");

    private int bizCode;
    private String desc;

    CreditIncome(int bizCode, String desc) {
        this.bizCode = bizCode;
        this.desc = desc;
    }

    public int bizCode() {
        return this.bizCode;
    }

    public String getDesc() {
        return this.desc;
    }

}
