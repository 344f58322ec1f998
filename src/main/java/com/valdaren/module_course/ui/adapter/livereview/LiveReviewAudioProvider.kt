/*
 * Renders a lecturer voice clip in the live review list and plays it on tap. convert sizes and
 * tints the bubble from the clip duration. It also registers the row's icon with the shared
 * ChatAudioControl under the clip's content string and stores an AudioInfoModel for that string in
 * mAudioMap. A tap swaps in the animated background and asks the control to play after a delay.
 * onPlayListener starts the frame animation when the player is ready, and when playback ends it
 * stops the animation and restores the static icon.
 */
package com.valdaren.module_course.ui.adapter.livereview

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl
import com.netease.nim.uikit.common.media.audioplayer.Playable
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.valdaren.module_chat.audio.ChatAudioControl
import com.valdaren.module_chat.model.AudioInfoModel
import com.valdaren.module_course.R
import com.valdaren.module_course.model.LiveHistoryEntity
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 *描述     ：录播录音部分
 */
class LiveReviewAudioProvider : BaseItemProvider<LiveHistoryEntity, BaseViewHolder>() {
    /**
     * Reassigned in every convert, so it points at the view of the row bound most recently.
     */
    private lateinit var audioSuffixImage: ImageView
    private lateinit var mAudioDurationText: TextView
    override fun viewType(): Int = LiveReviewType.TYPE_AUDIO.type

    override fun layout(): Int = R.layout.live_review_audio_item


    private var mAudioModel:
            AudioInfoModel? = null
    /**
     * Maps each clip's content string to its model. Entries pile up across binds, and binding the
     * same clip again replaces its entry.
     */
    private var mAudioMap = HashMap<String, AudioInfoModel>()
    /**
     * Fetched once when the provider is created, with earphone mode switched off.
     */
    private var audioControl: ChatAudioControl? = ChatAudioControl.getInstance(mContext)?.apply {
        setEarPhoneModeEnable(false)
    }

