package com.braneria.webrtc.model

import org.webrtc.sdk.SophonSurfaceView

/**
 * 用户信息
 *
 */
data class LLChartUserModel(
    var userId: String = "",
    var nikeName: String = "",
    var sophonSurfaceView: SophonSurfaceView? = null,
    var isLocal: Boolean = false
) {
}
