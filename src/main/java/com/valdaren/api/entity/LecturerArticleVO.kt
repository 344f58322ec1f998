/*
 * Holds one article record with its author, flags, counts and dates as a mutable data class; every
 * property is nullable and defaults to null, so an instance can be built empty and filled field by
 * field.
 */
package com.valdaren.api.entity

/**
 * As a data class, its equals, hashCode, toString and copy cover all eighteen properties; dates
 * stay plain strings and flags stay Int values, so nothing here parses or range-checks them.
 */
data class LecturerArticleVO(
    /*
     * 推荐标识
     */
    var recommendFlag: Int? = null,
    /*
     * 创建人
     */
    var createUserId: Long? = null,
    /*
     * 最后更新时间
     */
    var lastUpdateDate: String? = null,
    /*
     * 最后更新人
     */
    var lastUpdateUserId: Long? = null,
    /*
     * 收索flag
     */
    var shaveFlag: Int? = null,
    /*
     * 作者头像
     */
    var iconImg: String? = null,
    /*
     * 文章主键
     */
    var kid: Long? = null,
    /*
     * 标识
     */
    var delFlag: Int? = null,
    /*
     *标题
     */
    var title: String? = null,
    /*
     *作者名称
     */
    var userName: String? = null,
    /*
     *作者id
     */
    var userId: Long? = null,
    /*
     *内容
     */
    var content: String? = null,
    /*
     * 排序序号
     */
    var sortNo: Int? = null,
    /*
     * 内容地址
     */
    var contentUrl: String? = null,
    /*
     * 来源
     */
    var imageSource: String? = null,
    /*
     * 关注标识
     */
    var followFlag: Int? = null,
    /*
     * 观看数量
     */
    var viewCount: Long? = null,
    /*
     * 创建时间
     */
    var createDate: String? = null
)
