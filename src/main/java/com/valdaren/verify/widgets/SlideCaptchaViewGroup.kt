/*
 * Hosts a slide captcha made of an image view, a refresh icon and a seek bar whose progress moves
 * the puzzle piece. Callers pass data to updateCaptchaData first and then call setImageBitmap,
 * which sizes the seek bar, puts the thumb at the start position and builds the captcha. When the
 * drag ends, the captcha view reports a local match or miss. A match sends the recorded trail to
 * the server, and the reply either shows the success state and passes its message to the helper's
 * handler, or shows the failure state and puts the thumb back. The VelocityUtil instance is shared
 * with the seek bar, and its trail points are read and reset here.
 */
package com.valdaren.verify.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lzy.okgo.model.Response
import com.valdaren.verify.R
import com.valdaren.verify.SlideCaptchaHelper
import com.valdaren.verify.model.CaptchaResourceData
import com.valdaren.verify.model.CaptchaResultData
import com.valdaren.verify.model.LzyResponse
import com.valdaren.verify.model.TrailPoint
import com.valdaren.verify.net.NetUtils
import com.valdaren.verify.net.callback.JsonCallback
import com.valdaren.verify.utils.logI
import com.valdaren.verify.utils.VelocityUtil
import kotlin.math.roundToInt

class SlideCaptchaViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mRefresh: ImageView
    private lateinit var mSeekBar: CusSeekBar
    private var mOnRefresh: (() -> Unit)? = null
    private var mRefreshAnimator: ObjectAnimator? = null
    /**
     * Shared with the seek bar in onFinishInflate; its mInitY comes from the captcha data, and its
     * points are copied and reset on each local match.
     */
    private var mVelocityUtil = VelocityUtil()
    private lateinit var mCaptchaView: SlideCaptchaView
    /**
     * Stays null until updateCaptchaData runs, and machFailed force-unwraps it, so a failure
     * before any data arrives throws.
     */
    private var mCaptchaResourceData: CaptchaResourceData? = null


    private lateinit var mNormalThumb: Drawable
    private lateinit var mSuccessThumb: Drawable
    private lateinit var mFailedThumb: Drawable
    private lateinit var mNormalProgress: Drawable
    private lateinit var mSuccessProgress: Drawable
    private lateinit var mFailedProgress: Drawable

    init {

        inflate(context, R.layout.layout_slide_captcha_root, this)

        // Each drawable is force-unwrapped, so a missing resource throws during construction; the
        // normal, success and failed pairs are swapped onto the seek bar to show its state.
        mNormalThumb = ContextCompat.getDrawable(context, R.drawable.bg_slide_thumb)!!
        mSuccessThumb = ContextCompat.getDrawable(context, R.drawable.bg_slide_thumb_success)!!
        mFailedThumb = ContextCompat.getDrawable(context, R.drawable.bg_slide_thumb_failed)!!
        mNormalProgress = ContextCompat.getDrawable(context, R.drawable.bg_slide_seek_bar)!!
        mSuccessProgress = ContextCompat.getDrawable(context, R.drawable.bg_slide_seek_bar_success)!!
        mFailedProgress = ContextCompat.getDrawable(context, R.drawable.bg_slide_seek_bar_failed)!!
    }

    fun updateCaptchaData(data:CaptchaResourceData){
        mCaptchaResourceData = data

        val imageWidth = data.imageWidth?:0
        val imageHeight = data.imageHeight?:0
        // The ratio is applied only when both sizes are nonzero. For example, width 300 and height
        // 150 give "H,300:150", which sets the view's height from its width at 2:1.
        if (0 != imageWidth && 0!= imageHeight){
            (mCaptchaView.layoutParams as LayoutParams).apply {
                dimensionRatio = "H,$imageWidth:$imageHeight"
                mCaptchaView.layoutParams = this
            }
        }

        // A missing start point or y defaults to 0f.
        val initY = data.relativeInitAt?.y?:0f
        mVelocityUtil.mInitY = initY


    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit views are assigned here, so calling the public methods before this callback
        // throws.
        mCaptchaView = findViewById(R.id.slide_captcha_view)!!
        mRefresh = findViewById(R.id.slide_captcha_refresh_iv)!!
        mSeekBar = findViewById(R.id.slide_captcha_seek_bar)!!
        mSeekBar.mVelocityUtil = mVelocityUtil
        mSeekBar.isClickable = false
        initListener()
    }

    private fun initListener() {

        //验证结果回调
        val checkResponse = object : JsonCallback<LzyResponse<String>>() {

            override fun onSuccess(response: Response<LzyResponse<String>>?) {
                logI("verify success")
                // A reply with no data passes an empty string on as the success message.
                matchSuccess(response?.body()?.data ?: "")
            }

            override fun onError(response: Response<LzyResponse<String>>?) {
                logI("verify failed:${response?.body()?.code ?: -1}")
                response?.body()?.let {
                    val code = it.code
                    //错误码109时刷新验证码
                    if (code == 109) {
                        if (mRefreshAnimator?.isRunning != true) {
                            mOnRefresh?.invoke()
                        }
                    }
                }

                machFailed()
            }
        }

        mRefresh.setOnClickListener {

            // Taps are ignored while the loading animation runs, so only one refresh is in flight
            // at a time.
            if (mRefreshAnimator?.isRunning != true) {
                mOnRefresh?.invoke()
            }

        }

        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mCaptchaView.setCurrentSwipeValue(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                logI("onStartTrackingTouch")
                // The maximum is read again from the captcha view at each drag start, so progress
                // maps onto its current swipe range.
                mSeekBar.max = mCaptchaView.getMaxSwipeValue()

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                logI("onStopTrackingTouch")
                // This leads to either matchSuccess or matchFailed on the callback set below.
                mCaptchaView.matchCaptcha()
            }

        })
        mCaptchaView.setOnCaptchaMatchCallback(object : SlideCaptchaView.OnCaptchaMatchCallback {
            override fun matchSuccess(slideCaptcha: SlideCaptchaView) {

                // The points are copied into a new list before mVelocityUtil.reset(), so the
                // request keeps its own list.
                val trailPoints:MutableList<TrailPoint>? = mutableListOf()
                trailPoints?.addAll(mVelocityUtil.trailPoints)
                //关闭滑动
                mSeekBar.isEnabled = false
                val item = CaptchaResultData()
                item.attachId = mCaptchaResourceData?.attachId
                item.deviceType = "wap"
                item.path = SlideCaptchaHelper.helper.mCaptchaHandler.currentCaptchaTask?.path
                item.serviceName = SlideCaptchaHelper.helper.mCaptchaHandler.currentCaptchaTask?.serviceName
                item.trailPoints = trailPoints

                //先重置坐标采样点
                mVelocityUtil.reset()
                logI("length:${item.trailPoints!!.size}")
                NetUtils.INSTANCE.verify(item, checkResponse)
            }

            override fun matchFailed(slideCaptcha: SlideCaptchaView) {
                machFailed()
            }
        })

    }

    private fun machFailed() {
        mSeekBar.isEnabled = false
        mSeekBar.progressDrawable = mFailedProgress
        mSeekBar.thumb = mFailedThumb

        // x is a fraction of the captcha view's width. For example, x 0.1 and width 600 give
        // progress 60. A missing start point throws here.
        val initX = mCaptchaResourceData!!.relativeInitAt!!.x!!
        var initPostion = (initX * mCaptchaView.getMWidth()).roundToInt()
        logI("init  machFailed:${initPostion}")
        // After 400 ms the normal drawables return, the thumb offset is cleared and the thumb goes
        // back to its start position.
        postDelayed({
            mSeekBar.isEnabled = true
            mSeekBar.progressDrawable = mNormalProgress
            mSeekBar.thumb = mNormalThumb
            mSeekBar.thumbOffset = 0
            mSeekBar.progress = initPostion
        }, 400L)
    }


    private fun matchSuccess(checkMsg: String) {
        mSeekBar.isEnabled = false
        mSeekBar.progressDrawable = mSuccessProgress
        mSeekBar.thumb = mSuccessThumb
        // The 200 ms delay keeps the success state visible before the captcha is reset and the
        // message is reported.
        postDelayed({
            mCaptchaView.resetCaptcha()
            SlideCaptchaHelper.helper.mCaptchaHandler.captchaSuccess(checkMsg)
        }, 200L)
    }

    fun showLoading() {
        // The animator is created once and reused on later calls.
        mRefreshAnimator?.let {

        }?:run {
            mRefreshAnimator = ObjectAnimator.ofFloat(
                mRefresh,
                "rotation",
                0.0f,
                180.0f, 360.0f
            )
        }

        // It starts only when not already running; listeners are removed first so repeated starts
        // do not stack them, and the added listener only logs repeats.
        if (mRefreshAnimator!!.isRunning) {

        }else{
            mRefreshAnimator!!.repeatCount = ValueAnimator.INFINITE
            mRefreshAnimator!!.repeatMode = ValueAnimator.RESTART
            mRefreshAnimator!!.duration = 1000L

            mRefreshAnimator!!.removeAllListeners()
            mRefreshAnimator!!.start()

            mRefreshAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                    logI("onRepeat")
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }


            })
        }

    }

    fun dismissLoading() {
        // The cancel waits 500 ms, and nothing happens if the animator was never created or has
        // already stopped.
        postDelayed({
            if (mRefreshAnimator?.isRunning == true) {
                mRefreshAnimator?.cancel()

            }
        },500L)

    }

    fun setOnRefreshListener(onRefresh: () -> Unit) {
        mOnRefresh = onRefresh
    }

    fun setImageBitmap(bmp: Bitmap) {
        logI("setImageBitmap")
        mCaptchaView.setImageBitmap(bmp)

        // Without data from updateCaptchaData, only the image is shown.
        mCaptchaResourceData?.let {

            // The max is set before the progress because SeekBar clamps progress to the current
            // max.
            mSeekBar.max = mCaptchaView.getMaxSwipeValue()

            val initX = it.relativeInitAt!!.x!!

            var initPostion = (initX * mCaptchaView.getMWidth()).roundToInt()

            logI("init  MAX:${mSeekBar.max}  init:${initPostion}  w:${mCaptchaView.width}")
            mSeekBar.progress = initPostion

            // The captcha is built after the thumb is placed at its start position.
            mCaptchaView.createCaptcha(it)

        }
    }

}
