/*
 * Read-only holder for a token with its nonce, timestamp, ids and Turn.
 */
package com.braneria.webrtc.model

data class DataModel(
        val appid: String,
        val gslb: List<String>,
        val nonce: String,
        val timestamp: Int,
        val token: String,
        val turn: Turn,
        val userid: String
)
