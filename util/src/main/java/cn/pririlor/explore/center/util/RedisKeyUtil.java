package cn.pririlor.explore.center.util;

import cn.pririlor.explore.center.constant.GlobalConstant;
import cn.pririlor.explore.center.enums.RedisKey;

import com.google.common.base.Joiner;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * redis key生成工具类
 */
public class RedisKeyUtil {

	/**
	 * Arguments are joined without escaping, so a String argument that contains "_" can make two
	 * different argument lists give the same key.
	 */
	private static final String SEPARATOR = "_";

	private static final String EC_PREFIX = "EC";

	/**
	 * 每日福利 生成加锁key
	 */
	public static String dailyLuckyGenLock() {
		// There are no arguments, so every caller contends for the same single lock key.
		return getKey(RedisKey.K47);
	}

	/**
	 * 每日任务key，按用户、任务和当天日期区分
	 */
	public static String dailyMission(long userId, int missionId) {
		// LocalDate.now() uses the default time zone, so this key switches to a new one at local
		// midnight and the count starts again.
		return getKey(RedisKey.K45, userId, missionId, LocalDate.now());
	}

	/**
	 * 提现 按用户和当天日期的次数限制
	 */
	public static String withdrawLimit(long userId) {
		return getKey(RedisKey.K44, userId, LocalDate.now());
	}

	/**
	 * 阅读有好礼活动 加上锁
	 */
	public static String joinReadTaskLock(long userId) {
		return getKey(RedisKey.K43, userId);
	}

	/**
	 * 阅读有好礼活动 是否初始化每日任务队列
	 */
	public static String isCreateReadTask() {
		// There is one key per day for all users.
		return getKey(RedisKey.K40, LocalDate.now());
	}

	/**
	 * 阅读有好礼活动 保存用户停留页面前的时间
	 */
	public static String startWatch(long userId, long postId) {
		return getKey(RedisKey.K39, userId, postId);
	}

	/**
	 * 阅读有好礼活动 常规推荐信息路由队列
	 */
	public static String recommendMessageRecord(long userId) {
		return getKey(RedisKey.K38, userId, LocalDate.now());
	}

	/**
	 * 阅读有好礼活动 阅读记录
	 */
	public static String readRecord(String uuid, long userId, int messageType) {
		// A uuid containing "_" can collide with another uuid/userId pair.
		return getKey(RedisKey.K37, uuid, userId, messageType);
	}

	/**
	 * 个人主页区分用户最近一次点击的tag
	 * @param userId
	 * @return
	 */
	public static String lastClickTag(long userId, int type) {
		return getKey(RedisKey.K33, userId, type);
	}

	/**
	 * 个人主页最新红点
	 *
	 * @param userId
	 * @return
	 */
	public static String unreadRedmin(long userId) {
		return getKey(RedisKey.K32, userId);
	}

	/**
	 * token统一加前缀
	 *
	 * @param token
	 * @return
	 */
	public static String tokenExchange(String token) {
		return getKey(RedisKey.K01, token);
	}

	/**
	 * push任务分布式锁
	 */
	public static String pushLockKey() {
		return getKey(RedisKey.K02);
	}

	/**
	 * 待消息推送的拉取列表
	 */
	public static String pushListKey(LocalDateTime times) {
		return getKey(RedisKey.K03, times.format(GlobalConstant.DEFAULT_DATE_TIME_FOMATTER));
	}

	/**
	 * 赞-留言-分享key redisKey生成
	 *
	 * @param objectid
	 * @return
	 */
	public static String likeTimes(long objectid, int biztype) {
		return getKey(RedisKey.K04, objectid, biztype);
	}

	public static String commentTimes(long objectid, int biztype) {
		return getKey(RedisKey.K05, objectid, biztype);
	}

	public static String shareTimes(long postId) {
		return getKey(RedisKey.K06, postId);
	}

	/**
	 * 待同步的赞/评论/分享
	 * @param time
	 * @return
	 */
	public static String waitSyncLike(LocalDateTime time) {
		return getKey(RedisKey.K07, time.format(GlobalConstant.DEFAULT_DATE_TIME_FOMATTER));
	}

	public static String waitSyncComment(LocalDateTime time) {
		return getKey(RedisKey.K08, time.format(GlobalConstant.DEFAULT_DATE_TIME_FOMATTER));
	}

	public static String waitSyncShare(LocalDateTime time) {
		return getKey(RedisKey.K09, time.format(GlobalConstant.DEFAULT_DATE_TIME_FOMATTER));
	}

	/**
	 * 统计功能用的时间节点的key
	 *
	 * @param cls
	 * @return
	 */
	public static String timerKey(Class<?> cls, String key) {
		// Only the simple name is used. Classes with the same name in different packages share a
		// key, and an anonymous class has an empty simple name.
		return getKey(RedisKey.K10, cls.getSimpleName(), key);
	}

	/**
	 * @param cls
	 * @param time
	 * @return
	 */
	public static String counterWaitSync(Class<?> cls, LocalDateTime time) {
		return getKey(RedisKey.K11, cls.getSimpleName(), time.format(GlobalConstant.DEFAULT_DATE_TIME_FOMATTER));
	}

