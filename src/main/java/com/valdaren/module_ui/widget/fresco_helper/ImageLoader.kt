/*
 * Wraps Fresco to show images in SimpleDraweeView and OkHttp to save remote images to disk. The
 * load functions turn a url, a drawable resource or a file path into a Uri for the private load,
 * which builds a request with optional resizing and sets a new controller. downloadImage and
 * download share one lazily built client and a cached pool, which Phoenix also uses.
 */
package com.valdaren.module_ui.widget.fresco_helper

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.valdaren.module_ui.widget.fresco_helper.listener.IDownloadResult
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/** Loads images into Fresco views and downloads images to files. */
object ImageLoader {

    internal val httpClient by lazy { OkHttpClient() }
    internal val ioExecutor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    @JvmOverloads
    fun loadImage(view: SimpleDraweeView?, url: String?, listener: ControllerListener<ImageInfo>? = null) {
        view ?: return
        // A null or empty url becomes a null Uri, which load turns into clearing the view.
        load(view, if (url.isNullOrEmpty()) null else Uri.parse(url), 0, 0, listener)
    }

    @JvmStatic
    fun loadDrawable(view: SimpleDraweeView?, @DrawableRes resId: Int) {
        view ?: return
        // Builds a Fresco local resource uri whose path is the numeric resource id.
        load(view, Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(resId.toString()).build(), 0, 0, null)
    }

    @JvmStatic
    @JvmOverloads
    fun loadFile(view: SimpleDraweeView?, path: String?, width: Int = 0, height: Int = 0,
                 listener: ControllerListener<ImageInfo>? = null) {
        view ?: return
        load(view, if (path.isNullOrEmpty()) null else Uri.fromFile(File(path)), width, height, listener)
    }

    /** Downloads [url] into the result's file on a worker thread, then reports the path (null on failure). */
    @JvmStatic
    fun downloadImage(context: Context?, url: String?, result: IDownloadResult) {
        // The result callback runs on the pool thread, not the main thread; a null url or any
        // failure reports null.
        ioExecutor.execute {
            val path = try {
                download(url ?: throw IllegalArgumentException("no url"), File(result.filePath))
                result.filePath
            } catch (e: Exception) {
                null
            }
            result.onResult(path)
        }
    }

    /** Saves [url] to [target]; [progress] is told the percent received when the size is known. */
    internal fun download(url: String, target: File, progress: ((Int) -> Unit)? = null) {
        target.parentFile?.mkdirs()
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
            val body = response.body() ?: throw IllegalStateException("empty body")
            // Writing to a side file first means the target only exists once it is complete, which
            // Phoenix relies on when it reuses the file.
            val tmp = File(target.path + ".tmp")
            val total = body.contentLength()
            tmp.outputStream().use { out ->
                val input = body.byteStream()
                val buffer = ByteArray(8192)
                var done = 0L
                var told = -1
                var n = input.read(buffer)
                while (n >= 0) {
                    out.write(buffer, 0, n)
                    done += n
                    // An unknown length (0 or -1) gives -1, which never passes told, so no
                    // progress is reported. With 1000 bytes in total and 250 received, it reports
                    // 25.
                    val percent = if (total > 0) (done * 100 / total).toInt() else -1
                    // Each percent is reported at most once, and only when it rises.
                    if (progress != null && percent > told) {
                        told = percent
                        progress(percent)
                    }
                    n = input.read(buffer)
                }
            }
            // renameTo can fail, for example across file systems; copying the side file and then
            // deleting it is the fallback.
            if (!tmp.renameTo(target)) {
                tmp.copyTo(target, true)
                tmp.delete()
            }
        }
    }

    private fun load(view: SimpleDraweeView, uri: Uri?, width: Int, height: Int, listener: ControllerListener<ImageInfo>?) {
        if (uri == null) {
            view.setImageURI(null as Uri?, null)
            return
        }
        val request = ImageRequestBuilder.newBuilderWithSource(uri).apply {
            // Resizing applies only when both sizes are positive; the 0, 0 defaults load the image
            // at full size.
            if (width > 0 && height > 0) resizeOptions = ResizeOptions(width, height)
        }.build()
        view.controller = Fresco.newDraweeControllerBuilder()
            .setOldController(view.controller)
            .setImageRequest(request)
            .setControllerListener(listener)
            .build()
    }
}
