/*
 * A call control bar that shows one of three layouts based on a status code and passes button taps
 * and timer ticks to a single listener. changeLiveStatus sets which of the tip, timer, hang-up,
 * mic and camera views are visible. onHangUp reads that same status to choose between cancelling
 * an outgoing call and ending a consultation. The mic button keeps its own on/off flag and swaps
 * its label and top drawable on each tap, while the timer is started, stopped and rebased from
 * outside.
 */
package com.braneria.webrtc.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.Chronometer
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braneria.webrtc.R
import com.valdaren.module_core.common.extensions.inflate

class LiveControlView : RelativeLayout,
    View.OnClickListener,
    Chronometer.OnChronometerTickListener {

    private lateinit var mTvTip: TextView
    private lateinit var mTvOffMic: TextView
    private lateinit var mTvHangUp: TextView
    private lateinit var mTvSwitchCamera: TextView
    private lateinit var mTvTimer: Chronometer
    private var mOffMicDrawable: Drawable? = null
    private var mOnMicDrawable: Drawable? = null
    /**
     * True after the mic button has been toggled off; it starts false, so the first tap reports
     * onOffMic. changeLiveStatus never resets it, so it carries over between calls.
     */
    private var mIsOffMic: Boolean = false

    private var mListener: OnLiveControlClickListener? = null

    /**
     * 状态
     * 0 隐藏； 1 呼叫中（去电）； 2 咨询中（来电、接听后）
     */
    private var mLiveStatus: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // initView runs before the mic drawables are loaded, so they are still null during its
        // changeLiveStatus(0); that state only hides the view, so nothing reads them yet.
        initView(context)
        mOnMicDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_on_mic)
        mOffMicDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_off_mic)
    }

    private fun initView(context: Context) {
        val v = inflate(R.layout.layout_live_control_view, this, true)
        // Each child lookup is non-null asserted, so a layout missing any of these ids throws
        // during construction.
        mTvTip = v.findViewById<TextView>(R.id.tv_tip)!!
        mTvOffMic = v.findViewById<TextView>(R.id.tv_off_mic)!!
        mTvHangUp = v.findViewById<TextView>(R.id.tv_hang_up)!!
        mTvSwitchCamera = v.findViewById<TextView>(R.id.tv_switch_camera)!!
        mTvTimer = v.findViewById<Chronometer>(R.id.tv_timer)!!

        mTvOffMic.setOnClickListener(this)
        mTvHangUp.setOnClickListener(this)
        mTvSwitchCamera.setOnClickListener(this)
        mTvTimer.onChronometerTickListener = this

        // Every instance starts hidden (status 0) until the caller sets a status.
        changeLiveStatus(0)
    }

    /**
     * Values other than 0, 1 and 2 are still stored in mLiveStatus but change no visibility, and a
     * later hang-up tap then does nothing.
     */
    fun changeLiveStatus(liveStatus: Int) {
        mLiveStatus = liveStatus
        when (liveStatus) {
            /**
             * 隐藏
             */
            0 -> {
                // Only the root is hidden; the children keep whatever visibility the previous
                // status gave them.
                visibility = View.GONE
            }

            /**
             * 去电
             */
            1 -> {
                visibility = View.VISIBLE
                mTvTip.visibility = View.VISIBLE
                mTvTimer.visibility = View.GONE
                mTvHangUp.visibility = View.VISIBLE
                mTvOffMic.visibility = View.GONE
                mTvSwitchCamera.visibility = View.GONE
            }

            /**
             * 来电
             */
            2 -> {
                visibility = View.VISIBLE
                mTvTip.visibility = View.GONE
                mTvTimer.visibility = View.VISIBLE
                mTvHangUp.visibility = View.VISIBLE
                mTvOffMic.visibility = View.VISIBLE
                mTvSwitchCamera.visibility = View.VISIBLE
            }
        }
    }

    fun getLiveStatus(): Int {
        return mLiveStatus
    }

    fun setHangUpText(text: CharSequence) {
        mTvHangUp.text = text
    }

    fun startTimer() {
        mTvTimer.start()
    }

    fun stopTimer() {
        mTvTimer.stop()
    }

    /**
     * The chronometer shows time elapsed since base, so the default makes it read zero; passing a
     * value saved from getTimerBase resumes an earlier count.
     */
    fun resetTimer(base: Long = SystemClock.elapsedRealtime()) {
        mTvTimer.base = base
    }

    fun getTimerBase(): Long {
        return mTvTimer.base
    }

    fun setTipText(text: CharSequence) {
        mTvTip.text = text
    }

    /**
     * Taps on other ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_off_mic -> {
                onChangeMic(v)
            }
            R.id.tv_hang_up -> {
                onHangUp(v)
            }
            R.id.tv_switch_camera -> {
                mListener?.onSwitchCamera(v)
            }
        }
    }

    /**
     * 麦克风开关
     */
    private fun onChangeMic(v: View) {
        // The listener is called before the flag flips, so mIsOffMic still holds the old state
        // during the callback; the label then offers the opposite action, e.g. after switching the
        // mic on it reads as the turn-off action.
        if (mIsOffMic) {
            mListener?.onOnMic(v)
            mTvOffMic.text = "关闭麦克风"
            mOnMicDrawable?.let {
                mTvOffMic.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
        } else {
            mListener?.onOffMic(v)
            mTvOffMic.text = "开启麦克风"
            mOffMicDrawable?.let {
                mTvOffMic.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
        }
        // The flag flips even with no listener set, so the button's look can change without anyone
        // being told.
        mIsOffMic = !mIsOffMic
    }

    /**
     * 挂断、取消
     */
    private fun onHangUp(v: View) {
        // Cancelling an outgoing call (1) also hides the bar; in status 2 the bar stays visible
        // and the listener must change the status. Status 0 is ignored.
        when (mLiveStatus) {
            1 -> {
                mListener?.onCancelCall(v)
                changeLiveStatus(0)
            }
            2 -> {
                mListener?.onEndConsultation(v)
            }
        }
    }

    interface OnLiveControlClickListener {
        /**
         * 开启麦克风
         */
        fun onOnMic(v: View)

        /**
         * 切换摄像头
         */
        fun onSwitchCamera(v: View)

        /**
         * 结束咨询
         */
        fun onEndConsultation(v: View)

        /**
         * 取消呼叫
         */
        fun onCancelCall(v: View)

        /**
         * 关闭麦克风
         */
        fun onOffMic(v: View)

        /**
         * 通话计时器
         */
        fun onChronometerTick(chronometer: Chronometer)
    }

    /**
     * Only one listener is held; each call replaces the previous one.
     */
    fun setOnLiveControlClickListener(listener: OnLiveControlClickListener) {
        this.mListener = listener
    }

    /**
     * Null ticks are dropped instead of being forwarded.
     */
    override fun onChronometerTick(chronometer: Chronometer?) {
        chronometer?.let {
            mListener?.onChronometerTick(it)
        }
    }

}
