/*
 * Paging request for one user's follow or fan list; userId is a primitive long, so an unset id
 * reads as 0.
 */
package cn.pririlor.explore.center.api.dto.req;

public class UserFollowPageReqDto extends BaseQueryDto {

    private static final long serialVersionUID = 739625528245991425L;

    /**
     * 用户id
     */
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
