/*
 * Serializable request that holds one app user id as a nullable Long, read and written only
 * through its getter and setter.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class AppUserBaseReqDto implements Serializable {

    private static final long serialVersionUID = 116334638862066443L;

    /**
     * app用户id
     */
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
