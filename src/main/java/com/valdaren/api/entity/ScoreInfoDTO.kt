package com.valdaren.api.entity

/**
 * @function 打分信息
 */

data class ScoreInfoDTO(var sourceId: Long? = null,
                        var img: String? = null,
                        var bindContent: String? = null,
                        var scoreTwo: Int? = null,
                        var kid: Long? = null,
                        var name: String? = null,
                        var scoreOne: Int? = null,
                        var scoreThree: Int? = null,
                        var content: String? = null,
                        var createDate: String? = null,
                        var status: Int? = null)
