/*
 * Holds a file's local path, remote url, size, display name and extension as a flat JSON object.
 * save and load must use the same keys: displayName travels as "name" and extension as "ext".
 */
package com.caldezo.chat.attachment

import com.caldezo.chat.common.JSONHelper
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import org.json.JSONObject

/**
 * A file sent with a message; subclasses add their fields in save and load.
 */
open class ChatFileAttachment : MsgAttachment {
    var path: String = ""
    var url: String = ""
    var size: Long = 0
    var displayName: String = ""
    var extension: String = ""

    open fun save(json: JSONObject) {
        json.put("path", path)
        json.put("url", url)
        json.put("size", size)
        json.put("name", displayName)
        json.put("ext", extension)
    }

    open fun load(json: JSONObject) {
        path = JSONHelper.getForString(json, "path")
        url = JSONHelper.getForString(json, "url")
        size = JSONHelper.getForLong(json, "size")
        displayName = JSONHelper.getForString(json, "name")
        extension = JSONHelper.getForString(json, "ext")
    }

    /**
     * Ignores send and serializes whatever save writes, so subclass overrides of save are
     * included.
     */
    override fun toJson(send: Boolean): String = JSONObject().also { save(it) }.toString()
}
