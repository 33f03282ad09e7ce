/*
 * Each constant's name is written into every key built with it, so renaming a constant makes data
 * stored under the old name unreachable.
 */
package cn.pririlor.explore.center.enums;

/**
 * redis key的分类标识, 由RedisKeyUtil拼接在前缀之后
 */
public enum RedisKey {
    K01, K02, K03, K04, K05, K06, K07, K08, K09, K10,
    K11, K12, K13, K14, K15, K17, K19, K20, K21, K22,
    K23, K24, K25, K26, K27, K28, K30, K32, K33, K37,
    K38, K39, K40, K43, K44, K45, K47
}
