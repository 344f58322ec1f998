/*
 * Mutable parameter holder for joining a conference: conference and user ids, app id, nonce,
 * timestamp, token and an array of gslb strings. gslb has no default value, so every caller must
 * supply it. It overrides equals and hashCode so that the array takes part in both.
 */
package com.braneria.webrtc.model

import java.util.Arrays

data class LiveParamModel(
    var conferenceId: String = "",
    var userId: String = "",
    var appId: String = "",
    var nonce: String = "",
    var timestamp: Long = 0L,
    var token: String = "",
    var gslb: Array<String>,
    var nikeName: String = ""
) {
    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or a different class fails here, before the cast below.
        if (javaClass != other?.javaClass) return false

        other as LiveParamModel

        if (conferenceId != other.conferenceId) return false
        if (userId != other.userId) return false
        if (appId != other.appId) return false
        if (nonce != other.nonce) return false
        if (timestamp != other.timestamp) return false
        if (token != other.token) return false
        // Arrays.equals checks the elements in order, so the same strings in a different order
        // compare as unequal.
        if (!Arrays.equals(gslb, other.gslb)) return false
        if (nikeName != other.nikeName) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields into the hash in declaration order, as result = 31 * result +
        // fieldHash.
        var result = conferenceId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + nonce.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + token.hashCode()
        // Because every field is var, changing any of them after the object is used as a hash key
        // changes its hash.
        result = 31 * result + Arrays.hashCode(gslb)
        result = 31 * result + nikeName.hashCode()
        return result
    }
}
