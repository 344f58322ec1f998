/*
 * Every load ends in the platform's own decoding: ImageView.setImageURI for grids, folders and
 * previews, or the subsampling view for long images. Each path first turns the string into a Uri.
 */
package com.caldezo.chat.common

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import java.io.File

/**
 * Shows the pictures of PictureSelector's gallery, which loads none itself: its forResult refuses to
 * open without an engine. Paths and content/file URIs are both accepted.
 */
object GalleryImageEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) = show(url, imageView)

    override fun loadImage(context: Context, url: String, imageView: ImageView,
                           longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        // When the picker passes a subsampling view, the image goes there as a tiled source;
        // otherwise the plain view shows it.
        if (longImageView != null) longImageView.setImage(ImageSource.uri(uri(url))) else show(url, imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) = show(url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = show(url, imageView)

    private fun show(url: String, imageView: ImageView) = imageView.setImageURI(uri(url))

    private fun uri(url: String): Uri = if (url.contains("://")) Uri.parse(url) else Uri.fromFile(File(url))
}
