/*
 * Lets an audience member submit a text question, or lets a lecturer answer one with text, an
 * image plus text, or a recorded voice clip, inside a live chat room course. initData reads the
 * user mode from ChatRoomCache and the location mode and question from intent extras, and initView
 * configures BottomInputLayout to match. Button presses reach InputClickListener, which either
 * posts a question or calls answer(). Images and audio go through uploadToOss first, so answer()
 * only runs with the finished upload URL. answer() sends a LecturerAnswerBody through the
 * presenter and also pushes a matching custom message into ChatRoomCache. The presenter reports
 * back in showResponse, keyed by PUT_QUESTION or PUT_ANSWER. Recording state (mStarted,
 * mAudioLength, startListen, listenEnd) is shared by the recorder callbacks, a one-second timer
 * Runnable and the preview playback listener.
 */
package com.valdaren.module_course.ui.activity

import com.caldezo.chat.common.GalleryImageEngine
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.netease.nim.uikit.business.session.audio.MessageAudioControl
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl
import com.netease.nim.uikit.common.media.audioplayer.Playable
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserRole
import com.valdaren.database.server.LoginServ
import com.valdaren.module_chat.extensions.QuestionAttachment
import com.valdaren.module_chat.model.ChatRoomQAModel
import com.valdaren.module_chat.widget.AudioRecordView.AudioStatus
import com.valdaren.module_chat.widget.BottomInputLayout
import com.valdaren.module_chat.widget.DefaultBottomInputClickListener
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_course.R
import com.valdaren.module_course.common.ANSWER_QUESTION_SUCCESS
import com.valdaren.module_course.common.CHAT_ROOM_FRAGMENT
import com.valdaren.module_course.common.ChatRoomCache
import com.valdaren.module_course.common.PUT_ANSWER
import com.valdaren.module_course.common.PUT_QUESTION
import com.valdaren.module_course.model.LecturerAnswerBody
import com.valdaren.module_course.model.PutQuestionBody
import com.valdaren.module_course.model.QuestionEntity
import com.valdaren.module_course.presenter.PutOrAnswerQuestionListPresenter
import com.valdaren.module_course.ui.views.IPutOrAnswerQuestionView
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.network.io.entity.UploadInfo
import com.valdaren.network.io.service.OssUploadService
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import org.json.JSONObject

/**
 * Implements IAudioRecordCallback so the AudioRecorder built in initAudioRecord reports straight
 * back to this activity. Implements View.OnClickListener for the image, delete and cancel controls
 * wired in initListener.
 */
class PutOrAnswerQuestionActivity : BaseActivity<IPutOrAnswerQuestionView, PutOrAnswerQuestionListPresenter>(), IPutOrAnswerQuestionView, IAudioRecordCallback, View.OnClickListener {
    private lateinit var mBottomInput: BottomInputLayout
    private lateinit var mQuestionTvSend: TextView
    private lateinit var mQuestionTvCancel: TextView
    private lateinit var mInsertImageTv: TextView
    private lateinit var mInsertImageDrawee: SimpleDraweeView
    private lateinit var mDeleteImg: ImageView
    private lateinit var mEditText: TextView

    /**
     * When non-null, a lecturer's text send becomes an image upload (type 2) instead of a plain
     * text answer. The delete control sets it back to null.
     */
    private var mTempImageFile: File? = null //选中的待上传图片文件
    /**
     * Set together with mTempChatRoomAudioMessage in onRecordSuccess. When both are non-null, a
     * finished recording is waiting: the record button previews it and the send button uploads it.
     */
    private var mTempAudioFile: File? = null
    /**
     * Chat room audio message built only for local preview playback through mAudioController. It
     * is never sent itself.
     */
    private var mTempChatRoomAudioMessage: ChatRoomMessage? = null

    /**
     * Created in initData with the no-argument constructor, so it is bound to the thread running
     * initData. It schedules the one-second recording timer.
     */
    private lateinit var mHandler: Handler

    private lateinit var mCurrentUserMode: BottomInputLayout.UserMode //当前模式，老师模式，或者观众模式。
    private lateinit var mCurrentLocationMode: BottomInputLayout.UseLocation //当前location，答案或者问题

    private var mCurrentQuestionEntity: QuestionEntity? = null //当前问题实体
    //回复类型
    private var mAnswerType = 1

