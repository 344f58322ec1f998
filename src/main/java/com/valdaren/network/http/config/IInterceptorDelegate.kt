package com.valdaren.network.http.config

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's hook into every request; a non-null Response replaces the normal call.
 */
interface IInterceptorDelegate {
    fun intercept(chain: Interceptor.Chain): Response?
}
