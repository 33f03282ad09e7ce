/*
 * Contract for coin trade codes: a numeric business code plus a text description.
 */
package cn.pririlor.explore.center.api.enums;

public interface CoinTradeCode {
    int bizCode();

    String getDesc();
}
