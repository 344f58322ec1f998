package com.valdaren.api.entity

/**
 *desc:图片
 */
data class Img(var weight: Int? = null, var url: String? = null, var height: Int? = null)
