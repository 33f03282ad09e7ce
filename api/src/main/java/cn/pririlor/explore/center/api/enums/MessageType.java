/*
 * Kinds of user message, each carrying a fixed integer code from 1 to 6.
 */
package cn.pririlor.explore.center.api.enums;

/**
 * 消息类型
 */
public enum MessageType {
    /**
     * 点赞
     */
    LIKE(1),
    /**
     * 回复评论
     */
    REPLY_COMMENT(2),
    /**
     * 回复文章
     */
    REPLY_POST(3),
    /**
     * 关注
     */
    ATTENTION(4),
    /**
     * 系统消息
     */
    SYSTEM(5),
    /**
     * 一般性消息
     */
    GENERAL(6);

    /**
     * Returns the constructor-supplied code, e.g. ATTENTION gives 4.
     */
    public int getCode() {
        return code;
    }

    private int code;


    MessageType(int code) {
        this.code = code;
    }
}