	/**
	 * @param vistorId
	 * @param userId
	 * @return
	 */
	public static String visitLock(long vistorId, long userId) {
		return getKey(RedisKey.K12, vistorId,userId);
	}

	/**
	 * 返回子评论
	 * @param commentId
	 * @return
	 */
	public static String subCommentList(long commentId){
		return getKey(RedisKey.K13, commentId);
	}


	/**
	 * 待同步子评论的列表
	 * @param localDateTime
	 * @return
	 */
	public static String waitSyncSubComment(LocalDateTime localDateTime) {
		// This key uses its own minute-precision pattern, not DEFAULT_DATE_TIME_FOMATTER. Readers
		// of K14 must build the time string the same way.
		String timeStr = localDateTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
		return getKey(RedisKey.K14, timeStr);
	}

	/**
	 * @param localDate
	 * @return
	 */
	public static String userFollowRcmd(Date localDate) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
		// day comes from the JVM default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return getKey(RedisKey.K15, dateFormat.format(localDate));
	}

	/**
	 * 验证手机号验证码
	 *
	 * @param mobile
	 * @return
	 */
	public static String smsVerify(String mobile) {
		return getKey(RedisKey.K17, mobile);
	}

	/**
	 * 给记录加锁
	 */
	public static String recordLockKey(String key) {
		return getKey(RedisKey.K19, key);
	}

	/**
	 * 帖子分数key
	 *
	 * @param postId
	 * @return
	 */
	public static String postScore(long postId) {
		return getKey(RedisKey.K20, postId);
	}

	/**
	 * 帖子曝光
	 *
	 * @param accountMark
	 * @return
	 */
	public static String postExposure(String accountMark, long postId) {
		return getKey(RedisKey.K21, accountMark, postId);
	}

	/**
	 * 帖子进入
	 *
	 * @param accountMark
	 * @param postId
	 * @return
	 */
	public static String postEnter(String accountMark, long postId) {
		return getKey(RedisKey.K22, accountMark, postId);
	}

	/**
	 * 帖子退出
	 *
	 * @param accountMark
	 * @param postId
	 * @return
	 */
	public static String postExit(String accountMark, long postId) {
		return getKey(RedisKey.K23, accountMark, postId);
	}

	/**
	 * 构建帖子缓存KEY
	 */
	public static String postPoolCache(int pageSize, int userType, int gender) {
		return getKey(RedisKey.K24, pageSize, userType, gender);
	}

	/**
	 * 清除分数key
	 *
	 * @param accountMark
	 * @param postId
	 * @return
	 */
	public static String postScoreClearKey(String accountMark, long postId) {
		return getKey(RedisKey.K25, accountMark, postId);
	}

	/**
	 * 待消息推送的拉取列表
	 */
	public static String waitPushList(LocalDateTime times) {
		// This has the same time format as pushListKey, but category K26 keeps the two lists
		// apart.
		return getKey(RedisKey.K26, times.format(GlobalConstant.DEFAULT_DATE_TIME_FOMATTER));
	}


	/**
	 * redis曝光key
	 *
	 * @param deviceId
	 * @param date
	 * @return
	 */
	public static String exposureKey(String deviceId, String date) {
		return getKey(RedisKey.K27, deviceId, date);
	}

	/**
	 * redis点击key
	 *
	 * @param deviceId
	 * @param date
	 * @return
	 */
	public static String clickKey(String deviceId, String date) {
		return getKey(RedisKey.K28, deviceId, date);
	}

	/**
	 * 帖子频道缓存
	 * @param pageSize
	 * @param userType
	 * @param postId
	 * @return
	 */
	public static String postChannelCache(int pageSize, int userType, int postId) {
		return RedisKeyUtil.getKey(RedisKey.K30, pageSize, userType, postId);
	}

	/**
	 * The class holds only static key builders and is never instantiated.
	 */
	private RedisKeyUtil() {
	}

	/**
	 * 获取key,并在key前拼接redis的分类标识
	 *
	 * @param redisKey redis分类标识
	 * @param objects  参数
	 * @return 完整的redis的key
	 */
	private static String getKey(RedisKey redisKey, Object... objects) {
		// Every key built by this class starts with "EC".
		return getKey(EC_PREFIX, redisKey, objects);
	}

	/**
	 * 获取key
	 *
	 * @param systemPrefix 系统前缀
	 * @param redisKey     redis分类标识
	 * @param objects      参数
	 * @return 完整的redis的key
	 */
	private static String getKey(String systemPrefix, RedisKey redisKey, Object... objects) {
	    // 跳过空元素进行拼接字符串
        Joiner joiner = Joiner.on(SEPARATOR).skipNulls();
        // Nulls can only be skipped in the prefix and the category here, because a line below turns
        // null arguments into "null". For example, getKey(K04, 5, 2) gives "EC_" + K04's string
        // form + "_5_2".
        List<Object> items = new ArrayList<>();
        items.add(systemPrefix);
        // The category is joined through its toString, so changing how RedisKey prints changes
        // every key.
        items.add(redisKey);
        // 将为空的对象置换为null对象字符串，避免出现生成的key中少一个“_”的情况
        items.addAll(Arrays.stream(objects).map(o -> o == null ? "null" : o).collect(Collectors.toList()));
		return joiner.join(items);
	}
}
