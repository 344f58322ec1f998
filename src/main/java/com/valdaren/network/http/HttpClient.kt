/*
 * Builds the OkHttp client and its Retrofit wrapper and keeps them in two fields that stay null
 * until initHttpClient runs. Interceptors run in the order added: URL rewrite and TokenCache
 * headers, then HeaderInterceptor2, then the code check, then the app delegate; the code check
 * therefore sees the response coming back from the later interceptors. RetrofitManage wraps the
 * result and is also reached through its own companion.
 */
package com.valdaren.network.http

import com.google.gson.JsonParser
import com.valdaren.network.http.config.HttpConfiguration
import com.valdaren.network.http.config.IInterceptorDelegate
import com.valdaren.network.http.retrofit.ApiDns
import com.valdaren.network.http.retrofit.CommonInterceptorImpl
import com.valdaren.network.http.retrofit.HeaderInterceptor2
import com.valdaren.network.http.retrofit.RetrofitManage
import com.valdaren.network.http.toast.ShowFailedMsg
import com.valdaren.network.http.token.TokenCache
import com.valdaren.network.http.token.TokenIllegalStateException
import com.valdaren.network.http.transform.Transform
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's one HTTP stack: every request gets [api_version] replaced by the configured version,
 * the TokenCache headers and the public headers, passes the app's interceptor delegate; a reply
 * with code "1000" fails as TokenIllegalStateException, any other code but "200" shows its msg.
 */
object HttpClient {
    private var configuration: HttpConfiguration? = null
    private var retrofitManage: RetrofitManage? = null

    val client: RetrofitManage
        /**
         * Throws until initHttpClient has stored a RetrofitManage; getClient returns the same
         * instance.
         */
        @JvmName("client") get() = retrofitManage ?: throw IllegalStateException("HttpClient.initHttpClient has not run")

    fun getClient(): RetrofitManage = client

    fun getHttpConfiguration(): HttpConfiguration =
            configuration ?: throw IllegalStateException("HttpClient.initHttpClient has not run")

    /**
     * Running this again replaces the configuration and builds a new client; RetrofitManage
     * instances taken earlier keep the old one.
     */
    fun initHttpClient(configuration: HttpConfiguration, interceptorDelegate: IInterceptorDelegate) {
        this.configuration = configuration
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .dns(ApiDns())
                .addInterceptor(Interceptor { chain -> requestHeaders(chain, configuration.apiVersion) })
                .addInterceptor(HeaderInterceptor2())
                .addInterceptor(Interceptor { chain -> checkCode(chain.proceed(chain.request())) })
                .addInterceptor(CommonInterceptorImpl().apply { this.interceptorDelegate = interceptorDelegate })
                .build()
        val baseUrl = configuration.baseUrl.trimEnd('/') + "/"
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(Transform.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        retrofitManage = RetrofitManage(retrofit, baseUrl)
    }

    private fun requestHeaders(chain: Interceptor.Chain, apiVersion: String): Response {
        val request = chain.request()
        // Replaces the placeholder whether its brackets arrive literal or percent-encoded; with
        // version "v2", "/mall/%5Bapi_version%5D/x" becomes "/mall/v2/x".
        val url = request.url().toString()
                .replace("[api_version]", apiVersion)
                .replace("%5Bapi_version%5D", apiVersion)
        val builder = request.newBuilder().url(url)
        // Null or empty values are skipped, so a missing token sends no header; header() replaces
        // any existing value of that name.
        TokenCache.getHttpHeader().toMap().forEach { (name, value) ->
            if (!value.isNullOrEmpty()) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }

    private fun checkCode(response: Response): Response {
        val json = try {
            // peekBody copies at most 1 MiB without consuming the body, so callers still read the
            // full reply; a non-JSON or truncated body fails to parse and passes through
            // unchecked.
            JsonParser.parseString(response.peekBody(1024 * 1024).string())
        } catch (e: Exception) {
            null
        }
        if (json != null && json.isJsonObject && json.asJsonObject.has("code")) {
            val body = json.asJsonObject
            // Compared as text, so 1000 and "1000" both match; a non-primitive code becomes null,
            // which differs from "200" and shows msg.
            val code = body.get("code").takeIf { it.isJsonPrimitive }?.asString
            val msg = body.get("msg")?.takeIf { it.isJsonPrimitive }?.asString
            if (code == "1000") {
                // Closed here because no caller receives this response to close it.
                response.close()
                throw TokenIllegalStateException(msg, code)
            }
            if (code != "200") {
                ShowFailedMsg.showFailedMsg(msg)
            }
        }
        return response
    }
}