    private var mRole: List<UserRole>? = null
    /**
     * initData dereferences this field, so injection has to happen before initData runs, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var mLoginServer: LoginServ

    override fun getThis(): IPutOrAnswerQuestionView {
        return this
    }

    override fun getLayout(): Int {
        return R.layout.activity_put_or_answer_question
    }

    /**
     * The location mode uses a hard cast, so starting the screen without the "location_mode" extra
     * throws. The question entity uses a safe cast and may be null; questionId, askTitle and
     * headerImage then end up null in answers.
     */
    override fun initData() {
        mAudioController = MessageAudioControl.getInstance(this)
        mRole = mLoginServer.getLoginUserInfo().getRoles()
        // Lecturer mode is chosen only when ChatRoomCache reports the owner as lecturer. Every
        // other user gets audience mode.
        mCurrentUserMode = if (ChatRoomCache.isOwnerLecturer()) BottomInputLayout.UserMode.MODE_LECTURER
        else BottomInputLayout.UserMode.MODE_AUDIENCE
        mCurrentLocationMode = intent.getSerializableExtra("location_mode") as BottomInputLayout.UseLocation
        mCurrentQuestionEntity = intent.getSerializableExtra("question_entity") as? QuestionEntity

        mHandler = Handler()
    }

    /**
     * Reads mCurrentUserMode and mCurrentLocationMode, so initData must already have run. It also
     * fills the recording text fields that the timer and recorder callbacks write to.
     */
    override fun initView() {
        mBottomInput = findViewById<BottomInputLayout>(R.id.put_or_answer_bottom_input)!!
        mQuestionTvSend = findViewById<TextView>(R.id.put_question_or_answer_tv_send)!!
        mQuestionTvCancel = findViewById<TextView>(R.id.put_question_or_answer_tv_cancel)!!
        mInsertImageTv = findViewById<TextView>(R.id.put_question_or_answer_tv_insert_image)!!
        mInsertImageDrawee = findViewById<SimpleDraweeView>(R.id.put_question_or_answer_drawee)!!
        mDeleteImg = findViewById<ImageView>(R.id.put_question_or_answer_delete)!!
        mEditText = findViewById<TextView>(R.id.put_question_or_answer_et)!!
        // Tapping the background root closes the screen without submitting anything.
        findViewById<View>(R.id.put_or_answer_activity_root)!!.setOnClickListener { finish() }
        // These three TextViews belong to BottomInputLayout. The recording code below writes to
        // them, so recording cannot work before they are assigned here.
        mAudioTimeLimitText = mBottomInput.getRecordTimeLimitText()
        mAlreadyRecordedText = mBottomInput.getAlreadyRecordedText()
        mAudioTips = mBottomInput.getAudioTipsText()
        mAlreadyRecordedText.setText(String.format("%ss", 0))
        mAudioTips.setText("点击开始录音")
        mBottomInput.setOnBottomInputButtonClickListener(InputClickListener())
        mBottomInput.toggleUserModeAndLocation(mCurrentUserMode, mCurrentLocationMode)
        // Lecturers open in audio input mode with a reply hint. Audience members keep the layout's
        // default input mode.
        if (mCurrentUserMode == BottomInputLayout.UserMode.MODE_LECTURER) {
            mBottomInput.toggleInputModeForTeacher(BottomInputLayout.InputMode.MODE_AUDIO)
            mEditText.hint = "请输入回复内容"
        }
        initListener()
    }

