/*
 * Renders a chat-room message whose attachment carries a question and its answer. It shows the
 * question text and the asker's portrait, then one of three answer layouts picked by the content
 * type: text only, text with a tappable image, or a voice bubble. inflateContentView looks up the
 * views once, and bindContentView reads the attachment's model on every bind and dispatches to a
 * layout. For voice answers, the holder tags the duration view with the message uuid and hands a
 * listener to the ChatAudioControl instance; each listener callback checks that tag, so callbacks
 * for a message this recycled row no longer shows are ignored.
 */
package com.valdaren.module_chat.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl
import com.netease.nim.uikit.common.media.audioplayer.Playable
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.audio.ChatAudioControl
import com.valdaren.module_chat.extensions.QuestionAttachment
import com.valdaren.module_chat.model.AudioInfoModel
import com.valdaren.module_chat.model.ChatRoomQAModel
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class QuestionAndAnswerViewHolder(adapter: BaseMultiItemFetchLoadAdapter<ChatRoomMessage, BaseViewHolder>) :
    ChatRoomMsgViewHolderBase(adapter) {

    private lateinit var audioControl:ChatAudioControl
    private lateinit var mLeftLabel:View
    private lateinit var mPortrait:SimpleDraweeView
    private lateinit var mQuestion:ExpandableTextView
    private lateinit var mAnswerText:ExpandableTextView
    private lateinit var mAnswerImg:SimpleDraweeView
    private lateinit var mPicAndTextRoot:ConstraintLayout
    private lateinit var mAudioRoot:ConstraintLayout
    private lateinit var mAudioContainer:FrameLayout
    /**
     * Set on every bind; null when the attachment is not a QuestionAttachment. isMessagePlaying
     * compares its source with the path that is playing.
     */
    private var mQAModel:ChatRoomQAModel? =null
    /**
     * Built by initAudio and passed to the audio control when the bubble is clicked.
     */
    private var mAudioModel : AudioInfoModel?= null
    private lateinit var mAudioDuration:TextView
    private lateinit var mAudioPrefixImage : ImageView
    private lateinit var mAudioUnReadImage : ImageView

    /**
     * Every callback compares the current message uuid with the tag set in controlPlaying. A
     * recycled holder may get callbacks for audio started from an earlier message, and those must
     * not touch this row. updatePlayingProgress does only this check.
     */
    private val onPlayListener = object :BaseAudioControl.AudioControlListener{
        override fun updatePlayingProgress(mPlayable: Playable, curPosition: Long) {
            val id = message.uuid
            if (!isTheSame(id)) {
                return
            }
        }

        // Starts the frame animation only if initPlayAnim has already put an AnimationDrawable in
        // place.
        override fun onAudioControllerReady(mPlayable: Playable) {
            val id = message.uuid
            if (!isTheSame(id)) {
                return
            }
            play()
        }

        // Stops the animation and restores the idle icon through stop().
        override fun onEndPlay(mPlayable: Playable) {
            val id = message.uuid
            if (!isTheSame(id)) {
                return
            }
            stop()
        }
    }

    override fun inflateContentView() {
        mLeftLabel = view.findViewById(R.id.question_and_answer_item_left_label)
        mPortrait = view.findViewById(R.id.question_and_answer_item_drawee_portrait)
        mQuestion = view.findViewById(R.id.question_item_tv_question_content)
        mPicAndTextRoot = view.findViewById(R.id.answer_picture_and_text_item_root)
        mAnswerText = view.findViewById(R.id.answer_picture_and_text_item_tv_content)
        mAnswerImg = view.findViewById(R.id.answer_picture_and_text_item_drawee)
        mAudioRoot = view.findViewById(R.id.answer_audio_item_root)
        mAudioContainer = view.findViewById(R.id.message_item_audio_container)
        mAudioDuration = view.findViewById(R.id.message_item_audio_duration)
        mAudioPrefixImage = view.findViewById(R.id.message_item_audio_playing_animation)
        mAudioUnReadImage = view.findViewById(R.id.message_item_audio_unread_indicator)
        // setBackgroundTintList needs API 21, so older devices keep the untinted background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val colorStateList = ColorStateList.valueOf(Color.parseColor("#3874F5"))
            mAudioContainer.setBackgroundTintList(colorStateList)
        }
        contentContainer.setPadding(dp2px(10),0,dp2px(10),0)
        mAudioDuration.setTextColor(Color.WHITE)
        audioControl = ChatAudioControl.getInstance(context)
    }

    override fun bindContentView() {
        mLeftLabel.setSelected(true)
        // The as? cast yields null for any other attachment type, and then the apply block below
        // does not run at all.
        mQAModel = (message.attachment as? QuestionAttachment)?.qaModel
        mQAModel?.apply {
            mQuestion.setContent(askTitle)
            ImageLoader.loadImage(mPortrait,this.headerImage)
            // contentType is a string code. A value other than 1, 2 or 3 matches no branch, and
            // the answer views keep their current visibility.
            if (!contentType.isNullOrEmpty()) {
                when(contentType!!.toInt()){
                    1 ->{
                        initText(this)
                    }

                    2 ->{
                        initTextAndPic(this)
                    }

                    3 ->{
                        initAudio(this)
                    }
                }
            }
        }

    }

    /**
     * Shows the text area and hides both the audio bubble and the answer image.
     */
    private fun initText(model:ChatRoomQAModel){
        mAudioRoot.visibility = View.GONE
        mPicAndTextRoot.visibility = View.VISIBLE
        mAnswerImg.visibility = View.GONE
        mAnswerText.setContent(model.content)
    }
    private fun initTextAndPic(model:ChatRoomQAModel){
        mAudioRoot.visibility = View.GONE
        mPicAndTextRoot.visibility = View.VISIBLE
        mAnswerImg.visibility = View.VISIBLE
        mAnswerText.setContent(model.content)
        ImageLoader.loadImage(mAnswerImg,model.source)
        // Opens the image viewer on the answer's source, using an empty string when it is null,
        // with the drawee as the thumbnail view.
        mAnswerImg.setOnClickListener {
            PhotoX.with(context)
                .setOriginalUrl(model.source ?: "")
                .setThumbnailView(mAnswerImg)
                .toggleLongClick(true)
                .setCurrentPosition(0)
                .enabledAnimation(true)
                .start()
        }
    }
    private fun initAudio(model: ChatRoomQAModel){
        // duration holds seconds as a string, and a null value counts as "0". For example, "12"
        // becomes 12000 ms, which is then used for the bubble width and the time label.
        val audioDuration = (model.duration?:"0").toLong() * 1000
        mAudioRoot.visibility = View.VISIBLE
        mPicAndTextRoot.visibility = View.GONE
        var audioModel = AudioInfoModel()
        audioModel.path = model.source
        audioModel.duration = audioDuration
        this.mAudioModel = audioModel
        // setBackgroundResource replaces the drawable, so the tint is applied again afterwards.
        mAudioContainer.setBackgroundResource(R.drawable.talk_bubble_green_left)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val colorStateList = ColorStateList.valueOf(Color.parseColor("#3874F5"))
            mAudioContainer.setBackgroundTintList(colorStateList)
        }
        mAudioContainer.setPadding(dp2px(10),0,dp2px(6),0)
        // The cast assumes the duration label sits in a FrameLayout. The label is moved to the
        // start edge with a 20dp margin.
        val layoutParams : FrameLayout.LayoutParams = mAudioDuration.getLayoutParams() as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        layoutParams.leftMargin = dp2px(20)
        mAudioDuration.setLayoutParams(layoutParams)
        setAudioBubbleWidth(mAudioContainer,audioDuration)
        // This is the idle icon. initPlayAnim swaps it for the animation list when the bubble is
        // clicked.
        mAudioPrefixImage.setBackgroundResource(R.mipmap.ic_voice_white_3 )
        // The animation drawable is installed before playback is requested, so that play() in
        // onAudioControllerReady finds it. Playback starts after a 500 ms delay.
        mAudioContainer.setOnClickListener {
            initPlayAnim()
            this.audioControl.startPlayAudioDelay(500,mAudioModel, this.onPlayListener)
        }
        controlPlaying(audioDuration)
    }

    /**
     * The uuid tag is set first because isTheSame reads it. If this message is not playing, the
     * listener is detached only when it is this holder's own, so a listener from another row stays
     * in place. If it is playing, the listener is attached again and the animation resumes.
     */
    private fun controlPlaying(audioLength:Long){
        mAudioDuration.setTag(message.uuid)
        if(!isMessagePlaying(audioControl,message as IMMessage)){
            if (audioControl.audioControlListener != null) {
                if (audioControl.audioControlListener == this.onPlayListener) {
                    audioControl.changeAudioControlListener(null)
                }
            }
            this.updateTime(audioLength)
            this.stop()
        }else{
            audioControl.changeAudioControlListener(onPlayListener)
            this.play()
        }
    }

    /**
     * The width comes from the clip's seconds and the audio record maximum in the NimUIKit
     * options. The height is fixed at 37dp.
     */
    private fun setAudioBubbleWidth(containerView: View,milliseconds:Long){
        val seconds = TimeUtil.getSecondsByMilliseconds(milliseconds)
        val maxTime = NimUIKitImpl.getOptions().audioRecordMaxTime;
        val bubbleWidth = this.calculateBubbleWidth(seconds,maxTime)
        val width = bubbleWidth
        val params = containerView.getLayoutParams();
        params.width = width
        params.height = dp2px(37)
        containerView.setLayoutParams(params)
    }

    /**
     * Durations of zero or less get the minimum width, and durations above recordMaxTime get the
     * maximum. Values in between follow min + (max - min) * (2/π) * atan(d/10). For example, if
     * dp2px gives 55 and 190, then d = 10 yields atan(1) = π/4, a factor of 0.5, and a width of 55
     * + 135 * 0.5 = 122.
     */
    private fun calculateBubbleWidth(duration:Long,recordMaxTime:Int):Int{
        val maxAudioBubbleWidth = dp2px(190)
        val minAudioBubbleWidth = dp2px(55)
        var width = 0;
        if (duration <= 0) {
            width = minAudioBubbleWidth
        } else if (1 <= duration && recordMaxTime >= duration) {
            width = (minAudioBubbleWidth
                + (maxAudioBubbleWidth - minAudioBubbleWidth) * (2 / Math.PI)
                * Math.atan(duration / 10.toDouble())).toInt()
        } else {
            width = maxAudioBubbleWidth
        }

        // The final clamps keep the result within [min, max] whichever branch produced it.
        if (width < minAudioBubbleWidth) {
            width = minAudioBubbleWidth;
        }
        if (width > maxAudioBubbleWidth) {
            width = maxAudioBubbleWidth;
        }

        return width;
    }
    /**
     * The test is the playing audio's path against this model's source. Two rows with the same
     * source both count as playing.
     */
    private fun isMessagePlaying(audioControl:ChatAudioControl, message:IMMessage):Boolean{
        return (audioControl.playingAudio != null &&
                audioControl.playingAudio?.path == mQAModel?.source )
    }

    /**
     * An empty uuid never matches.
     */
    private fun isTheSame(uuid:String):Boolean{
        val mUUID = mAudioDuration.getTag().toString()
        return !TextUtils.isEmpty(uuid) && uuid == mUUID
    }

    /**
     * Does nothing unless the background is an AnimationDrawable, that is, after initPlayAnim.
     */
    private fun play() {
        if (mAudioPrefixImage.background is AnimationDrawable) {
            val animation: AnimationDrawable = mAudioPrefixImage.background as AnimationDrawable
            animation.start()
        }
    }

    /**
     * When the background is not an AnimationDrawable, the icon is left unchanged.
     */
    private fun stop() {
        if (mAudioPrefixImage.background is AnimationDrawable) {
            (mAudioPrefixImage.background as? AnimationDrawable)?.stop()
            endPlayAnim()
        }
    }
    private fun initPlayAnim() {
        mAudioPrefixImage.setBackgroundResource(R.drawable.chat_audio_animation_list_white_left)
    }

    private fun endPlayAnim() {
            mAudioPrefixImage.setBackgroundResource(R.mipmap.ic_talk_white_left_3)
    }

    /**
     * Shows the seconds from TimeUtil followed by a double quote, for example 12". A negative
     * value clears the label.
     */
    private fun updateTime(milliseconds: Long){
        val seconds = TimeUtil.getSecondsByMilliseconds(milliseconds)
        if (seconds >= 0) {
            mAudioDuration.text = "$seconds\""
        } else {
            mAudioDuration.text = ""
        }
    }

    /**
     * This row draws no bubble, is laid out as a middle item, returns 0 for both background
     * resources and shows no head image.
     */
    override fun isShowBubble(): Boolean {
        return false
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    override fun getContentResId(): Int {
        return R.layout.question_and_answer_list_item
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }
}
