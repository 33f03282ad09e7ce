/*
 * 替身(stand-in): 代替无法从公共仓库获得的推送SDK, 只保留 GeTuiPush 调用的成员;
 * 推送服务端由进程内的 IGtPush 替身承担。
 */
package com.gexin.rp.sdk.template;

import com.gexin.rp.sdk.base.notify.Notify;

public class TransmissionTemplate {

    private String appId;

    private String appkey;

    private Notify notify;

    private int transmissionType;

    private String transmissionContent;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void set3rdNotifyInfo(Notify notify) {
        this.notify = notify;
    }

    public void setTransmissionType(int transmissionType) {
        this.transmissionType = transmissionType;
    }

    public void setTransmissionContent(String transmissionContent) {
        this.transmissionContent = transmissionContent;
    }

    @Override
    public String toString() {
        return "TransmissionTemplate{appId=" + appId + ", transmissionType=" + transmissionType
                + ", transmissionContent=" + transmissionContent + ", notify=" + notify + "}";
    }
}
