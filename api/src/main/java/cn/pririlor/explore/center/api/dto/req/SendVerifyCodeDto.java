/*
 * Serializable request that names the phone number to send an SMS verify code to; sendVerifyCode
 * rejects it unless it is exactly eleven digits.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class SendVerifyCodeDto implements Serializable {

    private static final long serialVersionUID = -2586749449594979381L;

    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
