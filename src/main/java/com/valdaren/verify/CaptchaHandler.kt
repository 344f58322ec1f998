/*
 * Runs a slide captcha as a blocking call. startCaptcha records the task, requests captcha info
 * through NetUtils, then waits on a latch until releaseTask is called from another thread.
 * captchaSuccess fills the shared response with the two slide headers and code 200, so the
 * response that startCaptcha returns depends on whether captchaSuccess ran before the release. The
 * current task is kept so that refreshCurrentTaskInfo can query again, and releaseTask clears it.
 */
package com.valdaren.verify

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.valdaren.verify.model.CaptchaResponse
import com.valdaren.verify.model.CaptchaTask
import com.valdaren.verify.net.NetUtils
import com.valdaren.verify.ui.UIHelper
import java.util.concurrent.CountDownLatch

class CaptchaHandler : Handler.Callback {

    internal val mUIHelper = UIHelper()
    internal var mHandler: Handler = Handler(Looper.getMainLooper(), this)

    internal var mResponse: CaptchaResponse? = null
    private var mCountDownLatch: CountDownLatch? = null

    private var mCurrentCaptchaTask: CaptchaTask? = null

    val currentCaptchaTask: CaptchaTask?
        get() {
            return mCurrentCaptchaTask
        }

    /**
     * Synchronized, so overlapping starts run one at a time, and the calling thread stays blocked
     * until releaseTask counts the latch down.
     */
    @Synchronized
    fun startCaptcha(captchaTask: CaptchaTask): CaptchaResponse {
        mCurrentCaptchaTask = captchaTask
        mResponse = CaptchaResponse()
        NetUtils.INSTANCE.queryCaptchaInfo(captchaTask.path, captchaTask.serviceName)
        mCountDownLatch = CountDownLatch(1)
        // blocks until releaseTask() is called
        mCountDownLatch?.await()
        return mResponse!!
    }

    /**
     * 重新获取最新的验证信息
     */
    fun refreshCurrentTaskInfo() {
        mCurrentCaptchaTask?.apply {
            NetUtils.INSTANCE.queryCaptchaInfo(path, serviceName, true)
        }
    }

    /**
     * 验证成功回调
     */
    fun captchaSuccess(token: String) {
        mResponse?.apply {
            data = hashMapOf<String, String>("x-slide-identity" to "phone", "x-slide-token" to token)
            code = 200
        }
        mUIHelper.dismissDialog()
    }

    fun releaseTask() {
        mCountDownLatch?.countDown()
        mCurrentCaptchaTask = null
    }

    override fun handleMessage(msg: Message): Boolean {
        return true
    }
}
