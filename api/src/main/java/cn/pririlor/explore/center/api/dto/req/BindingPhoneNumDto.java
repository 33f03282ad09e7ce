/*
 * Login and binding request that carries a phone number and an SMS verify code, plus a user id
 * that only the binding path reads.
 */
package cn.pririlor.explore.center.api.dto.req;

import cn.pririlor.explore.center.api.enums.UserLoginType;

/**
 * 手机号与验证码, 用于绑定手机号, 也用于手机号登录
 */
public class BindingPhoneNumDto extends LoginAuthDto {

    private static final long serialVersionUID = 2591319424657503386L;

    /**
     * 绑定时的用户id
     */
    private Long userId;

    private String phoneNum;

    private String verifyCode;

    /**
     * Fixed to PHONE; RemoteUserServiceImpl.login relies on this to cast the request to this class
     * and check its verify code.
     */
    @Override
    public UserLoginType getLoginType() {
        return UserLoginType.PHONE;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
