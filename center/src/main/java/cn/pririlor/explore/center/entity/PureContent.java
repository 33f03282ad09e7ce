/*
 * Mutable holder for one push message: the text to show, where Android should jump, extra string
 * pairs, the push type code and the target client id. It also counts delivery attempts in
 * retryTimes. That field has no getter or setter and only retry changes it, so each new instance
 * starts at 0.
 */
package cn.pririlor.explore.center.entity;

import java.util.Map;

/**
 * 推送内容
 */
public class PureContent {

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String desc;

    /**
     * 安卓跳转路径
     */
    private String androidJump;

    /**
     * 附加参数
     */
    private Map<String, String> extra;

    /**
     * 推送方式, PushType的code
     */
    private String type;

    /**
     * 目标客户端id
     */
    private String clientId;

    /**
     * 已尝试推送的次数
     */
    private int retryTimes;

    /**
     * 记一次推送尝试
     *
     * @return 本次之前已尝试的次数
     */
    public int retry() {
        // Post-increment returns the old value: a fresh instance returns 0 on its first call and 1
        // on its second.
        return retryTimes++;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAndroidJump() {
        return androidJump;
    }

    public void setAndroidJump(String androidJump) {
        this.androidJump = androidJump;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
