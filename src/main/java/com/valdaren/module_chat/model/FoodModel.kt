package com.valdaren.module_chat.model

import java.io.Serializable

/**
 * 食物类
 */
data class FoodModel(
    var food_img: String? = null,
    var food_info: String? = null,
    var food_kid: String? = null,
    var food_title: String? = null
) : Serializable
