/*
 * Lets an optional delegate answer a request; if the delegate is unset or returns null, the
 * request goes on down the OkHttp chain unchanged.
 */
package com.valdaren.network.http.retrofit

import com.valdaren.network.http.config.IInterceptorDelegate
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CommonInterceptorImpl : Interceptor {

    var interceptorDelegate: IInterceptorDelegate? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response{
        interceptorDelegate?.intercept(chain)?.let {
            return it
        }
        return chain.proceed(chain.request())
    }

}
