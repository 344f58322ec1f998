package com.valdaren.module_video.react

/** The `source` prop of the RN video view. */
class VideoSource {
    var uri: String? = null
    var videoCoverImageUri: String? = null
}
