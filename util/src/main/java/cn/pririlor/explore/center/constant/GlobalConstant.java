/*
 * Holds shared static constants: the UTF-8 charset name used when URL-encoding push intents, a
 * date-time formatter, automatic comment texts, and post scoring and level-up values.
 */
package cn.pririlor.explore.center.constant;

import com.google.common.collect.Lists;

import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class GlobalConstant {

    public static final int  BATCH_ID_MAKER_SIZE=1000;

    /**
     * Private constructor stops instantiation; every member is static.
     */
    private GlobalConstant() {}

    /**
     * 默认字符编码
     */
    public static final String DEFAULT_ENCODING = StandardCharsets.UTF_8.name();

    public static final String DEFAULT_HEAD_IMAGE = "";

    public static final DateTimeFormatter DEFAULT_DATE_TIME_FOMATTER = DateTimeFormatter.ofPattern("");

    /**
     * 帖子等级提升所需的帖子升级次数
     */
    public static final int POST_LEVEL_UP_TIMES = 5;

    /**
     * 自动发布的评论
     */
    public static final List<String> AUTO_PUBLISH_COMMENTS = Lists.newArrayList( "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "");

    /**
     * 帖子的初始默认分
     * */
    public static final double DEFAULT_POST_SCORE = 3D;

    /**
     * 帖子最大分数10分
     * */
    public static final int POST_MAX_SCORE = 10;
}
