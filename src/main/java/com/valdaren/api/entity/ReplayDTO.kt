/*
 * Holds a review's numeric score and comment text, both nullable.
 */
package com.valdaren.api.entity

data class ReplayDTO(
    //分数
    var score: Long? = null,
    //点评内容
    var content: String? = null
)
