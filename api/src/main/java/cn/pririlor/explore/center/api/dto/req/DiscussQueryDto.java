/*
 * Query that names a single discussion by id, on top of the fields of AppWeakUserBaseReqDto.
 */
package cn.pririlor.explore.center.api.dto.req;

public class DiscussQueryDto extends AppWeakUserBaseReqDto {
    private  static final long serialVersionUID = 8835575388983880994L;
    /**
     * Primitive long, so an unset id reads 0 rather than null.
     */
    private long discussId;

    public long getDiscussId() {
        return discussId;
    }

    public void setDiscussId(long discussId) {
        this.discussId = discussId;
    }
}
