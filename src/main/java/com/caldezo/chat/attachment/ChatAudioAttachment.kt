/*
 * Audio attachment that adds its duration, under "dur", to the file attachment's JSON; the
 * parent's fields are saved and loaded first.
 */
package com.caldezo.chat.attachment

import com.caldezo.chat.common.JSONHelper
import org.json.JSONObject

/**
 * 音频信息
 */
class ChatAudioAttachment(
    var duration: Long
): ChatFileAttachment() {

    companion object {
        private const val KEY_DURATION = "dur"
    }

    override fun save(json: JSONObject) {
        super.save(json)
        json.put(KEY_DURATION, duration)
    }

    override fun load(json: JSONObject) {
        super.load(json)
        duration = JSONHelper.getForLong(json, KEY_DURATION)
    }
}
