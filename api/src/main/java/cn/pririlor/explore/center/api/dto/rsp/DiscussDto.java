/*
 * Describes a discussion attached to a post: its id, title, a scale rate, the real vote count and
 * the list of DiscussOptionDto choices. Every field is a boxed type or a reference, so each stays
 * null until set, options included.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import cn.pririlor.explore.center.api.dto.general.DiscussOptionDto;

import java.io.Serializable;
import java.util.List;

/**
 * post 话题
 */
public class DiscussDto implements Serializable {

    private static final long serialVersionUID = -1386992161811595525L;
    private Long id;
    private String title;
    private Double scaleRate;
    /**
     * Kept apart from scaleRate; this class does not combine the two.
     */
    private Long realVoteTimes;//投票真实进度
    private List<DiscussOptionDto> options;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getScaleRate() {
        return scaleRate;
    }

    public void setScaleRate(Double scaleRate) {
        this.scaleRate = scaleRate;
    }

    public List<DiscussOptionDto> getOptions() {
        return options;
    }

    /**
     * Stores the caller's list without copying it, so changes made through either reference show
     * up in the other.
     */
    public void setOptions(List<DiscussOptionDto> options) {
        this.options = options;
    }

    public Long getRealVoteTimes() {
        return realVoteTimes;
    }

    public void setRealVoteTimes(Long realVoteTimes) {
        this.realVoteTimes = realVoteTimes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
