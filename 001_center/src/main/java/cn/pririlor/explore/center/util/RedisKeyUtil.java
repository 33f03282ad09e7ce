package cn.pririlor.explore.center.util;

import cn.pririlor.explore.center.enums.RedisKey;

import com.google.common.base.Joiner;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class RedisKeyUtil {

    private static final String SEPARATOR = "_";

    private static final String EC_PREFIX = "";

    private static final DateTimeFormatter DEFAULT_DATE_TIME_FOMATTER = DateTimeFormatter.ofPattern("");


    // 根据token exchange cid
    public static String tokenExchange(String token) {
        return getKey(RedisKey.K01, token);
    }


    public static String pushLockKey() {
        return getKey(RedisKey.K02);
    }

    // 动态推送内容队列
    public static String pushListKey(LocalDateTime time) {
        return getKey(RedisKey.K03, time.format(DEFAULT_DATE_TIME_FOMATTER));
    }

    // 动态点赞计数器
    public static String likeTimes(long msgId, int msgType) {
        return getKey(RedisKey.K04, msgId, msgType);
    }

    // 动态评论计数器
    public static String commentTimes(long msgId, int msgType) {
        return getKey(RedisKey.K05, msgId, msgType);
    }

    // 动态分享计数器
    public static String shareTimes(long postId) {
        return getKey(RedisKey.K06, postId);
    }

    // 点赞待同步集合
    public static String waitSyncLike(LocalDateTime time) {
        return getKey(RedisKey.K07, time.format(DEFAULT_DATE_TIME_FOMATTER));
    }

    // 评论待同步集合
    public static String waitSyncComment(LocalDateTime time) {
        return getKey(RedisKey.K08, time.format(DEFAULT_DATE_TIME_FOMATTER));
    }

    // 分享待同步集合
    public static String waitSyncShare(LocalDateTime time) {
        return getKey(RedisKey.K09, time.format(DEFAULT_DATE_TIME_FOMATTER));
    }

    // 定时任务锁
    public static String timerKey(Class<?> clazz, String key) {
        return getKey(RedisKey.K10, clazz.getSimpleName(), key);
    }

    // 待补偿计数器集合
    public static String counterWaitSync(Class<?> clazz, LocalDateTime time) {
        return getKey(RedisKey.K11, clazz.getSimpleName(), time.format(DEFAULT_DATE_TIME_FOMATTER));
    }

    // 访问锁
    public static String visitLock(long vistorUserId, long masterUserId) {
        return getKey(RedisKey.K12, vistorUserId, masterUserId);
    }

    // 评论集合
    public static String subCommentList(long commentId) {
        return getKey(RedisKey.K13, commentId);
    }

    // 待同步集合
    public static String waitSyncSubComment(LocalDateTime localDateTime) {
        return getKey(RedisKey.K14, localDateTime.format(DateTimeFormatter.ofPattern("")));
    }

    // 关注页动态集合
    public static String userFollowRcmd(Date date) {
        return getKey(RedisKey.K15, new SimpleDateFormat("").format(date));
    }

    // 短信验证码键
    public static String smsVerify(String phoneNum) {
        return getKey(RedisKey.K17, phoneNum);
    }

    // 动态操作记录锁
    public static String recordLockKey(String userKey) {
        return getKey(RedisKey.K19, userKey);
    }

    // 帖子的zset键值
    public static String postScore(long postId) {
        return getKey(RedisKey.K20, postId);
    }

    // 帖子曝光次数键值
    public static String postExposure(String deviceId, long postId) {
        return getKey(RedisKey.K21, deviceId, postId);
    }

    // 帖子进入次数键值
    public static String postEnter(String deviceId, long postId) {
        return getKey(RedisKey.K22, deviceId, postId);
    }

    // 帖子离开次数键值
    public static String postExit(String deviceId, long postId) {
        return getKey(RedisKey.K23, deviceId, postId);
    }

    // 帖子池子缓存键
    public static String postPoolCache(int size, int currentPage, int type) {
        return getKey(RedisKey.K24, size, currentPage, type);
    }

    // 帖子分数清除
    public static String postScoreClearKey(String deviceId, long postId) {
        return getKey(RedisKey.K25, deviceId, postId);
    }

    // 待推送用户列表
    public static String waitPushList(LocalDateTime localDateTime) {
        return getKey(RedisKey.K26, localDateTime.format(DEFAULT_DATE_TIME_FOMATTER));
    }

    private static String getKey(RedisKey redisKey, Object... args) {
        return getKey(EC_PREFIX, redisKey, args);
    }

    private static String getKey(String prfix, RedisKey redisKey, Object... args) {
        Joiner joiner = Joiner.on(SEPARATOR).skipNulls();
        List<Object> items = new ArrayList<>();
        items.add(prfix);
        items.add(redisKey);
        items.addAll(Arrays.stream(args).map(val -> val == null ? "null" : val).collect(Collectors.toList()));
        return joiner.join(items);
    }

    private RedisKeyUtil(){}
}
