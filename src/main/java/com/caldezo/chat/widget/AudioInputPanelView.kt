/*
 * Holds the audio-input panel: a record view, send and cancel text buttons, and a tips line under
 * them. Callers register up to five callbacks through setPanelClickCallback, which stores them in
 * one map under integer keys. Taps on send and cancel, and the record view's start, stop and play
 * events, are looked up in that map at event time. toggleAudioStatus first passes the new status
 * into the record view, then updates the tips text and button visibility. getCurrentStatus reads
 * the status back from the record view, so the record view holds the single copy of the state.
 */
package com.caldezo.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.caldezo.chat.R
import com.caldezo.chat.widget.ChatAudioRecordView2.AudioStatus
import com.caldezo.chat.widget.ChatAudioRecordView2.AudioStatus.*

/**
 * 音频输入控制面板，包含录制按钮、发送和取消按钮以及底部提示文本
 *  1、当音频输入状态改变时底部文本内容的显示
 *  2、当点击取消、发送按钮时的回调，在这里完成视图的状态重置
 *  3、当点击音频录制按钮、播放时的回调
 */
class AudioInputPanelView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), View.OnClickListener {

    private lateinit var mAudioRecordView: ChatAudioRecordView2
    private lateinit var mSendRecordText: TextView
    private lateinit var mCancelRecordText: TextView
    private lateinit var mBottomRecordTips: TextView

    // Keys: 0 cancel, 1 send, 2 start recording, 3 stop recording, 4 play. A missing key is
    // skipped through ?.invoke, so events before registration do nothing.
    private val mCallbacks = HashMap<Int, () -> Unit>()

    init {
        // The layout must be inflated into this frame before the findViewById calls below can find
        // the child views.
        View.inflate(context, R.layout.chat_audio_panel_layout, this)

        mAudioRecordView = findViewById(R.id.bottom_input_iv_record_audio)
        mSendRecordText = findViewById(R.id.bottom_input_tv_audio_send)
        mCancelRecordText = findViewById(R.id.bottom_input_tv_audio_cancel)
        mBottomRecordTips = findViewById(R.id.bottom_input_tv_audio_listen)

        mSendRecordText.setOnClickListener(this)
        mCancelRecordText.setOnClickListener(this)
        initAudioRecordView()

        // Shows the idle tip at start; the buttons' initial visibility comes from the layout.
        mBottomRecordTips.text = "点击开始说话"
    }

    // 安全起见，所有的接口都设置可空，这样就不怕漏调接口时崩溃
    private fun initAudioRecordView() {
        // Each lambda looks up the map only when the event fires, so callbacks registered after
        // construction still take effect.
        mAudioRecordView.setOnAudioRecordListener(
            { mCallbacks[2]?.invoke() },
            { mCallbacks[3]?.invoke() },
            { mCallbacks[4]?.invoke() }
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bottom_input_tv_audio_cancel -> {
                mCallbacks[0]?.invoke()
                // The cancel callback runs first, then the panel returns to idle, which hides both
                // buttons.
                toggleAudioStatus(STATUS_IDLE)
            }
            R.id.bottom_input_tv_audio_send -> {
                // Sending does not change the status; the caller must call toggleAudioStatus to
                // reset the panel.
                mCallbacks[1]?.invoke()
            }
        }
    }

    /**
     * 根据当前的音频录制状态改变发送、取消按钮的显示状态
     *
     */
    private fun setViewVisibility(visibility: Int) {
        mSendRecordText.visibility = visibility
        mCancelRecordText.visibility = visibility
    }

    /**
     * 修改底部录制提示文本，可根据模式不同显示不同提示：
     *
     * 1. STATUS_IDLE: 点击开始说话
     * 2. STATUS_RECORDING：点击结束说话
     * 3. STATUS_FINISH：点击试听
     * 4. STATUS_PLAYING：试听中
     *
     * @param status 状态值
     */
    fun toggleAudioStatus(status: AudioStatus) {
        // The record view is updated before the tips text, so getCurrentStatus returns the new
        // status as soon as this call returns.
        mAudioRecordView.toggleAudioStatus(status)
        when (status) {
            STATUS_IDLE -> {
                setViewVisibility(View.GONE)
                mBottomRecordTips.text = "点击开始说话"
            }
            // Recording and playing change only the tip and leave the buttons as they were.
            STATUS_RECORDING -> {
                mBottomRecordTips.text = "点击结束说话"
            }
            STATUS_FINISH -> {
                setViewVisibility(View.VISIBLE)
                mBottomRecordTips.text = "点击试听"
            }
            STATUS_PLAYING -> {
                mBottomRecordTips.text = "试听中"
            }
            else -> {
            }
        }
    }

    /**
     * 获取当前的音频录制状态
     *
     * @return 返回值是AudioStatus枚举的一个值，当前的音频录制状态
     */
    fun getCurrentStatus(): AudioStatus = mAudioRecordView.mCurrentStatus

    /**
     * 设置音频录制时长，并重置当前已录制的时长
     *
     * @param length 音频录制时长
     */
    fun setAudioDuration(length: Float) {
        mAudioRecordView.mAnimationDuration = length
        // The recorded length is cleared so that a new duration starts counting from zero.
        mAudioRecordView.mCurrentRecordLength = 0.0f
    }

    fun setPanelClickCallback(
        onCancelClick: (() -> Unit)? = null,
        onSendClick: (() -> Unit)? = null,
        onStartRecord: (() -> Unit)? = null,
        onStopRecord: (() -> Unit)? = null,
        onPlayRecord: (() -> Unit)? = null
    ) {
        // A null argument leaves any callback stored earlier in place, so a callback cannot be
        // removed by passing null.
        onCancelClick?.let { mCallbacks[0] = it }
        onSendClick?.let { mCallbacks[1] = it }
        onStartRecord?.let { mCallbacks[2] = it }
        onStopRecord?.let { mCallbacks[3] = it }
        onPlayRecord?.let { mCallbacks[4] = it }
    }

}
