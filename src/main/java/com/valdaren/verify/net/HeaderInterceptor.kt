/*
 * Copies every entry of the replaceable mHeaders map onto each outgoing request, appending rather
 * than replacing same-named headers, then proceeds down the chain.
 */
package com.valdaren.verify.net

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor : Interceptor {
    var mHeaders = HashMap<String, String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((key, value) in mHeaders) {
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
