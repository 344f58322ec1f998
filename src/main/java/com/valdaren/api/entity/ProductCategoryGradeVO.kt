package com.valdaren.api.entity

/**
 * <p>
 *  产品分类等级实体VO
 * </p>
 */
data class ProductCategoryGradeVO(
    /**标签ID **/
    var labelKid: Long? = null,
    /**分类ID **/
    var kid: Long? = null,
    /**分类描述 **/
    var wikiIntro: String? = null,
    /**分类icon **/
    var icon: String? = null,
    /**父级分类ID **/
    var parentKid: Long? = null,
    /**排序 **/
    var sortNum: Int? = null,
    /**标签名字 **/
    var labelName: String? = null,
    /**分类名称 **/
    var categoryName: String? = null,

    var categoryLabelVO: MutableList<CategoryLabelVO>? = null

)