    override fun convert(helper: BaseViewHolder, data: LiveHistoryEntity, position: Int) {


        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.live_review_audio_item_portrait), data.lecturerIconImg)
        helper.setText(R.id.live_review_audio_item_nickname, data.lecturerName)

        //播放动画布局
        audioSuffixImage = helper.getView(R.id.message_item_audio_playing_animation)
        //播放时间布局
        mAudioDurationText = helper.getView(R.id.message_item_audio_duration)

        // duration is in seconds, and null becomes 0. A value of 12 gives 12000 ms for the bubble
        // width and the model, while the label shows 12".
        val audioDuration: Long = (data.duration ?: 0).toLong() * 1000
        //获取主消息布局
        val msgItemView = helper.getView<FrameLayout>(R.id.message_item_audio_container)

        val durationView = mAudioDurationText
        durationView.tag = data.content

        msgItemView.setBackgroundResource(R.drawable.talk_bubble_green_left)
        // backgroundTintList needs API 21, so older devices keep the bubble drawable untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val bubbleColor = Color.parseColor("#3874F5")
            msgItemView.backgroundTintList = ColorStateList.valueOf(bubbleColor)
        }

        setAudioBubbleWidth(msgItemView, audioDuration)
        audioSuffixImage.setBackgroundResource(R.mipmap.ic_talk_white_left_3)
        durationView.text = "${data.duration ?: 0}\""

        // Registers this row's icon under the clip's content string. play, stop, initPlayAnim and
        // endPlayAnim look the view up again with getAnimatedView using that same string.
        audioControl?.put(data.content, audioSuffixImage)

        durationView.setTextColor(Color.WHITE)
        (durationView.layoutParams as FrameLayout.LayoutParams).let {
            it.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            it.leftMargin = 18.dp2px()
            durationView.layoutParams = it
        }
        msgItemView.setPadding(10.dp2px(), 0, 6.dp2px(), 0)

        mAudioModel = AudioInfoModel()
        mAudioModel!!.path = data.content
        mAudioModel!!.duration = audioDuration
        // The model is stored under its own path, so a null content makes the !! throw here.
        mAudioMap[mAudioModel!!.path!!] = mAudioModel!!

        // The click first sets the animation-list background, so that play later finds an
        // AnimationDrawable. It then requests playback after 300 ms with the model stored for this
        // content.
        msgItemView.setOnClickListener {
            //初始化播放动画
            initPlayAnim(data.content ?: "")
            audioControl?.run {
                startPlayAudioDelay(300, mAudioMap.get(data.content), onPlayListener)
            }
        }
    }


    /**
     * 设置音频气泡宽度
     */
    private fun setAudioBubbleWidth(containerView: View, milliseconds: Long) {
        val secondsByMilliseconds = TimeUtil.getSecondsByMilliseconds(milliseconds)
        val audioMaxTime = NimUIKitImpl.getOptions().audioRecordMaxTime
        val bubbleWidth = calculateBubbleWidth(secondsByMilliseconds, audioMaxTime)

        val params = containerView.layoutParams
        params.width = bubbleWidth
        params.height = 37.dp2px()
        containerView.layoutParams = params
    }

    /**
     * 计算气泡宽度
     */
    private fun calculateBubbleWidth(second: Long, maxSecond: Int): Int {
        // Width rises with atan(second / 10) from minWidth toward maxWidth. Taking the bounds as
        // 55 and 190, 10 s gives 135 * 2/π * π/4 + 55 = 122, zero or less gives 55, and anything
        // above maxSecond gives 190. The clamp below keeps every result inside that range.
        val maxWidth = 190.dp2px() // 最大宽度
        val minWidth = 55.dp2px()  // 最小宽度
        val divider = 10                // 均分
        var bubbleWidth = 0
        if (second <= 0) {
            bubbleWidth = minWidth
        } else if (second in 1..maxSecond) {
            bubbleWidth = ((maxWidth - minWidth) * 2.0 / Math.PI * Math.atan(second.toDouble() / divider) + minWidth).toInt() // 圆滑动画
        } else {
            bubbleWidth = maxWidth
        }
        bubbleWidth = if (bubbleWidth < minWidth) minWidth else if (bubbleWidth > maxWidth) maxWidth else bubbleWidth
        return bubbleWidth
    }

    /**
     * 语音播放回调
     */
    @SuppressLint("SetTextI18n")
    private val onPlayListener: BaseAudioControl.AudioControlListener = object : BaseAudioControl.AudioControlListener {
        override fun updatePlayingProgress(playable: Playable, curPosition: Long) {
            if (!isSame(playable)) {
                return
            }
        }

        override fun onAudioControllerReady(playable: Playable) {
            if (!isSame(playable)) {
                return
            }
            // The player is ready, so the frame animation on this clip's registered icon starts.
            play(playable.path)
        }

        override fun onEndPlay(playable: Playable) {
            if (!isSame(playable)) {
                return
            }
            stop(playable.path)
        }
    }

    // 判断回调是否是当前消息的Playable
    private fun isSame(playable: Playable): Boolean {
        // Models are stored under their own path, so this is true only when mAudioMap holds a
        // model for the playable's path. Callbacks for any other path are dropped.
        return if (playable.path == mAudioMap[playable.path]?.path) {
            true
        } else {
            false
        }
    }

    private fun play(path: String) {
        var animatedView: ImageView? = null
        animatedView = audioControl?.getAnimatedView(path)
        if (animatedView == null) {
            LogUtils.iTag("CHAT_AUDIO", "null play")
            return
        }

        // If initPlayAnim has not run for this path, the background is still the static icon, so
        // there is nothing to animate and the call returns.
        if (animatedView.background !is AnimationDrawable) {
            return
        }
        val rocketAnimation = animatedView.background as AnimationDrawable
        rocketAnimation.start()
    }

    private fun stop(path: String) {
        var animatedView: ImageView? = null
        animatedView = audioControl?.getAnimatedView(path)
        if (animatedView == null) {
            LogUtils.iTag("CHAT_AUDIO", "null play")
            return
        }
        if (animatedView.background !is AnimationDrawable) {
            return
        }
        val rocketAnimation = animatedView.background as AnimationDrawable
        rocketAnimation.stop()
        // Puts back the same static icon that convert sets, so the row looks idle again.
        endPlayAnim(path)
    }

    /**
     * 初始化动画
     */
    private fun initPlayAnim(url: String) {
        var animatedView: ImageView? = null
        animatedView = audioControl?.getAnimatedView(url)
        animatedView?.run {
            setBackgroundResource(R.drawable.audio_animation_list_white_left)
        } ?: LogUtils.iTag("CHAT_AUDIO", "null initPlayAnim")

    }

    /**
     * 动画结束
     */
    private fun endPlayAnim(url: String) {
        var animatedView: ImageView? = null
        animatedView = audioControl?.getAnimatedView(url)
        animatedView?.run {
            setBackgroundResource(R.mipmap.ic_talk_white_left_3)
        } ?: LogUtils.iTag("CHAT_AUDIO", "null initPlayAnim")
    }

    /**
     * 更新语音时长
     */
    @SuppressLint("SetTextI18n")
    private fun updateTime(milliseconds: Long) {
        val seconds = TimeUtil.getSecondsByMilliseconds(milliseconds)
        // A negative second count clears the label instead of showing a value.
        if (seconds >= 0) {
            mAudioDurationText.text = "${seconds.toString()}\""
        } else {
            mAudioDurationText.text = ""
        }
    }
}
