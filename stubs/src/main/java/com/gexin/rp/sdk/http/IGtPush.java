/*
 * 替身(stand-in): 代替无法从公共仓库获得的推送SDK与推送服务端, 只保留 GeTuiPush 调用的成员。
 * 推送服务端不在本项目中, 这里在进程内记录每个客户端的标签, 把收到的每条消息写入日志,
 * 并按收到的内容作答: 目标客户端id为空的推送或批量条目被拒绝(result 为错误文字), 其余被接受。
 */
package com.gexin.rp.sdk.http;

import com.gexin.rp.sdk.base.IBatch;
import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.IQueryResult;
import com.gexin.rp.sdk.base.impl.AppMessage;
import com.gexin.rp.sdk.base.impl.ListMessage;
import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.TagMessage;
import com.gexin.rp.sdk.base.impl.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Unlike the IGtPush of the Getui server SDK, which sends each request to the Getui push service
 * over HTTP, this class never leaves the process: pushes are only written to the log, client tags
 * and list contents are held in in-memory maps, and every result is built locally.
 */
public class IGtPush {

    private static final Logger LOGGER = LoggerFactory.getLogger(IGtPush.class);

    private static final String RESULT = "result";

    /**
     * 接受推送时 result 的值, 与 GeTuiPush 中判断成功的常量相同(那里同样留空)
     */
    private static final String ACCEPTED = "";

    private static final String NO_CLIENT_ID = "target has no client id";

    private final Map<String, LinkedHashSet<String>> clientTags = new ConcurrentHashMap<>();

    private final Map<String, ListMessage> contents = new ConcurrentHashMap<>();

    private final String appKey;

    public IGtPush(String appKey) {
        this.appKey = appKey;
    }

    public IPushResult getUserTags(String appId, String clientId) {
        Map<String, Object> response = response(ACCEPTED);
        response.put("tags", String.join(",", clientTags.getOrDefault(clientId, new LinkedHashSet<>())));
        return new Result(response);
    }

    public IQueryResult setClientTag(String appId, String clientId, List<String> tags) {
        LinkedHashSet<String> newTags = new LinkedHashSet<>(tags);
        LinkedHashSet<String> oldTags = clientTags.put(clientId, newTags);
        boolean unchanged = newTags.equals(oldTags == null ? Collections.emptySet() : oldTags);
        LOGGER.info("[{}] client {} tags {}", appKey, clientId, newTags);
        return new Result(response(unchanged ? "TagNoChange" : "Success"));
    }

    public IPushResult pushTagMessage(TagMessage message) {
        long clients = clientTags.values().stream().filter(t -> t.contains(message.getTag())).count();
        LOGGER.info("[{}] tag {} ({} clients): {}", appKey, message.getTag(), clients, message);
        return new Result(response(ACCEPTED));
    }

    public String getContentId(ListMessage message) {
        String taskId = UUID.randomUUID().toString();
        contents.put(taskId, message);
        return taskId;
    }

    public IPushResult pushMessageToList(String taskId, List<Target> targets) {
        ListMessage message = contents.remove(taskId);
        if (message == null) {
            return new Result(response("unknown task id " + taskId));
        }
        for (Target target : targets) {
            if (isBlank(target.getClientId())) {
                return new Result(response(NO_CLIENT_ID));
            }
            LOGGER.info("[{}] client {}: {}", appKey, target.getClientId(), message);
        }
        return new Result(response(ACCEPTED));
    }

    public IPushResult pushMessageToApp(AppMessage message, String taskGroupName) {
        LOGGER.info("[{}] all clients ({}): {}", appKey, taskGroupName, message);
        return new Result(response(ACCEPTED));
    }

    public IBatch getBatch() {
        return new Batch();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, Object> response(String result) {
        Map<String, Object> response = new HashMap<>();
        response.put(RESULT, result);
        return response;
    }

    private class Batch implements IBatch {

        private final List<SingleMessage> messages = new ArrayList<>();

        private final List<Target> targets = new ArrayList<>();

        @Override
        public void add(SingleMessage message, Target target) {
            messages.add(message);
            targets.add(target);
        }

        @Override
        public IPushResult submit() {
            Map<String, Object> info = new HashMap<>();
            for (int i = 0; i < targets.size(); i++) {
                String clientId = targets.get(i).getClientId();
                boolean refused = isBlank(clientId);
                if (!refused) {
                    LOGGER.info("[{}] client {}: {}", appKey, clientId, messages.get(i));
                }
                info.put(String.valueOf(i + 1), response(refused ? NO_CLIENT_ID : ACCEPTED));
            }
            Map<String, Object> response = response(ACCEPTED);
            response.put("info", info);
            return new Result(response);
        }
    }

    private static class Result implements IPushResult, IQueryResult {

        private final Map<String, Object> response;

        Result(Map<String, Object> response) {
            this.response = response;
        }

        @Override
        public Map<String, Object> getResponse() {
            return response;
        }
    }
}
