/*
 * Runs the bottom input area of a counselling chat screen. It switches between a text field with
 * keyboard, an emoji picker, an inflated action panel and a recorded-audio panel, and sends text,
 * sticker and audio messages through the container's proxy. Panels appear after a short delay
 * through named runnables, which every hide path cancels so a late show cannot undo a hide. Audio
 * taps go to an AudioRecorder, and its callbacks store a finished recording for preview or
 * sending. Session state from CounsellingConfig gates input, and the host must forward onPause,
 * onDestroy and onActivityResult.
 */
package com.valdaren.module_chat.yyjz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.alibaba.fastjson.JSONObject
import com.caldezo.chat.common.debugLog
import com.caldezo.chat.widget.AudioInputPanelView
import com.caldezo.chat.widget.ChatAudioRecordView2
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.business.ait.AitTextChangeListener
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.actions.InsertReportAction
import com.netease.nim.uikit.business.session.audio.MessageAudioControl
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.input.ActionsPanel
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl
import com.netease.nim.uikit.common.media.audioplayer.Playable
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R

import java.io.File

/**
 * Implements the emoji, recorder and @-text callbacks itself, so the picker, the AudioRecorder and
 * the @ helper all report back into this one object; the overloaded constructor lets callers omit
 * the switch flag, which then defaults to showing it.
 */
class CounsellingInputPanel
/**
 * 创建CounsellingInputPanel
 *
 * @param container             聊天界面容器
 * @param view                  聊天界面根View
 * @param isTextAudioSwitchShow 转文本按钮是否显示
 */
