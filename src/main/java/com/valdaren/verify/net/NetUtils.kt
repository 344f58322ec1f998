/*
 * Holds the single OkGo setup and the captcha network calls, and init must run before any request.
 * init builds an OkHttp client with body logging, the shared header interceptor and 60-second
 * timeouts, then installs it in OkGo with no caching and three retries. A first query posts path
 * and serviceName to the render endpoint, opens the dialog through UIHelper and then fetches the
 * image. A refresh feeds the new data to the open dialog instead. verify posts the solved result
 * to the check endpoint and leaves all handling to the caller's callback.
 */
package com.valdaren.verify.net

import android.app.Application
import android.graphics.Bitmap
import android.os.Message
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.valdaren.verify.SlideCaptchaHelper
import com.valdaren.verify.model.CaptchaResourceData
import com.valdaren.verify.model.CaptchaResultData
import com.valdaren.verify.model.LzyResponse
import com.valdaren.verify.net.callback.JsonCallback
import com.valdaren.verify.net.utils.Convert
import com.valdaren.verify.utils.logI
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.LazyThreadSafetyMode

internal class NetUtils private constructor() {
    companion object {
        /**
         * Built once on first access; SYNCHRONIZED makes concurrent first reads get the same
         * instance.
         */
        val INSTANCE: NetUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetUtils() }
    }

    /**
     * The same object is installed in the client built by init, so updateHeader affects requests
     * sent afterwards without rebuilding the client.
     */
    private val mHeaderInterceptor = HeaderInterceptor()

    fun init(context: Application) {
        // Left empty, so addCommonHeaders adds nothing; per-request headers come from
        // mHeaderInterceptor instead.
        val headers = HttpHeaders()

        val builder = OkHttpClient.Builder()
        //log相关
        val loggingInterceptor = HttpLoggingInterceptor("OkGo")
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)        //日志的打印等级
        loggingInterceptor.setColorLevel(Level.INFO)
        builder.addInterceptor(loggingInterceptor)
        // Added after the logging interceptor, so the request that gets logged does not yet carry
        // the headers added here.
        builder.addInterceptor(mHeaderInterceptor)
        //超时时间设置，60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS)      //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)    //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS) //全局的连接超时时间

        OkGo.getInstance().init(context)                           //必须调用初始化
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)   //全局统一缓存模式
            .setCacheTime(-1L)   //全局统一缓存时间
            .setRetryCount(3)                                      //全局统一超时重连次数
            .addCommonHeaders(headers)
    }

    fun updateHeader(headers: HashMap<String, String>) {
        // The caller's map is stored by reference, so later edits to it also change the headers
        // sent.
        mHeaderInterceptor.mHeaders = headers
    }

    //查询验证码
    fun queryCaptchaInfo(path: String, serviceName: String, isRefresh: Boolean = false) {
        // For example path "a" and serviceName "b" become the JSON body
        // {"path":"a","serviceName":"b"}.
        val map = mapOf("path" to path, "serviceName" to serviceName)
        val obj = JSONObject(map)
        SlideCaptchaHelper.helper.mRenderApi.let {
            OkGo.post<LzyResponse<CaptchaResourceData>>(it)
                .tag(this)
                .upJson(obj)
                .execute(object : JsonCallback<LzyResponse<CaptchaResourceData>>() {
                    override fun onSuccess(response: Response<LzyResponse<CaptchaResourceData>>?) {
                        val resourceData = response?.body()?.data
                        // With no body or no data, no image is requested and, as in onError, a
                        // refresh clears its loading state and a first query releases the task.
                        if (resourceData != null) {
                            if (isRefresh) {
                                SlideCaptchaHelper.helper.mCaptchaHandler.mUIHelper.updateCaptchaResourceData(
                                    resourceData
                                )
                            } else {
                                SlideCaptchaHelper.helper.mCaptchaHandler.mUIHelper.showDialog(
                                    resourceData
                                )
                            }

                            // A null orgUrl becomes an empty string, which queryCaptchaImage
                            // treats as nothing to load and only clears the loading state.
                            queryCaptchaImage(resourceData.orgUrl ?: "")
                        } else if (isRefresh) {
                            SlideCaptchaHelper.helper.mCaptchaHandler.mUIHelper.dismissLoading()
                        } else {
                            SlideCaptchaHelper.helper.mCaptchaHandler.releaseTask()
                        }
                    }

                    // A failed first query has no dialog to close, so the task is released here
                    // and the waiting start returns its unset response; a failed refresh keeps
                    // the dialog open and only clears its loading state.
                    override fun onError(response: Response<LzyResponse<CaptchaResourceData>>?) {
                        super.onError(response)
                        logI("failed  ${Thread.currentThread().name}")
                        if (isRefresh) {
                            SlideCaptchaHelper.helper.mCaptchaHandler.mUIHelper.dismissLoading()
                        } else {
                            SlideCaptchaHelper.helper.mCaptchaHandler.releaseTask()
                        }
                    }
                })
        }
    }

    fun queryCaptchaImage(img: String) {
        if (img.isEmpty()) {
            SlideCaptchaHelper.helper.mCaptchaHandler.mUIHelper.dismissLoading()
            return
        }
        // OkGo's BitmapCallback takes a maximum width and height, so the decoded image is limited
        // to 1000 by 1000 pixels.
        OkGo.get<Bitmap>(img).tag(this).execute(object : BitmapCallback(1000, 1000) {
            override fun onSuccess(response: Response<Bitmap>?) {
                // On success the loading state is cleared by the dialog's updateCaptchaImage; a
                // null body leaves it showing.
                response?.body()?.let {
                    SlideCaptchaHelper.helper.mCaptchaHandler.mUIHelper.updateImage(it)
                }
            }

            override fun onError(response: Response<Bitmap>?) {
                SlideCaptchaHelper.helper.mCaptchaHandler.mUIHelper.dismissLoading()
            }
        })
    }

    /**
     * The callback goes straight to execute, so the caller handles both success and failure and
     * nothing here touches the UI.
     */
    fun verify(data: CaptchaResultData, callback: JsonCallback<LzyResponse<String>>) {
        SlideCaptchaHelper.helper.mCheckApi.let {
            OkGo.post<LzyResponse<String>>(it)
                .tag(this)
                .upJson(Convert.toJson(data))
                .execute(callback)
        }
    }

    private fun sendMessage(msg: Message) {
        SlideCaptchaHelper.helper.mCaptchaHandler.mHandler.sendMessage(msg)
    }

}
