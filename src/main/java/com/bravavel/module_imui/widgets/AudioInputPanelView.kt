/*
 * Audio recording panel that wraps a ChatAudioRecordView with send and cancel labels and a tip
 * line. Callers register up to five callbacks through setPanelClickCallback, which stores them in
 * mCallbacks under fixed keys 0 to 4. The two label clicks fire keys 0 and 1, and the record
 * view's three listener lambdas fire keys 2, 3 and 4. toggleAudioStatus passes the new state to
 * the record view and then updates the tip text and label visibility. A key with no callback
 * registered is skipped without error.
 */
package com.bravavel.module_imui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bravavel.module_imui.R

class AudioInputPanelView @JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(ctx, attrs, defStyle), View.OnClickListener {
    // Keys are 0 cancel, 1 send, 2 start record, 3 stop record and 4 play record, and they must
    // stay in step with setPanelClickCallback and initAudioRecordView.
    private var mCallbacks = HashMap<Int, Function0<Unit>>()
    private lateinit var mAudioRecordView: ChatAudioRecordView
    private lateinit var mSendRecordText: TextView
    private lateinit var mCancelRecordText: TextView
    private lateinit var mBottomRecordTips: TextView

    init {
        View.inflate(context, R.layout.chat_audio_panel_layout_imui, this)
        // Each !! throws at construction if the inflated layout lacks that id.
        mAudioRecordView = findViewById(R.id.bottom_input_iv_record_audio)!!
        mSendRecordText = findViewById(R.id.bottom_input_tv_audio_send)!!
        mCancelRecordText = findViewById(R.id.bottom_input_tv_audio_cancel)!!
        mBottomRecordTips = findViewById(R.id.bottom_input_tv_audio_listen)!!
        mSendRecordText.setOnClickListener(this)
        mCancelRecordText.setOnClickListener(this)
        initAudioRecordView()
        // This matches the tip that STATUS_IDLE sets, so a new panel looks the same as one that
        // has been reset.
        mBottomRecordTips.text = "点击开始说话"
    }

    private fun initAudioRecordView() {
        // The three lambdas are passed by position, and that order maps them to keys 2, 3 and 4,
        // which are start, stop and play in setPanelClickCallback.
        mAudioRecordView.setOnAudioRecordListener({
            mCallbacks[2]?.invoke()
        }, {
            mCallbacks[3]?.invoke()
        }, {
            mCallbacks[4]?.invoke()
        })
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.bottom_input_tv_audio_cancel -> {
                mCallbacks[0]?.invoke()
                // After the caller has been notified, cancel resets the panel to idle, which hides
                // both labels and restores the start tip.
                toggleAudioStatus(ChatAudioRecordView.AudioStatus.STATUS_IDLE)
            }
            R.id.bottom_input_tv_audio_send -> {
                // Send only notifies the caller and leaves the panel's state unchanged.
                mCallbacks[1]?.invoke()
            }
            else -> {
            }
        }
    }

    private fun setViewVisibility(visibility: Int) {
        mSendRecordText.visibility = visibility
        mCancelRecordText.visibility = visibility
    }

    // isCancel goes to the record view unchanged, and the panel's own updates depend only on
    // status. Any other status leaves the tip and label visibility as they were.
    fun toggleAudioStatus(status: ChatAudioRecordView.AudioStatus, isCancel: Boolean = false) {
        mAudioRecordView.toggleAudioStatus(status, isCancel)
        when (status) {
            ChatAudioRecordView.AudioStatus.STATUS_RECORDING -> {
                mBottomRecordTips.text = "点击结束说话"
            }
            ChatAudioRecordView.AudioStatus.STATUS_PLAYING -> {
                mBottomRecordTips.text = "试听中"
            }
            ChatAudioRecordView.AudioStatus.STATUS_IDLE -> {
                // The labels are shown only in STATUS_FINISH and hidden again in STATUS_IDLE.
                setViewVisibility(View.GONE)
                mBottomRecordTips.text = "点击开始说话"
            }
            ChatAudioRecordView.AudioStatus.STATUS_FINISH -> {
                setViewVisibility(View.VISIBLE)
                mBottomRecordTips.text = "点击试听"
            }
            else -> {
            }
        }
    }

    fun getCurrentStatus(): ChatAudioRecordView.AudioStatus {
        return mAudioRecordView.mCurrentStatus
    }


    // Sets the animation length and clears the recorded length to 0f, so a new recording starts
    // from zero.
    fun setAudioDuration(length: Float) {
        mAudioRecordView.mAnimationDuration = length
        mAudioRecordView.mCurrentRecordLength = 0f
    }

    fun setMaxAudioRecordLimit(duration: Int) {
        mAudioRecordView.setMaxRecordLimit(duration)
    }

    fun setPanelClickCallback(onCancelClick: (() -> Unit)? = null,
                              onSendClick: (() -> Unit)? = null,
                              onStartRecord: (() -> Unit)? = null,
                              onStopRecord: (() -> Unit)? = null,
                              onPlayRecord: (() -> Unit)? = null) {
        // A null argument leaves any earlier callback for that key in place, so callbacks can be
        // set over several calls, but none can be removed this way.
        onCancelClick?.let { mCallbacks.put(0, it) }
        onSendClick?.let { mCallbacks.put(1, it) }
        onStartRecord?.let { mCallbacks.put(2, it) }
        onStopRecord?.let { mCallbacks.put(3, it) }
        onPlayRecord?.let { mCallbacks.put(4, it) }
    }
}
