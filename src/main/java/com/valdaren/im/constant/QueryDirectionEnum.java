package com.valdaren.im.constant;

/**
 * 查询历史记录方向
 */
public enum QueryDirectionEnum {
    // 按消息时间逆序查询。先最近的，后更早的消息
    QUERY_OLD,
    // 按消息时间顺序查询。先老的，后新的消息
    QUERY_NEW
}
