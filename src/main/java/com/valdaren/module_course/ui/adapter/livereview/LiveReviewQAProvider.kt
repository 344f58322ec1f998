/*
 * Shows one question-and-answer entry of a live review list: it parses the entry's JSON content
 * into a ChatRoomQAModel, fills in the question text and the portrait, then picks an answer layout
 * from contentType (text, picture plus text, or voice). For voice answers it records the source
 * path in mAudioMap and registers the prefix image with the shared ChatAudioControl, so the
 * playback callbacks can later look up, by path, which view to animate. The bubble width grows
 * with clip length along an arctangent curve. The view fields are overwritten on each convert
 * call, so they always hold the most recently bound item, while click listeners capture their own
 * model.
 */
package com.valdaren.module_course.ui.adapter.livereview

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl
import com.netease.nim.uikit.common.media.audioplayer.Playable
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.valdaren.module_chat.audio.ChatAudioControl
import com.valdaren.module_chat.model.AudioInfoModel
import com.valdaren.module_chat.model.ChatRoomQAModel
import com.valdaren.module_course.R
import com.valdaren.module_course.model.LiveHistoryEntity
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX
import kotlin.math.atan

/**
 * Binds only items whose view type is TYPE_QUESTION_ANSWER, using the
 * question_and_answer_list_item layout.
 */
class LiveReviewQAProvider : BaseItemProvider<LiveHistoryEntity, BaseViewHolder>() {
    private lateinit var mPicAndTextRoot: ConstraintLayout
    private lateinit var mAudioRoot: ConstraintLayout
    private lateinit var mHolder: BaseViewHolder
    private lateinit var mAudioContainer: FrameLayout//音频播放容器
    private lateinit var mAudioDurationText: TextView//音频时长
    private lateinit var mAudioPrefixImage: ImageView//音频播放动画图
    private var mGson: Gson? = Gson()
    private var mQAModel: ChatRoomQAModel? = null
    /**
     * Keyed by the answer's source URL. Entries pile up as voice items are bound, and binding the
     * same path again replaces its entry. isSame and the click handler read from it.
     */
    private var mAudioMap: HashMap<String, AudioInfoModel>? = HashMap()
    private var mAudioModel: AudioInfoModel? = null
    private var audioControl: ChatAudioControl? = ChatAudioControl.getInstance(mContext)

    override fun viewType(): Int {
        return LiveReviewType.TYPE_QUESTION_ANSWER.type
    }

    override fun layout(): Int {
        return R.layout.question_and_answer_list_item
    }

    /**
     * Runs after the property initializers, so audioControl already holds the shared instance when
     * earphone mode is switched off.
     */
    init {
        if (audioControl != null) {
            audioControl!!.setEarPhoneModeEnable(false)
        }
    }

