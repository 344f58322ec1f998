package com.valdaren.module_ui.widget.fresco_helper.photoview

import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo

/** Hands earlier pictures (in display order) to the viewer; [hasMore] says whether to ask again. */
interface OnPictureBrowseLoadResultListener {
    fun onLastResult(photos: List<PhotoInfo>?, hasMore: Boolean)
}
