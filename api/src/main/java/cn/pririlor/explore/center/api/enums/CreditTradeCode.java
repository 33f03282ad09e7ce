/*
 * Shared contract for credit trade enums: a business code and a description.
 */
package cn.pririlor.explore.center.api.enums;

public interface CreditTradeCode {
    int bizCode();

    String getDesc();
}
