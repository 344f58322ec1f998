package com.valdaren.module_ui.widget.fresco_helper.photoview

/** Asked for more pictures when the viewer reaches the last or the first one. */
interface OnPictureBrowseLoadListener {
    fun onWillLoadNextMorePhoto(listener: OnPictureBrowseLoadResultListener?)
    fun onWillLoadLastMorePhoto(listener: OnPictureBrowseLoadResultListener?)
}
