/*
 * Entry point for the slide captcha. One lazily created shared instance holds the API endpoints, a
 * CaptchaHandler and a lifecycle observer. init must run before start, because start reads the
 * lateinit handler and would otherwise throw UninitializedPropertyAccessException. start pushes
 * the request headers into NetUtils, then blocks in CaptchaHandler.startCaptcha until that task is
 * released.
 */
package com.valdaren.verify

import android.app.Application
import com.valdaren.verify.model.CaptchaResponse
import com.valdaren.verify.model.CaptchaTask
import com.valdaren.verify.net.NetUtils
import com.valdaren.verify.ui.LifeCycleObserver

class SlideCaptchaHelper private constructor() {

    companion object {
        /**
         * Synchronized lazy creation gives every thread the same instance.
         */
        val helper: SlideCaptchaHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SlideCaptchaHelper()
        }
    }

    lateinit var mCaptchaHandler: CaptchaHandler
    var mRenderApi: String? = null
    var mCheckApi: String? = null
    lateinit var mLifeCycleObserver: LifeCycleObserver

    /**
     * 初始化
     * @param application 全局Context
     * @param renderApi renderApi
     * @param checkApi check Api
     */
    fun init(application: Application, renderApi: String, checkApi: String) {
        this.mRenderApi = renderApi
        this.mCheckApi = checkApi
        mCaptchaHandler = CaptchaHandler()
        mLifeCycleObserver = LifeCycleObserver(application)
        NetUtils.INSTANCE.init(application)
    }

    /**
     * 开始验证
     * @param header 请求头
     * @param path 智能验证的路径标识
     * @param serviceName 服务项标识名称
     */
    fun start(header: HashMap<String, String>, path: String, serviceName: String): CaptchaResponse {
        NetUtils.INSTANCE.updateHeader(header)
        return mCaptchaHandler.startCaptcha(CaptchaTask(path = path, serviceName = serviceName))
    }
}
