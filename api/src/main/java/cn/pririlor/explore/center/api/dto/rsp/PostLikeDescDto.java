/*
 * Summarizes likes as the time of the first like and a total like count.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;
import java.util.Date;

public class PostLikeDescDto implements Serializable {

    private static final long serialVersionUID = -4578325616443262709L;

    private Date firstLikeTime;

    /**
     * Primitive, so an unset count reads 0, while firstLikeTime stays null until set.
     */
    private long likeTimes;

    public Date getFirstLikeTime() {
        return firstLikeTime;
    }

    public void setFirstLikeTime(Date firstLikeTime) {
        this.firstLikeTime = firstLikeTime;
    }

    public long getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(long likeTimes) {
        this.likeTimes = likeTimes;
    }
}
