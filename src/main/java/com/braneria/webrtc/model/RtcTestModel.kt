package com.braneria.webrtc.model

/**
 * @description  测试的模拟数据
 *
 */
data class RtcTestModel(
    val code: Int,
    val data: DataModel
)
