/*
 * The download runs on the IO scheduler with one OkHttpClient shared by all instances. The body is
 * streamed into filesDir/download, and the file is named from the URL path, so no caller chooses
 * the name.
 */
package com.valdaren.discover.common.download

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file (the foods JSON) into the app's files folder. Emits one completed DownloadInfo
 * with the saved path on the main thread, or an error.
 */
class DownloadService {

    class DownloadInfo(val isCompleted: Boolean, val filePath: String?)

    fun downloadFile(context: Context?, url: String): Observable<DownloadInfo> {
        return Observable.fromCallable {
            val dir = File((context ?: throw IOException("no context")).filesDir, "download")
            dir.mkdirs()
            // A path such as /a/foods.json?v=2 gives foods.json. A URL ending in a slash gives an
            // empty name, which falls back to "download".
            val file = File(dir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "download" })
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                // A non-2xx status or a missing body becomes an IOException, which the Observable
                // delivers as onError.
                if (!response.isSuccessful || body == null) throw IOException("download failed: ${response.code()}")
                // An existing file with the same name is overwritten.
                file.outputStream().use { body.byteStream().copyTo(it) }
            }
            DownloadInfo(true, file.absolutePath)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /**
         * Created once and shared by every DownloadService instance, so all downloads reuse its
         * connection pool.
         */
        private val client = OkHttpClient()
    }
}
