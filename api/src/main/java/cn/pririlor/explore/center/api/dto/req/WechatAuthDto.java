/*
 * WeChat login or binding request that carries the open id identifying the account, plus the nick
 * name and head image that login stores only when it creates a new user.
 */
package cn.pririlor.explore.center.api.dto.req;

import cn.pririlor.explore.center.api.enums.UserLoginType;

/**
 * 微信授权信息
 */
public class WechatAuthDto extends LoginAuthDto {

    private static final long serialVersionUID = 3035468996564625578L;

    private String openId;

    private String nickName;

    private String headImage;

    /**
     * Fixed to WECHAT, though login treats every non-PHONE request as this class.
     */
    @Override
    public UserLoginType getLoginType() {
        return UserLoginType.WECHAT;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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
}
