/*
 * 替身(stand-in): 代替无法从公共仓库获得的推送SDK, 只保留 GeTuiPush 调用的成员;
 * 推送服务端由进程内的 IGtPush 替身承担。
 */
package com.gexin.rp.sdk.base.notify;

import com.gexin.rp.sdk.dto.GtReq;

public class Notify {

    private String title;

    private String content;

    private GtReq.NotifyInfo.Type type;

    private String intent;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(GtReq.NotifyInfo.Type type) {
        this.type = type;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    @Override
    public String toString() {
        return "Notify{title=" + title + ", content=" + content + ", type=" + type + ", intent=" + intent + "}";
    }
}
