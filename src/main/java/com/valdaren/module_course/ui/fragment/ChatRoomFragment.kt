/*
 * Runs a live course chat room. init ties a message list panel and a custom input panel to a room
 * id, and registers an observer that passes incoming messages to the list. sendMessage writes the
 * member type into each outgoing message, reports an analytics event and sends the message through
 * the chat room service. On success, lecturer and custom messages are uploaded to the backend
 * through the presenter; image and audio content first goes through uploadToOss, and the returned
 * URL fills the LecturerChatBody. initData fixes the user mode from ChatRoomCache, and that mode
 * decides whether the put-question button is shown. onDestroy unregisters the observer that init
 * registered.
 */
package com.valdaren.module_course.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.chatroom.ChatRoomSessionCustomization
import com.netease.nim.uikit.business.ait.AitManager
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.robot.model.RobotAttachment
import com.valdaren.database.server.LoginServ
import com.valdaren.module_chat.BaseMsgFragment
import com.valdaren.module_chat.extensions.QuestionAttachment
import com.valdaren.module_chat.helper.ChatRoomHelper
import com.valdaren.module_chat.panel.ChatRoomMsgListPanel
import com.valdaren.module_chat.panel.CustomChatRoomInputPanel
import com.valdaren.module_chat.widget.BottomInputLayout
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_course.R
import com.valdaren.module_course.common.ANSWER_QUESTION_SUCCESS
import com.valdaren.module_course.common.CHAT_ROOM_FRAGMENT
import com.valdaren.module_course.common.ChatRoomCache
import com.valdaren.module_course.common.PUT_QUESTION
import com.valdaren.module_course.common.UPLOAD_LECTURER_CHAT_DATA
import com.valdaren.module_course.model.LecturerChatBody
import com.valdaren.module_course.presenter.ChatRoomPresenter
import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity
import com.valdaren.module_course.ui.views.IChatRoomView
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.network.io.entity.UploadInfo
import com.valdaren.network.io.service.OssUploadService

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import org.json.JSONObject

/**
 * Serves both as the IChatRoomView for its presenter and as the ModuleProxy that the panels call
 * back through the Container built in init.
 */
class ChatRoomFragment : BaseMsgFragment<IChatRoomView, ChatRoomPresenter>(), IChatRoomView, ModuleProxy {
    /**
     * Injected; read only to fill the sender name in the analytics parameters.
     */
    @Inject
    lateinit var mLoginServer: LoginServ               //用户登录中心

    //聊天室Id
    private var roomId: String? = null

    //消息列表面板
    private var messageListPanel: ChatRoomMsgListPanel? = null

    //自定义扩展
    private var sCustomization: ChatRoomSessionCustomization? = null

    //@功能
    private var aitManager: AitManager? = null

    //自定义输入框
    private var chatRoomInputPanel: CustomChatRoomInputPanel? = null

    //当前用户模式
    private lateinit var mCurrentUserMode: BottomInputLayout.UserMode

    //发起提问按钮
    private lateinit var mPutQuestion: TextView

    override fun initData() {
        // Chosen once from ChatRoomCache. initView and hideInputPanelWhenNotStart both read it,
        // and reading it before initData runs throws, since the property is lateinit.
        mCurrentUserMode = when {
            ChatRoomCache.isOwnerLecturer() -> BottomInputLayout.UserMode.MODE_LECTURER
            else -> BottomInputLayout.UserMode.MODE_AUDIENCE //听众
        }
    }

    override fun initView() {
        mPutQuestion = mRootView.findViewById<TextView>(R.id.chat_room_tv_put_question)!!
        mPutQuestion.setOnClickListener {
            // A muted user gets a toast and no screen opens.
            if (ChatRoomCache.isMute()) {
                ToastUtils.showShort("当前为禁言模式，您还不能发言哦！")
                return@setOnClickListener
            }
            activity?.let {
                // Opens the question screen in QUESTION location mode with request code
                // PUT_QUESTION; the result arrives in onActivityResult.
                startActivityForResult(
                        Internals.createIntent(it, PutOrAnswerQuestionActivity::class.java,
                                arrayOf("location_mode" to BottomInputLayout.UseLocation.QUESTION)
                        ), PUT_QUESTION
                )
            }
        }
        // Lecturers never see the button here; hideInputPanelWhenNotStart sets its visibility
        // again later.
        if (mCurrentUserMode == BottomInputLayout.UserMode.MODE_LECTURER) {
            mPutQuestion.visibility = View.GONE
        } else {
            mPutQuestion.visibility = View.VISIBLE
        }
    }

