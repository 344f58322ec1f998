package com.valdaren.module_ui.widget.fresco_helper

import android.content.Context
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/** Zoomable view for very large images, filled by [Phoenix.with]. */
open class LargePhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs)
