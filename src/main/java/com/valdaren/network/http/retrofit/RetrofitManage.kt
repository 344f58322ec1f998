/*
 * Holds the Retrofit instance HttpClient built and one RawApi service; the get/post/put/delete
 * helpers resolve the path with fullUrl and return the raw body for the Transform extensions to
 * parse. renewToken reads the current token pair from TokenCache and sends it synchronously. The
 * companion hands out HttpClient's instance, so it throws the same way before initHttpClient.
 */
package com.valdaren.network.http.retrofit

import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.model.RefreshTokenVo
import com.valdaren.network.http.token.TokenCache
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Makes the Retrofit services and sends plain JSON requests. A path such as
 * "/mall/[api_version]/..." is taken relative to the configured backend address.
 */
class RetrofitManage(private val retrofit: Retrofit, private val baseUrl: String) {
    private val api: RawApi = retrofit.create(RawApi::class.java)

    /**
     * Services made here share the client and its interceptors, so their calls get the same
     * headers and code check.
     */
    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    fun get(url: String): Observable<ResponseBody> = api.get(fullUrl(url), emptyMap())

    fun get(url: String, params: Map<String, String>): Observable<ResponseBody> = api.get(fullUrl(url), params)

    fun post(url: String, json: String = "{}"): Observable<ResponseBody> = api.post(fullUrl(url), json(json))

    fun put(url: String, json: String): Observable<ResponseBody> = api.put(fullUrl(url), json(json))

    fun delete(url: String, json: String): Observable<ResponseBody> = api.delete(fullUrl(url), json(json))

    /**
     * Asks the auth service for a new token with the cached one; blocks, so call it off the main
     * thread.
     */
    fun renewToken(): BaseModel<RefreshTokenVo> {
        val header = TokenCache.getHttpHeader()
        val body = mapOf("token" to header.token, "refreshToken" to header.refreshToken)
        // Passes through the same interceptors as every other call, so a code "1000" reply throws
        // TokenIllegalStateException here instead of returning.
        val response = api.renewToken(fullUrl("platform-user/[api_version]/pb/auth/action/refreshToken"), body).execute()
        // body() is null for a non-2xx status, which becomes an exception carrying that status.
        return response.body() ?: throw IllegalStateException("renew token failed: HTTP " + response.code())
    }

    private fun fullUrl(url: String): String =
            if (url.startsWith("http://") || url.startsWith("https://")) url else baseUrl + url.trimStart('/')

    private fun json(json: String): RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)

    private interface RawApi {
        @GET
        fun get(@Url url: String, @QueryMap params: Map<String, String>): Observable<ResponseBody>

        @POST
        fun post(@Url url: String, @Body body: RequestBody): Observable<ResponseBody>

        @PUT
        fun put(@Url url: String, @Body body: RequestBody): Observable<ResponseBody>

        // Retrofit's @DELETE cannot carry a @Body, so the generic @HTTP form with hasBody is used.
        @HTTP(method = "DELETE", hasBody = true)
        fun delete(@Url url: String, @Body body: RequestBody): Observable<ResponseBody>

        @POST
        fun renewToken(@Url url: String, @Body body: Map<String, String?>): Call<BaseModel<RefreshTokenVo>>
    }

    companion object {
        @JvmStatic
        fun getInstance(): RetrofitManage = HttpClient.client

        val instance: RetrofitManage
            @JvmName("instance") get() = HttpClient.client

        @JvmStatic
        fun get(client: RetrofitManage, url: String): Observable<ResponseBody> = client.get(url)
    }
}
