/*
 * Eleven source constants with no fields or methods, so only their names and ordinals carry
 * meaning.
 */
package cn.pririlor.explore.center.api.enums;

/**
 * 信息流内容来源
 */
public enum PostSourceType {
    GONGZHONGHAO, LISHIPIN, MEIPIAN, PIPIXIA, REN_MIN_WANG, TIAO_BA, TOUTIAOSHEYING,
    TX_XINWEN_NEWS_24, TX_XINWEN_SHEHUI, XIGUASHIPIN, XINLANGTUPIAN
}
