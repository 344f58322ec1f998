/*
 * Image attachment that adds width and height, under "w" and "h", to the file attachment's JSON.
 * save and load run the parent first, then write or read both sizes.
 */
package com.caldezo.chat.attachment

import com.caldezo.chat.common.JSONHelper
import org.json.JSONObject

/**
 * 图片信息
 */
class ChatImageAttachment(
     var width: Int = 0,
     var height: Int = 0
): ChatFileAttachment() {

    companion object {
        private const val KEY_WIDTH = "w"
        private const val KEY_HEIGHT = "h"
    }

    override fun save(json: JSONObject) {
        super.save(json)
        json.put(KEY_WIDTH, width)
        json.put(KEY_HEIGHT, height)
    }

    override fun load(json: JSONObject) {
        super.load(json)
        width = JSONHelper.getForInt(json, KEY_WIDTH)
        height = JSONHelper.getForInt(json, KEY_HEIGHT)
    }
}
