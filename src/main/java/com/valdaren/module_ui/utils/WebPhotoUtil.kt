package com.valdaren.module_ui.utils

object WebPhotoUtil {
    private const val PROCESS = "x-oss-process"

    /**
     * Network images are served by OSS: ask for a copy resized to [widthPx] wide, in webp.
     * Local paths, empty urls and urls that already carry a process are returned as they are.
     */
    @JvmStatic
    fun wrapThrumbnail(url: String?, widthPx: Int): String? {
        if (url == null) return null
        if (!url.startsWith("http") || url.contains(PROCESS) || widthPx <= 0) return url
        val sep = if (url.contains('?')) "&" else "?"
        return "$url$sep$PROCESS=image/resize,w_$widthPx/format,webp"
    }
}
