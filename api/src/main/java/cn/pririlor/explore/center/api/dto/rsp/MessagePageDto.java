/*
 * Builds one message page for a response: an AggregateDto summary for visits, another for likes, a
 * PageQueryResultDto page of the remaining MessageDto items, and a reminder flag. Nothing is
 * computed here; the caller sets each part.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class MessagePageDto implements Serializable {

    private static final long serialVersionUID = 4066522099742286522L;

    //聚合访问消息
    private AggregateDto visitAggregate;
    //聚合点赞消息
    private AggregateDto likeAggregate;
    //点赞，评论，关注，邀请消息
    private PageQueryResultDto<MessageDto> otherMessage;
    //红点提示
    private Boolean remind;

    public AggregateDto getVisitAggregate() {
        return visitAggregate;
    }

    public void setVisitAggregate(AggregateDto visitAggregate) {
        this.visitAggregate = visitAggregate;
    }

    public AggregateDto getLikeAggregate() {
        return likeAggregate;
    }

    public void setLikeAggregate(AggregateDto likeAggregate) {
        this.likeAggregate = likeAggregate;
    }

    public PageQueryResultDto<MessageDto> getOtherMessage() {
        return otherMessage;
    }

    public void setOtherMessage(PageQueryResultDto<MessageDto> otherMessage) {
        this.otherMessage = otherMessage;
    }

    /**
     * Boxed Boolean, so unboxing it when it was never set throws a NullPointerException.
     */
    public Boolean getRemind() {
        return remind;
    }

    public void setRemind(Boolean remind) {
        this.remind = remind;
    }
}