    /**
     * 消息发送回调
     */
    override fun sendMessage(message: IMMessage): Boolean {
        // The cast means only chat room messages are accepted; any other IMMessage throws
        // ClassCastException here.
        val msg = message as ChatRoomMessage
        //修改发送参数
        val config = CustomMessageConfig().apply {
            // Push is turned off for every message sent from here, replacing any config the
            // message already carried.
            this.enablePush = false
        }
        msg.config = config
        // The member type is written into the remote extension first, so the role_type lookup
        // below and the success callback can read it back.
        msg.apply {
            //角色类型
            ChatRoomHelper.buildMemberTypeInRemoteExt(this, roomId)

            //埋点
            val params = JSONObject()
            // Missing room info gives an empty course name; the event is still reported.
            val courseName = ChatRoomCache.getRoomInfo()?.roomTitle ?: ""
            //课程名称
            params.put("course_name", courseName)
            //文字内容
            params.put("chat_content", if (msg.msgType == MsgTypeEnum.text) msg.content else "")
            //老师姓名
            params.put("master_name", mLoginServer.getLoginUserInfo()?.userName)
            //消息类别
            params.put("msg_type", when (msg.msgType) {
                MsgTypeEnum.text -> "文字"
                MsgTypeEnum.image -> "图片"
                MsgTypeEnum.audio -> "语音"
                else -> "其他"
            })
            //角色类型
            params.put("role_type", when (ChatRoomHelper.getMemberTypeByRemoteExt(this)) {
                // The creator maps to the lecturer label, an admin to the administrator label, and
                // every other member to the plain user label.
                MemberType.CREATOR -> "讲师"
                MemberType.ADMIN -> "管理员"
                else -> "用户"
            })
            //上报埋点
            GrowingIOUtil.track("online_chat", params)
        }
        //发送消息
        NIMClient.getService(ChatRoomService::class.java)
                .sendMessage(msg, false)
                .setCallback(object : RequestCallback<Void> {
                    /**
                     * 成功回调
                     */
                    override fun onSuccess(param: Void?) {
                        // 1.是讲师发送的消息，上传到后台
                        // 2.当前用户是讲师或自定义消息也走上传流程
                        when (ChatRoomHelper.getMemberTypeByRemoteExt(msg)) {
                            // Messages tagged as creator always go on to upload. Others go on only
                            // when the local user is the lecturer or the message is custom. For
                            // example, a text message from an audience member returns here, while
                            // a custom question message from an audience member is uploaded.
                            MemberType.CREATOR -> Unit
                            else -> {
                                if (!ChatRoomCache.isOwnerLecturer() && msg.msgType != MsgTypeEnum.custom) {
                                    return
                                }
                            }
                        }
                        // Image and audio messages are uploaded as the URL that uploadToOss
                        // returns. The attachment is cast to FileAttachment to get its local path.
                        if (MsgTypeEnum.audio == msg.msgType || MsgTypeEnum.image == msg.msgType) {
                            //语音、图片需要先上传到OSS
                            uploadToOss(
                                    File((msg.attachment as FileAttachment).path)
                            ) {
                                //上传成功回调
                                mPresenter.uploadLecturerChatData(generateLecturerChatBody(msg.msgType, msg, it))
                            }
                        } else if (msg.msgType == MsgTypeEnum.custom || msg.msgType == MsgTypeEnum.text) {
                            //自定义、文字类型直接上传消息即可
                            mPresenter.uploadLecturerChatData(generateLecturerChatBody(msg.msgType, msg))
                        }
                    }

                    /**
                     * 失败回调
                     */
                    override fun onFailed(code: Int) {
                        // Two specific failure codes get fixed mute messages; any other code is
                        // shown in the toast text.
                        when (code) {
                            13004 -> {
                                ToastHelper.showToast(NimUIKit.getContext(), "用户被禁言")
                            }
                            13006 -> {
                                ToastHelper.showToast(NimUIKit.getContext(), "全体禁言")
                            }
                            else -> {
                                ToastHelper.showToast(NimUIKit.getContext(), "消息发送失败：code:" + code)
                            }
                        }
                    }

                    /**
                     * 异常回调
                     */
                    override fun onException(exception: Throwable) {
                        ToastHelper.showToast(NimUIKit.getContext(), "消息发送失败！")
                    }
                })
        // The message goes into the list at once, before the send callback arrives, and true is
        // returned whatever the later outcome is.
        messageListPanel?.onMsgSend(msg)
        return true
    }

