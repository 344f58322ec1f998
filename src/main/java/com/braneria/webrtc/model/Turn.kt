package com.braneria.webrtc.model

/**
 * @description 穿透所需的数据
 *
 */
data class Turn(
    val password: String,
    val username: String
)
