/*
 * Catalogs every feed content category, tying each to a numeric code, the source it comes from,
 * that source's own category id, the channels it fills and the user like tags it matches. At class
 * load the constants are indexed twice: once in a table keyed by source type plus category id, and
 * once in a map keyed by code. The two of methods read only these indexes, never scan values(),
 * and return null for an unknown key. Codes must stay unique or class loading fails. A repeated
 * source and id pair would make the earlier constant unreachable through of(sourceType,
 * contentTypeId).
 */
package cn.pririlor.explore.center.api.enums;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 信息流内容分类
 */
public enum PostContentType {

    /**
     * Arguments run code, source type, that source's category id, channels, tags. Either list may
     * be empty; here both hold one entry, so this category feeds VIDEO_PET and matches users
     * tagged PET.
     */
    西瓜视频_宠物(1, PostSourceType.XIGUASHIPIN, "6141508406", Lists.newArrayList(PostChannel.VIDEO_PET), Lists.newArrayList(UserLikeTag.PET)),
    西瓜视频_农人(2, PostSourceType.XIGUASHIPIN, "61887739390", Lists.newArrayList(PostChannel.VIDEO_FARMER), Lists.newArrayList(UserLikeTag.AGRICULTURE)),
    /**
     * No channel is listed, so this category feeds no PostChannel, yet it still carries the CAR
     * tag.
     */
    西瓜视频_懂车帝(3, PostSourceType.XIGUASHIPIN, "7005980951", Collections.emptyList(), Lists.newArrayList(UserLikeTag.CAR)),
    西瓜视频_娱乐(4, PostSourceType.XIGUASHIPIN, "61887739374", Lists.newArrayList(PostChannel.VIDEO_ENTERTAINMENT), Lists.newArrayList(UserLikeTag.ENTERTAINMENT)),
    西瓜视频_影视(5, PostSourceType.XIGUASHIPIN, "61887739373", Lists.newArrayList(PostChannel.VIDEO_MOVIE), Collections.emptyList()),
    西瓜视频_时尚(6, PostSourceType.XIGUASHIPIN, "6141508390", Lists.newArrayList(PostChannel.VIDEO_FASHION), Lists.newArrayList(UserLikeTag.FASHION)),
    西瓜视频_游戏(7, PostSourceType.XIGUASHIPIN, "61887739376", Collections.emptyList(), Lists.newArrayList(UserLikeTag.GAME)),
    西瓜视频_手工(8, PostSourceType.XIGUASHIPIN, "94349531488", Lists.newArrayList(PostChannel.VIDEO_MANUAL), Lists.newArrayList(UserLikeTag.MANUAL)),
    西瓜视频_综艺(9, PostSourceType.XIGUASHIPIN, "61887739345", Lists.newArrayList(PostChannel.VIDEO_VARIETY), Lists.newArrayList(UserLikeTag.ENTERTAINMENT)),
    西瓜视频_美食(10, PostSourceType.XIGUASHIPIN, "6141508391", Lists.newArrayList(PostChannel.VIDEO_FOOD), Lists.newArrayList(UserLikeTag.FOOD)),
    西瓜视频_广场舞(11, PostSourceType.XIGUASHIPIN, "61887739388", Lists.newArrayList(PostChannel.VIDEO_SQUARE_DANCE), Lists.newArrayList(UserLikeTag.SOCIETY)),
    西瓜视频_亲子(12, PostSourceType.XIGUASHIPIN, "61887739344", Lists.newArrayList(PostChannel.VIDEO_PARENT_CHILD), Lists.newArrayList(UserLikeTag.PARENT_CHILD)),
    西瓜视频_搞笑(13, PostSourceType.XIGUASHIPIN, "61887739369", Lists.newArrayList(PostChannel.VIDEO_FUNNY), Lists.newArrayList(UserLikeTag.FUNNY)),
    西瓜视频_音乐(14, PostSourceType.XIGUASHIPIN, "61887739368", Lists.newArrayList(PostChannel.VIDEO_MUSIC), Lists.newArrayList(UserLikeTag.MUSIC)),
    西瓜视频_文化(15, PostSourceType.XIGUASHIPIN, "6141508399", Lists.newArrayList(PostChannel.VIDEO_CULTURE), Lists.newArrayList(UserLikeTag.CULTURE)),
    西瓜视频_体育(16, PostSourceType.XIGUASHIPIN, "5798809184", Lists.newArrayList(PostChannel.VIDEO_SPORT), Lists.newArrayList(UserLikeTag.SPORTS)),
    西瓜视频_科技(17, PostSourceType.XIGUASHIPIN, "6141508396", Lists.newArrayList(PostChannel.VIDEO_TECHNOLOGY), Lists.newArrayList(UserLikeTag.TECHNOLOGY)),
    西瓜视频_儿童(18, PostSourceType.XIGUASHIPIN, "6141508395", Collections.emptyList(), Lists.newArrayList(UserLikeTag.PARENT_CHILD)),
    西瓜视频_NBA(19, PostSourceType.XIGUASHIPIN, "94349530916", Lists.newArrayList(PostChannel.VIDEO_NBA), Lists.newArrayList(UserLikeTag.SPORTS)),
    西瓜视频_VLOG(20, PostSourceType.XIGUASHIPIN, "94349533351", Lists.newArrayList(PostChannel.VIDEO_VLOG), Lists.newArrayList(UserLikeTag.LIFE)),
    /**
     * The id "0" repeats across several sources and stays unambiguous because the table also keys
     * on source type: of(TOUTIAOSHEYING, "0") gives this constant, while of(PIPIXIA, "0") gives
     * 皮皮虾_0.
     */
    头条摄影集_0(21, PostSourceType.TOUTIAOSHEYING, "0", Collections.emptyList(), Lists.newArrayList(UserLikeTag.PHOTOGRAPHY)),
    跳吧广场舞_0(22, PostSourceType.TIAO_BA, "0", Collections.emptyList(), Lists.newArrayList(UserLikeTag.SQUARE_DANCE)),
    皮皮虾_0(23, PostSourceType.PIPIXIA, "0", Collections.emptyList(), Lists.newArrayList(UserLikeTag.FUNNY)),
    新浪图片_0(24, PostSourceType.XINLANGTUPIAN, "0", Collections.emptyList(), Lists.newArrayList(UserLikeTag.PHOTOGRAPHY)),
    /**
     * POST_HOT is shared by several constants from different sources, so one channel can draw on
     * many categories.
     */
    梨视频_社会(25, PostSourceType.LISHIPIN, "1", Lists.newArrayList(PostChannel.POST_HOT), Lists.newArrayList(UserLikeTag.SOCIETY)),
    梨视频_实结(26, PostSourceType.LISHIPIN, "2", Collections.emptyList(), Lists.newArrayList(UserLikeTag.SOCIETY)),
    梨视频_财富(27, PostSourceType.LISHIPIN, "3", Collections.emptyList(), Lists.newArrayList(UserLikeTag.FINANCE)),
    梨视频_娱乐(28, PostSourceType.LISHIPIN, "4", Collections.emptyList(), Lists.newArrayList(UserLikeTag.ENTERTAINMENT)),
    梨视频_音乐(29, PostSourceType.LISHIPIN, "59", Collections.emptyList(), Lists.newArrayList(UserLikeTag.MUSIC)),
    梨视频_生活(30, PostSourceType.LISHIPIN, "5", Collections.emptyList(), Lists.newArrayList(UserLikeTag.LIFE)),
    梨视频_美食(31, PostSourceType.LISHIPIN, "6", Collections.emptyList(), Lists.newArrayList(UserLikeTag.FOOD)),
    梨视频_科技(32, PostSourceType.LISHIPIN, "8", Collections.emptyList(), Lists.newArrayList(UserLikeTag.TECHNOLOGY)),
    梨视频_体育(33, PostSourceType.LISHIPIN, "9", Collections.emptyList(), Lists.newArrayList(UserLikeTag.SPORTS)),
    梨视频_汽车(34, PostSourceType.LISHIPIN, "31", Collections.emptyList(), Lists.newArrayList(UserLikeTag.CAR)),
    梨视频_新知(35, PostSourceType.LISHIPIN, "10", Collections.emptyList(), Lists.newArrayList(UserLikeTag.SOCIETY)),
    美篇_影视(36, PostSourceType.MEIPIAN, "TV", Collections.emptyList(), Lists.newArrayList(UserLikeTag.ENTERTAINMENT)),
    美篇_情感(37, PostSourceType.MEIPIAN, "emotion", Collections.emptyList(), Lists.newArrayList(UserLikeTag.EMOTION)),
    美篇_女神(38, PostSourceType.MEIPIAN, "beauty", Collections.emptyList(), Lists.newArrayList(UserLikeTag.PHOTOGRAPHY)),
    美篇_美文(39, PostSourceType.MEIPIAN, "fiction", Collections.emptyList(), Lists.newArrayList(UserLikeTag.LIFE)),
    美篇_摄影(40, PostSourceType.MEIPIAN, "photo", Collections.emptyList(), Lists.newArrayList(UserLikeTag.PHOTOGRAPHY)),
    美篇_生活(41, PostSourceType.MEIPIAN, "life", Collections.emptyList(), Lists.newArrayList(UserLikeTag.LIFE)),
    美篇_旅行(42, PostSourceType.MEIPIAN, "tour", Collections.emptyList(), Lists.newArrayList(UserLikeTag.TOURISM)),
    美篇_美食(43, PostSourceType.MEIPIAN, "food", Collections.emptyList(), Lists.newArrayList(UserLikeTag.FOOD)),
    美篇_兴趣(44, PostSourceType.MEIPIAN, "hobby", Collections.emptyList(), Lists.newArrayList(UserLikeTag.LIFE)),
    /**
     * For this source the category id is the Chinese category name itself, so lookups must pass
     * the exact string, e.g. of(GONGZHONGHAO, "科技").
     */
    公众号_科技(45, PostSourceType.GONGZHONGHAO, "科技", Collections.emptyList(), Lists.newArrayList(UserLikeTag.TECHNOLOGY)),
    公众号_美食(46, PostSourceType.GONGZHONGHAO, "美食", Collections.emptyList(), Lists.newArrayList(UserLikeTag.FOOD)),
    公众号_宠物(47, PostSourceType.GONGZHONGHAO, "宠物", Collections.emptyList(), Lists.newArrayList(UserLikeTag.PET)),
    公众号_汽车(48, PostSourceType.GONGZHONGHAO, "汽车", Collections.emptyList(), Lists.newArrayList(UserLikeTag.CAR)),
    公众号_家居(49, PostSourceType.GONGZHONGHAO, "家居", Collections.emptyList(), Lists.newArrayList(UserLikeTag.LIFE)),
    公众号_动漫(50, PostSourceType.GONGZHONGHAO, "动漫", Collections.emptyList(), Lists.newArrayList(UserLikeTag.ANIME)),
    公众号_健康养生(51, PostSourceType.GONGZHONGHAO, "健康养生", Lists.newArrayList(PostChannel.POST_HEALTH), Lists.newArrayList(UserLikeTag.HEALTH)),
    公众号_社会(52, PostSourceType.GONGZHONGHAO, "社会", Lists.newArrayList(PostChannel.POST_HOT), Lists.newArrayList(UserLikeTag.SOCIETY)),
    公众号_时事(53, PostSourceType.GONGZHONGHAO, "时事", Collections.emptyList(), Lists.newArrayList(UserLikeTag.SOCIETY)),
    公众号_军事(54, PostSourceType.GONGZHONGHAO, "军事", Collections.emptyList(), Lists.newArrayList(UserLikeTag.MILITARY)),
    公众号_游戏(55, PostSourceType.GONGZHONGHAO, "游戏", Collections.emptyList(), Lists.newArrayList(UserLikeTag.GAME)),
    公众号_旅游(56, PostSourceType.GONGZHONGHAO, "旅游", Collections.emptyList(), Lists.newArrayList(UserLikeTag.TOURISM)),
    公众号_国际(57, PostSourceType.GONGZHONGHAO, "国际", Collections.emptyList(), Lists.newArrayList(UserLikeTag.SOCIETY)),
    公众号_文化(58, PostSourceType.GONGZHONGHAO, "文化", Collections.emptyList(), Lists.newArrayList(UserLikeTag.CULTURE)),
    公众号_历史(59, PostSourceType.GONGZHONGHAO, "历史", Collections.emptyList(), Lists.newArrayList(UserLikeTag.HISTORY)),
    公众号_时尚(60, PostSourceType.GONGZHONGHAO, "时尚", Collections.emptyList(), Lists.newArrayList(UserLikeTag.FASHION)),
    /**
     * Both lists are empty, so this category belongs to no channel and matches no tag, yet it
     * still resolves through both of methods.
     */
    公众号_旅行(61, PostSourceType.GONGZHONGHAO, "旅行", Collections.emptyList(), Collections.emptyList()),
    公众号_音乐(62, PostSourceType.GONGZHONGHAO, "音乐", Collections.emptyList(), Lists.newArrayList(UserLikeTag.MUSIC)),
    公众号_母婴育儿(63, PostSourceType.GONGZHONGHAO, "母婴育儿", Collections.emptyList(), Lists.newArrayList(UserLikeTag.LIFE)),
    公众号_娱乐(64, PostSourceType.GONGZHONGHAO, "娱乐", Collections.emptyList(), Lists.newArrayList(UserLikeTag.ENTERTAINMENT)),
    公众号_体育(65, PostSourceType.GONGZHONGHAO, "体育", Collections.emptyList(), Lists.newArrayList(UserLikeTag.SPORTS)),
    公众号_教育(66, PostSourceType.GONGZHONGHAO, "教育", Collections.emptyList(), Lists.newArrayList(UserLikeTag.EDUCATION)),
    公众号_手工(67, PostSourceType.GONGZHONGHAO, "手工", Collections.emptyList(), Collections.emptyList()),
    公众号_情感(68, PostSourceType.GONGZHONGHAO, "情感", Lists.newArrayList(PostChannel.POST_EMOTION), Lists.newArrayList(UserLikeTag.EMOTION)),
    公众号_星座运势(69, PostSourceType.GONGZHONGHAO, "星座运势", Collections.emptyList(), Lists.newArrayList(UserLikeTag.FORTUNE)),
    公众号_财经(70, PostSourceType.GONGZHONGHAO, "财经", Collections.emptyList(), Lists.newArrayList(UserLikeTag.FINANCE)),
    公众号_搞笑(71, PostSourceType.GONGZHONGHAO, "搞笑", Lists.newArrayList(PostChannel.POST_FUNNY), Lists.newArrayList(UserLikeTag.FUNNY)),
    腾讯视频_民生(72, PostSourceType.TX_XINWEN_SHEHUI, "shehui", Lists.newArrayList(PostChannel.POST_HOT), Lists.newArrayList(UserLikeTag.SOCIETY)),
    腾讯视频24小时_民生(73, PostSourceType.TX_XINWEN_NEWS_24, "0", Lists.newArrayList(PostChannel.POST_HOT), Lists.newArrayList(UserLikeTag.SOCIETY)),
    人民网_科技(74, PostSourceType.REN_MIN_WANG, "1", Lists.newArrayList(PostChannel.POST_TECHNOLOGY), Lists.newArrayList(UserLikeTag.TECHNOLOGY)),
    人民网_美食(75, PostSourceType.REN_MIN_WANG, "2", Lists.newArrayList(PostChannel.POST_FOOD), Lists.newArrayList(UserLikeTag.FOOD)),
    人民网_汽车(76, PostSourceType.REN_MIN_WANG, "3", Lists.newArrayList(PostChannel.POST_CAR), Lists.newArrayList(UserLikeTag.CAR)),
    人民网_历史(77, PostSourceType.REN_MIN_WANG, "4", Lists.newArrayList(PostChannel.POST_HISTORY), Lists.newArrayList(UserLikeTag.HISTORY)),
    人民网_时尚(78, PostSourceType.REN_MIN_WANG, "5", Lists.newArrayList(PostChannel.POST_FASHION), Lists.newArrayList(UserLikeTag.FASHION)),
    人民网_要闻(79, PostSourceType.REN_MIN_WANG, "6", Lists.newArrayList(PostChannel.POST_NEWS), Collections.emptyList()),
    人民网_探索(80, PostSourceType.REN_MIN_WANG, "7", Lists.newArrayList(PostChannel.POST_EXPLORE), Collections.emptyList()),
    人民网_社会(81, PostSourceType.REN_MIN_WANG, "8", Lists.newArrayList(PostChannel.POST_HOT), Lists.newArrayList(UserLikeTag.SOCIETY)),
    人民网_娱乐(82, PostSourceType.REN_MIN_WANG, "9", Lists.newArrayList(PostChannel.POST_ENTERTAINMENT), Lists.newArrayList(UserLikeTag.ENTERTAINMENT)),
    人民网_体育(83, PostSourceType.REN_MIN_WANG, "10", Lists.newArrayList(PostChannel.POST_SPORT), Lists.newArrayList(UserLikeTag.SPORTS)),
    人民网_教育(84, PostSourceType.REN_MIN_WANG, "11", Lists.newArrayList(PostChannel.POST_EDUCATION), Lists.newArrayList(UserLikeTag.EDUCATION)),
    人民网_健康(85, PostSourceType.REN_MIN_WANG, "12", Lists.newArrayList(PostChannel.POST_HEALTH), Lists.newArrayList(UserLikeTag.HEALTH)),
    /**
     * Codes jump from 85 to 87: no constant has 86, so of(86) returns null while of(87) returns
     * this constant.
     */
    人民网_财经(87, PostSourceType.REN_MIN_WANG, "14", Lists.newArrayList(PostChannel.POST_FINANCE), Lists.newArrayList(UserLikeTag.FINANCE)),
    /**
     * The semicolon closes the constant list; any constant added must use a code, and a source and
     * id pair, that no other constant already has.
     */
    人民网_旅游(88, PostSourceType.REN_MIN_WANG, "15", Lists.newArrayList(PostChannel.POST_TOURISM), Lists.newArrayList(UserLikeTag.TOURISM));

