/*
 * Paging request for user search; the keyword is matched as a substring of nick names and also
 * raises its hot-key heat.
 */
package cn.pririlor.explore.center.api.dto.req;

public class UserSearchReqDto extends BaseQueryDto {

    private static final long serialVersionUID = -3308204320617531000L;

    /**
     * 搜索关键字
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
