/*
 * 替身(stand-in): 代替无法从公共仓库获得的推送SDK, 只保留 GeTuiPush 调用的成员;
 * 推送服务端由进程内的 IGtPush 替身承担。
 */
package com.gexin.rp.sdk.dto;

public final class GtReq {

    private GtReq() {}

    public static final class NotifyInfo {

        private NotifyInfo() {}

        /**
         * 第三方通知的打开方式
         */
        public enum Type {
            _intent
        }
    }
}
