package com.valdaren.module_chat.model

/**
 * One audio to play: its file or url and its length in milliseconds.
 */
class AudioInfoModel {
    var path: String? = null
    var duration: Long = 0
}
