/*
 * Reports a duration as a Long delta plus the TimeUnit it is measured in, on top of the
 * AppUserBaseReqDto fields.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.util.concurrent.TimeUnit;

public class UserReadReportDto  extends AppUserBaseReqDto {
    private static final long serialVersionUID = -7993549490296831866L;
    /**
     * Has meaning only together with unit. For example, delta 90 with TimeUnit.SECONDS gives 1
     * through unit.toMinutes(90).
     */
    private Long delta;
    private TimeUnit unit;

    public Long getDelta() {
        return delta;
    }

    public void setDelta(Long delta) {
        this.delta = delta;
    }

    public TimeUnit getUnit() {
        return unit;
    }

    public void setUnit(TimeUnit unit) {
        this.unit = unit;
    }
}