    /**
     * Guava table from source type and category id to constant, filled by the static block below.
     * It is declared before that block because static initializers run in textual order; placing
     * the block first would call put on a null field.
     */
    private static final HashBasedTable<PostSourceType, String, PostContentType> CACHE = HashBasedTable.create();
    /**
     * Built from values() right after the constants exist. Collectors.toMap throws
     * IllegalStateException on a duplicate key, so two constants sharing a code would stop the
     * enum from loading at all.
     */
    private static final Map<Integer, PostContentType> CODE_CACHE = Arrays.stream(values()).collect(Collectors.toMap(PostContentType::getCode, p->p));

    static {
        // Inserts every constant under its source type and category id. HashBasedTable.put
        // replaces an existing cell, so for a repeated pair the constant declared later would take
        // the cell.
        Arrays.stream(values()).forEach(p->{
            PostContentType type = CACHE.put(p.getSourceType(), p.getContentTypeId(), p);
        });
    }

    /**
     * Finds the constant for a source's own category id by a single table lookup. An unknown
     * source, or an id not listed for that source, returns null. For example, of(LISHIPIN, "7") is
     * null because no 梨视频 constant uses "7". Matching is exact and case sensitive.
     */
    public static PostContentType of(PostSourceType sourceType, String contentTypeId) {
        return CACHE.get(sourceType, contentTypeId);
    }

