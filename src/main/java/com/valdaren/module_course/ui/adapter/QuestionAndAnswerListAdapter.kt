/*
 * Binds question-and-answer entries to list rows, showing the question, the logged-in user's
 * portrait and an answer whose form is picked by sourceType: text only, text with an image, or a
 * voice clip. For voice answers, convert stores an AudioInfoModel per source path in mAudioMap and
 * registers the row's icon view with the shared ChatAudioControl under that path. A click swaps in
 * the animation-list background and asks the control to start playback after 300 ms, reporting to
 * onPlayListener. The listener's callbacks look the view up again by path, so they start or stop
 * the frame animation in whichever row registered it, and stopping restores the static icon.
 */
package com.valdaren.module_course.ui.adapter

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl.AudioControlListener
import com.netease.nim.uikit.common.media.audioplayer.Playable
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.valdaren.database.DAOManager
import com.valdaren.module_chat.audio.ChatAudioControl
import com.valdaren.module_chat.model.AudioInfoModel
import com.valdaren.module_course.R
import com.valdaren.module_course.model.QuestionAndAnswerEntity
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * desc : 问答适配器
 */
class QuestionAndAnswerListAdapter : BaseQuickAdapter<QuestionAndAnswerEntity, BaseViewHolder>(R.layout.question_and_answer_list_item) {

    /**
     * Taken from ChatAudioControl.getInstance in init with earphone mode turned off; every play,
     * stop and animation lookup goes through it.
     */
    private var audioControl: ChatAudioControl?

    private val mUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
    /**
     * Model built for the most recently bound voice row; it is only used to fill mAudioMap.
     */
    private var mAudioModel: AudioInfoModel? = null
    private var mCurrentPlayModel: AudioInfoModel? = null

    private lateinit var mAudioDurationText: TextView
    private val onPlayListener: AudioControlListener
    /**
     * Maps a voice source path to its model. Rebinding the same path replaces the entry, and
     * nothing in this class removes entries.
     */
    private var mAudioMap: HashMap<String, AudioInfoModel> = hashMapOf()
    private lateinit var audioSuffixImage: ImageView

