/*
 * Checks each HTTP response for a slide-captcha demand and retries after solving it. Headers other
 * than Content-Type and Content-Length are copied into a map, and the response body is read once
 * and rewrapped as JSON. On status 200 or 401 with a body code of "106", SlideCaptchaHelper runs
 * with those headers, and the request is sent once more with the headers the helper returns; in
 * every other case the rewrapped response is returned.
 */
package com.melmedor

import com.valdaren.network.NetworkConfig
import com.valdaren.network.http.config.IInterceptorDelegate
import com.valdaren.network.http.transform.Transform
import com.valdaren.verify.SlideCaptchaHelper
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import ydk.core.YdkConfigManager
import java.util.ArrayList
import java.util.HashMap

class InterceptorDelegate : IInterceptorDelegate {

    private val shouldVerifiedUrls: ArrayList<String>
    private var apiVersion: String
    private var baseUrl: String

    /**
     * Config is read once, at construction, so later changes to NetworkConfig are not seen by this
     * instance.
     */
    init {
        val configs = getConfigs()
        apiVersion = configs[0]
        baseUrl = configs[1]
        shouldVerifiedUrls = arrayListOf("/platform-support/" + apiVersion + "/pb/verify/action/getCode")
    }

    private fun getConfigs(): Array<String> {
        val networkConfig = YdkConfigManager.getConfig(NetworkConfig::class.java)
        return arrayOf(networkConfig.apiVersion, networkConfig.httpBaseUrl)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        val requestUrl = request.url().toString()
        request = builder.build()
        val headers = request.headers()
        val headersMap = HashMap<String, String>()
        val size = headers.size()
        for (i in 0 until size) {
            val name = headers.name(i)
            if (name.equals("Content-Type", true) || name.equals("Content-Length", true)) {
                continue
            }
            val value = headers.value(i)
            headersMap[name] = value
        }
        var serverName = ""
        var apiAddress = ""
        if (headersMap.containsKey("x-slide-identity")) {
            // Example: if stripping the base URL leaves "pb/verify?a=1", the text is cut at the
            // first '?' to give "pb/verify". Without the x-slide-identity header, both values stay
            // empty.
            val slideRequestUrl = requestUrl.replace(baseUrl, "")
            val index = slideRequestUrl.indexOf("?")
            apiAddress = if (index != -1) slideRequestUrl.substring(0, index) else slideRequestUrl
            serverName = "platform-support"
        }
        val response = chain.proceed(request)
        // string() consumes the body, so a new JSON body is built from the text, or from "{}" when
        // there is none, to keep the returned response readable.
        val result = response.body()?.string()
        val responseBody = ResponseBody.create(MediaType.parse("application/json;charset=UTF-8"), result ?: "{}")
        val resetResponse = response.newBuilder().body(responseBody).build()
        val code = response.code()
        if (code == 200 || code == 401) {
            if (!result.isNullOrEmpty()) {
                val baseModel = Transform.transFormToBaseModel<Any>(result)
                if (baseModel.code == "106") {
                    // 106 时调出滑动校验
                    val captchaResponse = SlideCaptchaHelper.helper.start(headersMap, apiAddress, serverName)
                    if (captchaResponse.code == 200) {
                        // 成功(将captchaResponse中的数据全部添加到请求头中)
                        val reRequestBuilder = request.newBuilder()

                        // addHeader appends, so headers already on the request with the same name
                        // stay. Null data retries with no added headers.
                        captchaResponse.data?.apply {
                            for (item in this) {
                                reRequestBuilder.addHeader(item.key, item.value)
                            }
                        }
                        // 重新请求
                        val reRequest = reRequestBuilder.build()
                        // Only one retry is made, and its response is returned as is, without the
                        // body rewrap.
                        return chain.proceed(reRequest)
                    } else {
                        // 失败
                        return resetResponse
                    }
                } else {
                    return resetResponse
                }
            }
            return resetResponse
        } else {
            return resetResponse
        }
    }
}
