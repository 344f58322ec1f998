/*
 * Defines the reconnect states that LiveManager compares against the server's reconnectType to
 * decide which live screen to reopen.
 */
package com.braneria.webrtc

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 开通大尾巴连接状态
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION
)
annotation class LiveStatus {
    companion object {
        /**
         * Neither branch in initLiveManager matches this value, so no screen is opened for it.
         */
        const val TYPE_DEFAULT = 0
        const val TYPE_CALL = 1
        const val TYPE_DIAGNOSIS = 2
    }
}
