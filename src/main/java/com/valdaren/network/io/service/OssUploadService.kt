/*
 * Uploads one file per subscription with a blocking OkHttp PUT inside Observable.create, so it
 * runs on whatever scheduler subscribes. The request body streams the file and emits a progress
 * UploadInfo per chunk written, then one completed UploadInfo with the URL and image size. The
 * object key joins the bucket name, the current day and a random id.
 */
package com.valdaren.network.io.service

import android.graphics.BitmapFactory
import com.valdaren.network.io.OssConfig
import com.valdaren.network.io.entity.UploadInfo
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import ydk.core.YdkConfigManager
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Uploads a local file to the configured file storage (PUT to cdn + object key) and reports the
 * progress, then the public url.
 */
class OssUploadService {
    private val config = YdkConfigManager.getConfig(OssConfig::class.java)
    private val client = OkHttpClient.Builder().writeTimeout(120, TimeUnit.SECONDS).build()

    fun upload(path: String): Observable<UploadInfo> = Observable.create { emitter ->
        val file = File(path)
        // An exception thrown inside create reaches subscribers as onError; a failed HTTP status
        // below does the same.
        if (!file.isFile) throw IOException("no such file: $path")
        val key = objectKey(file)
        val url = config.cdn.trimEnd('/') + "/" + key
        val total = file.length()
        val body = object : RequestBody() {
            override fun contentType(): MediaType? = MediaType.parse("application/octet-stream")
            override fun contentLength(): Long = total
            override fun writeTo(sink: BufferedSink) {
                Okio.source(file).use { source ->
                    var sent = 0L
                    while (true) {
                        // Reads up to 8192 bytes into the sink's buffer and flushes each chunk, so
                        // progress counts bytes handed to the connection; a 20000-byte file
                        // typically reports 8192, 16384, 20000.
                        val read = source.read(sink.buffer(), 8192)
                        if (read == -1L) break
                        sink.flush()
                        sent += read
                        emitter.onNext(UploadInfo(sent, total))
                    }
                }
            }
        }
        client.newCall(Request.Builder().url(url).put(body).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("upload failed: HTTP " + response.code())
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Only the size is decoded; for a non-image file the bounds come back as -1, which maxOf
        // turns into 0.
        BitmapFactory.decodeFile(path, bounds)
        emitter.onNext(UploadInfo(total, total, true, url, maxOf(bounds.outWidth, 0), maxOf(bounds.outHeight, 0)))
        emitter.onComplete()
    }

    private fun objectKey(file: File): String {
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // No dot gives no extension, and "a.tar.gz" keeps only ".gz".
        val ext = file.name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
        return config.bucketName + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + ext
    }
}
