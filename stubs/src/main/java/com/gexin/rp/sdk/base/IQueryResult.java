/*
 * 替身(stand-in): 代替无法从公共仓库获得的推送SDK, 只保留 GeTuiPush 调用的成员;
 * 推送服务端由进程内的 IGtPush 替身承担。
 */
package com.gexin.rp.sdk.base;

import java.util.Map;

public interface IQueryResult {

    Map<String, Object> getResponse();
}
