/*
 * Describes one visitor entry: the visitor's user id and a text that describes the latest visit
 * time.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class VisitDto implements Serializable {

    private static final long serialVersionUID = 4521731172737787266L;

    //浏览者userId
    private long visitorUserId;
    //最近一次浏览时间描述
    private String timeDesc;

    /**
     * Primitive long, so an unset id reads 0.
     */
    public long getVisitorUserId() {
        return visitorUserId;
    }

    public void setVisitorUserId(long visitorUserId) {
        this.visitorUserId = visitorUserId;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
