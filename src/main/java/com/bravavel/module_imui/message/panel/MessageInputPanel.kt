/*
 * Drives a chat screen's bottom input bar, switching it between text entry with the soft keyboard,
 * an audio-recording panel and a lazily inflated actions ("more") panel. Text is built into an
 * IMMessage and handed to container.proxy.sendMessage, and the input is cleared only when that
 * call returns true. For audio, the panel's callbacks drive the shared RecordManager, which
 * reports back through the IAudioRecordCallback methods. A successful recording is held in
 * tempAudioFile and tempAudioMessage until it is played, sent or discarded. Keyboard and panel
 * changes are delayed through uiHandler runnables that later hides cancel, and onActivityResult
 * routes results to an action by an index packed into the request code.
 */
package com.bravavel.module_imui.message.panel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.example.audio_record.IAudioRecordCallback
import com.example.audio_record.RecordManager
import com.example.audio_record.RecordType
import com.facebook.react.bridge.UiThreadUtil
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.Container
import com.bravavel.module_imui.message.actions.BaseAction
import com.bravavel.module_imui.message.audio.BaseAudioControl
import com.bravavel.module_imui.message.audio.MessageAudioControl
import com.bravavel.module_imui.message.audio.Playable
import com.bravavel.module_imui.message.utils.StringUtil
import com.bravavel.module_imui.widgets.AudioInputPanelView
import com.bravavel.module_imui.widgets.ChatAudioRecordView.AudioStatus
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.engine.message.MessageBuilder
import java.io.File