@JvmOverloads constructor(
        private var container: Container,
        private val view: View,
        private val actions: ArrayList<BaseAction>,
        isTextAudioSwitchShow: Boolean = true
) : IEmoticonSelectedListener, IAudioRecordCallback, AitTextChangeListener {
    private var messageActivityBottomLayout: LinearLayout? = null
    internal var switchToTextButtonInInputBar: View? = null
    internal var switchToAudioButtonInInputBar: View? = null
    private var moreFuntionButtonInInputBar: View? = null
    private var sendMessageButtonInInputBar: View? = null
    private var messageEditText: EditText? = null
    private var messageInputBar: View? = null
    /** 贴图表情按钮  */
    protected var emoticonPickerView: EmoticonPickerView? = null
    /** 更多表情、发图片按钮 （底部的加号按钮）  */
    private var actionPanelBottomLayout: View? = null
    private var textAudioSwitchLayout: FrameLayout? = null
    // Panel that reports cancel, send, start, stop and play taps back through the lambdas wired in
    // initInputBarListener.
    internal var mAudioControlView: AudioInputPanelView? = null
    // data
    private var tempAudioMessage: IMMessage? = null
    // Player obtained from the activity in the init block, used to preview the stored recording.
    private val audioControl: MessageAudioControl
    // state
    private var isKeyboardShowed: Boolean = false
    private var isTextAudioSwitchShow: Boolean = true
    // 录音相关
    private var audioMessageHelper: AudioRecorder? = null
    // 是否已经设置过底部栏，如果设置过，不再设置
    private var actionPanelBottomLayoutHasSetup: Boolean = false
    // 是否已点击语音发送按钮
    private var isAudioSendBtnClicked: Boolean = false
    // 是否是机器人会话
    private var isRobotSession: Boolean = false
    // 暂存的录音文件
    private var tempAudioFile: File? = null
    // Handler for the looper of the thread that builds the panel; all delayed shows go through it
    // except the audio panel's, which is posted on mAudioControlView itself.
    private var uiHandler: Handler = Handler()
    private var customization: SessionCustomization? = null
    // 隐藏全部输入布局
    private var hideAllInputLayoutRunnable: Runnable? = null
    // Only one forwarded watcher is kept; calling addAitTextWatcher again replaces the previous
    // one.
    private var aitTextWatcher: TextWatcher? = null
    // Time in ms of the last typing notification, 0 before the first, so the first keystroke in a
    // session always sends one.
    private var typingTime: Long = 0

    //普通文案、表情
    val editSelectionStart: Int
        get() = this.messageEditText!!.selectionStart

    /**
     * 是否在录音状态
     */
    val isRecording: Boolean
        get() = audioMessageHelper != null && audioMessageHelper!!.isRecording

    // Views must be looked up before listeners attach to them; restoreText(false) then sets the
    // send/more buttons for the current text without clearing it. Each action gets its list
    // position here, which onActivityResult uses to route results.
    private fun init() {
        initViews()
        initInputBarListener()
        initTextEdit()

        restoreText(false)
        for (i in 0 until this.actions.size) {
            this.actions.get(i).setIndex(i)
            this.actions.get(i).setContainer(this.container)
        }
    }

    /**
     * 当前激活面板收起(键盘，表情，添加面板)
     */
    fun collapse(immediately: Boolean): Boolean {
        // The return value reports whether the emoji or action panel was visible before hiding;
        // the keyboard alone does not count.
        val isEmojiShow = emoticonPickerView != null && emoticonPickerView!!.visibility == View.VISIBLE//贴图表情
        val isActionPanelShow = actionPanelBottomLayout != null && actionPanelBottomLayout!!.visibility == View.VISIBLE// 添加
        hideAllInputLayout(immediately)

        return isEmojiShow || isActionPanelShow
    }

    // When a recorder was ever created, the recording is ended as cancelled, so leaving the screen
    // discards an unfinished recording.
    fun onPause() {
        if (audioMessageHelper != null) {
            this.onEndAudioRecord(true)
        }
    }

    // The recorder is created lazily, so nothing is released if no recording was ever started.
    fun onDestroy() {
        audioMessageHelper?.destroyAudioRecorder()
    }

    fun addAitTextWatcher(watcher: TextWatcher) {
        this.aitTextWatcher = watcher
    }

    // A null customization is stored but leaves the picker's sticker setting as it was;
    // onStickerSelected sends nothing while it is null.
    fun setCustomization(customization: SessionCustomization?) {
        this.customization = customization
        if (customization != null) {
            emoticonPickerView!!.setWithSticker(customization.withSticker)
        }
    }

    fun reload(container: Container, customization: SessionCustomization) {
        this.container = container
        setCustomization(customization)
    }

    private fun initViews() {
        // Later code force-unwraps these views, so the root view must contain every id; the audio
        // panel id comes from the widget library's resources.
        messageActivityBottomLayout = view.findViewById<View>(R.id.counselling_message_bottom_layout) as LinearLayout
        messageInputBar = view.findViewById(R.id.textMessageLayout)
        switchToTextButtonInInputBar = view.findViewById(R.id.buttonTextMessage)
        switchToAudioButtonInInputBar = view.findViewById(R.id.buttonAudioMessage)
        moreFuntionButtonInInputBar = view.findViewById(R.id.buttonMoreFuntionInText)
        sendMessageButtonInInputBar = view.findViewById(R.id.buttonSendMessage)
        messageEditText = view.findViewById<View>(R.id.editTextMessage) as EditText
        emoticonPickerView = view.findViewById(R.id.emoticon_picker_view)
        mAudioControlView = view.findViewById(com.caldezo.chat.R.id.message_audio_input_menu)

        // The bar starts in text mode: keyboard-switch button hidden, audio-switch button shown.
        switchToTextButtonInInputBar!!.visibility = View.GONE
        switchToAudioButtonInInputBar!!.visibility = View.VISIBLE
        textAudioSwitchLayout = view.findViewById(R.id.switchLayout)
        if (isTextAudioSwitchShow) {
            textAudioSwitchLayout!!.visibility = View.VISIBLE
        } else {
            textAudioSwitchLayout!!.visibility = View.GONE
        }

    }

    private fun initInputBarListener() {
        switchToTextButtonInInputBar!!.setOnClickListener(clickListener)
        switchToAudioButtonInInputBar!!.setOnClickListener(clickListener)
        moreFuntionButtonInInputBar!!.setOnClickListener(clickListener)
        sendMessageButtonInInputBar!!.setOnClickListener(clickListener)
        // The five lambdas map, in order, to cancel, send, start recording, stop recording and
        // play; stop ends the recording with cancel false, so the recorder is asked to keep it.
        mAudioControlView!!.setPanelClickCallback({
            handleCancelRecord()
        }, {
            handleAudioSendClick()
        }, {
            initAudioRecord()
        }, {
            onEndAudioRecord(false)
        }, {
            handlePlayAudio()
        })
    }

    private fun initTextEdit() {

        messageEditText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // Returning false leaves the touch unconsumed, so the field still places the cursor and
        // takes focus; a press also closes the emoji and action panels and queues the keyboard.
        messageEditText!!.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                switchToTextLayout(true)
            }
            false
        }

        // The send button depends on focus as well as text, so focus changes re-run
        // checkSendButtonEnable; clearing focus in hideInputMethod therefore swaps it back to the
        // more button.
        messageEditText!!.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                //设置提示字符
                if (CounsellingConfig.sessionStatusType == SessionStatusType.ON_SESSION) {
                    if (CounsellingConfig.userMode == UserMode.DIETITIAN) {
                        messageEditText?.hint = ""
                    } else {
                        messageEditText?.hint = ""
                    }
                    messageEditText?.isEnabled = true
                }
                checkSendButtonEnable(messageEditText!!)
            }
        }
        messageEditText!!.addTextChangedListener(object : TextWatcher {
            // The last change's start and count are kept so afterTextChanged converts only that
            // span to emoticons.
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
                checkSendButtonEnable(messageEditText!!)
                MoonUtil.replaceEmoticons(container.activity!!, s, start, count)

                var index = messageEditText!!.selectionEnd
                // The watcher detaches itself while trimming, since delete and setSelection would
                // otherwise re-enter afterTextChanged. Chars just before the cursor are removed
                // one at a time until the counted length fits the maximum or the cursor reaches 0;
                // e.g. with a maximum of 10, 12 chars counting one each and the cursor at 12,
                // positions 11 then 10 go and the cursor ends at 10.
                messageEditText!!.removeTextChangedListener(this)
                while (StringUtil.counterChars(s.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && index > 0) {
                    s.delete(index - 1, index)
                    index--
                }
                messageEditText!!.setSelection(index)
                messageEditText!!.addTextChangedListener(this)

                if (aitTextWatcher != null) {
                    aitTextWatcher!!.afterTextChanged(s)
                }

                sendTypingCommand() //发送“正在输入”通知
            }
        })
    }

    /**
     * 发送“正在输入”通知
     */
    private fun sendTypingCommand() {
        if (container.account == NimUIKit.getAccount()) {//如果是与自己的会话，不发送
            return
        }
        if (container.sessionType == SessionTypeEnum.Team //群组会话不发送
            || container.sessionType == SessionTypeEnum.ChatRoom) {//聊天室会话不发送
            return
        }
        // At most one notification per 5000 ms, measured from the last one sent; e.g. after a send
        // at 0 s, keys at 3 s and 6 s send only at 6 s.
        if (System.currentTimeMillis() - typingTime > 5 * 1000) {
            typingTime = System.currentTimeMillis()

            // Push and unread counting are turned off so the notification neither alerts the peer
            // nor adds to unread counts; the content is a small JSON object with an id field.
            val command = CustomNotification()
            command.sessionId = container.account
            command.sessionType = container.sessionType
            val config = CustomNotificationConfig()
            config.enablePush = false
            config.enableUnreadCount = false
            command.config = config
            val json = JSONObject()
            json.put("id", "1")
            command.content = json.toString()
            NIMClient.getService(MsgService::class.java).sendCustomNotification(command)
        }
    }

    // Only the not-started and in-session states change the field; any other state leaves it as it
    // was.
    fun refreshUI() {
        if (CounsellingConfig.sessionStatusType == SessionStatusType.UNSTART) {
            messageEditText?.isEnabled = false
            messageEditText?.hint = "未到咨询时间，不可发消息"
            messageEditText?.setHintTextColor(Color.parseColor("#333333"))
        } else if (CounsellingConfig.sessionStatusType == SessionStatusType.ON_SESSION) {
            if (CounsellingConfig.userMode == UserMode.DIETITIAN) {
                messageEditText?.hint = ""
            } else {
                messageEditText?.hint = ""
            }
            messageEditText?.isEnabled = true
        }
    }

    /**
     * 语音播放按钮回调
     */
    private fun handlePlayAudio() {
        // Play needs a finished recording; before onRecordSuccess or after resetAudio the tap is
        // ignored.
        if (tempAudioFile != null && tempAudioMessage != null) {
            audioControl.startPlayAudioDelay(0, tempAudioMessage, onPlayListener)
        }
    }

    /**
     * 语音取消
     */
    private fun handleCancelRecord() {
        debugLog(msg = "handleCancelRecord")
        //当前播放
        if (mAudioControlView!!.getCurrentStatus() == ChatAudioRecordView2.AudioStatus.STATUS_PLAYING) {
            audioControl.startPlayAudioDelay(0, tempAudioMessage, onPlayListener)
        }
        // Ends any recording still running as cancelled, then drops the stored recording and
        // returns the panel to idle; the recorder must already exist here because it is
        // force-unwrapped.
        onEndAudioRecord(true)
        resetAudio()
    }

    private fun handleAudioSendClick() {
        if (tempAudioFile != null && tempAudioMessage != null) {
            //当前播放
            if (mAudioControlView!!.getCurrentStatus() == ChatAudioRecordView2.AudioStatus.STATUS_PLAYING) {
                audioControl.startPlayAudioDelay(0, tempAudioMessage, onPlayListener)
            }

            // The stored recording is cleared only when the proxy accepts the message; if it
            // refuses, file, message and flag are kept so send can be tapped again.
            if (container.proxy.sendMessage(tempAudioMessage)) {
                resetAudio()

                isAudioSendBtnClicked = false
            }
        }

    }

    // Shared by the cancel, send, fail and cancel-callback paths to drop the stored recording and
    // return the panel to idle.
    private fun resetAudio() {
        debugLog(msg = "onRecordCancel")
        tempAudioFile = null
        tempAudioMessage = null
        this.mAudioControlView?.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_IDLE)
    }

    /**
     * ***************************** 文本消息 ********************************
     */
    private val showEmojiRunnable = Runnable { emoticonPickerView!!.visibility = View.VISIBLE }
    // Each delayed show is a named runnable so the matching hide can cancel it with
    // removeCallbacks before it fires; e.g. opening the action panel and closing it within 200 ms
    // leaves it hidden.
    private val showMoreFuncRunnable = Runnable { actionPanelBottomLayout!!.visibility = View.VISIBLE }
    private val showTextRunnable = Runnable { showInputMethod(messageEditText) }
    // Posted on mAudioControlView rather than uiHandler, so it must be removed from that view, as
    // switchToTextLayout does.
    private val showAudioRunnable = Runnable { mAudioControlView!!.visibility = View.VISIBLE }


    //切换文字，如果表情面板和操作面板都在显示，就先隐藏它们
    private fun switchToTextLayout(needShowInput: Boolean) {
        hideEmojiLayout()
        hideActionPanelLayout()

        this.messageEditText!!.visibility = View.VISIBLE
        switchToTextButtonInInputBar!!.visibility = View.GONE
        switchToAudioButtonInInputBar!!.visibility = View.VISIBLE
        messageInputBar!!.visibility = View.VISIBLE
        mAudioControlView!!.removeCallbacks(showAudioRunnable)
        mAudioControlView!!.visibility = View.GONE
        // With needShowInput the keyboard opens 200 ms later through showTextRunnable; otherwise
        // it is hidden at once, which also clears focus.
        if (needShowInput) {
            uiHandler.postDelayed(showTextRunnable, 200L)
        } else {
            hideInputMethod()
        }
    }

    /**
     * 发送文本消息
     */
    private fun onTextMessageSendButtonPressed() {
        // The field text is sent as typed and cleared only when the proxy accepts the message, so
        // a refused send keeps the draft.
        val message = createTextMessage(messageEditText!!.text.toString())
        if (container.proxy.sendMessage(message)) {
            restoreText(true)
        }
    }

    protected fun createTextMessage(text: String): IMMessage {
        return MessageBuilder.createTextMessage(container.account, container.sessionType, text)
    }

    //按住说话的开关
    private fun switchToAudioLayout() {
        // Keyboard and panels close first; the audio panel appears 200 ms later unless
        // switchToTextLayout cancels it in between.
        hideInputMethod()
        hideEmojiLayout()
        hideActionPanelLayout()

        switchToAudioButtonInInputBar!!.visibility = View.GONE
        switchToTextButtonInInputBar!!.visibility = View.VISIBLE

        mAudioControlView!!.postDelayed(showAudioRunnable, 200)
    }

    //加号按钮的开关
    private fun toggleActionPanelLayout() {
        // A panel never inflated counts as hidden, so the first tap inflates and shows it.
        if (actionPanelBottomLayout == null || actionPanelBottomLayout!!.getVisibility() == View.GONE) {
            showActionPanelLayout()
        } else {
            hideActionPanelLayout()
        }
    }

    //表情按钮的开关
    private fun toggleEmojiLayout() {
        if (emoticonPickerView == null || emoticonPickerView!!.getVisibility() == View.GONE) {
            showEmojiLayout()
        } else {
            hideEmojiLayout()
        }
    }

    //隐藏表情面板
    private fun hideEmojiLayout() {
        uiHandler.removeCallbacks(showEmojiRunnable)
        if (emoticonPickerView != null) {
            emoticonPickerView!!.visibility = View.GONE
        }
    }

    //隐藏装着发照片加号
    internal fun hideActionPanelLayout() {
        uiHandler.removeCallbacks(showMoreFuncRunnable)
        if (actionPanelBottomLayout != null) {
            actionPanelBottomLayout!!.visibility = View.GONE
        }
    }

    //隐藏键盘
    internal fun hideInputMethod() {
        // Resetting the flag makes the next showInputMethod move the cursor to the end, and
        // cancelling the pending delayed show stops it from reopening the keyboard after this
        // hide.
        isKeyboardShowed = false

        uiHandler.removeCallbacks(showTextRunnable)
        val imm = container.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(messageEditText!!.windowToken, 0)
        // Clearing focus fires onFocusChange, which hides the send button.
        messageEditText!!.clearFocus()
    }

    private fun hideAudioLayout() {
        messageEditText!!.visibility = View.VISIBLE
        switchToTextButtonInInputBar!!.visibility = View.VISIBLE
        switchToAudioButtonInInputBar!!.visibility = View.GONE
    }

    //显示表情面板
    private fun showEmojiLayout() {
        hideInputMethod()
        hideActionPanelLayout()
        hideAudioLayout()

        // The picker is made visible at once and again by the delayed runnable; show(this) makes
        // this panel receive the emoji and sticker picks.
        messageEditText!!.requestFocus()
        uiHandler.postDelayed(showEmojiRunnable, 200L)
        emoticonPickerView!!.visibility = View.VISIBLE
        emoticonPickerView!!.show(this)

        // The proxy is told the input area expanded; showInputMethod and showActionPanelLayout do
        // the same.
        container.proxy.onInputPanelExpand()
    }

    //把加号的右边框显示里
    private fun addActionPanelLayout() {
        // The layout is inflated into the bottom layout only once; a fresh inflation resets the
        // setup flag so the actions are bound to the new views.
        if (actionPanelBottomLayout == null) {
            View.inflate(container.activity, R.layout.nim_message_activity_actions_layout, messageActivityBottomLayout)
            actionPanelBottomLayout = view.findViewById(R.id.actionsLayout)
            actionPanelBottomLayoutHasSetup = false
        }

        initActionPanelLayout()
    }

    private fun showInputMethod(editTextMessage: EditText?) {
        editTextMessage!!.requestFocus()
        if (!isKeyboardShowed) {
            editTextMessage.setSelection(editTextMessage.text.length)
            isKeyboardShowed = true
        }
        val imm = container.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editTextMessage, 0)
        container.proxy.onInputPanelExpand()
    }

    //显示加号的界面
    private fun showActionPanelLayout() {
        // The panel is inflated and set up first, then shown 200 ms later after the emoji picker,
        // keyboard and audio panel are hidden.
        addActionPanelLayout()
        hideEmojiLayout()
        hideInputMethod()
        mAudioControlView!!.setVisibility(View.GONE)

        uiHandler.postDelayed(showMoreFuncRunnable, 200)
        container.proxy.onInputPanelExpand()
    }

    //    对点击加号右边界面按钮的初始化
    private fun initActionPanelLayout() {
        if (actionPanelBottomLayoutHasSetup) {
            // 已经初始化过，不用再初始化了
            return
        }

        // For the two staff modes the report action is appended only while the list holds exactly
        // two actions, so repeated setups never add it twice and it always lands at index 2.
        if (CounsellingConfig.userMode == UserMode.DIETITIAN || CounsellingConfig.userMode == UserMode.HOUSEKEEPER) {//添加报告单回调对象
            if (actions.size == 2) {
                actions.add(InsertReportAction())
            }
        }

        // Positions are reassigned after the possible append so the new action has one too;
        // onActivityResult relies on them.
        for (i in 0 until this.actions.size) {
            this.actions[i].setIndex(i)
            this.actions[i].setContainer(this.container)
        }
        ActionsPanel.init(view, actions)

        actionPanelBottomLayoutHasSetup = true
    }

    private fun restoreText(clearText: Boolean) {
        if (clearText) {
            messageEditText!!.setText("")
        }
        checkSendButtonEnable(messageEditText!!)
    }

    /**
     * 切换文本、更多按钮
     */
    private fun checkSendButtonEnable(editText: EditText) {
        // In a robot session the buttons are left as they are.
        if (isRobotSession) {
            return
        }

        var textMessage = editText.text.toString()
        textMessage = StringUtil.removeBlanks(textMessage)
        // After StringUtil.removeBlanks, empty text or an unfocused field shows the more button;
        // only non-empty text in a focused field shows send.
        if (!TextUtils.isEmpty(textMessage) && editText.hasFocus()) {
            moreFuntionButtonInInputBar!!.visibility = View.GONE
            sendMessageButtonInInputBar!!.visibility = View.VISIBLE
        } else {
            sendMessageButtonInInputBar!!.visibility = View.GONE
            moreFuntionButtonInInputBar!!.visibility = View.VISIBLE
        }
    }

    /**
     * *************************** IEmoticonSelectedListener回调 **************************
     */

    override fun onEmojiSelected(key: String) {
        val mEditable = messageEditText!!.text
        // The picker's delete key becomes a backspace key event, so the field removes a char or
        // the selection just as the keyboard would.
        if (key == "/DEL") {
            messageEditText!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            // Otherwise the key replaces the current selection, or is inserted at the cursor when
            // start equals end; a negative start, reported when the field has no selection, is
            // clamped to 0.
            var start = messageEditText!!.selectionStart
            val end = messageEditText!!.selectionEnd

            if (start < 0) {
                start = 0
            }

            mEditable.replace(start, if (start < 0) 0 else end, key)
        }
    }

    override fun onStickerSelected(category: String, item: String) {
        Log.i("InputPanel", "onStickerSelected, category =$category, sticker =$item")

        // Without a customization no attachment can be built, so the sticker is dropped.
        if (customization != null) {
            val attachment = customization!!.createStickerAttachment(category, item)
            val message = MessageBuilder.createCustomMessage(container.account, container.sessionType, "贴图消息", attachment)
            container.proxy.sendMessage(message)
        }
    }

    //带有@功能的文本消息
    override fun onTextAdd(content: String, start: Int, length: Int) {
        // The text layout is restored first if the field is hidden or the picker is open;
        // otherwise only the keyboard is queued. The content then goes in at start.
        if (messageEditText!!.visibility != View.VISIBLE || (emoticonPickerView != null && emoticonPickerView!!.visibility == View.VISIBLE)) {
            switchToTextLayout(true)
        } else {
            uiHandler.postDelayed(showTextRunnable, 200L)
        }
        messageEditText!!.editableText.insert(start, content)
    }

    // The text layout is brought back first if the field is hidden, then a span starting at start
    // is removed.
    override fun onTextDelete(start: Int, length: Int) {
        if (messageEditText!!.visibility != View.VISIBLE) {
            switchToTextLayout(true)
        } else {
            uiHandler.postDelayed(showTextRunnable, 200L)
        }

        messageEditText!!.editableText.replace(start, start + length - 1, "")
    }

    /**
     * ***************************** 隐藏 ********************************
     */

    private fun hideAllInputLayout(immediately: Boolean) {
        // The runnable is built once and reused, so a second call before it fires posts the same
        // object again.
        if (hideAllInputLayoutRunnable == null) {
            hideAllInputLayoutRunnable = object : Runnable {
                override fun run() {
                    hideInputMethod()
                    hideActionPanelLayout()

                    switchToAudioButtonInInputBar!!.visibility = View.VISIBLE
                    switchToTextButtonInInputBar!!.visibility = View.GONE

                    // The audio panel is hidden 80 ms after the rest.
                    mAudioControlView!!.postDelayed(object : Runnable {
                        override fun run() {
                            mAudioControlView!!.visibility = View.GONE
                        }
                    }, 80)

                }
            }
        }
        // Non-immediate hides wait the system double-tap timeout; e.g. collapse(false) hides only
        // after that interval, collapse(true) on the next loop pass.
        val delay = (if (immediately) 0 else ViewConfiguration.getDoubleTapTimeout()).toLong()
        uiHandler.postDelayed(hideAllInputLayoutRunnable, delay)
    }

    /**
     * *************************** 语音录制 **********************************
     */

    /**
     * 初始化AudioRecord
     */
    private fun initAudioRecord() {
        // The recorder is created once, with record type and maximum time from the kit options and
        // this panel as callback, then reused for every recording.
        if (audioMessageHelper == null) {
            val options = NimUIKitImpl.getOptions()
            audioMessageHelper = AudioRecorder(container.activity, options.audioRecordType, options.audioRecordMaxTime, this)
        }
        onStartAudioRecord()
    }

    /**
     * 开始录音
     */
    private fun onStartAudioRecord() {
        // The screen stays on for the whole recording; onEndAudioRecord clears the flag by passing
        // 0 with the same mask.
        container.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioMessageHelper!!.startRecord()
    }

    /**
     * 停止录音
     *
     * @param cancel 是否取消
     */
    private fun onEndAudioRecord(cancel: Boolean) {
        container.activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioMessageHelper!!.completeRecord(cancel)
    }

    //录音准备的回调
    override fun onRecordReady() {}

    // The panel switches to recording and a one-second timer starts; every end path (success,
    // fail, cancel, max time) removes it.
    override fun onRecordStart(audioFile: File, recordType: RecordType) {
        debugLog(msg = "onRecordStart")
        mAudioControlView!!.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_RECORDING)

        uiHandler.postDelayed(timeRecordRunnable, 1000)
    }

    // 每秒重新投递自身，直到录音结束时被移除
    private val timeRecordRunnable = object : Runnable {
        override fun run() {
            uiHandler.postDelayed(this, 1000)
        }
    }

    //录音成功的回调
    override fun onRecordSuccess(audioFile: File, audioLength: Long, recordType: RecordType) {
        debugLog(msg = "onRecordSuccess")

        //暂存的路径
        tempAudioMessage = MessageBuilder.createAudioMessage(container.account, container.sessionType, audioFile, audioLength)

        // The panel shows finished and the file is kept for play or send; if the send flag is set
        // by then, the recording is sent right away.
        mAudioControlView!!.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_FINISH)
        tempAudioFile = audioFile

        //如果此时点击发送按钮，执行模拟点击点击发送语音操作
        if (isAudioSendBtnClicked) {
            handleAudioSendClick()
        }

        uiHandler.removeCallbacks(timeRecordRunnable)

    }

    // Drives the panel from playback: when ready it shows the duration in seconds, e.g. 3500 ms
    // gives 3.5, and switches to playing; at the end it returns to finished.
    private val onPlayListener = object : BaseAudioControl.AudioControlListener {

        override fun onAudioControllerReady(playable: Playable) {
            mAudioControlView!!.setAudioDuration(playable.duration / 1000f)
            mAudioControlView!!.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_PLAYING)
        }

        override fun updatePlayingProgress(playable: Playable?, curPosition: Long) {}

        override fun onEndPlay(playable: Playable?) {
            mAudioControlView!!.toggleAudioStatus(ChatAudioRecordView2.AudioStatus.STATUS_FINISH)
        }
    }

    /**
     * 录音失败回调
     */
    override fun onRecordFail() {
        debugLog(msg = "onRecordFail")

        resetAudio()
        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    override fun onRecordCancel() {
        debugLog(msg = "onRecordCancel")
        resetAudio()

        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    // A dialog reports the limit; only OK ends the recording through handleEndRecord with the
    // limit, and Cancel does nothing. The timer stops either way.
    override fun onRecordReachedMaxTime(maxTime: Int) {
        val dialog = EasyAlertDialogHelper.createOkCancelDiolag(container.activity, "", container
                .activity.getString(R.string.recording_max_time), false, object : EasyAlertDialogHelper.OnDialogActionListener {
            override fun doOkAction() {
                audioMessageHelper!!.handleEndRecord(true, maxTime)
            }

            override fun doCancelAction() {}
        })
        dialog.show()

        uiHandler.removeCallbacks(timeRecordRunnable)

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Results other than RESULT_OK are dropped. The action slot is bits 8 to 15 of
        // requestCode, stored one higher so 0 means none; e.g. 0x0203 gives slot 2, action index 1
        // and, from the low byte, code 3 passed to that action. A slot byte of 0x80 or more comes
        // out negative and fails the range check.
        var pos = requestCode.shl(16).shr(24)
        if (pos != 0) { // 为扩展操作面板的回调
            pos--
            if (pos < 0 || pos >= this.actions.size) {
                debugLog(msg = "request code out of actions' range")
                return
            }

            val action = this.actions[pos]
            val actionRequestCode = requestCode.shl(24).shr(24) and 0x000000FF
            action.onActivityResult(actionRequestCode, resultCode, data)
        }
    }

    //点击事件
    private val clickListener = View.OnClickListener { v ->
        if (CounsellingConfig.sessionStatusType === SessionStatusType.UNSTART) {//未开始，不能输入
            // Before the session starts, taps on all four bar buttons are ignored.
            return@OnClickListener
        }

        // Views are matched by identity; a view that matches none of the four does nothing.
        if (v === switchToTextButtonInInputBar) {//点击键盘切换图标
            switchToTextLayout(true)
        } else if (v === sendMessageButtonInInputBar) {//点击文字发送
            onTextMessageSendButtonPressed()
        } else if (v === switchToAudioButtonInInputBar) {//点击语音和文字之间的切换
            switchToAudioLayout()
        } else if (v === moreFuntionButtonInInputBar) {//加号的开关
            toggleActionPanelLayout()
        }
    }

    // 放在所有监听器和 Runnable 初始化之后执行
    init {
        // This block sits after every property initializer because Kotlin runs them top to bottom;
        // init() attaches clickListener and the runnables, which would still be null if it ran
        // earlier.
        this.isTextAudioSwitchShow = isTextAudioSwitchShow
        this.uiHandler = Handler()
        // Starting true means the first keyboard show keeps the cursor where it is; only after
        // hideInputMethod does a show move it to the end.
        this.isKeyboardShowed = true
        audioControl = MessageAudioControl.getInstance(container.activity)
        init()
    }

}
