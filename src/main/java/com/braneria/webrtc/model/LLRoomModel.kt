/*
 * Groups the activity info with the guest, host and user token models.
 */
package com.braneria.webrtc.model

data class LLRoomModel(
    val forloveActivityInfo: ForloveActivityInfo,
    val guestUser: LLTokenModel,
    val hostUser: LLTokenModel,
    val userToken: LLTokenModel
)
