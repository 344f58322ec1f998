/*
 * Converts a token response into live-session parameters, returning null unless all five required
 * fields are present.
 */
package com.braneria.webrtc.utils

import com.braneria.webrtc.model.LLTokenModel
import com.braneria.webrtc.model.LiveParamModel

object LLEntityUtils {

    public fun onLT2LP(data: LLTokenModel, nikeName: String): LiveParamModel? {
        // One missing field is enough to yield null, so callers must check the result before using
        // it.
        if (data.gslb == null || data.appId == null || data.channelId == null || data.nonce == null || data.token == null) {
            return null
        }
        // The single gslb value becomes a one-element array.
        val model = LiveParamModel(gslb = arrayOf(data.gslb))
        model.appId = data.appId
        model.conferenceId = data.channelId
        model.nonce = data.nonce
        // The timestamp is widened to Long for the parameter model.
        model.timestamp = data.timestamp.toLong()
        model.token = data.token
        model.userId = "${data.userId}"
        model.nikeName = nikeName
        return model;
    }
}
