/*
 * Sets up and queries Fresco for the app and feeds LargePhotoView through the LargeLoader that
 * with returns. init and clearCaches act only in the matching initialisation state, and the cache
 * size adds the two disk caches. LargeLoader.load shows local images at once. It sends network
 * images through ImageLoader's pool and download into a per-url cache file, posting progress, the
 * image or a failure to the view's thread.
 */
package com.valdaren.module_ui.widget.fresco_helper

import android.content.Context
import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File

/** Image setup of the app (Fresco) and loading of large images into [LargePhotoView]. */
object Phoenix {

    @JvmStatic
    fun init(context: Context) {
        // The guard makes repeated calls do nothing, and the application context avoids holding on
        // to an activity.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context.applicationContext)
    }

    @JvmStatic
    fun clearCaches() {
        if (Fresco.hasBeenInitialized()) Fresco.getImagePipeline().clearCaches()
    }

    /** Bytes the image disk caches take. */
    @JvmStatic
    fun getDiskStorageCacheSize(): Long {
        if (!Fresco.hasBeenInitialized()) return 0
        val factory = Fresco.getImagePipelineFactory()
        // A negative size from either cache counts as 0.
        return factory.mainFileCache.size.coerceAtLeast(0) + factory.smallImageFileCache.size.coerceAtLeast(0)
    }

    @JvmStatic
    fun with(view: LargePhotoView): LargeLoader = LargeLoader(view)

    class LargeLoader internal constructor(private val view: LargePhotoView) {
        /** Shows a local path or file uri at once; a network image is first downloaded to the cache folder. */
        fun load(url: String?) {
            if (url.isNullOrEmpty()) return
            val uri = Uri.parse(url)
            if (uri.scheme == null || uri.scheme == "file" || uri.scheme == "content") {
                show(if (uri.scheme == null) Uri.fromFile(File(url)) else uri)
                return
            }
            // The file name is the url's hash read as unsigned, so a hash of -1 gives 4294967295.
            val target = File(File(view.context.cacheDir, "large_photo"), url.hashCode().toUInt().toString())
            // An existing file is a finished download, since download only moves the file here
            // once it is complete.
            if (target.exists()) {
                show(Uri.fromFile(target))
                return
            }
            ImageLoader.ioExecutor.execute {
                try {
                    ImageLoader.download(url, target) { progress -> view.post { view.onProgressListener?.onProgress(progress) } }
                    view.post { show(Uri.fromFile(target)) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    view.post { view.resultListener?.onResult(null) }
                }
            }
        }

        private fun show(uri: Uri) {
            view.setImage(ImageSource.uri(uri))
            view.resultListener?.onResult(uri.toString())
        }
    }
}
