/*
 * Drives a chat screen's bottom input bar, built from views found in the given view: a text box,
 * text/audio switch buttons, send and more buttons, a lazily inflated actions panel and an audio
 * recording panel. Bar clicks go through one shared listener into layout switches. The keyboard,
 * audio panel and actions panel appear 200 ms after the request through posted runnables, and
 * hiding the keyboard or the actions panel, or switching to text, removes the matching pending
 * post. Recording requests from the audio panel reach a lazily created AudioRecorder, whose
 * callbacks keep the finished file as a pending message that is played or sent through
 * container.proxy. ChatCache order values decide at setup whether the bar is shown and which
 * controls are enabled, and the host forwards onPause, onDestroy and onActivityResult.
 */
package com.caldezo.chat.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.caldezo.chat.ChatContainer
import com.caldezo.chat.R
import com.caldezo.chat.audio.BaseAudioControl
import com.caldezo.chat.audio.MessageAudioControl
import com.caldezo.chat.audio.Playable
import com.caldezo.chat.common.ChatCache
import com.caldezo.chat.common.StringUtil
import com.caldezo.chat.widget.AudioInputPanelView
import com.caldezo.chat.widget.ChatAudioRecordView2
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import java.io.File

class ChatInputPanel @JvmOverloads constructor(
        container: ChatContainer,
        view: View,
        actions: List<BaseChatAction>,
        isTextAudioSwitchShow: Boolean = true) : IAudioRecordCallback {

    private val container: ChatContainer
    private var view: View? = null
    private val actions: List<BaseChatAction>
    private val uiHandler: Handler = Handler()
    /**
     * Starts true, so the first showInputMethod leaves the cursor alone; only after
     * hideInputMethod clears it does the next show move the cursor to the end of the text.
     */
    private var isKeyboardShowed = true
    private var isTextAudioSwitchShow = true

    private lateinit var messageActivityBottomLayout: LinearLayout             // 消息中栏
    private lateinit var messageInputBar: View                                 // 消息输入栏
    internal lateinit var switchToTextButtonInInputBar: View                   // 切换至文本按钮
    internal lateinit var switchToAudioButtonInInputBar: View                  // 切换至语音按钮
    private lateinit var moreFuntionButtonInInputBar: View                     // 更多按钮
    private lateinit var sendMessageButtonInInputBar: View                     // 发送按钮
    private lateinit var messageEditText: EditText                             // 消息输入框
    private lateinit var textAudioSwitchLayout: FrameLayout                    // 语音切换控制块
    private var actionPanelBottomLayout: View? = null                             // 更多布局
    /**
     * Makes initActionPanelLayout build the panel once; addActionPanelLayout resets it to false
     * when it inflates the layout.
     */
    private var actionPanelBottomLayoutHasSetup: Boolean = false

    // 语音
    internal lateinit var mAudioControlView: AudioInputPanelView   // 语音录制
    /**
     * Created on the first record request in initAudioRecord; onPause and onDestroy act on it only
     * once it exists.
     */
    private var audioMessageHelper: AudioRecorder? = null
    private val audioControl // 语音播放控制
            : MessageAudioControl

    private var aitTextWatcher: TextWatcher? = null

    /**
     * Shared by the four bar buttons; the clicked view is matched by identity to choose the layout
     * action.
     */
    private val clickListener = object : View.OnClickListener {
        @Instrumented
        override fun onClick(v: View) {
            VdsAgent.onClick(this, v)
            if (v === switchToTextButtonInInputBar) {
                switchToTextLayout(true)
            } else if (v === sendMessageButtonInInputBar) {
                onTextMessageSendButtonPressed()
            } else if (v === switchToAudioButtonInInputBar) {
                switchToAudioLayout()
            } else if (v === moreFuntionButtonInInputBar) {
                toggleActionPanelLayout()
            }
        }
    }

    /**
     * Built on the first hideAllInputLayout call and reused for every later post.
     */
    private var hideAllInputLayoutRunnable: Runnable? = null  // 隐藏全部输入


    // 语音发送
    private var tempAudioFile: File? = null
    /**
     * Holds the last successful recording as an unsent audio message; play and send both require
     * it and tempAudioFile, and resetAudio clears both.
     */
    private var tempAudioMessage: IMMessage? = null
    private var isAudioSendBtnClicked = false
    private var isRobotSession = false

    //是否正在录音
    val isRecording: Boolean
        get() = if (audioMessageHelper != null && audioMessageHelper!!.isRecording) {
            true
        } else {
            false
        }

    /**
     * Playback callbacks for the pending recording; durations arrive in milliseconds and are shown
     * in seconds, so 2500 becomes 2.5.
     */
    private val onPlayListener = object : BaseAudioControl.AudioControlListener {
        override fun onAudioControllerReady(playable: Playable) {
            debugLog("onAudioControllerReady du:" + playable.duration / 1000f)
            mAudioControlView!!.setAudioDuration(playable.duration / 1000f)
            mAudioControlView!!.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_PLAYING)
        }

        override fun updatePlayingProgress(playable: Playable?, currPosition: Long) {

        }

        override fun onEndPlay(playable: Playable?) {
            debugLog("onEndPlay")
            mAudioControlView!!.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_FINISH)
        }
    }

    val editSelectionStart: Int
        get() = messageEditText!!.selectionStart

    /**
     * Init blocks and property initializers run in textual order, so the runnables declared near
     * the end of the class are still unset here; nothing reached from init() may post them.
     */
    init {
        this.container = container
        this.view = view
        this.actions = actions
        this.isTextAudioSwitchShow = isTextAudioSwitchShow
        // Playback controller from MessageAudioControl.getInstance for the activity;
        // handlePlayAudio, handleCancelRecord and handleAudioSendClick all pass it the pending
        // message.
        audioControl = MessageAudioControl.getInstance(container.activity)
        init()
    }

    /**
     * Once a recorder has been created, pausing ends recording as cancelled and clears the
     * keep-screen-on flag.
     */
    fun onPause() {
        if (audioMessageHelper != null) {
            onEndAudioRecord(true)
        }
    }

    fun onDestroy() {
        if (audioMessageHelper != null) {
            audioMessageHelper!!.destroyAudioRecorder()
        }
    }

    /**
     * 让输入区域直接脱焦，并收起全部输入布局。
     *
     * @return 如果更多布局当前可见，那么返回true；否则返回false
     */
    fun collapse(immediately: Boolean): Boolean {
        // Read before hiding so the caller learns whether the actions panel was open; even with
        // immediately true the hide is only posted, so visibility has not changed yet at this
        // point.
        val result = actionPanelBottomLayout != null && actionPanelBottomLayout!!.visibility == View.VISIBLE
        hideAllInputLayout(immediately)
        return result
    }

    /**
     * Only one watcher is kept, and a later call replaces it; the internal text watcher forwards
     * all three callbacks to it, afterTextChanged only after the length trim.
     */
    fun addAitTextWatcher(watcher: TextWatcher) {
        this.aitTextWatcher = watcher
    }

    // 设置底部输入布局
    private fun init() {
        initViews()
        initInputBarListener()
        initTextEdit()
        restoreText(false)
        // Gives each action its list position and the container; initActionPanelLayout repeats
        // this before it builds the panel.
        for (i in 0 until actions.size) {
            actions[i].index = i
            actions[i].container = container
        }
    }

    private fun initViews() {
        messageActivityBottomLayout = view!!.findViewById(R.id.chat_message_bottom_layout)
        //底部输入栏
        messageInputBar = view!!.findViewById(R.id.textMessageLayout)

        switchToTextButtonInInputBar = view!!.findViewById(R.id.buttonTextMessage)    //文本
        switchToAudioButtonInInputBar = view!!.findViewById(R.id.buttonAudioMessage)    //语音
        moreFuntionButtonInInputBar = view!!.findViewById(R.id.buttonMoreFuntionInText) //更多功能
        sendMessageButtonInInputBar = view!!.findViewById(R.id.buttonSendMessage)       //发送

        messageEditText = view!!.findViewById(R.id.editTextMessage)


        // 底部语音输入面板
        mAudioControlView = view!!.findViewById(R.id.message_audio_input_menu)

        // && binds tighter than ||, so the whole bar is hidden for exactly two pairs: type 1 with
        // order status 3, and type 2 with order status 1.
        if (ChatCache.type == "1" && ChatCache.orderStatus == "3" || ChatCache.type == "2" && ChatCache.orderStatus == "1") {
            messageActivityBottomLayout.visibility = View.GONE
        } else {
            messageActivityBottomLayout.visibility = View.VISIBLE
        }
        // The bar starts in text mode: the audio switch is offered and the text switch is hidden.
        switchToTextButtonInInputBar.visibility = View.GONE
        switchToAudioButtonInInputBar.visibility = View.VISIBLE
        textAudioSwitchLayout = view!!.findViewById(R.id.switchLayout)
        if (isTextAudioSwitchShow)
            textAudioSwitchLayout!!.visibility = View.VISIBLE
        else
            textAudioSwitchLayout!!.visibility = View.GONE
    }

    /**
     * 初始化消息输入栏，注册回调事件
     */
    private fun initInputBarListener() {
        // 注册回调接口
        switchToTextButtonInInputBar.setOnClickListener(clickListener)
        switchToAudioButtonInInputBar.setOnClickListener(clickListener)
        moreFuntionButtonInInputBar.setOnClickListener(clickListener)
        sendMessageButtonInInputBar.setOnClickListener(clickListener)
        // Order status 3 or 4 disables the more and audio buttons here and the text box in
        // initTextEdit.
        moreFuntionButtonInInputBar.isEnabled = !(ChatCache.orderStatus == "3" || ChatCache.orderStatus == "4")
        switchToAudioButtonInInputBar.isEnabled = !(ChatCache.orderStatus == "3" || ChatCache.orderStatus == "4")   //订单状态为3或4时锁定

        // The five lambdas are matched by position: cancel, send, start recording, stop recording,
        // play; their order must follow setPanelClickCallback's parameters.
        mAudioControlView.setPanelClickCallback(
                {
                    // 取消录音
                    handleCancelRecord()
                },
                {
                    // 录音发送
                    handleAudioSendClick()
                },
                {
                    // 开始录音
                    initAudioRecord()
                },
                {
                    // 结束录音
                    onEndAudioRecord(false)
                },
                {
                    // 播放音频
                    handlePlayAudio()
                }
        )
    }

    /**
     * 文本框设置
     */
    private fun initTextEdit() {
        messageEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        messageEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // A touch-down switches to text mode and schedules the keyboard; returning false
                // lets the EditText still place the cursor and take focus itself.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    switchToTextLayout(true)
                }
                return false
            }
        })

        messageEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
            @Instrumented
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                VdsAgent.onFocusChange(this, v, hasFocus)
                // Focus changes are rechecked because checkSendButtonEnable needs focus as well as
                // non-blank text to show the send button.
                checkSendButtonEnable(messageEditText)
            }
        }

        messageEditText.addTextChangedListener(object : TextWatcher {
            private var start: Int = 0
            private var count: Int = 0
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
                if (aitTextWatcher != null) {
                    aitTextWatcher!!.onTextChanged(s, start, before, count)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (aitTextWatcher != null) {
                    aitTextWatcher!!.beforeTextChanged(s, start, count, after)
                }
            }

            override fun afterTextChanged(s: Editable) {
                checkSendButtonEnable(messageEditText)
                var cursorPos = messageEditText!!.selectionEnd
                // Removing itself first keeps the deletions below from re-entering
                // afterTextChanged; it is attached again once the cursor is set.
                messageEditText!!.removeTextChangedListener(this)
                // Deletes the character before the cursor one at a time while
                // StringUtil.counterChars reports more than 5000; if each character counts one,
                // 5003 characters with the cursor at the end lose the last three. It stops at
                // cursor 0 even if the count is still over.
                while (StringUtil.counterChars(s.toString()) > 5000 && cursorPos > 0) {
                    s.delete(cursorPos - 1, cursorPos)
                    cursorPos--
                }
                // Puts the caret where trimming stopped, or at its old place if nothing was
                // removed.
                messageEditText!!.setSelection(cursorPos)
                messageEditText!!.addTextChangedListener(this)

                if (aitTextWatcher != null) {
                    aitTextWatcher!!.afterTextChanged(s)
                }
            }
        })
        messageEditText.isEnabled = !(ChatCache.orderStatus == "3" || ChatCache.orderStatus == "4")
    }

    /**
     * 播放录音
     */
    private fun handlePlayAudio() {
        // Plays only while a finished recording is pending; delay 0 starts at once, and
        // onPlayListener then switches the panel to playing.
        if (tempAudioFile != null && tempAudioMessage != null) {
            audioControl.startPlayAudioDelay(0, tempAudioMessage!!, onPlayListener)
        }
    }

    /**
     * 取消录音
     */
    private fun handleCancelRecord() {
        debugLog("handleCancelRecord")
        // While the panel shows playing, playback is requested again with the same message before
        // the recording is ended as cancelled and the panel returns to idle.
        if (mAudioControlView!!.getCurrentStatus() == ChatAudioRecordView2.AudioStatus.STATUS_PLAYING) {
            audioControl.startPlayAudioDelay(0, tempAudioMessage, onPlayListener)
        }
        onEndAudioRecord(true)
        resetAudio()
    }

    /**
     * 发送音频消息
     */
    private fun handleAudioSendClick() {
        if (tempAudioFile != null && tempAudioMessage != null) {
            if (mAudioControlView!!.getCurrentStatus() == ChatAudioRecordView2.AudioStatus.STATUS_PLAYING) {
                audioControl.startPlayAudioDelay(0, tempAudioMessage!!, onPlayListener)
            }

            // 发送
            if (container.proxy.sendMessage(tempAudioMessage!!)) {
                resetAudio()
                isAudioSendBtnClicked = false
            }
        }
    }

    /**
     * 语音消息数据重置
     */
    private fun resetAudio() {
        debugLog("resetAudio")
        tempAudioFile = null
        tempAudioMessage = null
        mAudioControlView.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_IDLE)
    }

    /**
     * 切换至文本输入状态
     *
     * @param needShowInput 是否需要弹出键盘
     */
    private fun switchToTextLayout(needShowInput: Boolean) {
        // Closing the actions panel and removing the queued audio-panel show means a quick
        // audio-then-text tap does not bring the audio panel up later.
        hideActionPanelLayout()
        messageEditText!!.visibility = View.VISIBLE
        switchToTextButtonInInputBar!!.visibility = View.GONE
        switchToAudioButtonInInputBar!!.visibility = View.VISIBLE
        messageInputBar!!.visibility = View.VISIBLE
        mAudioControlView!!.removeCallbacks(showAudioRunnable)
        mAudioControlView!!.visibility = View.GONE
        if (needShowInput) {
            // The keyboard opens 200 ms later through showTextRunnable; hideInputMethod removes
            // that post, so switching away within that window cancels it.
            uiHandler.postDelayed(showTextRunnable, 200)
        } else {
            hideInputMethod()
        }
    }

    /**
     * 文本消息发送按钮
     */
    private fun onTextMessageSendButtonPressed() {
        val text = messageEditText!!.text.toString()
        // Always a P2P text message to container.account with the text as typed; the box is
        // cleared only when sendMessage returns true.
        val messageContent = MessageBuilder.createTextMessage(container.account, SessionTypeEnum.P2P, text)
        if (container.proxy.sendMessage(messageContent)) {
            restoreText(true)
        }
    }

    /**
     * 切换至语音输入状态
     */
    private fun switchToAudioLayout() {
        hideInputMethod()
        hideActionPanelLayout()
        switchToAudioButtonInInputBar!!.visibility = View.GONE
        switchToTextButtonInInputBar!!.visibility = View.VISIBLE
        // The audio panel appears 200 ms later, unless switchToTextLayout runs first.
        mAudioControlView!!.postDelayed(showAudioRunnable, 200)
    }

    /**
     * 更多布局按钮点击事件
     */
    private fun toggleActionPanelLayout() {
        // A panel that was never inflated counts as hidden, so the first tap inflates and shows
        // it.
        if (actionPanelBottomLayout == null || actionPanelBottomLayout!!.visibility == View.GONE) {
            showActionPanelLayout()
        } else {
            hideActionPanelLayout()
        }
    }

    internal fun hideActionPanelLayout() {
        // Removing the pending show first stops a delayed showMoreFuncRunnable from reopening the
        // panel after this hide.
        uiHandler.removeCallbacks(showMoreFuncRunnable)

        if (actionPanelBottomLayout != null) {
            actionPanelBottomLayout!!.visibility = View.GONE
        }
    }

    // 隐藏输入法
    internal fun hideInputMethod() {
        // Marks the keyboard hidden so the next showInputMethod moves the cursor to the end, and
        // drops any queued keyboard show.
        isKeyboardShowed = false
        uiHandler.removeCallbacks(showTextRunnable)
        val imm = container.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(messageEditText!!.windowToken, 0)
        messageEditText!!.clearFocus()
    }

    private fun hideAudioLayout() {
        // 语音布局关掉
        messageEditText!!.visibility = View.VISIBLE
        switchToTextButtonInInputBar!!.visibility = View.VISIBLE
        switchToAudioButtonInInputBar!!.visibility = View.GONE
    }

    private fun addActionPanelLayout() {
        if (actionPanelBottomLayout == null) {
            // Inflates the actions layout into the bottom layout only while no panel view is held;
            // later calls reuse the found view.
            View.inflate(container.activity, R.layout.chat_message_actions_layout, messageActivityBottomLayout)
            actionPanelBottomLayout = view!!.findViewById(R.id.actionsLayout)
            actionPanelBottomLayoutHasSetup = false
        }
        initActionPanelLayout()
    }

    private fun showInputMethod(editTextMessage: EditText?) {
        editTextMessage!!.requestFocus()
        if (!isKeyboardShowed) {
            editTextMessage!!.setSelection(editTextMessage!!.text.length)
            isKeyboardShowed = true
        }

        val imm = container.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editTextMessage, 0)
        // Tells the proxy the input area expanded; showActionPanelLayout reports the same event.
        container.proxy.onInputPanelExpand()
    }

    // 显示输入面板
    private fun showActionPanelLayout() {
        addActionPanelLayout()
        // 隐藏输入法，语音布局
        hideInputMethod()
        mAudioControlView!!.visibility = View.GONE
        // The keyboard and audio panel go away at once, but the actions panel appears 200 ms later
        // through showMoreFuncRunnable, which hideActionPanelLayout can still cancel.
        uiHandler.postDelayed(showMoreFuncRunnable, 200)
        container.proxy.onInputPanelExpand()
    }

    private fun initActionPanelLayout() {
        // 更多布局
        if (actionPanelBottomLayoutHasSetup) {
            return
        }

        for (i in 0 until actions.size) {
            actions[i].index = i
            actions[i].container = container
        }

        // Builds the panel's contents from the actions; the flag set below makes later shows skip
        // this step.
        ActionsPanel.init(view!!, actions)

        actionPanelBottomLayoutHasSetup = true
    }

    //恢复文本输入框
    private fun restoreText(clearText: Boolean) {
        if (clearText) {
            messageEditText!!.setText("")
        }
        checkSendButtonEnable(messageEditText)
    }

    // 更新发送按钮状态
    private fun checkSendButtonEnable(editText: EditText?) {
        //机器人模式不用改变发送按钮状态
        if (isRobotSession) {
            return
        }
        // Send replaces more only when the text is non-empty after StringUtil.removeBlanks and the
        // box has focus; otherwise more is shown, so the two never show together.
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(editText!!.text.toString())) && editText.hasFocus()) {
            moreFuntionButtonInInputBar!!.visibility = View.GONE
            sendMessageButtonInInputBar!!.visibility = View.VISIBLE
        } else {
            sendMessageButtonInInputBar!!.visibility = View.GONE
            moreFuntionButtonInInputBar!!.visibility = View.VISIBLE
        }
    }

    private fun hideAllInputLayout(immediately: Boolean) {
        if (hideAllInputLayoutRunnable == null) {
            // Returns the bar to its starting mode: keyboard and actions panel hidden, audio
            // switch shown, and the audio panel hidden 80 ms later on its own queue.
            hideAllInputLayoutRunnable = Runnable {
                hideInputMethod()
                hideActionPanelLayout()
                switchToAudioButtonInInputBar!!.visibility = View.VISIBLE
                switchToTextButtonInInputBar!!.visibility = View.GONE
                mAudioControlView!!.postDelayed({ mAudioControlView!!.visibility = View.GONE }, 80)
            }
        }

        // A non-immediate hide waits one double-tap timeout from ViewConfiguration before it runs.
        val delay: Long = if (immediately) 0 else ViewConfiguration.getDoubleTapTimeout().toLong()
        uiHandler.postDelayed(hideAllInputLayoutRunnable!!, delay)
    }


    // 初始化AudioRecord
    private fun initAudioRecord() {
        if (audioMessageHelper == null) {
            // AAC with a 60-second limit, and this panel receives the recorder callbacks.
            audioMessageHelper = AudioRecorder(container.activity, RecordType.AAC, 60, this)    //最长录制60S
        }
        onStartAudioRecord()
    }

    private fun onStartAudioRecord() {
        // Keeps the screen on while recording; onEndAudioRecord clears the flag.
        container.activity.window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioMessageHelper!!.startRecord()
    }

    private fun onEndAudioRecord(cancel: Boolean) {
        // Passing value 0 under the keep-screen-on mask clears only that flag and leaves the
        // window's other flags alone.
        container.activity.window.setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioMessageHelper!!.completeRecord(cancel)
    }

    override fun onRecordReady() {
        debugLog("onRecordReady")
    }

    override fun onRecordStart(audioFile: File, recordType: RecordType) {
        debugLog("onRecordStart")
        mAudioControlView!!.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_RECORDING)
        // Starts the one-second timer, which keeps reposting itself until success, failure, cancel
        // or the time limit removes it.
        uiHandler.postDelayed(timeRecordRunnable, 1000)
    }

    override fun onRecordSuccess(audioFile: File, audioLength: Long, recordType: RecordType) {
        debugLog("onRecordSuccess")

        // The recording becomes a P2P audio message for container.account but is not sent here;
        // the panel's play and send callbacks use it later.
        tempAudioMessage = MessageBuilder.createAudioMessage(container.account, SessionTypeEnum.P2P, audioFile, audioLength)
        mAudioControlView!!.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_FINISH)
        tempAudioFile = audioFile
        // A send requested before the file existed goes out as soon as it does.
        if (isAudioSendBtnClicked) {
            handleAudioSendClick()
        }
        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    override fun onRecordFail() {
        debugLog("onRecordFail")
        resetAudio()
        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    override fun onRecordCancel() {
        debugLog("onRecordCancel")
        resetAudio()
        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        // Only the timer is stopped here; the panel state is left unchanged.
        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    // 录制时间，每秒重新投递自身
    private val timeRecordRunnable: Runnable = object : Runnable {
        override fun run() {
            uiHandler.postDelayed(this, 1000)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        } else {
            // 第8~15位存放action序号加1
            val pos = requestCode shl 16 shr 24
            // 0 means no action position was encoded, so the result is ignored.
            if (pos != 0) {
                val index = pos - 1
                if (index < 0 || index >= actions.size) {
                    return
                }
                // The action gets only the low 8 bits as its own request code, 5 in the 0x0305
                // example.
                actions[index].onActivityResult(requestCode and 0xff, resultCode, data)
            }
        }
    }
    // 显示更多布局
    private val showMoreFuncRunnable = Runnable { actionPanelBottomLayout!!.visibility = View.VISIBLE }
    // 显示文本输入runnable
    private val showTextRunnable = Runnable { showInputMethod(messageEditText) }
    /**
     * Posted 200 ms after switchToAudioLayout on the audio view's queue; switchToTextLayout
     * removes it from there.
     */
    private val showAudioRunnable = Runnable { mAudioControlView!!.visibility = View.VISIBLE }


    // 调试输出
    fun debugLog(msg: String) {
    }
}