    /**
     * Looks up by numeric code; codes not declared, such as 0 or 86, return null. The int is boxed
     * to an Integer key for the map.
     */
    public static PostContentType of(int code) {
        return CODE_CACHE.get(code);
    }

    /**
     * Numeric identifier unique across all constants, the key of CODE_CACHE.
     */
    private int code;
    private PostSourceType sourceType;
    /**
     * The category id as the source itself names it: digits, English words or Chinese names
     * depending on the source, unique only within one source type.
     */
    private String contentTypeId;
    /**
     * Channels this category supplies; empty when it feeds none.
     */
    private List<PostChannel> channels;
    /**
     * Like tags matched by this category; may be empty, and several categories share one tag.
     */
    private List<UserLikeTag> tags;

    /**
     * Stores the lists as given, with no copy. Lists built with Lists.newArrayList are mutable;
     * those from Collections.emptyList are not.
     */
    PostContentType(int code, PostSourceType sourceType, String contentTypeId, List<PostChannel> channels, List<UserLikeTag> tags) {
        this.code = code;
        this.sourceType = sourceType;
        this.contentTypeId = contentTypeId;
        this.channels = channels;
        this.tags = tags;
    }

    public int getCode() {
        return code;
    }

    public PostSourceType getSourceType() {
        return sourceType;
    }

    public String getContentTypeId() {
        return contentTypeId;
    }

    /**
     * Returns the stored list itself, so a change made by a caller would be seen by every later
     * caller of this constant. For constants built with Collections.emptyList, a change throws
     * UnsupportedOperationException.
     */
    public List<UserLikeTag> getTags() {
        return tags;
    }

    /**
     * Same sharing as getTags: the returned list is the one held by the constant, empty for
     * categories that feed no channel.
     */
    public List<PostChannel> getChannels() {
        return channels;
    }
}
