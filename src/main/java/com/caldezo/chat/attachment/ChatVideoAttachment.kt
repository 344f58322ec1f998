/*
 * Video attachment from the messaging SDK, extended with a thumbnail string kept under "thumImage"
 * beside the SDK's own fields.
 */
package com.caldezo.chat.attachment

import com.caldezo.chat.common.JSONHelper
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import org.json.JSONObject

/**
 * 视频信息
 */
class ChatVideoAttachment: VideoAttachment {

    companion object {
        private const val KEY_THUMBIMAGE = "thumImage"
    }

    /**
     * Must be set before save, because reading an unset lateinit throws.
     */
    lateinit var thumImage: String

    constructor()

    constructor(attach: String) : super(attach)

    override fun save(json: JSONObject) {
        super.save(json)
        json.put(KEY_THUMBIMAGE, thumImage)
    }

    override fun load(json: JSONObject) {
        super.load(json)
        thumImage = JSONHelper.getForString(json, KEY_THUMBIMAGE)
    }
}
