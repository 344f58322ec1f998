package com.valdaren.api.entity


/**
 * Every field defaults to null, so an unset value stays null.
 */
data class FoodSearchVO(
    var noSuit: String? = null, // 	孕期不建议吃
    var kid: Long? = null, //	食材id
    var suit: String? = null, //	孕期建议吃
    var chName: String? = null //	食材名称
)
