/*
 * Lists the ways a feed video is shown to the viewer.
 */
package cn.pririlor.explore.center.api.enums;

/**
 * 信息流视频展示形式
 */
public enum PostShowType {

    ORIGINAL_URL,

    // 直接跳转H5内容页面（统一的内容页面）
    H5_WRAPPER
}