    /**
     * 根据消息类型，生成请求参数体
     */
    private fun generateLecturerChatBody(msgType: MsgTypeEnum, msg: ChatRoomMessage, path: String = ""): LecturerChatBody {
        // liveKid and roomId keep the body's defaults when room info is absent. When it is
        // present, the string ids are parsed with toLong, which throws on non-numeric text.
        return LecturerChatBody().apply {
            val info = ChatRoomCache.getRoomInfo()
            if (info != null) {
                this.liveKid = info.liveId.toLong()
                this.roomId = info.roomId.toLong()
            }
            when (msgType) {
                // Type codes: 0 for text, 1 for image, 2 for audio, 3 for custom question. Any
                // other message type leaves content and type at their defaults.
                MsgTypeEnum.text -> {
                    this.content = msg.content
                    this.type = 0
                }
                MsgTypeEnum.image -> {
                    this.content = path
                    this.type = 1
                }
                MsgTypeEnum.audio -> {
                    val audio = msg.attachment as AudioAttachment
                    this.content = path
                    this.type = 2
                    // The attachment duration is divided by 1000 and truncated, so 2500 becomes 2.
                    this.duration = (audio.duration / 1000).toInt()
                }
                MsgTypeEnum.custom -> {
                    // The custom attachment is cast to QuestionAttachment, and its raw JSON is
                    // sent as the content.
                    val custom = msg.attachment as QuestionAttachment
                    this.content = custom.originJson
                    this.type = 3
                }
                else -> Unit
            }
        }
    }

    /**
     * 讲师上传消息成功回调
     */
    override fun <K : Any?> showResponse(k: K, msg: Int) {
        // Only a true result for the lecturer upload request is logged; any other response is
        // ignored.
        if (msg == UPLOAD_LECTURER_CHAT_DATA && k is Boolean && k) {
            LogUtils.iTag("CHAT_ROOM", "upload_success")
        }
    }

    /**
     * 上传消息报错
     */
    override fun showChatRoomError(e: Throwable, type: Int) {
        // Upload failures are only logged; the chat message itself has already been sent.
        LogUtils.iTag("CHAT_ROOM", "upload_error")
    }

