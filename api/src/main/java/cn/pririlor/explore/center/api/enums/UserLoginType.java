/*
 * Two login methods; login checks for PHONE and treats anything else as WeChat.
 */
package cn.pririlor.explore.center.api.enums;

/**
 * 用户登录方式
 */
public enum UserLoginType {
    PHONE, WECHAT
}
