/*
 * Carries a single Long rate that starts at 10000.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class WithdrawRateDto implements Serializable {

    private static final long serialVersionUID = 5275934605000258589L;

    private Long rate = 10000L;

    public Long getRate() {
        return rate;
    }

    /**
     * Passing null replaces the default with null.
     */
    public void setRate(Long rate) {
        this.rate = rate;
    }
}