    /**
     * OSS上传服务
     *
     * @param file：上传文件
     * @param result：回调上传结果
     */
    private fun uploadToOss(file: File, result: (String) -> Unit) {
        val uploadService = OssUploadService()
                .upload(file.path)
        // Progress emissions are dropped, so onNext only sees finished uploads.
        uploadService.filter { it.isCompleted }
                .subscribe(object : RxCommonObserver<Any>() {

                    override fun onNext(t: Any) {
                        try {
                            val info = t as UploadInfo
                            // URLs containing .aac pass through unchanged. Any other URL gets
                            // width and height appended. For example, .../a.jpg with width 100 and
                            // height 50 becomes .../a.jpg?w=100&h=50; if the URL already has a
                            // query, the pair is joined with & instead.
                            val url = info.url.run {
                                if (contains(".aac")) { //语音类型不需要容量大小
                                    info.url
                                } else {
                                    if (contains("?")) "${info.url}&w=${info.width}&h=${info.height}"
                                    else "${info.url}?w=${info.width}&h=${info.height}"
                                }
                            }
                            result(url)
                        } catch (e: Exception) {
                            // A failed cast or URL build goes to onError, so result is never
                            // called for that emission.
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Errors that are not BaseException go to handleError; BaseException
                        // errors are only logged.
                        e as? BaseException ?: handleError(e)
                        LogUtils.eTag("CHAT_ROOM", "upload failed")
                    }
                })
    }

    /**
     * 滚动聊天室至顶部
     */
    fun scrollToTop() {
        messageListPanel?.scrollToTop()
    }

    override fun handleEvent(eventItem: EventItem) {
        // Acts only on ANSWER_QUESTION_SUCCESS events addressed to CHAT_ROOM_FRAGMENT. The pending
        // message is read from ChatRoomCache, sent, then cleared, so a later event does not send
        // it again.
        when (eventItem.receiveObj) {
            CHAT_ROOM_FRAGMENT -> {
                when (eventItem.msgType) {
                    ANSWER_QUESTION_SUCCESS -> {
                        LogUtils.iTag("tuisong", "CHAT_ROOM_FRAGMENT receceive")
                        val chatRoomMessage = ChatRoomCache.getChatRoomMessage()
                        if (chatRoomMessage != null) {
                            val isSuccess = sendMessage(chatRoomMessage)
                            if (isSuccess) {
                                ChatRoomCache.clearChatRoomMessage()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Both panels are paused here, but only the list panel is resumed in onResume.
        chatRoomInputPanel?.onPause()
        messageListPanel?.onPause()
    }

    override fun onResume() {
        super.onResume()
        messageListPanel?.onResume()
    }

    fun onBackPressed(): Boolean {
        // Back is first used to collapse the input panel. Only if nothing collapsed does the list
        // panel get a turn, and false leaves the press to the host.
        return if (chatRoomInputPanel?.collapse(true) == true) {
            true
        } else {
            messageListPanel?.onBackPressed() == true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer from init, so incoming messages stop reaching the list panel
        // after destruction.
        registerObservers(false)
        messageListPanel?.onDestroy()
    }

    /**
     * 收取消息
     */
    private val incomingChatRoomMsg = object : Observer<List<ChatRoomMessage>> {
        override fun onEvent(messages: List<ChatRoomMessage>?) {
            // Null or empty batches are ignored.
            if (messages == null || messages.isEmpty()) {
                return
            }
            messageListPanel?.onIncomingMessage(messages)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded to the input panel, including PUT_QUESTION from the
        // question button.
        chatRoomInputPanel?.onActivityResult(requestCode, resultCode, data)
    }

    private fun registerObservers(register: Boolean) {
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(incomingChatRoomMsg, register)
    }

    /**
     * 初始化ChatRoomFragment
     *
     * @param roomId：聊天室ID
     * @param userMode：用户模式
     */
    fun init(roomId: String, userMode: BottomInputLayout.UserMode) {
        // Can run more than once. Existing panels are reloaded with the new Container instead of
        // being recreated, and the observer is registered again on each call.
        this.roomId = roomId
        // 注册观察者
        registerObservers(true)
        // message list view
        val container = Container(activity, this.roomId, SessionTypeEnum.ChatRoom, this)
        if (messageListPanel == null) {
            messageListPanel = ChatRoomMsgListPanel(container, mRootView)
        } else {
            messageListPanel?.reload(container)
        }
        // 底部输入框
        if (chatRoomInputPanel == null) {
            chatRoomInputPanel = CustomChatRoomInputPanel(container, mRootView)
        } else {
            chatRoomInputPanel?.reload(container, null)
        }
        // The input panel mode comes from the userMode argument, apart from mCurrentUserMode,
        // which only drives the question button.
        chatRoomInputPanel?.toggleInputPanel(userMode)
        // notify aitManager 当有助手时生效
        if (NimUIKitImpl.getOptions().aitEnable && NimUIKitImpl.getOptions().aitChatRoomRobot) {
            if (aitManager == null) {
                aitManager = AitManager(context, null, false)
            }
            chatRoomInputPanel?.addAitTextWatcher(aitManager)
        }
    }

    fun toggleMuteMode(isMute: Boolean) {
        chatRoomInputPanel?.toggleMuteMode(isMute)
    }

    /**
     * 切换刷新输入框模式
     */
    fun hideInputPanelWhenNotStart(isStart: Boolean) {
        chatRoomInputPanel?.hideInputPanelWhenNotStart(isStart)
        // For example, an audience member sees the button only when isStart is true; lecturers
        // never see it.
        if (mCurrentUserMode == BottomInputLayout.UserMode.MODE_AUDIENCE) {
            if (isStart) {
                mPutQuestion.visibility = View.VISIBLE
            } else {
                mPutQuestion.visibility = View.GONE
            }
        } else {
            mPutQuestion.visibility = View.GONE
        }
    }

    override fun onInputPanelExpand() {
        messageListPanel?.scrollToBottom()
    }

    override fun shouldCollapseInputPanel() {
        chatRoomInputPanel?.collapse(true)
    }

    override fun onItemFooterClick(message: IMMessage) {
        // Runs only when the ait manager exists. The attachment is cast to RobotAttachment to get
        // the robot account.
        if (aitManager != null) {
            val robotAccount = (message.attachment as RobotAttachment).fromRobotAccount
            NimUIKit.getRobotInfoProvider().getRobotByAccount(robotAccount)
        }
    }

    override fun isLongClickEnabled(): Boolean {
        // Long click is off while recording. The input panel must already exist from init, or the
        // !! throws.
        return !chatRoomInputPanel!!.isRecording
    }

    /**
     * 获取聊天室的功能菜单（扩展菜单）
     */
    private val actionList: List<BaseAction>
        get() {
            // Builds a new empty list on every read.
            val actions = ArrayList<BaseAction>()
            return actions
        }

    /**
     * Returns this fragment as its own IChatRoomView.
     */
    override fun getThis(): IChatRoomView {
        return this
    }
}