class MessageInputPanel @JvmOverloads constructor(
    private val container: Container,
    private val view: View,
    private val actions: ArrayList<BaseAction>, isTextAudioSwitchShow: Boolean = true
):IAudioRecordCallback {

    private lateinit var messageActivityBottomLayout: LinearLayout

    // 输入区域
    private lateinit var messageInputBar :View

    /**
     * Set to true once ActionsPanel.init has bound the actions; addActionPanelLayout resets it to
     * false when it inflates the panel for the first time.
     */
    private  var actionPanelBottomLayoutHasSetup = false
    /**
     * Stays null until the "more" button first opens the panel, so each user of this view checks
     * it for null.
     */
    private var actionPanelBottomLayout: View? = null

    internal lateinit var switchToTextButtonInInputBar: View

    internal lateinit var switchToAudioButtonInInputBar: View
    private lateinit var textAudioSwitchLayout: FrameLayout //语音，转文字切换控件

    private lateinit var moreFuntionButtonInInputBar: View
    private lateinit var sendMessageButtonInInputBar: View
    private lateinit var messageEditText:EditText
    /**
     * Holds a single delegate, which addAitTextWatcher replaces rather than adds to. The internal
     * watcher forwards all three callbacks to it, and afterTextChanged does so only after
     * truncation.
     */
    private var aitTextWatcher: TextWatcher? = null

    internal lateinit var mAudioControlView: AudioInputPanelView//语音录制view
    //语音相关
    private var audioMessageHelper: String? = null
    /**
     * Stays null until the first recording starts, so isRecording, onPause and onDestroy treat
     * null as "nothing to stop".
     */
    private var recordManager: RecordManager? = null
    /**
     * Set together with tempAudioMessage in onRecordSuccess and cleared by resetAudio. Playing and
     * sending need both to be non-null.
     */
    private var tempAudioFile: File? = null
    private var tempAudioMessage: IMMessage? = null
    private var typingTime:Long = 0L
    /**
     * When true at the moment onRecordSuccess runs, the finished recording is sent straight away.
     * It goes back to false only after a send that succeeds.
     */
    private var isAudioSendBtnClicked = false

    private var uiHandler: Handler = Handler()
    private var hideAllInputLayoutRunnable: Runnable? = null
    /**
     * Starts true, so the first showInputMethod leaves the caret where it is. After
     * hideInputMethod sets it to false, the next show moves the caret to the end of the text.
     */
    private var isKeyboardShowed = true

    private var isTextAudioSwitchShow = true//语音和文本切换控件是否显示
    //机器人模式
    private var isRobotSession = false

    fun getEditSelectionStart():Int{
        return messageEditText.selectionStart
    }
    fun isRecording():Boolean{
        return recordManager != null && recordManager!!.isRecording
    }

    /**
     * onEndAudioRecord clears FLAG_KEEP_SCREEN_ON and stops the recorder with cancel = true, so an
     * unfinished recording is discarded when the screen pauses.
     */
    fun onPause() {
        if (recordManager != null) {
            onEndAudioRecord(true)
        }
        if (recordManager!=null){
            recordManager!!.stopRecord(true)
        }
    }

    fun onDestroy() {
        if (recordManager!=null){
            recordManager!!.stopRecord(true)
        }
    }

    fun refreshUI() {

    }

    /**
     * 收起键盘和更多布局
     *
     * @param immediately 是否立即执行
     * @return 返回是否有收起布局
     */
    fun collapse(immediately: Boolean): Boolean {
        var respond = false
        if (actionPanelBottomLayout != null && actionPanelBottomLayout!!.visibility == View.VISIBLE){
            respond = true
        }
        hideAllInputLayout(immediately)
        return respond
    }

    fun addAitTextWatcher(watcher: TextWatcher) {
        this.aitTextWatcher = watcher
    }

    // 初始化相关
    private fun init() {
        // Views must be found before listeners are attached. restoreText(false) sets the first
        // send/more button state without touching the text.
        initViews()
        initInputBarListener()
        initTextEdit()
        restoreText(false)
        // The position set here is what onActivityResult decodes: a non-zero index n in a request
        // code is routed to actions[n - 1].
        var size = actions!!.size
        for (i in 0 until size){
            actions[i].setIndex(i)
            actions[i].setContainer(container)
        }
    }

    private fun initViews(){
        // The !! on each lookup makes a missing view id throw at construction rather than later.
        messageActivityBottomLayout = view.findViewById(R.id.base_message_bottom_input_layout)!!
        messageInputBar = view.findViewById(R.id.textMessageLayout)!!
        switchToTextButtonInInputBar = view.findViewById(R.id.buttonTextMessage)!!
        switchToAudioButtonInInputBar = view.findViewById(R.id.buttonAudioMessage)!!
        moreFuntionButtonInInputBar =  view.findViewById(R.id.buttonMoreFuntionInText)!!
        sendMessageButtonInInputBar =  view.findViewById(R.id.buttonSendMessage)!!
        messageEditText = view.findViewById(R.id.editTextMessage)!!
        mAudioControlView =  view.findViewById(R.id.message_audio_input_menu)!!

        // The bar starts in text mode, so the button to switch to audio is the one shown.
        switchToTextButtonInInputBar.visibility = View.GONE
        switchToAudioButtonInInputBar.visibility = View.VISIBLE

        textAudioSwitchLayout = view.findViewById(R.id.switchLayout)!!
        if (isTextAudioSwitchShow){
            textAudioSwitchLayout.visibility = View.VISIBLE
        }else{
            textAudioSwitchLayout.visibility = View.GONE
        }
    }

    private fun initInputBarListener() {
        switchToTextButtonInInputBar.setOnClickListener(clickListener)
        switchToAudioButtonInInputBar.setOnClickListener(clickListener)
        moreFuntionButtonInInputBar.setOnClickListener(clickListener)
        sendMessageButtonInInputBar.setOnClickListener(clickListener)
        // The five lambdas are passed by position (cancel, send, start recording, stop recording,
        // play), so their order must match the parameters of setPanelClickCallback.
        mAudioControlView.setPanelClickCallback({
            handleCancelRecord()
        }, {
            handleAudioSendClick()
        }, {
            initAudioRecord()
        }, {
            onEndAudioRecord(false)
        }) {
            handlePlayAudio()
        }

        mAudioControlView.setMaxAudioRecordLimit(60)
    }

    private fun initTextEdit() {
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        messageEditText.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Only ACTION_DOWN switches to the text layout. Returning false lets the EditText
                // still handle the touch itself, placing the cursor and taking focus.
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    switchToTextLayout(true)
                }
                return false
            }
        })
        messageEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // The send button depends on focus as well as text, so losing focus, for example
                // through hideInputMethod's clearFocus, brings the "more" button back.
                checkSendButtonEnable(messageEditText)
            }

        }
        messageEditText.addTextChangedListener(object : TextWatcher {
            private var start = 0
            private var count = 0
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
                if (aitTextWatcher != null) {
                    aitTextWatcher!!.onTextChanged(s, start, before, count)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (aitTextWatcher != null) {
                    aitTextWatcher!!.beforeTextChanged(s, start, count, after)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                checkSendButtonEnable(messageEditText)
                var end = messageEditText.selectionEnd
                // The watcher removes itself while it deletes characters, so the deletions do not
                // call afterTextChanged again from inside itself.
                messageEditText.removeTextChangedListener(this)
                // Characters are removed one at a time just before the caret until the count is at
                // most 5000 or the caret reaches 0. If each deletion lowers the count by one, a
                // count of 5003 with the caret at 5010 removes three characters and leaves the
                // caret at 5007.
                while (StringUtil.counterChars(s.toString()) > 5000 && end > 0) { // 超过大小，进行截断。
                    s?.delete(end - 1, end)
                    end -= 1
                }
                messageEditText.setSelection(end)
                messageEditText.addTextChangedListener(this)
                if (aitTextWatcher != null) {
                    aitTextWatcher!!.afterTextChanged(s)
                }
                sendTypingCommand()
            }

        })
    }

    private fun sendTypingCommand() {
    }

    // 语音相关
    private fun handlePlayAudio(){
        // Playback is possible only once onRecordSuccess has stored both the file and the built
        // message.
        if (tempAudioFile != null && tempAudioMessage!=null) {
            audioControl.startPlayAudioDelay(0, tempAudioMessage,onPlayListener)
        }
    }

    private fun handleCancelRecord(){
        debugLog("handleCancelRecord")
        // While the preview is playing, the same playback call is made again before the recorder
        // is stopped with cancel = true. The view then returns to idle.
        if (mAudioControlView.getCurrentStatus() == AudioStatus.STATUS_PLAYING) {
            audioControl.startPlayAudioDelay(0, tempAudioMessage,onPlayListener)
        }
        onEndAudioRecord(true)
        resetAudio()
    }

    private fun handleAudioSendClick(){
        // If sendMessage returns false, the recording and the FINISH status are kept, so the user
        // can press send again.
        if (tempAudioFile != null && tempAudioMessage != null) {
            if (mAudioControlView.getCurrentStatus() == AudioStatus.STATUS_PLAYING) {
                audioControl.startPlayAudioDelay(0, tempAudioMessage,onPlayListener)
            }
            //发送录音消息
            if (container.proxy.sendMessage(tempAudioMessage)) {
                resetAudio()
                isAudioSendBtnClicked = false
            }
        }
    }

    private fun resetAudio(isCancel:Boolean = false){
        tempAudioFile = null
        tempAudioMessage = null
        // isCancel is passed through to the view; onRecordCancel passes true and every other
        // caller uses the default false.
        mAudioControlView.toggleAudioStatus(AudioStatus.STATUS_IDLE,isCancel)
    }

    private fun switchToTextLayout(needShowInput: Boolean) { //切换成文字layout时，需要隐藏其他布局
        hideEmojiLayout()
        hideActionPanelLayout()
        messageEditText.visibility = View.VISIBLE
        switchToTextButtonInInputBar.visibility = View.GONE
        switchToAudioButtonInInputBar.visibility = View.VISIBLE
        messageInputBar.visibility = View.VISIBLE
        mAudioControlView.visibility = View.GONE
        if (needShowInput) {
            // The keyboard opens 200 ms later through showTextRunnable. hideInputMethod removes
            // that runnable, so a hide within the delay stops it from opening.
            uiHandler.postDelayed(showTextRunnable, 200)
        } else {
            hideInputMethod()
        }
        // Switching to text while recording discards the recording.
        if (isRecording()) {
            handleCancelRecord()
        }
    }

    fun setQuickReplyText(quickReplyText:String){
        // setText goes through the text watcher, so the 5000 limit and the send-button check apply
        // to quick replies too.
        messageEditText.setText(quickReplyText)
        messageEditText.requestFocus()
    }

    private fun onTextMessageSendButtonPressed() {
        // The text is sent as typed, without trimming; the send button only appears when the text
        // has some non-blank content.
        val text = messageEditText.text.toString()
        val textMessage: IMMessage = createTextMessage(text)
        if (container.proxy.sendMessage(textMessage)) {
            restoreText(true)
        }
    }

    /**
     * 创建文本消息
     * @param text 文本的内容
     * @return 创建的文本消息
     */
    protected fun createTextMessage(text: String): IMMessage {
        // The sender and session fields come from container, and onRecordSuccess builds audio
        // messages from the same fields.
        return MessageBuilder.create(container.account,container.toType,container.sessionType,container.fromType)
            .createTextMessage(text).build()
    }

    private fun switchToAudioLayout() {
        hideInputMethod()
        hideEmojiLayout()
        hideActionPanelLayout()
        switchToAudioButtonInInputBar.visibility = View.GONE
        switchToTextButtonInInputBar.visibility = View.VISIBLE
        // The delayed show is posted on the view itself and not on uiHandler, so removeCallbacks
        // on uiHandler does not cancel it.
        mAudioControlView.postDelayed(object :Runnable{
            override fun run() {
                mAudioControlView.visibility = View.VISIBLE
            }
        },200)
    }

    /**
     * 点击更多布局显示或隐藏
     */
    private fun toggleActionPanelLayout() {

        // A null panel has never been inflated, so it counts as hidden and gets shown.
        if (actionPanelBottomLayout == null || actionPanelBottomLayout!!.visibility == View.GONE) {
            //显示更多布局
            showActionPanelLayout()
        } else { //隐藏更多布局
            hideActionPanelLayout()
        }
    }

    internal fun hideActionPanelLayout() {
        // Removing the pending show first stops a show scheduled within the last 200 ms from
        // reopening the panel after this hide.
        uiHandler.removeCallbacks(showMoreFuncRunnable)
        if (actionPanelBottomLayout != null) {
            actionPanelBottomLayout!!.visibility = View.GONE
        }
    }

    /**
     * 隐藏软键盘
     */
    internal fun hideInputMethod() {
        // Cancels a pending delayed keyboard show. clearFocus then fires the focus listener, which
        // resets the send/more buttons.
        isKeyboardShowed = false
        uiHandler.removeCallbacks(showTextRunnable)
        val imm = container.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(messageEditText.windowToken, 0)
        messageEditText.clearFocus()
    }

    private fun hideEmojiLayout() {
    }

    private fun hideAudioLayout() {
        messageEditText.visibility = View.VISIBLE
        switchToTextButtonInInputBar.visibility = View.VISIBLE
        switchToAudioButtonInInputBar.visibility = View.GONE
    }

    private fun showEmojiLayout() {
        hideInputMethod()
        hideActionPanelLayout()
        hideAudioLayout()
        messageEditText.requestFocus()
        container.proxy.onInputPanelExpand()
    }

    private fun toggleEmojiLayout() {
    }

    /**
     * 添加更多布局
     */
    private fun addActionPanelLayout(){
        if (actionPanelBottomLayout == null) {
            // Inflates into messageActivityBottomLayout only once, then finds actionsLayout
            // through the root view.
            View.inflate(container.activity, R.layout.message_activity_actions_layout, messageActivityBottomLayout)
            actionPanelBottomLayout = view.findViewById(R.id.actionsLayout)
            actionPanelBottomLayoutHasSetup = false
        }
        initActionPanelLayout()
    }

    private fun showInputMethod(editTextMessage: EditText) { //弹出键盘
        editTextMessage.requestFocus()
        // The caret moves to the end only on the first show after a hide, so a caret the user
        // placed while the keyboard was up is kept.
        if (!isKeyboardShowed){
            //默认选中到文本的最后
            val length = editTextMessage.text.length
            editTextMessage.setSelection(length)
            isKeyboardShowed = true
        }
        val imm = container.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editTextMessage, 0)
        container.proxy.onInputPanelExpand()
    }

    private fun showActionPanelLayout() { //显示更多布局
        addActionPanelLayout()
        hideEmojiLayout()
        hideInputMethod()
        mAudioControlView.visibility = (View.GONE)
        // The panel becomes visible 200 ms after the keyboard is asked to hide, through
        // showMoreFuncRunnable, which hideActionPanelLayout can still remove.
        uiHandler.postDelayed(showMoreFuncRunnable, 200)
        container.proxy.onInputPanelExpand()
        // Opening the panel during a recording stops it with cancel = true.
        if (isRecording()){
            if(recordManager!=null){
                onEndAudioRecord(true)
            }
        }
    }

    private fun initActionPanelLayout() { //如果以及初始化了 就返回
        // Index and container are assigned here again, as in init, before ActionsPanel.init lays
        // the actions into the view.
        if (actionPanelBottomLayoutHasSetup){
            return
        }
        //设置Actions到布局中
        var size = actions.size
        for (i in 0 until size){
            actions[i].setIndex(i)
            actions[i].setContainer(container)
        }
        ActionsPanel.init(view,actions)
        actionPanelBottomLayoutHasSetup = true

    }

    /**
     * 重置文字输入框内容
     */
    private fun restoreText(clearText: Boolean) {
        if (clearText) {
            messageEditText.setText("")
        }
        checkSendButtonEnable(messageEditText)
    }

    /**
     * 配置发送按钮
     */
    private fun checkSendButtonEnable(editTextMessage: EditText) {
        // When isRobotSession is true the buttons keep whatever visibility they already have.
        if (isRobotSession){
            return
        }
        // removeBlanks strips whitespace first, so text of only spaces such as "   " counts as
        // empty and shows the "more" button.
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(editTextMessage.text.toString())) && editTextMessage.hasFocus()) {
            moreFuntionButtonInInputBar.visibility = View.GONE
            sendMessageButtonInInputBar.visibility = View.VISIBLE
        } else {
            sendMessageButtonInInputBar.visibility = View.GONE
            moreFuntionButtonInInputBar.visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏所有输入布局
     *
     * @param immediately 是否立即执行
     */
    private fun hideAllInputLayout(immediately: Boolean) {
        // The runnable is created once and reused, so every later call posts the same instance.
        if (hideAllInputLayoutRunnable == null) {
            hideAllInputLayoutRunnable = object : Runnable {
                override fun run() {
                    // 收起软键盘，收起底部更多布局
                    hideInputMethod()
                    hideActionPanelLayout()
                    switchToAudioButtonInInputBar.visibility = View.VISIBLE
                    switchToTextButtonInInputBar.visibility = View.GONE
                    // The audio panel is hidden 80 ms after the rest, through its own view rather
                    // than uiHandler.
                    mAudioControlView.postDelayed({mAudioControlView.visibility = View.GONE},80)
                }
            }
        }
        // A non-immediate collapse waits the system double-tap timeout before hiding anything.
        val delay: Long = if (immediately) 0 else ViewConfiguration.getDoubleTapTimeout().toLong()
        uiHandler.postDelayed(hideAllInputLayoutRunnable!!, delay)
    }

    // 录音处理

    private fun initAudioRecord() {
        // RecordManager is a shared instance. This panel sets itself as its callback on every
        // recording.
        if(recordManager ==null){
            recordManager = RecordManager.getInstance()
            recordManager?.setRecorderListener(object :RecordManager.RecorderListener{
                override fun getSatate(
                    filePath: String?,
                    bitRate: Int,
                    mimetype: String?,
                    totalLen: Long,
                    totalTime: Int,
                    currentPos: Int,
                    duration: Int
                ) {
                }
            })
        }

        // Any playing preview is stopped before recording starts, so playback and recording do not
        // run at once.
        recordManager?.setAudioRecordCallback(this)
        if (audioControl.isPlayingAudio()) {
            audioControl.stopAudio()
        }
        onStartAudioRecord()
    }

    private fun onStartAudioRecord(){
        // The screen is kept on while recording; onEndAudioRecord clears the flag by passing 0 as
        // the value for the same mask.
        container.activity.window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        recordManager?.startRecord(0,0)
    }

    private fun onEndAudioRecord(cancel:Boolean){
        container.activity.window.setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        recordManager?.stopRecord(cancel)
    }

    override fun onRecordReady() {

    }

    override fun onRecordStart(audioFile: File, recordType: RecordType) {
        debugLog("onRecordStart")

        mAudioControlView.toggleAudioStatus(AudioStatus.STATUS_RECORDING)
        // Starts the one-second ticker. onRecordSuccess, onRecordFail, onRecordCancel and
        // onRecordReachedMaxTime each remove it.
        uiHandler.postDelayed(timeRecordRunnable,1000)
    }

    override fun onRecordSuccess(audioFile: File, audioLength: Long, recordType: RecordType) {
            debugLog("onRecordSuccess")
        // The message is built and the view updated inside UiThreadUtil.runOnUiThread. The temp
        // fields are set here, before any automatic send reads them.
        UiThreadUtil.runOnUiThread(object :Runnable{
            override fun run() {
                tempAudioMessage = MessageBuilder.create(container.account,container.toType,container.sessionType,
                    container.fromType).createAudioMessage(audioFile,audioLength).build()
                mAudioControlView.toggleAudioStatus(AudioStatus.STATUS_FINISH)
                tempAudioFile = audioFile
                if (isAudioSendBtnClicked){
                    handleAudioSendClick()
                }
                uiHandler.removeCallbacks(timeRecordRunnable)

            }

        })


    }

    override fun onRecordFail() {
        debugLog("onRecordFail")
        resetAudio()
        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    override fun onRecordCancel() {
        debugLog("onRecordCancel")
        // Cancel passes isCancel = true to the view, while failure resets with the default false.
        resetAudio(true)
        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        // Reaching the maximum time only stops the ticker; the status and temp fields stay as they
        // are.
        uiHandler.removeCallbacks(timeRecordRunnable)
    }

    private val showMoreFuncRunnable: Runnable = object : Runnable {
        override fun run() {
            // The !! holds because this is posted only from showActionPanelLayout, after
            // addActionPanelLayout has assigned the panel.
            actionPanelBottomLayout!!.visibility = View.VISIBLE
        }
    }

    private val showTextRunnable: Runnable = object : Runnable {
        override fun run() {
            showInputMethod(messageEditText)
        }
    }

    fun onActivityResult(requestCode:Int,resultCode:Int,data: Intent?){
        if (resultCode != Activity.RESULT_OK){
            return
        }
        // Shifting left by 16 and then arithmetically right by 24 takes bits 8–15 as a signed
        // byte. For 0x0203 the index is 2, so actions[1] receives request code 3. For 0x8001 the
        // index is -128, which the range check rejects.
        val index = requestCode shl 16 shr 24
        if (index != 0){
            val actionIndex = index - 1
            if (actionIndex < 0 || actionIndex >= actions.size){
                return
            }
            actions[actionIndex].onActivityResult((requestCode and 0xff), resultCode, data)
        }
    }
    /**
     * Re-posts itself every 1000 ms and does nothing else, so it only runs until one of the record
     * callbacks removes it.
     */
    private val timeRecordRunnable = object  :Runnable{
        override fun run() {
            uiHandler.postDelayed(this, 1000)
        }

    }

    fun debugLog(msg:String){
        Log.i("audio_record",msg)
    }

    /**
     * This is a property initializer, so it is set before the init block that follows all
     * properties.
     */
    private val audioControl: MessageAudioControl = MessageAudioControl.getInstance(container.activity)

    //播放监听
    private val onPlayListener: BaseAudioControl.AudioControlListener = object : BaseAudioControl.AudioControlListener {
        override fun onAudioControllerReady(anim: Playable) {
            // The duration is divided by 1000 to get seconds, so 3500 becomes 3.5f. The view then
            // switches to PLAYING.
            mAudioControlView.setAudioDuration(anim.duration / 1000f)
            mAudioControlView.toggleAudioStatus(AudioStatus.STATUS_PLAYING)
        }

        override fun updatePlayingProgress(anim: Playable?, curPosition: Long) {

        }

        override fun onEndPlay(resetBean: Playable?) {
            mAudioControlView.toggleAudioStatus(AudioStatus.STATUS_FINISH)
        }
    }

    private val clickListener = object :View.OnClickListener{
        override fun onClick(v: View?) {
            // The when compares the clicked view against each bar button by equality, and any
            // other view does nothing.
            when(v){
                switchToTextButtonInInputBar->switchToTextLayout(true)
                sendMessageButtonInInputBar->{
                    onTextMessageSendButtonPressed()
                }
                switchToAudioButtonInInputBar->switchToAudioLayout()
                moreFuntionButtonInInputBar->toggleActionPanelLayout()
            }
        }

    }

    // 放在所有属性之后，保证监听器和 audioControl 在 init() 之前已初始化
    init {
        // uiHandler is created again here, and the flag is copied before init(), because initViews
        // reads it.
        uiHandler = Handler()
        this.isTextAudioSwitchShow = isTextAudioSwitchShow
        init()
    }


}
