package com.valdaren.module_group.model

import java.io.Serializable

/**
 * Serializable so it can go into an Intent or Bundle. isSelected starts false.
 */
data class CircleCategoryEntity(
    var circleIntroduce: String? = null,
    var circleName: String? = null,
    var imgUrl: String? = null,
    var kid: Long? = null,//小组id
    var isSelected: Boolean = false
) : Serializable
