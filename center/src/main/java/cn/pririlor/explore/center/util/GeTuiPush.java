/*
 * Wraps a GeTui IGtPush client for one app, sending transmission messages to one tag, a list of
 * client ids, a batch of single targets or all users, and editing a client's tags. Each send path
 * first runs buildTemplate, which packs the content's extras into JSON and, unless the type is
 * THROUGH, attaches a third-party notification whose intent carries the URL-encoded path, extras,
 * title and content. Single-shot sends pass their result to handleResult, which throws
 * IllegalStateException on failure, while batchPush collects messages in an IBatch and returns the
 * failed contents instead of throwing. Offline messages are kept for one day on every path.
 */
package cn.pririlor.explore.center.util;

import cn.pririlor.explore.center.constant.GlobalConstant;
import cn.pririlor.explore.center.entity.PureContent;
import cn.pririlor.explore.center.enums.PushType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gexin.rp.sdk.base.IBatch;
import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.IQueryResult;
import com.gexin.rp.sdk.base.impl.AppMessage;
import com.gexin.rp.sdk.base.impl.ListMessage;
import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.TagMessage;
import com.gexin.rp.sdk.base.impl.Target;
import com.gexin.rp.sdk.base.notify.Notify;
import com.gexin.rp.sdk.base.uitls.AppConditions;
import com.gexin.rp.sdk.dto.GtReq;
import com.gexin.rp.sdk.http.IGtPush;
import com.gexin.rp.sdk.template.TransmissionTemplate;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeTuiPush {

    private static final Logger LOGGER = LoggerFactory.getLogger(GeTuiPush.class);

    /**
     * batchPush skips contents whose retry() has reached this value: retry 2 is still sent, retry
     * 3 is not.
     */
    private static final int MAX_RETRY_TIMES = 3;

    /**
     * 返回结果
     */
    private static final String GETUI_RESULT = "result";

    /**
     * 成功的判断code
     */
    private static final String GETUI_RESULT_CODE_CID = "";

    /**
     * Set-tag responses whose result field is one of these are accepted; any other result is only
     * logged, never thrown.
     */
    private static final List<String> GETUI_SETTAG_RESULT = Arrays.asList("Success", "TagNoChange");

    /**
     * Upper bound on the tag list setTag sends; entries past the first 100 after merging are
     * dropped.
     */
    private static final Integer MAX_TAG_COUNT = 100;

    /**
     * Shared client; appId goes on every message and target, appKey only on the template,
     * packageName and component only into the notification intent.
     */
    private IGtPush push;

    private String appId;

    private String appKey;

    private String packageName;

    private String component;

    public GeTuiPush(IGtPush push, String appId, String appKey, String packageName, String component) {
        this.push = push;
        this.appId = appId;
        this.appKey = appKey;
        this.packageName = packageName;
        this.component = component;
    }

    /**
     * Replaces the client's tags with its current tags plus adds minus deletes; null sets count as
     * empty, and if the current tags cannot be read it returns without changing anything.
     */
    public void setTag(String clientId, Set<Long> adds, Set<Long> deletes) {

        Set<String> addTags = (adds == null ? Collections.emptySet() : adds.stream().map(String::valueOf).collect(Collectors.toSet()));
        Set<String> deleteTags = (deletes == null ? Collections.emptySet() : deletes.stream().map(String::valueOf).collect(Collectors.toSet()));

        IPushResult iPushResult = push.getUserTags(appId, clientId);
        if (null == iPushResult || null == iPushResult.getResponse() || null == iPushResult.getResponse().get("tags")) {
            return;
        }

        String tagStrings = iPushResult.getResponse().get("tags").toString();
        // Tags arrive as one comma-separated string; pieces are trimmed and empty ones dropped, so
        // "1, 2,,3" becomes [1, 2, 3].
        List<String> currentTagIds = Splitter.on(",").omitEmptyStrings().trimResults().splitToList(tagStrings);
        List<String> tags = new ArrayList<>(currentTagIds);
        tags.addAll(addTags);
        // Deletion wins over addition and the cap applies afterwards, with current tags ahead of
        // new ones, so new tags are cut first: current [1,2,3], adds {4}, deletes {2} gives
        // [1,3,4].
        tags = tags.stream().filter(t -> !deleteTags.contains(t)).limit(MAX_TAG_COUNT).collect(Collectors.toList());

        IQueryResult iQueryResult = push.setClientTag(appId, clientId, tags);
        if (null == iQueryResult || !GETUI_SETTAG_RESULT.contains(iQueryResult.getResponse().get(GETUI_RESULT).toString())) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn("",
                         JSON.toJSONString(iQueryResult));
            }
        }
    }

    /**
     * Sends to every client carrying tagId in this app; failure surfaces as an exception from
     * handleResult.
     */
    public void pushToTag(PureContent pureContent, long tagId) {
        TransmissionTemplate transmissionTemplate= buildTemplate(pureContent);
        TagMessage message = new TagMessage();
        message.setAppIdList(Collections.singletonList(appId));
        message.setTag(String.valueOf(tagId));
        message.setData(transmissionTemplate);
        message.setOffline(true);

        message.setOfflineExpireTime(TimeUnit.DAYS.toMillis(1));

        IPushResult iPushResult = push.pushTagMessage(message);
        handleResult(iPushResult);
    }

    /**
     * Content is registered through getTaskId first, then sent under that task id to the
     * de-duplicated client ids; the id must exist before pushMessageToList.
     */
    public void pushToUser(PureContent pureContent, Collection<String> clientIds) {
        TransmissionTemplate template = buildTemplate(pureContent);
        String taskId = getTaskId(template);
        IPushResult iPushResult = push.pushMessageToList(taskId, targetList(clientIds));
        handleResult(iPushResult);
    }

    /**
     * 批量推送, 已达到重试上限的内容跳过, 返回推送失败的内容
     */
    public List<PureContent> batchPush(List<PureContent> pureContents) {
        List<PureContent> failContent = new ArrayList<>();
        List<PureContent> batchContents = new ArrayList<>();
        IBatch batch = push.getBatch();
        for (PureContent pureContent : pureContents) {
            // Skipped contents enter neither list, so they are not reported as failures unless
            // submission throws IOException.
            if (pureContent.retry() >= MAX_RETRY_TIMES) {
                continue;
            }
            TransmissionTemplate template = buildTemplate(pureContent);
            SingleMessage message = new SingleMessage();
            message.setData(template);
            message.setOffline(true);
            message.setOfflineExpireTime(TimeUnit.DAYS.toMillis(1));
            Target target = new Target();
            target.setAppId(appId);
            target.setClientId(pureContent.getClientId());
            try {
                batch.add(message, target);
                // batchContents keeps the order of batch.add calls, which handleBatchResult uses
                // to map the 1-based result index back to a content.
                batchContents.add(pureContent);
            } catch (Exception e) {
                // Contents that could not be added fail at once and are never submitted; leaving
                // them out of batchContents keeps the indices aligned.
                failContent.add(pureContent);
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error("",
                             JSON.toJSONString(pureContent), e);
                }
            }
        }

        return handleBatchResult(pureContents, batchContents, failContent, batch);
    }

    /**
     * 向全体用户推送
     */
    public void pushToAll(PureContent pureContent) {
        TransmissionTemplate template = buildTemplate(pureContent);
        AppMessage message = new AppMessage();
        message.setData(template);
        message.setOffline(true);
        message.setOfflineExpireTime(TimeUnit.DAYS.toMillis(1));
        AppConditions cdt = new AppConditions();
        message.setAppIdList(Collections.singletonList(appId));
        message.setConditions(cdt);

        IPushResult iPushResult = push.pushMessageToApp(message, "");
        handleResult(iPushResult);
    }

    /**
     * Returns quietly only when the result field equals GETUI_RESULT_CODE_CID; a null result or
     * any other value is logged and turned into IllegalStateException, so callers see failure as
     * an exception.
     */
    private void handleResult(IPushResult iPushResult) {
        if (null != iPushResult && GETUI_RESULT_CODE_CID.equals(iPushResult.getResponse().get(GETUI_RESULT).toString())) {
            return;
        }
        if (LOGGER.isWarnEnabled()) {
            LOGGER.warn("",
                     JSON.toJSONString(iPushResult));
        }
        throw new IllegalStateException("");
    }

    /**
     * Builds a ListMessage around the template only to get a content id from the server, with the
     * same one-day offline setting.
     */
    private String getTaskId(TransmissionTemplate template) {
        ListMessage message = new ListMessage();
        message.setData(template);
        message.setOffline(true);
        message.setOfflineExpireTime(TimeUnit.DAYS.toMillis(1));
        return push.getContentId(message);
    }

    private List<Target> targetList(Collection<String> clients) {
        // distinct() drops repeated client ids so each device gets one target.
        return clients.stream().distinct().map(cid -> {
            Target target = new Target();
            target.setAppId(appId);
            target.setClientId(cid);
            return target;
        }).collect(Collectors.toList());
    }

    /**
     * Puts androidJump into the extras, then decides by pushType whether to attach a notification;
     * the transmission content is the extras map with pushType, title and content added.
     */
    private TransmissionTemplate buildTemplate(PureContent pureContent) {

        String title = pureContent.getTitle();
        String content = pureContent.getDesc();
        String path = pureContent.getAndroidJump();
        Map<String, String> extra = pureContent.getExtra();
        // A fresh map is made when none is supplied so the puts below have a target.
        if (extra == null) {
            extra = new HashMap<>(1);
        }
        extra.put("androidJump", path);

        TransmissionTemplate template= new TransmissionTemplate();
        template.setAppId(appId);
        template.setAppkey(appKey);
        // An unknown type code gives null here, which is not THROUGH, so the notification branch
        // runs.
        PushType pushType = PushType.of(pureContent.getType());
        // 如果不是透传,则附加通知栏消息
        if (pushType != PushType.THROUGH) {
            Notify notify= new Notify();
            notify.setTitle(title);
            notify.setContent(content);
            notify.setType(GtReq.NotifyInfo.Type._intent);

            // Two format passes: the first leaves %s placeholders for package and component, the
            // second fills them, e.g. package a.b and component a.b/.M give
            // "intent:#Intent;action=android.intent.action.oppopush;package=a.b;component=a.b/.M;".
            StringBuilder intent = new StringBuilder(String.format("intent:%s",
                    "#Intent;"
                            + "action=android.intent.action.oppopush;"
                            + "package=%s;" + "component=%s;"
            ));

            intent = new StringBuilder(String.format(
                    intent.toString(), packageName, component));

            // Each value is URL-encoded with UTF-8 so a ';' inside it cannot break the key=value;
            // list; null path, title and content become empty strings, and the string ends with
            // "end".
            try {
                String urlPath = "S.path=" + URLEncoder.encode(Strings.nullToEmpty(path), GlobalConstant.DEFAULT_ENCODING) + ";";
                // Extras are serialised here, before pushType, title and content are added, so the
                // intent holds only the caller's extras plus androidJump.
                String params = "S.params=" + URLEncoder.encode(JSON.toJSONString(extra),  GlobalConstant.DEFAULT_ENCODING) + ";";
                String urlTitle = "S.title=" + URLEncoder.encode(Strings.nullToEmpty(title), GlobalConstant.DEFAULT_ENCODING) + ";";
                String urlContent = "S.content=" + URLEncoder.encode(Strings.nullToEmpty(content) , GlobalConstant.DEFAULT_ENCODING) + ";";
                intent.append(urlPath).append(params).append(urlTitle).append(urlContent).append("end");
                notify.setIntent(intent.toString());
                template.set3rdNotifyInfo(notify);
            } catch (Exception e) {
                LOGGER.warn("", intent, e);
            }
        }
        // 统一使用透传方式
        template.setTransmissionType(2);
        // These keys overwrite any same-named entries the caller put in extra.
        extra.put("pushType", pushType.getCode());
        extra.put("title", title);
        extra.put("content", content);
        template.setTransmissionContent(JSON.toJSONString(extra));
        return template;
    }

    /**
     * Submits the batch once; on IOException every input content, retry-skipped ones included, is
     * returned as failed, otherwise failContent is returned with submission failures appended.
     */
    private List<PureContent> handleBatchResult(List<PureContent> pureContents, List<PureContent> batchContents, List<PureContent> failContent, IBatch batch) {
        try {
            IPushResult result = batch.submit();
            // info maps each 1-based batch position to a per-message result; when it is absent no
            // failures are added.
            Object info = result.getResponse().get("info");
            if (info != null) {
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(info));
                for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                    String index = entry.getKey();
                    Object value = entry.getValue();
                    // Entries whose value is not a JSON object are ignored.
                    if (value instanceof JSONObject) {
                        JSONObject item = (JSONObject) value;
                        // 结果不是成功的加入失败列表, 序号从1开始
                        if (!GETUI_RESULT_CODE_CID.equals(item.getString(GETUI_RESULT))) {
                            LOGGER.error("" , item.getString(""), item.getString(GETUI_RESULT));
                            // Key "2" maps to batchContents.get(1), the second message added.
                            failContent.add(batchContents.get(Integer.parseInt(index) - 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.error("\u93ba\u3129\ufffd\u4f78\u3051\u7490\ufffd", e);
            return pureContents;
        }
        return failContent;
    }
}
