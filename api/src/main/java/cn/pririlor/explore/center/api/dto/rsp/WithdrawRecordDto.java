/*
 * Serializable withdraw record with its id, owning user, cash amount, payout channel code, status
 * and creation time. Every field is a boxed or reference type, so any of them can be null when the
 * record is only partly filled, and the status values follow the four codes listed on that field.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;
import java.util.Date;

public class WithdrawRecordDto implements Serializable {

    private static final long serialVersionUID = -2450821883639774747L;

    private Long id;

    private Long userId;

    private Long cash;

    private Integer channel;

    /**
     * 1申请 2通过 3拒绝 4退款
     */
    private Integer status;

    private Date gmtCreate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCash() {
        return cash;
    }

    public void setCash(Long cash) {
        this.cash = cash;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
