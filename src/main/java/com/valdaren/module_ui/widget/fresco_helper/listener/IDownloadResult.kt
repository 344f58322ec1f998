package com.valdaren.module_ui.widget.fresco_helper.listener

/** Receives where a downloaded image was saved ([filePath]), or null when the download failed. */
abstract class IDownloadResult(val filePath: String) {
    abstract fun onResult(filePath: String?)
}
