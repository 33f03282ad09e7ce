/*
 * Daily mission kinds; reading is the only one defined.
 */
package cn.pririlor.explore.center.api.enums;

/**
 * 每日任务类型
 */
public enum DailyMissionType {
    READ
}