    init {
        audioControl = ChatAudioControl.getInstance(mContext)
        audioControl?.setEarPhoneModeEnable(false)
        onPlayListener = object : AudioControlListener {
            override fun updatePlayingProgress(playable: Playable, curPosition: Long) {
                // Callbacks for a playable whose path is not in mAudioMap are ignored.
                if (!isSame(playable)) {
                    return
                }
                if (curPosition > playable.duration) {

                }
            }

            override fun onAudioControllerReady(playable: Playable) {
                LogUtils.iTag("CHAT_AUDIO", "before onAudioControllerReady")
                if (!isSame(playable)) {
                    return
                }
                LogUtils.iTag("CHAT_AUDIO", "end onAudioControllerReady")
                // Starts the frame animation that initPlayAnim set on this path's view before
                // playback was requested.
                play(playable.path)
            }

            override fun onEndPlay(playable: Playable) {
                LogUtils.iTag("CHAT_AUDIO", "before onEndPlay")
                if (!isSame(playable)) {
                    return
                }
                LogUtils.iTag("CHAT_AUDIO", "after onEndPlay")
                // Stops the animation and puts the static icon back.
                stop(playable.path)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: QuestionAndAnswerEntity) {
        // The margins are reapplied on every bind: 25dp on top and 15dp at the start and end.
        val params = (helper.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            topMargin = dp2px(25)
            marginStart = dp2px(15)
            rightMargin = dp2px(15)
        }
        helper.itemView.layoutParams = params
        with(helper) {
            // 图文回复容器
            val answerPictureAndTextItemRoot = getView<ConstraintLayout>(R.id.answer_picture_and_text_item_root)
            // 语音回复容器
            val answerAudioItemRoot = getView<ConstraintLayout>(R.id.answer_audio_item_root)
            val answerAudioItem = getView<FrameLayout>(R.id.message_item_audio_container)
            audioSuffixImage = getView<ImageView>(R.id.message_item_audio_playing_animation)
            mAudioDurationText = getView<TextView>(R.id.message_item_audio_duration)
            // The tag is cleared here and set to the source path only for voice rows.
            mAudioDurationText.tag = ""

            // 图文回复 - 文字
            val tvAnswer = getView<ExpandableTextView>(R.id.answer_picture_and_text_item_tv_content)
            // 图文回复 - 图片
            val drawee = getView<SimpleDraweeView>(R.id.answer_picture_and_text_item_drawee)

            // 问题头像
            val draweePortrait = getView<SimpleDraweeView>(R.id.question_and_answer_item_drawee_portrait)
            // The portrait comes from the logged-in user, not from the item.
            ImageLoader.loadImage(draweePortrait, mUserInfo.userImg)

            // 问题
            getView<ExpandableTextView>(R.id.question_item_tv_question_content).content = item.question
            // ui标签：有来源或有回答时选中
            getView<View>(R.id.question_and_answer_item_left_label).apply {
                // Selected when source is non-empty; otherwise selected only when answer is
                // non-empty. For example, a null source with the answer "ok" is selected, and an
                // empty source with an empty answer is not.
                isSelected = if (item.source.isNullOrEmpty()) {
                    !item.answer.isNullOrEmpty()
                } else true
            }
            item.apply {
                if (!sourceType.isNullOrEmpty()) {
                    // A non-numeric sourceType throws NumberFormatException here. Numbers other
                    // than 1, 2 and 3 match no branch, so the row keeps the visibility it had from
                    // its previous bind.
                    when (sourceType!!.toInt()) {
                        // 仅文字回答
                        1 -> {
                            answerAudioItemRoot.visibility = View.GONE
                            answerPictureAndTextItemRoot.visibility = View.VISIBLE
                            drawee.visibility = View.GONE
                            tvAnswer.content = item.answer
                        }
                        // 图文
                        2 -> {
                            answerAudioItemRoot.visibility = View.GONE
                            answerPictureAndTextItemRoot.visibility = View.VISIBLE
                            drawee.visibility = View.VISIBLE
                            tvAnswer.content = item.answer
                            ImageLoader.loadImage(drawee, item.source)
                        }
                        // 语音
                        3 -> {
                            // Duration arrives as whole seconds in a string, so "12" gives 12000
                            // ms, and a null duration gives 0.
                            val duration = (item.duration ?: "0").toLong() * 1000
                            mAudioModel = AudioInfoModel().apply {
                                path = item.source
                                this.duration = duration
                            }
                            // A voice item needs a non-null source, because the path is
                            // dereferenced with !! as the map key.
                            mAudioMap.put(mAudioModel!!.path!!, mAudioModel!!)

                            answerAudioItemRoot.visibility = View.VISIBLE
                            answerPictureAndTextItemRoot.visibility = View.GONE
                            mAudioDurationText.text = item.duration + "\""
                            mAudioDurationText.tag = item.source

                            answerAudioItem.setBackgroundResource(R.drawable.talk_bubble_green_left)
                            setAudioBubbleWidth(answerAudioItem, duration)
                            audioSuffixImage.setBackgroundResource(R.mipmap.ic_talk_white_left_3)
                            // This overrides the text set a few lines above; a null duration shows
                            // as 0" rather than null".
                            mAudioDurationText.text = "${item.duration ?: "0"}\""
                            // Registering the icon view under the source path is what lets play,
                            // stop, initPlayAnim and endPlayAnim find it later.
                            audioControl?.put(item.source, audioSuffixImage)
                            mAudioDurationText.setTextColor(Color.WHITE)
                            answerAudioItem.setPadding(dp2px(10), 0, dp2px(6), 0)
                            val params = mAudioDurationText.layoutParams as FrameLayout.LayoutParams
                            // Puts the duration text on the left, vertically centred, 20dp from
                            // the start of the bubble.
                            params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            params.leftMargin = dp2px(20)
                            mAudioDurationText.layoutParams = params
                            answerAudioItem.setOnClickListener {
                                initPlayAnim(item.source ?: "")
                                // The model is read from mAudioMap at click time, so it is the
                                // latest one stored for this source.
                                mCurrentPlayModel = mAudioMap[item.source]
                                audioControl?.startPlayAudioDelay(300, mCurrentPlayModel, onPlayListener)
                            }
                        }
                    }
                } else {
                    // With no sourceType both answer containers are hidden, so only the question
                    // is shown.
                    answerAudioItemRoot.visibility = View.GONE
                    answerPictureAndTextItemRoot.visibility = View.GONE
                    drawee.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 根据播放时长计算并设置语音消息条消息长度
     *
     * @param containerView 设置长度的View
     * @param milliseconds  语音时长
     */
    private fun setAudioBubbleWidth(containerView: View, milliseconds: Long) {
        // Converts the milliseconds back to seconds and uses the NIM UIKit's audioRecordMaxTime as
        // the upper bound of the curve.
        val width = calculateBubbleWidth(TimeUtil.getSecondsByMilliseconds(milliseconds), NimUIKitImpl.getOptions().audioRecordMaxTime)
        val layoutParams = containerView.layoutParams
        layoutParams.width = width
        layoutParams.height = dp2px(37)
        containerView.layoutParams = layoutParams
    }

    /**
     * The width grows along an arctangent curve from 55dp towards 190dp. At 10 seconds, atan(1) =
     * π/4, and (2/π)·(π/4) = 0.5, so the result is halfway, about 122dp. Zero or negative seconds
     * give the minimum, anything above maxTime gives the maximum, and the final check clamps the
     * result to that range.
     */
    private fun calculateBubbleWidth(currentTime: Long, maxTime: Int): Int {
        val maxWidth = dp2px(190)
        val minWidth = dp2px(55)
        var result = 0
        if (currentTime <= 0) {
            result = minWidth
        } else if (currentTime in 1..maxTime) {
            result = (minWidth.toDouble() + (maxWidth - minWidth) * (2f / Math.PI) * Math.atan(currentTime / 10.0)).toInt()
        } else {
            result = maxWidth
        }
        if (result < minWidth) {
            result = minWidth
        } else if (result > maxWidth) {
            result = maxWidth
        }
        return result
    }

    private fun isSame(playable: Playable): Boolean {
        // The map is keyed by path, so this is true when the path has an entry in mAudioMap.
        return playable.path == mAudioMap[playable.path]?.path
    }

    /**
     * Returns true only when the control has a playing audio, the entry is a voice answer ("3"),
     * and the playing path equals the entry's source.
     */
    private fun isMessagePlaying(audioControl: ChatAudioControl, message: QuestionAndAnswerEntity): Boolean {
        val playingAudio = audioControl.playingAudio
        return if (audioControl.playingAudio == null) {
            false
        } else if (message.sourceType != "3") {
            false
        } else if (playingAudio == null) {
            false
        } else {
            playingAudio.path == message.source
        }
    }

    /**
     * The animation starts only if the registered view's background is an AnimationDrawable, which
     * holds after initPlayAnim has set the animation list.
     */
    private fun play(path: String) {
        val animatedView = audioControl?.getAnimatedView(path)
        if (animatedView != null) {
            val animation = animatedView.background
            if (animation is AnimationDrawable) {
                animation.start()
            }
        } else {
            LogUtils.iTag("CHAT_AUDIO", "null play")
        }
    }

    private fun stop(path: String) {
        val animatedView = audioControl?.getAnimatedView(path)
        if (animatedView != null) {
            val animation = animatedView.background
            if (animation is AnimationDrawable) {
                // Stopping alone would leave the animation on its current frame, so endPlayAnim
                // then replaces the background with the static icon.
                animation.stop()
                endPlayAnim(path)
            }
        } else {
            LogUtils.iTag("CHAT_AUDIO", "null play")
        }
    }

    private fun initPlayAnim(source: String) {
        val animatedView = audioControl?.getAnimatedView(source)
        if (animatedView != null) {
            // Sets the animation-list background that play later starts; it runs on click, before
            // the 300 ms delayed start.
            animatedView.setBackgroundResource(R.drawable.audio_animation_list_white_left)
        } else {
            LogUtils.iTag("CHAT_AUDIO", "null initPlayAnim")
        }
    }

    private fun endPlayAnim(source: String) {
        val animatedView = audioControl?.getAnimatedView(source)
        if (animatedView != null) {
            // Same static icon that convert sets when it binds a voice row.
            animatedView.setBackgroundResource(R.mipmap.ic_talk_white_left_3)
        } else {
            LogUtils.iTag("CHAT_AUDIO", "null endPlayAnim")
        }
    }

    /**
     * Writes whole seconds with a trailing quote to the duration view assigned by the latest
     * convert call; a negative value clears the text.
     */
    private fun updateTime(milliseconds: Long) {
        val seconds = TimeUtil.getSecondsByMilliseconds(milliseconds)
        if (seconds >= 0) {
            mAudioDurationText.text = "$seconds\""
        } else {
            mAudioDurationText.text = ""
        }
    }

    fun onPause() {
        // Forwards to the shared control, using the same instance that init obtained.
        ChatAudioControl.getInstance(mContext).onPause()
    }
}
