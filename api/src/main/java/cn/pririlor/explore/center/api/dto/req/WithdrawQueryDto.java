/*
 * Paging request for withdraw records with two optional filters, user id and order status; both
 * are boxed so null can mean no filter.
 */
package cn.pririlor.explore.center.api.dto.req;

public class WithdrawQueryDto extends BaseQueryDto {

    private static final long serialVersionUID = -4395411526260910936L;

    /**
     * 用户id, 为空不过滤
     */
    private Long userId;

    /**
     * 订单状态, 为空不过滤
     */
    private Integer status;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
