/*
 * Holds one news entry as a serializable value: a shortened title, a full title and a post id,
 * each read and written through plain accessors with no checks.
 */
package cn.pririlor.explore.center.api.dto;

import java.io.Serializable;

public class HotNewsDto implements Serializable {

    /**
     * The fixed serialVersionUID keeps instances serialized earlier readable as long as the fields
     * stay compatible; all three fields stay null until set.
     */
    private static final long serialVersionUID = 7911754892690834061L;
    //简化标题
    private String simplifyTitle;

    //全标题
    private String fullTitle;

    //post id
    private Long postId;

    public String getFullTitle() {
        return fullTitle;
    }

    public void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    public String getSimplifyTitle() {
        return simplifyTitle;
    }

    public void setSimplifyTitle(String simplifyTitle) {
        this.simplifyTitle = simplifyTitle;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }
}
