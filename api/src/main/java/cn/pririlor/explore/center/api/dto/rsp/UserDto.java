/*
 * User profile that queries return and updates accept: id, nick name, head image, cash balance and
 * likes received. In updateUserData a null field leaves that column unchanged, while USER_MAPPER
 * fills cash and beLike with 0 when the column is SQL NULL.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class UserDto implements Serializable {

    private static final long serialVersionUID = -2637631340624147133L;

    private Long id;

    private String nickName;

    private String headImage;

    /**
     * 余额, 单位分
     */
    private Long cash;

    /**
     * 获赞数
     */
    private Long beLike;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Long getCash() {
        return cash;
    }

    public void setCash(Long cash) {
        this.cash = cash;
    }

    public Long getBeLike() {
        return beLike;
    }

    public void setBeLike(Long beLike) {
        this.beLike = beLike;
    }
}
