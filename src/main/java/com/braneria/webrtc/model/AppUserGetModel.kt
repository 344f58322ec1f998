/*
 * Read-only data holder for a user's profile fields, all declared non-null.
 */
package com.braneria.webrtc.model

data class AppUserGetModel(
        val goodAt: String,
        val kid: Long,
        val synopsis: String,
        val userId: Long,
        val userImg: String,
        val userName: String,
        val userPhone: String
)
