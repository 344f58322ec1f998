/*
 * Holds nullable lists of courses and products, each paired with a flag saying whether more exist.
 */
package com.valdaren.api.entity

/**
 * Every field defaults to null, so it can be built without arguments.
 */
data class ResistEpidemicHomePageVO(
    /** 抗疫课程列表 */
    var courses: MutableList<ResistEpidemicCourse>? = null,
    /** 是否有更多产品 */
    var hasMoreProduct: Boolean? = null,
    /** 是否有更多课程 */
    var hasMoreCourse: Boolean? = null,
    /** 抗疫产品列表 */
    var products: MutableList<ResistEpidemicProduct>? = null
)
