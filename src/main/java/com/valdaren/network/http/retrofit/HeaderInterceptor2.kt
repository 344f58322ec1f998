/*
 * Adds the configured public headers and a time-based devKey header to each outgoing request.
 */
package com.valdaren.network.http.retrofit

import com.valdaren.network.http.Encoder
import com.valdaren.network.http.HttpClient
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor2 : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val publicaHeader: Map<String, String> = HttpClient.getHttpConfiguration().publicaHeader
        val builder = chain.request().newBuilder()
        // header() replaces any existing value of the same name, so configured values override the
        // request's own.
        publicaHeader.forEach { (key, value) -> builder.header(key, value) }
        // devKey = 时间戳 + md5(时间戳 + 盐)
        val millis = System.currentTimeMillis()
        val secretKeyId = millis.toString() + Encoder.md5(millis.toString() + "<DEV_KEY_SALT>")
        builder.header("devKey", secretKeyId)
        return chain.proceed(builder.build())
    }
}
