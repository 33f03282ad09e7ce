/*
 * 替身(stand-in): 代替无法从公共仓库获得的推送SDK, 只保留 GeTuiPush 调用的成员;
 * 推送服务端由进程内的 IGtPush 替身承担。
 */
package com.gexin.rp.sdk.base.impl;

import com.gexin.rp.sdk.template.TransmissionTemplate;

/**
 * 各类消息共有的内容与离线设置
 */
public abstract class Message {

    private TransmissionTemplate data;

    private boolean offline;

    private long offlineExpireTime;

    public void setData(TransmissionTemplate data) {
        this.data = data;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOfflineExpireTime(long offlineExpireTime) {
        this.offlineExpireTime = offlineExpireTime;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{offline=" + offline + ", offlineExpireTime=" + offlineExpireTime + ", data=" + data + "}";
    }
}
