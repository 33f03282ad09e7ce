/*
 * Describes one option of a discussion: the discussion id, a text, a position index, a numeric
 * radio value and whether it is selected. The four boxed fields start as null.
 */
package cn.pririlor.explore.center.api.dto.general;

import java.io.Serializable;

public class DiscussOptionDto implements Serializable {
    private static final long serialVersionUID = -4694644250999362054L;
    private Long discussId;
    private String desc;
    private Integer optionIndex;
    private Integer radio;
    /**
     * Primitive boolean, so an option that was never set reads as not selected instead of null.
     */
    private boolean selected;

    public Long getDiscussId() {
        return discussId;
    }

    public void setDiscussId(Long discussId) {
        this.discussId = discussId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getOptionIndex() {
        return optionIndex;
    }

    public void setOptionIndex(Integer optionIndex) {
        this.optionIndex = optionIndex;
    }

    public Integer getRadio() {
        return radio;
    }

    public void setRadio(Integer radio) {
        this.radio = radio;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
