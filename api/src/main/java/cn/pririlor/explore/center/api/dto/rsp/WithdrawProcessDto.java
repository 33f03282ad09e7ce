/*
 * Serializable view of one withdraw processing step: its status code, a remark and the time it was
 * created. Status is boxed, so it is null when unset.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;
import java.util.Date;

public class WithdrawProcessDto implements Serializable {

    private static final long serialVersionUID = -1488920820208504451L;

    private Integer status;

    private String remark;

    private Date gmtCreate;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