    /**
     * 点击事件的添加，添加这么多事件，需要用switch case 去判断
     */
    override fun onClick(v: View) {
        // Handles only the four views registered in initListener. Sending is routed through
        // InputClickListener instead.
        when (v.id) {
            // Opens the gallery for a single compressed image, with the camera allowed and GIFs
            // excluded. The picked file comes back in onActivityResult under request code 4.
            R.id.put_question_or_answer_tv_insert_image -> PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GalleryImageEngine)
                    .theme(R.style.picture_style)
                    .maxSelectNum(1)// 最大图片选择数量
                    .compress(true)// 是否压缩
                    .isCamera(true)
                    .isGif(false)
                    .scaleEnabled(true)
                    .isZoomAnim(true)
                    .rotateEnabled(false)
                    .freeStyleCropEnabled(false)
                    .hideBottomControls(true)// 是否显示
                    .forResult(4)
            // Tapping the thumbnail opens the same picker, so the new choice replaces the current
            // image.
            R.id.put_question_or_answer_drawee -> PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GalleryImageEngine)
                    .theme(R.style.picture_style)
                    .maxSelectNum(1)// 最大图片选择数量
                    .compress(true)// 是否压缩
                    .isCamera(true)
                    .isGif(false)
                    .scaleEnabled(true)
                    .isZoomAnim(true)
                    .rotateEnabled(false)
                    .freeStyleCropEnabled(false)
                    .hideBottomControls(true)// 是否显示
                    .forResult(4)
            // Drops the chosen image and collapses the thumbnail to 0x0, so the next lecturer send
            // goes out as a plain text answer (type 1).
            R.id.put_question_or_answer_delete -> {
                mInsertImageDrawee.visibility = View.GONE
                mTempImageFile = null
                resetWH(0, 0)
                mDeleteImg.visibility = View.GONE
                mInsertImageTv.visibility = View.VISIBLE
            }
            R.id.put_question_or_answer_tv_cancel -> {
                showKeyboard(false)
                finish()
            }
        }
    }

    /**
     * Resizes the thumbnail. It is set to 0x0 on delete and to 100x60 dp after an image is picked.
     */
    private fun resetWH(w: Int, h: Int) {
        val params = mInsertImageDrawee.layoutParams
        params.width = w
        params.height = h
        mInsertImageDrawee.layoutParams = params
    }

    /**
     * 这里是所有的点击事件等监听器的初始化。
     */
    private fun initListener() {
        // The send view is not registered here; sending is handled by BottomInputLayout's
        // listener.
        mInsertImageTv.setOnClickListener(this)
        mQuestionTvCancel.setOnClickListener(this)
        mDeleteImg.setOnClickListener(this)
        mInsertImageDrawee.setOnClickListener(this)
    }

    /**
     * 观众模式下提交输入的问题
     */
    private fun putQuestion() {
        // Checks only for an empty string, so text made only of spaces still passes.
        if (mEditText.text.toString().isEmpty()) {
            ToastUtils.showShort("请输入您的问题")
            return
        }
        //提问
        val roomInfo = ChatRoomCache.getRoomInfo()
        // If the room info is missing, nothing is sent and no message is shown.
        if (roomInfo != null) {
            val questionBody = PutQuestionBody()
            questionBody.lecturerId = roomInfo.lecturerId.toLong()
            questionBody.liveId = roomInfo.liveId.toLong()
            questionBody.question = mEditText.text.toString()
            // The outcome arrives in showResponse with flag PUT_QUESTION.
            mPresenter.putQuestion(questionBody)
        }
    }

    /**
     * 回复内容(老师回复问题) 1回复文字 2回复图片 3语音
     *
     * @param type
     */
    private fun answer(type: Int, src: String? = null) {
        // Saved so showResponse can pick the analytics reply label. The chat room message is built
        // right after the request is issued, without waiting for showResponse.
        mAnswerType = type
        mPresenter.putAnswer(generateAnswerBody(type, src))
        generateCustomChatRoomMessage(type, src)
    }

    /**
     * 构建回复对应的自定义聊天室消息，并更新到聊天室缓存
     *
     * @param type 老师回复的内容是什么，图片，文字还是语音
     */
    private fun generateCustomChatRoomMessage(type: Int, src: String?) {
        val roomInfo = ChatRoomCache.getRoomInfo()
        val attachment = QuestionAttachment()
        val model = ChatRoomQAModel()
        // The type is stored as a string; for example, audio type 3 becomes "3".
        model.contentType = type.toString()
        // Audio (type 3) carries the timer's seconds as its duration. Text and image answers carry
        // the edit text instead.
        when (type) {
            3 -> model.duration = mAudioLength.toString()
            else -> model.content = mEditText.text.toString()
        }
        // Only text answers (type 1) leave source unset. Image and audio answers carry the
        // uploaded URL.
        when (type) {
            1 -> {
            }
            else -> model.source = src
        }
        model.askTitle = mCurrentQuestionEntity?.question
        model.headerImage = mCurrentQuestionEntity?.userIconImg
        attachment.setQAModel(model)
        // roomId is null when ChatRoomCache has no room info.
        ChatRoomCache.updateChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo?.roomId, attachment))
    }

    /**
     * 构造回复请求的Body
     *
     * @param type
     * @return
     */
    private fun generateAnswerBody(type: Int, src: String?): LecturerAnswerBody {
        // Follows the same type rules as generateCustomChatRoomMessage. For example, type 2 with a
        // URL gives sourceType 2, answer = the edit text and source = URL. Type 3 gives duration =
        // mAudioLength as a Long, with no answer text.
        val questionBody = LecturerAnswerBody()
        questionBody.sourceType = type
        val roomInfo = ChatRoomCache.getRoomInfo()
        // Without room info, lecturerId and liveId keep whatever defaults LecturerAnswerBody has.
        if (roomInfo != null) {
            questionBody.lecturerId = roomInfo.lecturerId.toLong()
            questionBody.liveId = roomInfo.liveId.toLong()
        }
        questionBody.questionId = mCurrentQuestionEntity?.kid
        when (type) {
            3 -> questionBody.duration = mAudioLength.toLong()
            else -> questionBody.answer = mEditText.text.toString()
        }
        when (type) {
            1 -> {
            }
            else -> questionBody.source = src
        }
        return questionBody
    }

    /**
     * Acts only when k is Boolean true. Any other value leaves the screen open without feedback
     * here; errors arrive through showError instead.
     */
    override fun <K> showResponse(k: K, flag: Int) {
        if (flag == PUT_QUESTION) {//提问的结果返回
            if (k is Boolean && k) {
                showResponseToast(true, "提问成功")
                val json = JSONObject()
                val courseName = ChatRoomCache.getRoomInfo()?.roomTitle ?: ""
                json.put("course_name", courseName)
                json.put("course_comment_content", mEditText.text.toString())
                val name = DAOManager.getInstance().loginServ?.loginUserInfo?.userName ?: ""
                json.put("master_name", name)
                // Analytics event with course name, question text and user name. Any missing value
                // becomes an empty string.
                GrowingIOUtil.track("online_question", json)
                // Tells the launching screen that a question was submitted.
                setResult(Activity.RESULT_OK)
                showKeyboard(false)
                finish()
            }
        } else if (flag == PUT_ANSWER) { //回复结果返回
            if (k is Boolean && k) {
                ToastUtils.showShort("回复成功")
                setResult(Activity.RESULT_OK)
                val json = JSONObject()
                val courseName = ChatRoomCache.getRoomInfo()?.roomTitle ?: ""
                json.put("course_name", courseName)
                val name = DAOManager.getInstance().loginServ?.loginUserInfo?.userName ?: ""
                json.put("master_name", name)
                // Picks the reply label from the saved answer type: the edit text for type 1, and
                // fixed labels for image (2) and voice (3).
                val reply = when (mAnswerType) {
                    1 -> {//文字
                        mEditText.text.toString()
                    }
                    2 -> {//图文
                        "图文回复"
                    }
                    3 -> {//语音
                        "语音回复"
                    }
                    else -> {
                    }
                }
                json.put("course_comment_reply", reply)
                GrowingIOUtil.track("online_question_reply", json)
                // Notifies the chat room fragment over the EB bus that an answer succeeded, before
                // the screen closes.
                EB.send(CHAT_ROOM_FRAGMENT, ANSWER_QUESTION_SUCCESS)
                finish()
            }
        }
    }

    /**
     * 显示或者隐藏键盘
     *
     * @param isShow 是否显示键盘
     */
    protected fun showKeyboard(isShow: Boolean) {
        // When showing: with no focused view it forces the soft keyboard on; otherwise it shows it
        // for the focused view. When hiding, it acts only if some view has focus.
        val imm = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        if (isShow) {
            if (currentFocus == null)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            else
                imm.showSoftInput(currentFocus, 0)
        } else {
            if (currentFocus != null)
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 展示错误的异常，Toast
     *
     * @param e
     */
    override fun showError(e: Throwable) {
        // Shows the server's own message for BaseException; any other error gets a generic
        // message.
        if (e is BaseException) {
            showResponseToast(false, e.error_msg)
        } else {
            showResponseToast(false, "服务器开小差了")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current image unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        // Matches the forResult(4) request made in onClick.
        if (requestCode == 4) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // Returns after the first item, so only one image is used. An empty list leaves the
            // state unchanged.
            for (localMedia in selectList) {
                // Uses the compressed copy when the picker produced one, otherwise the original
                // path.
                mTempImageFile = File(if (localMedia.isCompressed) localMedia.compressPath else localMedia.path)
                resetWH(dp2px(100), dp2px(60))
                mInsertImageDrawee.visibility = View.VISIBLE
                ImageLoader.loadFile(mInsertImageDrawee, mTempImageFile!!.path)
                mInsertImageTv.visibility = View.GONE
                mDeleteImg.visibility = View.VISIBLE
                return
            }
        }
    }

    /**
     * Creates the recorder once, with NIM UIKit's configured record type and maximum time and this
     * activity as the callback. Later presses reuse it.
     */
    private fun initAudioRecord() {
        if (mAudioMessageHelper == null) {
            val options = NimUIKitImpl.getOptions()
            mAudioMessageHelper = AudioRecorder(this, options.audioRecordType, options.audioRecordMaxTime, this)
        }
        onStartAudioRecord()
    }

    private fun onStartAudioRecord() {
        // Keeps the screen on while recording. onEndAudioRecord clears the flag again with
        // setFlags(0, mask).
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mAudioMessageHelper?.startRecord()
        // mStarted is not set here; it becomes true only when the recorder calls onRecordStart.
        mCanceled = false
    }

    /**
     * cancel = true throws the clip away. false completes it, which leads to onRecordSuccess.
     */
    private fun onEndAudioRecord(cancel: Boolean) {
        // Cleared right away, so the UI counts as not recording before the recorder confirms.
        mStarted = false
        window.setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mAudioMessageHelper?.completeRecord(cancel)
    }

    private fun isRecording(): Boolean {
        // Reports false while no recorder has been created.
        return mAudioMessageHelper?.isRecording ?: false
    }

    /**
     * A null file is ignored, and no answer is sent.
     */
    private fun sendAudioMsg(audioFile: File?) {
        if (audioFile != null) uploadToOss(3, audioFile) //这里直接调回答问题了
    }

    private fun uploadToOss(type: Int, file: File) {
        // The filter keeps only completed UploadInfo emissions, so progress updates never trigger
        // an answer.
        val observable: Observable<UploadInfo> = OssUploadService().upload(file.path).filter { it.isCompleted }
        observable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any?) {
                try {
                    val info = t as UploadInfo
                    // The finished URL becomes the answer's source, with type 2 for images and 3
                    // for audio.
                    this@PutOrAnswerQuestionActivity.answer(type, info.url)
                } catch (e: Exception) {
                    onError(e)
                }
            }

            // Failures are logged under the activity's class name. answer() is not called, so the
            // screen stays open.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (e is BaseException) {

                } else {
                    val exception = handleError(e)

                }
                LogUtils.eTag(this@PutOrAnswerQuestionActivity::class.java.simpleName, "failed")
            }
        })
    }

    /**
     * Returns the recorder UI to idle: zero seconds, no pending file or preview message, the
     * initial tip, preview flags cleared, and the idle icon.
     */
    private fun resetAudioLength() {
        mAudioLength = 0
        mTempAudioFile = null
        mTempChatRoomAudioMessage = null
        mAlreadyRecordedText.setText(String.format("%ss", mAudioLength))
        mAudioTips.setText("点击开始录音")
        startListen = false
        listenEnd = false
        mBottomInput.showOrHideCancelAndSendView(true)
        mBottomInput.getRecordImageView().toggleAudioStatus(AudioStatus.STATUS_IDLE)
    }

    override fun onRecordReady() {

    }

    /**
     * Fired by the recorder once capture begins. The first timer tick comes one second later.
     */
    override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
        mStarted = true
        mAudioTips.text = "点击停止录音"
        mHandler.postDelayed(mTimeRecordRunnable, 1000)
    }

    /**
     * Stops the seconds counter, so mAudioLength stays at the last counted second.
     */
    override fun onRecordReachedMaxTime(maxTime: Int) {
        mHandler.removeCallbacks(mTimeRecordRunnable)
        ToastUtils.showShort("录音达到最大时间，是否发送？")
    }

    /**
     * If send was pressed during recording, mAudioSendBtnClicked is set and the clip is uploaded
     * at once. Otherwise it is kept for preview or a later send.
     */
    override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        if (mAudioSendBtnClicked) {
            sendAudioMsg(audioFile)
        } else {
            //录音成功后有两种选择，一种是发送，一种是试听
            mTempChatRoomAudioMessage = ChatRoomMessageBuilder.createChatRoomAudioMessage(ChatRoomCache.getRoomInfo()?.roomId, audioFile, audioLength)
            mTempAudioFile = audioFile
            mAudioTips.text = "点击试听"
            mBottomInput.showOrHideCancelAndSendView(false)
        }
        // Stopping the timer here freezes mAudioLength at the recorded seconds, which becomes the
        // answer's duration.
        mHandler.removeCallbacks(mTimeRecordRunnable)

    }

    /**
     * The error toast is shown only if recording had actually started.
     */
    override fun onRecordFail() {
        if (mStarted) {
            ToastHelper.showToast(this, R.string.recording_error)
        }
        mHandler.removeCallbacks(mTimeRecordRunnable)
        resetAudioLength()
    }

    /**
     * The recorder reports a discarded recording; the UI goes back to idle and the timer stops.
     */
    override fun onRecordCancel() {
        resetAudioLength()
        mHandler.removeCallbacks(mTimeRecordRunnable)
    }

    /**
     * 录音变量定义
     */

    private var mCanceled = false
    /**
     * True while preview playback is running; set in onAudioControllerReady.
     */
    private var startListen = false
    /**
     * True after preview playback ends; it blocks late progress updates from overwriting the final
     * time.
     */
    private var listenEnd = false
    /**
     * Set when send is pressed mid-recording, so onRecordSuccess uploads instead of offering a
     * preview.
     */
    private var mAudioSendBtnClicked = false
    /**
     * True from onRecordStart until onEndAudioRecord.
     */
    private var mStarted = false
    /**
     * Seconds counted by mTimeRecordRunnable, not the recorder's own audioLength. After three
     * ticks it is 3 and the label reads "3s".
     */
    private var mAudioLength: Int = 0
    /**
     * Created lazily in initAudioRecord and released in onDestroy.
     */
    private var mAudioMessageHelper: AudioRecorder?= null
    private lateinit var mAudioTimeLimitText: TextView
    private lateinit var mAlreadyRecordedText: TextView
    private lateinit var mAudioTips: TextView

    /**
     * Pre-increments, so the first tick shows "1s". It reposts itself every second until a
     * recorder callback removes it.
     */
    private val mTimeRecordRunnable: Runnable= object : Runnable {
        override fun run() {
            mAlreadyRecordedText.text = String.format("%ss", ++mAudioLength)
            mHandler.postDelayed(this, 1000)
        }


    }


    /**
     * Leaving the screen cancels any recording in progress, once a recorder exists.
     */
    override fun onPause() {
        super.onPause()
        if (mAudioMessageHelper != null) {
            onEndAudioRecord(true)
        }
    }

    /**
     * Frees the recorder if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAudioMessageHelper?.destroyAudioRecorder()
    }


    /**
     * 语音试听的回调方法
     */

    private lateinit var mAudioController: MessageAudioControl
    /**
     * Drives the recorder icon, the time label and the tip text during preview playback of the
     * pending clip.
     */
    private val onPlayListener = object : BaseAudioControl.AudioControlListener {

        override fun updatePlayingProgress(playable: Playable, curPosition: Long) {
            // Ignores positions past the clip's duration.
            if (curPosition > playable.duration) {
                return
            }
            // After playback has ended, late progress callbacks no longer change the label.
            if (!listenEnd) {
                updateTime(curPosition)
            }
        }

        // The recording icon is reused to show that playback is in progress.
        override fun onAudioControllerReady(audio : Playable) {
            listenEnd = false
            mBottomInput.getRecordImageView().toggleAudioStatus(AudioStatus.STATUS_RECORDING)
            startListen = true
        }

        override fun onEndPlay(audio: Playable) {
            mBottomInput.getRecordImageView().toggleAudioStatus(AudioStatus.STATUS_FINISH)
            // Restores the full length; for example, mAudioLength 5 gives 5000 ms, shown as "5s".
            updateTime(((mAudioLength * 1000).toLong()))
            startListen = false
            listenEnd = true
            mAudioTips.text = "点击试听"
        }
    }

    /**
     * Converts milliseconds to seconds with TimeUtil. A negative result clears the label.
     */
    private fun updateTime(milliseconds: Long) {
        val seconds = TimeUtil.getSecondsByMilliseconds(milliseconds)
        if (seconds >= 0) {
            mAlreadyRecordedText.text = String.format("%ds", seconds)
        } else {
            mAlreadyRecordedText.text = ""
        }

    }

    /**
     * Empty override, so this screen does no status bar setup.
     */
    override fun initStatusBar() {

    }

    /**
     * Routes BottomInputLayout buttons according to the current user mode.
     */
    private inner class InputClickListener : DefaultBottomInputClickListener() {

        /**
         * Lecturers must enter text even when an image is attached. With an image, it uploads
         * first and then calls answer(2, url); without one, it calls answer(1). Audience members
         * go to putQuestion.
         */
        override fun onTextSendClicked() {
            if (mCurrentUserMode == BottomInputLayout.UserMode.MODE_LECTURER) {
                if (mEditText.text.toString().isEmpty()) {
                    ToastUtils.showShort("请输入内容后提交")
                    return
                }
                if (mTempImageFile != null) {
                    uploadToOss(2, mTempImageFile!!)
                } else {
                    answer(1)
                }
            } else {
                putQuestion()
            }
        }

        /**
         * Only lecturers can switch between the audio and text tabs.
         */
        override fun onAudioTabClicked() {
            if (mCurrentUserMode == BottomInputLayout.UserMode.MODE_LECTURER) {
                mBottomInput.toggleInputModeForTeacher(BottomInputLayout.InputMode.MODE_AUDIO)

            }
        }

        override fun onTextTabClicked() {
            if (mCurrentUserMode == BottomInputLayout.UserMode.MODE_LECTURER) {
                mBottomInput.toggleInputModeForTeacher(BottomInputLayout.InputMode.MODE_TEXT)

            }

        }

        /**
         * Has three states. With a pending clip it previews it. While recording it stops
         * recording, and onRecordSuccess then keeps the clip. Otherwise it starts a new recording.
         */
        override fun onAudioRecordClicked() {
            if (mTempAudioFile != null && mTempChatRoomAudioMessage != null) { //代表试听
                // If a preview is already playing, the UI is reset to finished before playback
                // restarts after 300 ms.
                if (startListen) {
                    mBottomInput.getRecordImageView().toggleAudioStatus(AudioStatus.STATUS_FINISH)
                    updateTime(((mAudioLength * 1000).toLong()))
                    startListen = false
                    listenEnd = true
                    mAudioTips.text = "点击试听"
                }
                mAudioTips.text = "试听中"
                mAudioController.startPlayAudioDelay(300, mTempChatRoomAudioMessage, onPlayListener)
            } else {
                if (mStarted) {
                    onEndAudioRecord(false)
                    mBottomInput.getRecordImageView().toggleAudioStatus(AudioStatus.STATUS_FINISH)
                    Log.e("record_", "pause_click")
                } else {
                    initAudioRecord()
                    mBottomInput.getRecordImageView().toggleAudioStatus(AudioStatus.STATUS_RECORDING)
                    Log.e("record_", "start_click")
                }
            }

        }

        /**
         * With a pending clip it uploads it. While recording (and not cancelled) it completes the
         * clip and sets the flag that makes onRecordSuccess upload it. Otherwise it asks the user
         * to record first.
         */
        override fun onAudioSendClicked() {
            if (mTempAudioFile != null && mTempChatRoomAudioMessage != null) { //代表发送。
                if (startListen) {
                    mAudioController.startPlayAudioDelay(0, mTempChatRoomAudioMessage, onPlayListener)
                }
                sendAudioMsg(mTempAudioFile)
            } else {
                if (mStarted && !mCanceled) {
                    onEndAudioRecord(false)
                    mAudioSendBtnClicked = true
                } else {
                    ToastUtils.showShort("请先录制")
                }

            }
        }

        /**
         * Ends any recording as cancelled and resets all recording state. With no recorder
         * created, the end call does nothing.
         */
        override fun onAudioCancelClicked() {
            if (startListen) {
                mAudioController.startPlayAudioDelay(0, mTempChatRoomAudioMessage, onPlayListener)
            }
            onEndAudioRecord(true)
            Log.e("record_", "onAudioCancelClicked")
            resetAudioLength()
        }
    }
}
