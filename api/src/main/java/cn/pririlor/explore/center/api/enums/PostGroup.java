/*
 * Numeric codes for the kinds of feed post: article, image set, video, link.
 */
package cn.pririlor.explore.center.api.enums;

/**
 * 信息流分组
 */
public enum PostGroup {
    //文章
    ARTICLE(1),
    //组图
    IMAGE(2),
    //视频
    VIDEO(3),
    //链接
    LINK(4);
    private int code;

    PostGroup(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
