package com.valdaren.api.entity

/**
 * @function 打分绑定
 */

data class ScoreBindDTO(var bindContent: String? = null,
                        var bindKid: Long? = null,
                        var recommend: Int? = null)
