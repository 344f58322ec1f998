/*
 * Holds engagement counters for one target, identified by targetKid and targetType, plus extra
 * data in customMapper.
 */
package com.valdaren.discover.model

/**
 * Counts default to zero, strings to empty and customMapper to a new instance, so a no-argument
 * construction leaves no field null.
 */
data class StatisticResult(
    /**
     * 评论人数
     */
    var commentCount: Int = 0,
    /**
     * 扩展信息
     */
    var customMapper: CustomMapper = CustomMapper(),
    /**
     * 收藏次数
     */
    var favoriteCount: Int = 0,
    /**
     * 结束人数
     */
    var finishCount: Int = 0,
    /**
     * 关注人数
     */
    var followCount: Int = 0,
    /**
     * 参与人数
     */
    var joinCount: Int = 0,
    /**
     * 点赞次数
     */
    var likeCount: Int = 0,
    /**
     * 转发次数
     */
    var shareCount: Int = 0,
    /**
     * 主体编号
     */
    var targetKid: String = "",
    /**
     * 目标类型
     */
    var targetType: String = "",
    /**
     * 查看人数
     */
    var viewCount: Int = 0
)
