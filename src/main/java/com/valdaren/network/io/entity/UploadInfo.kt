package com.valdaren.network.io.entity

/**
 * One step of an upload: progress (uploadBytes of total) until isCompleted, then the file's public
 * url and, for an image, its size in pixels.
 */
class UploadInfo(
        var uploadBytes: Long = 0,
        var total: Long = 0,
        var isCompleted: Boolean = false,
        var url: String = "",
        var width: Int = 0,
        var height: Int = 0
)
