package com.valdaren.api.entity

/**
 * <p>
 *  分类wiki VO
 * </p>
 */
data class ProductCategoryWikiVO(

    /**wiki详情 **/
    var wikiDetail: String? = null,
    /**分类id **/
    var kid: Long? = null,
    /** wiki简介 **/
    var wikiIntro: String? = null
)
