/*
 * Request that gives an Integer cash amount and a WithdrawChannel, on top of the AppUserBaseReqDto
 * fields.
 */
package cn.pririlor.explore.center.api.dto.req;

import cn.pririlor.explore.center.api.enums.WithdrawChannel;

public class WithdrawDto extends AppUserBaseReqDto {

    private static final long serialVersionUID = -608443635732753993L;

    /**
     * Boxed, and no range is enforced here, so it may be null, zero or negative.
     */
    private Integer cash;

    private WithdrawChannel channel;

    public Integer getCash() {
        return cash;
    }

    public void setCash(Integer cash) {
        this.cash = cash;
    }

    public WithdrawChannel getChannel() {
        return channel;
    }

    public void setChannel(WithdrawChannel channel) {
        this.channel = channel;
    }
}
