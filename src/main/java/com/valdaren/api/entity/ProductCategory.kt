/*
 * Holds one product category record; parentKid holds the primary key of a parent record, so
 * categories can nest, while dates stay plain strings.
 */
package com.valdaren.api.entity

/**
 * All fourteen properties are nullable vars defaulting to null; because equals and hashCode read
 * them, an instance stored in a HashSet can no longer be found there after any field is set.
 */
data class ProductCategory(

    /**
     *  创建人ID
     */
    var createUserId: Long? = null,
    /**
     *  标签
     */
    var labelKid: Long? = null,
    /**
     *  更新时间
     */
    var lastUpdateDate: String? = null,
    /**
     *  最后更新人
     */
    var lastUpdateUserId: Long? = null,
    /**
     *  主键
     */
    var kid: Long? = null,
    /**
     *  维基详情
     */
    var wikiDetails: String? = null,
    /**
     *  图标
     */
    var icon: String? = null,
    /**
     *  是否删除
     */
    var delFlag: Int? = null,
    /**
     *  分类名称
     */
    var categoryName: String? = null,
    /**
     *  分类类型
     */
    var categoryType: Int? = null,
    /**
     *  Wiki简介
     */
    var wikiIntro: String? = null,
    /**
     *  父主键
     */
    var parentKid: Long? = null,
    /**
     *  排序号
     */
    var sortNum: Int? = null,
    /**
     *  创建时间
     */
    var createDate: String? = null
)
