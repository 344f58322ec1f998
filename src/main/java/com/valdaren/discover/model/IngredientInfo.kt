/*
 * Holds one ingredient's detail record: its names, category, images, text sections, related
 * recipes and optional nutrition and user behavior results. Every property is a mutable var with a
 * default, so a record can be built with no arguments and filled in afterwards. The two nested
 * objects default to null and the recipe list to empty.
 */
package com.valdaren.discover.model

/**
 * As a data class, equality, hashing, copy and toString cover all twenty constructor properties,
 * including the recipe list and both nested objects.
 */
data class IngredientInfo(
    /**
     * 中文名
     */
    var chName: String = "",

    /**
     * 食材分类ID
     */
    var classifyKid: Long = 0L,

    /**
     * 食材分类名
     */
    var classifyName: String = "",

    /**
     * 菜谱列表
     */
    var cookingHomeVOList: List<CookingEntity> = emptyList(),

    /**
     * 图片封面
     */
    var coverImgUrl: String = "",

    /**
     * 描述
     */
    var description: String = "",

    /**
     * 详细描述、介绍
     */
    var detail: String = "",

    /**
     * 详情内容图片
     */
    var detailImgUrls: String = "",

    /**
     * 食材功效
     */
    var effect: String = "",

    /**
     * 英文名
     */
    var enName: String = "",

    /**
     * 首字母
     */
    var firstSpell: String = "",

    /**
     * 禁忌人群
     */
    var forbid: String = "",

    /**
     * 食材ID
     */
    var kid: Long = 0L,

    /**
     * 保存和贮存
     */
    var preserve: String = "",

    /**
     * 推荐
     */
    var suggest: String = "",

    /**
     * 适合人群
     */
    var suitable: String = "",

    /**
     * 标签
     */
    var tags: String = "",

    /**
     * 使用方法
     */
    var usageInfo: String = "",

    /**
     * 营养成份
     */
    var foodCompPartVO: NutritionalInfo? = null,

    /**
     * 行为结果
     */
    var userBehaviorResult: BehaviorResultInfo? = null

)
