/*
 * Carries four counters as primitive longs: follow, beFollow, visitor and beLike. Because they are
 * primitives, each counter reads 0 when never set, so an unset counter looks the same as a real
 * count of zero.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class UserAchieverDto implements Serializable {
    private static final long serialVersionUID = -7563481091884184254L;
    private long follow;
    private long beFollow;
    private long visitor;
    private long beLike;

    public long getFollow() {
        return follow;
    }

    public void setFollow(long follow) {
        this.follow = follow;
    }

    public long getBeFollow() {
        return beFollow;
    }

    public void setBeFollow(long beFollow) {
        this.beFollow = beFollow;
    }

    public long getVisitor() {
        return visitor;
    }

    public void setVisitor(long visitor) {
        this.visitor = visitor;
    }

    public long getBeLike() {
        return beLike;
    }

    public void setBeLike(long beLike) {
        this.beLike = beLike;
    }
}