    override fun convert(helper: BaseViewHolder, data: LiveHistoryEntity, position: Int) {
        mHolder = helper
        // data.content holds the answer as JSON. A null model skips all binding below, and the
        // recycled view keeps whatever it showed before.
        mQAModel = mGson!!.fromJson<ChatRoomQAModel>(data.content, ChatRoomQAModel::class.java)
        mPicAndTextRoot = helper.getView(R.id.answer_picture_and_text_item_root)
        mAudioRoot = helper.getView(R.id.answer_audio_item_root)
        mAudioContainer = helper.getView(R.id.message_item_audio_container)//音频播放容器
        // backgroundTintList exists only from API 21, which is why the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAudioContainer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#3874F5"))
        }
        mAudioContainer.tag = helper.layoutPosition
        mAudioPrefixImage = helper.getView(R.id.message_item_audio_playing_animation)//音频播放动画图
        mAudioDurationText = helper.getView(R.id.message_item_audio_duration)//音频时长
        // For voice answers initAudio replaces this position tag with the source URL.
        mAudioDurationText.tag = helper.layoutPosition.toString()
        val answerContentView: ExpandableTextView =
            helper.getView<View>(R.id.answer_picture_and_text_item_tv_content) as ExpandableTextView
        val imageAnswerView: SimpleDraweeView = helper.getView(R.id.answer_picture_and_text_item_drawee)
        val portraitView: SimpleDraweeView = helper.getView(R.id.question_and_answer_item_drawee_portrait)
        val questionContentView: ExpandableTextView = helper.getView(R.id.question_item_tv_question_content)
        if (mQAModel != null) {
            helper.itemView.let {
                // The margins are 25dp on top and 15dp on each side. They are reapplied on every
                // bind because recycled views keep their old layout params.
                val lp = helper.itemView.layoutParams as RecyclerView.LayoutParams
                lp.topMargin = 25.dp2px()
                lp.marginStart = 15.dp2px()
                lp.rightMargin = 15.dp2px()
                it.layoutParams = lp
            }
            questionContentView.setContent(mQAModel!!.askTitle)
            val leftLabelView: View = helper.getView(R.id.question_and_answer_item_left_label)
            leftLabelView.isSelected = true
            ImageLoader.loadImage(portraitView, mQAModel!!.headerImage)//头像
            if (!mQAModel!!.contentType.isNullOrEmpty()) {
                // contentType is a numeric string. A non-numeric value makes toInt throw, and
                // numbers other than 1–3 change no visibility.
                when (mQAModel!!.contentType!!.toInt()) {
                    1 -> {// 回答纯文字
                        mAudioRoot.visibility = View.GONE
                        mPicAndTextRoot.visibility = View.VISIBLE
                        imageAnswerView.visibility = View.GONE//回答为纯文字,隐藏图片
                        answerContentView.setContent(mQAModel!!.content)//设置文字内容
                    }
                    2 -> {// 回答图文
                        mAudioRoot.visibility = View.GONE
                        mPicAndTextRoot.visibility = View.VISIBLE
                        imageAnswerView.visibility = View.VISIBLE
                        answerContentView.setContent(mQAModel!!.content)//设置文字内容
                        ImageLoader.loadImage(imageAnswerView, mQAModel!!.source)//设置问答图片
                        // Copies the model into a local val so the click opens this item's
                        // picture, even after a later bind has replaced mQAModel.
                        val qaModel = mQAModel!!
                        imageAnswerView.setOnClickListener {
                            PhotoX.with(mContext)
                                .setOriginalUrl(qaModel.source)
                                .setThumbnailView(imageAnswerView)
                                .setCurrentPosition(0)
                                .enabledAnimation(true)
                                .start()
                        }
                    }
                    3 -> {// 回答语音
                        // Voice answers get their visibility and views set inside initAudio.
                        initAudio(mQAModel!!, helper.layoutPosition)
                    }
                    else -> {
                    }
                }
            } else {
                // With no contentType the answer is treated as plain text, set with setText rather
                // than setContent.
                mAudioRoot.visibility = View.GONE
                mPicAndTextRoot.visibility = View.VISIBLE
                imageAnswerView.visibility = View.GONE//回答为纯文字,隐藏图片
                answerContentView.setText(mQAModel!!.content)
            }
        }
    }


    /**
     * 初始化语音条目
     *
     * @param model 回答model
     * @param pos   适配器条目pos
     */
    private fun initAudio(model: ChatRoomQAModel, pos: Int) {
        // duration is a string of seconds, turned into milliseconds: "12" gives 12000, null gives
        // 0, and non-numeric text throws.
        val second = (model.duration ?: "0").toLong() * 1000
        mAudioRoot.visibility = View.VISIBLE
        mPicAndTextRoot.visibility = View.GONE
        mAudioModel = AudioInfoModel()
        mAudioModel?.path = model.source
        mAudioModel?.duration = second
        // Throws if source is null, because the map key is forced non-null.
        mAudioMap!![mAudioModel!!.path!!] = mAudioModel!!//添加到语音model集合
        mAudioDurationText.tag = model.source//语音播放url
        // Renders the seconds followed by a double quote, for example 12".
        mAudioDurationText.text = StringBuilder().append(model.duration ?: "0")
            .append('"').toString() //语音时长，如：60"
        mAudioContainer.setBackgroundResource(R.drawable.talk_bubble_green_left)//设置播放按钮背景
        setAudioBubbleWidth(mAudioContainer, second)//按语音时长设置播放按钮宽度
        mAudioPrefixImage.setBackgroundResource(R.mipmap.ic_voice_white_3)//语音播放动画图
        mAudioDurationText.setTextColor(Color.WHITE)//语音时间颜色
        // Padding is reset here because recycled containers may carry padding from earlier binds.
        mAudioContainer.setPadding(10.dp2px(), 0, 6.dp2px(), 0)//重置播放按钮pading
        // Links the image view to the source path, so play, stop and the animation helpers can get
        // it back with getAnimatedView(path).
        audioControl?.put(model.source, mAudioPrefixImage)
        var lp: FrameLayout.LayoutParams = mAudioDurationText.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.START or Gravity.CENTER
        lp.leftMargin = 20.dp2px()
        mAudioDurationText.layoutParams = lp
        // A click first swaps in the animation-list background, then asks the control to play
        // after a 500 ms delay. onPlayListener starts and stops the animation as playback becomes
        // ready and ends.
        mAudioContainer.setOnClickListener {
            initPlayAnim(model.source.orEmpty())
            audioControl?.startPlayAudioDelay(500, mAudioMap!![model.source], onPlayListener)
        }
    }


    /**
     * 设置消息播放条的宽度
     *
     * @param containerView 消息播放条
     * @param second        播放长度
     */
    private fun setAudioBubbleWidth(containerView: View, second: Long) {
        // Converts milliseconds back to whole seconds and caps them against the recording limit
        // from the NIM UI kit options.
        val width = calculateBubbleWidth(
            TimeUtil.getSecondsByMilliseconds(second),
            NimUIKitImpl.getOptions().audioRecordMaxTime
        )
        val lp =
            containerView.layoutParams
        lp.width = width//整体宽度
        lp.height = 37.dp2px()//整体高度
        containerView.layoutParams = lp
    }

    /**
     * 计算语音播放条的宽度
     *
     * @param s           当前长度
     * @param maxDuration 录音时最大长度
     * @return 宽度
     */
    private fun calculateBubbleWidth(s: Long, maxDuration: Int): Int {
        // Both bounds are in pixels after dp conversion, so the curve below scales with screen
        // density.
        val maxWidth: Int = 190.dp2px()
        val minWidth: Int = 55.dp2px()
        var width = minWidth // 如果因为某种原因，获取不到时间长度，就用原始的宽度代替
        // A zero or negative length keeps the minimum width.
        if (s <= 0) {
        } else if (1L <= s && maxDuration >= s) {
            // Grows along atan(s/10) scaled by 2/π, so width nears maxWidth but never reaches it.
            // If one dp were one pixel, s = 10 gives atan(1) = π/4, so 55 + 0.5 × 135 = 122 after
            // truncation.
            width = minWidth + (2 / Math.PI * (maxWidth - minWidth) * atan(s.toDouble() / 10)).toInt()
        } else {
            // A length above maxDuration gets the full maximum width.
            width = maxWidth
        }
        // Clamping keeps the result within [minWidth, maxWidth] whichever branch ran.
        if (width < minWidth) width = minWidth
        if (width > maxWidth) width = maxWidth
        return width
    }

    /**
     * Progress updates are ignored. Only the ready and end callbacks change the animation, and
     * only for paths this provider registered.
     */
    private val onPlayListener: BaseAudioControl.AudioControlListener =
        object : BaseAudioControl.AudioControlListener {
            override fun updatePlayingProgress(playable: Playable, curPosition: Long) {
                if (!isSame(playable)) return
            }

            override fun onAudioControllerReady(playable: Playable) {
                if (isSame(playable)) {
                    play(playable.path)
                }
            }

            override fun onEndPlay(playable: Playable) {
                if (isSame(playable)) {
                    stop(playable.path)
                }
            }
        }

    /**
     * True when the playable's path was registered by any voice item bound through this provider,
     * not only the item most recently bound.
     */
    private fun isSame(playable: Playable): Boolean {
        return playable.path == mAudioMap!![playable.path]?.path
    }

    /**
     * Starts the animation only if initPlayAnim has already set an AnimationDrawable background.
     * With any other background nothing happens.
     */
    private fun play(path: String) {
        var view: ImageView? = null
        if (audioControl != null) {
            view = audioControl!!.getAnimatedView(path)
        }
        if (view != null) {
            if (view.background is AnimationDrawable) {
                (view.background as AnimationDrawable).start()
            }
        } else {
            LogUtils.iTag("CHAT_AUDIO", "null play")
        }
    }

    /**
     * Stops the running animation and then swaps in the static icon through endPlayAnim. A view
     * whose background is not animated is left alone.
     */
    private fun stop(path: String) {
        var view: ImageView? = null
        if (audioControl != null) {
            view = audioControl!!.getAnimatedView(path)
        }
        if (view != null) {
            if (view.background is AnimationDrawable) {
                (view.background as AnimationDrawable).stop()
                endPlayAnim(path)
            }// 停掉对应的动画
        } else {
            LogUtils.iTag("CHAT_AUDIO", "null play")
        }
    }

    /**
     * Installs the white left-facing animation list, which play() then starts once the controller
     * reports ready.
     */
    private fun initPlayAnim(source: String) {//语音播放动画图
        var view: ImageView? = null
        if (audioControl != null) {
            view = audioControl!!.getAnimatedView(source)
        }
        if (view != null) {
            view.setBackgroundResource(R.drawable.audio_animation_list_white_left)
        } else {
            LogUtils.iTag("CHAT_AUDIO", "null initPlayAnim")
        }
    }

    /**
     * Replaces the finished animation with a static talk icon, so the bubble does not stay on the
     * last animation frame.
     */
    private fun endPlayAnim(source: String) {//更换语音播放动画图
        var view: ImageView? = null
        if (audioControl != null) {
            view = audioControl!!.getAnimatedView(source)
        }
        if (view != null) {
            view.setBackgroundResource(R.mipmap.ic_talk_white_left_3)
        } else {
            LogUtils.iTag("CHAT_AUDIO", "null endPlayAnim")
        }
    }

    private fun updateTime(curPosition: Long) {
        TimeUtil.getSecondsByMilliseconds(curPosition)
    }
}
