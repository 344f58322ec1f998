package com.valdaren.module_ui.widget.fresco_helper

import android.content.Context
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/** Zoomable view for very large images, filled by [Phoenix.with]. */
open class LargePhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {

    /** Told the download progress (0 to 100) of a network image [Phoenix.with] loads. */
    var onProgressListener: OnProgressListener? = null

    /** Told the file shown once loaded, or null when loading failed. */
    var resultListener: OnResultListener? = null

    fun interface OnProgressListener {
        fun onProgress(progress: Int)
    }

    fun interface OnResultListener {
        fun onResult(result: String?)
    }
}
