/*
 * Extends PostPublishDto with what a published post carries: its id; share, comment, like and view
 * counts; the publish time as a Date and as a ready-made text; an image count; a follow flag; an
 * int type; a content code; and a recommend id. The class only stores these values and derives
 * none of them.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import cn.pririlor.explore.center.api.dto.req.PostPublishDto;

import java.util.Date;

/**
 * post
 */
public class PostDto extends PostPublishDto {

    private static final long serialVersionUID = 7398636528456083335L;

    //文章id
    private Long id;

    //分享数
    private long shareTimes;
    //评论数
    private long commentTimes;
    //点赞数
    private long likeTimes;

    /**
     * 发布时间描述 1分钟前等
     */
    private String publishTimeDesc;

    /**
     * 发布时间
     */
    private Date publishTime;
    /**
     * 图集数量
     */
    private Integer imageCount;
    /**
     * 是否关注
     */
    private boolean follow;

    //浏览数
    private Long viewCount;

    /**
     * 是否是推广文章
     */
    private int type;

    /**
     * post落地页广告位
     */
    private Integer contentCode;

    //推荐id
    private String recommendId;

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public Integer getContentCode() {
        return contentCode;
    }

    public void setContentCode(Integer contentCode) {
        this.contentCode = contentCode;
    }

    /**
     * Boxed, so it stays null until set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The share, comment and like counts are primitive longs and read 0 when unset. viewCount is a
     * boxed Long and reads null, so code that reads it must handle null.
     */
    public long getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(long shareTimes) {
        this.shareTimes = shareTimes;
    }

    public long getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(long commentTimes) {
        this.commentTimes = commentTimes;
    }

    public long getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(long likeTimes) {
        this.likeTimes = likeTimes;
    }

    /**
     * The text form and the Date form are set separately, and nothing here keeps publishTimeDesc
     * in step with publishTime.
     */
    public String getPublishTimeDesc() {
        return publishTimeDesc;
    }

    public void setPublishTimeDesc(String publishTimeDesc) {
        this.publishTimeDesc = publishTimeDesc;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public Integer getImageCount() {
        return imageCount;
    }

    public void setImageCount(Integer imageCount) {
        this.imageCount = imageCount;
    }

    /**
     * Primitive, so an instance that was never set reports false.
     */
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Primitive int, so an unset type reads 0, the same as an explicit 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
