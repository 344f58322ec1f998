/*
 * Runs a one-to-one counselling chat screen on top of the NetEase IM SDK and UI kit, with a
 * message list panel and an input panel that call back into this fragment as their ModuleProxy.
 * Conversation ids, session type and customization come from the fragment arguments, and the
 * panels are built from them before any message is shown or sent. Outgoing image, audio and video
 * messages are first uploaded to OSS, and the returned URLs go into the message's remote
 * extension. Every send is tagged with a messageModule value chosen from CounsellingConfig's IM
 * type and user mode. Incoming messages and read receipts reach the list panel through SDK
 * observers that are registered when the panels are built and removed in onDestroy.
 */
package com.valdaren.module_chat.yyjz

import android.content.Intent
import android.media.AudioManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.caldezo.chat.common.debugLog
import com.caldezo.chat.model.ShareReportModel
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.actions.ImageAction
import com.netease.nim.uikit.business.session.actions.TakePhotoOrCaptureVideoAction
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.valdaren.module_chat.BaseMsgFragment
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.CaseAttachment
import com.valdaren.module_chat.extensions.ShareReportAttachment
import com.valdaren.module_chat.model.none_chat.MarkDiseaseBody
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.utils.debugLogI
import com.valdaren.network.io.entity.UploadInfo
import com.valdaren.network.io.service.OssUploadService
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToLong

/**
 * Implements ModuleProxy so the panels can route sends, input-panel expand/collapse and item
 * events back here, and ICounsellingView so the presenter can reach it.
 */
class CounsellingChatFragment : BaseMsgFragment<ICounsellingView, CounsellingServicePresenter>(), ICounsellingView, ModuleProxy {

    private lateinit var mBottomTips: TextView
    private lateinit var sessionType: SessionTypeEnum
    private lateinit var sessionId: String
    private lateinit var contactId: String
    private lateinit var messageInputPanel: CounsellingInputPanel
    private lateinit var messageListPanel: CounsellingMessageListPanelEx

    private var customization: SessionCustomization? = null
    override fun initData() {
        parseIntent()
    }

    override fun initView() {
        mBottomTips = view?.findViewById<View>(R.id.msg_bottom_tips) as TextView
        // Sends a pending shared report once, then clears CounsellingConfig.routerParams so that
        // building the view again does not send it a second time.
        createShareReportMessage(CounsellingConfig.routerParams)
        // Of the three checks, only the first decides the result, so the welcome message is added
        // just for PLATFORM_SERVICE chats.
        if (CounsellingConfig.currentIMType == IMType.PLATFORM_SERVICE
                && CounsellingConfig.currentIMType != IMType.DIETITIAN_SERVICE
                && CounsellingConfig.currentIMType != IMType.HOUSEKEEPER_SERVICE) {
            appendTempMessage()
        }
    }

    /**
     * Hides the bottom tips and lets the input panel refresh its own state.
     */
    fun refreshUI() {
        mBottomTips.visibility = View.GONE
        messageInputPanel.refreshUI()
    }

    private fun createShareReportMessage(params: ShareReportModel?) {
        // Nothing is sent unless both the params and their reviceReport are non-null.
        if (params?.reviceReport != null) {
            val attachment = ShareReportAttachment()
            attachment.mReportModel = params
            val message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment)
            sendMessage(message)
            CounsellingConfig.routerParams = null
        }
    }

    private fun parseIntent() {
        // Ids may arrive as doubles: 12345.0 rounds to 12345 and becomes "12345". When the key is
        // absent the default 0.0 yields "0", which triggers the string fallback below.
        sessionId = arguments?.getDouble("sessionId", 0.0)?.roundToLong().toString()
        contactId = arguments?.getDouble("contactId", 0.0)?.roundToLong().toString()

        if (sessionId == "0") {
            sessionId = arguments?.getString("sessionId") ?: ""
        }
        if (contactId == "0") {
            contactId = arguments?.getString("contactId") ?: ""
        }

        // Falls back to P2P when the argument is missing or is not a SessionTypeEnum.
        sessionType = arguments?.getSerializable("type") as? SessionTypeEnum
                ?: SessionTypeEnum.P2P
        val anchor = arguments?.getSerializable("anchor") as? IMMessage

        customization = arguments?.getSerializable("customization") as? SessionCustomization

        // sessionId, the panels and the observers must all be set up here before initView runs,
        // because createShareReportMessage and appendTempMessage use them and they are lateinit.
        val container = Container(activity, sessionId, sessionType, this, true)
        messageListPanel = CounsellingMessageListPanelEx(container, mRootView, anchor, false, true)
        // customization is read above before getActionList runs, so its extra actions end up in
        // the input panel.
        messageInputPanel = CounsellingInputPanel(container, mRootView, getActionList())
        messageInputPanel.setCustomization(customization)
        registerObservers(true)
        if (customization != null) {
            messageListPanel.setChattingBackground(customization!!.backgroundUri, customization!!.backgroundColor)
        }
    }

    /**
     * Adds a welcome text only the first time, tracked by the "first_contact_service" preference,
     * which defaults to true and is set to false afterwards.
     */
    private fun appendTempMessage() {
        val spUtils = SPUtils.getInstance()
        if (spUtils.getBoolean("first_contact_service", true)) {

            val message = MessageBuilder.createTextMessage(sessionId,
                    SessionTypeEnum.P2P, "亲爱的用户：我是您的营养客服，很高兴为您服务，关于本平台的使用以及营养与健康的任何问题，都可以在这里咨询。");
            // Marked as an incoming, read message from sessionId so it looks as if it came from
            // the other side. It is only saved locally and never sent to the server.
            message.direct = MsgDirectionEnum.In
            message.status = MsgStatusEnum.read
            message.fromAccount = sessionId
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, false)
            // saveMessageToLocal is called with notify set to false, so the message is appended to
            // the list by hand here.
            messageListPanel.onMsgSend(message)
            spUtils.put("first_contact_service", false)
        }

    }

    override fun getLayoutRes() = R.layout.counselling_message_fragment

    override fun isLongClickEnabled() = false

    override fun onItemFooterClick(message: IMMessage) {
    }

    /**
     * Property initializers create these observers when the fragment is constructed, so they
     * already exist when parseIntent registers them.
     */
    private val incomingMessageObserver = object : Observer<List<IMMessage>> {
        override fun onEvent(messages: List<IMMessage>) {
            onMessageIncoming(messages)
        }
    }

    private val messageReceiptObserver = object : Observer<List<MessageReceipt>> {
        override fun onEvent(receipts: List<MessageReceipt>?) {
            // 已读回执事件处理
            messageListPanel.receiveReceipt()

        }
    }

    /**
     * The same method registers (true) and unregisters (false), so both directions use the same
     * observer instances. The receipt observer is attached only when the UI kit options ask for
     * receipts to be handled.
     */
    private fun registerObservers(register: Boolean) {


        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeReceiveMessage(incomingMessageObserver, register)


        // 已读回执监听
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register)
        }
    }

    /**
     * An empty batch is ignored. Otherwise the messages are appended and a read receipt is sent
     * for the conversation.
     */
    private fun onMessageIncoming(messages: List<IMMessage>) {
        if (CommonUtil.isEmpty(messages)) {
            return
        }

        messageListPanel.onIncomingMessage(messages)
        messageListPanel.sendReceipt()


    }

    /**
     * Called for every outgoing message. The message is added to the list right away, even when
     * sending waits for an upload, and the method always reports true.
     */
    override fun sendMessage(message: IMMessage): Boolean {
        var msg = message
        if (msg.msgType == MsgTypeEnum.custom) {
            CustomMessageConfig().enablePush = true
        }
        if (!isAllowSendMessage(msg)) {
            msg = MessageBuilder.createTipMessage(msg.sessionId, msg.sessionType)
            msg.content = "该消息无法发送"
            msg.status = MsgStatusEnum.success
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(msg, false)
        } else {
            // A true result from delaySend means an upload callback owns the send, so executeSend
            // must not run here as well.
            if (!delaySend(msg)) {
                executeSend(msg)
            }
        }
        messageListPanel.onMsgSend(msg)
        return true
    }

    /**
     * Returns true when the message will be sent later from an upload callback, and false for
     * types that can be sent at once.
     */
    private fun delaySend(msg: IMMessage): Boolean {

        when (msg.msgType) {
            MsgTypeEnum.image, MsgTypeEnum.audio -> {
                // For image and audio, the uploaded URL replaces the whole remote extension with a
                // single "resourceUrl" entry before the send.
                val filePath = (msg.attachment as FileAttachment).path
                uploadToOss(filePath) {
                    msg.remoteExtension = mapOf("resourceUrl" to it)
                    executeSend(msg)
                }
                debugLogI("P2P_MSG", "path:${(msg.attachment as FileAttachment).path}")
                return true
            }
            MsgTypeEnum.video -> {

                // 每个视频重新统计视频与封面的上传结果
                val mVideoUploadFlag = ConcurrentHashMap<String, String>()
                val attchment = msg.attachment as VideoAttachment
                val flagOss = hashMapOf<String, Any>()
                val localExtension = msg.localExtension
                // hasThumb is true only when the extension names a cover image and that file
                // exists; without a cover, the video upload alone triggers the send.
                val hasThumb = localExtension != null && localExtension.containsKey("thumImage")
                        && FileUtils.isFileExists(localExtension["thumImage"] as? String)
                uploadToOss(attchment.path) {
                    debugLog("upload_video", "mp4")
                    mVideoUploadFlag.put("resourceUrl", it)
                    flagOss.put("resourceUrl", it)
                    // For example, if the cover finishes first its URL makes the size 1; the video
                    // then makes it 2 and sends. If there is no cover, the send happens at size 1.
                    if (mVideoUploadFlag.size == 2 || !hasThumb) {
                        debugLog("upload_video", "size:${mVideoUploadFlag.size}")
                        // The extra entry raises the size to 3, so a size-2 check in the other
                        // callback no longer matches.
                        mVideoUploadFlag.put("temp", "temp1")
                        msg.remoteExtension = flagOss
                        executeSend(msg)
                    }
                }

                if (localExtension != null && localExtension.containsKey("thumImage")) {

                    val thumImage = localExtension["thumImage"] as String
                    if (FileUtils.isFileExists(thumImage)) {
                        uploadToOss(thumImage) {
                            debugLog("upload_video", "png")
                            mVideoUploadFlag.put("thumImage", it)
                            flagOss.put("thumImage", it)
                            // Mirrors the video callback: this cover callback sends only when it
                            // is the second of the two results.
                            if (mVideoUploadFlag.size == 2) {
                                debugLog("upload_video", "size:${mVideoUploadFlag.size}")
                                mVideoUploadFlag.put("temp", "temp2")
                                msg.remoteExtension = flagOss
                                executeSend(msg)
                            }
                        }

                    }

                }

                return true
            }
            else -> {

            }
        }


        return false
    }

    private val mVideoUploadFlag = ConcurrentHashMap<String, String>()


    /**
     * Adds "messageModule" according to IM type and role. For example, DIETITIAN_SERVICE with
     * userMode DIETITIAN gives "DietitianToUser", and any other role gives "UserToDietitian". When
     * no type matches, no key is added.
     */
    private fun executeSend(msg: IMMessage) {
        val remoteExtension = msg.remoteExtension ?: mutableMapOf()
        if (CounsellingConfig.currentIMType == IMType.PLATFORM_SERVICE) {
            remoteExtension["messageModule"] = "UserToCustomer"
        } else if (CounsellingConfig.currentIMType == IMType.DIETITIAN_SERVICE) {
            if (CounsellingConfig.userMode == UserMode.DIETITIAN) {
                remoteExtension["messageModule"] = "DietitianToUser"
            } else {
                remoteExtension["messageModule"] = "UserToDietitian"
            }
        } else if (CounsellingConfig.currentIMType == IMType.HOUSEKEEPER_SERVICE) {
            if (CounsellingConfig.userMode == UserMode.HOUSEKEEPER) {
                remoteExtension["messageModule"] = "HousekeeperToUser"
            } else {
                remoteExtension["messageModule"] = "UserToHousekeeper"
            }
        }

        msg.remoteExtension = remoteExtension

        // Push content and payload are set before the SDK send, so they travel with the message.
        appendPushConfig(msg)
        NIMClient.getService(MsgService::class.java)
                .sendMessage(msg, false)
                .setCallback(object : RequestCallback<Void?> {
                    override fun onSuccess(param: Void?) {
                        debugLogI("P2P_MSG", "onSuccess")
                        // Only a successful custom message carrying a CaseAttachment reports the
                        // disease-send status to the presenter.
                        if (msg.msgType == MsgTypeEnum.custom
                                && msg.attachment != null
                                && msg.attachment is CaseAttachment) {
                            markDiseaseSendStatus()
                        }
                    }

                    override fun onFailed(code: Int) {
                        sendFailWithBlackList(code, msg)
                        debugLogI("P2P_MSG", "onFailed:${code}")
                    }

                    override fun onException(exception: Throwable) {
                        debugLogI("P2P_MSG", "onException:${exception}")
                    }
                })
    }

    /**
     * Overrides push fields only with non-empty content and a non-null payload; without a provider
     * the message is left as it is.
     */
    private fun appendPushConfig(message: IMMessage) {
        val provider = NimUIKitImpl.getCustomPushContentProvider()
        if (provider != null) {
            val content = provider.getPushContent(message)
            val payload = provider.getPushPayload(message)
            if (!TextUtils.isEmpty(content)) {
                message.pushContent = content
            }
            if (payload != null) {
                message.pushPayload = payload
            }
        }
    }

    /**
     * The filter lets only the completed upload event through, so the callback runs once per
     * successful upload with its URL. On failure the callback never runs, and the message stays
     * unsent.
     */
    private fun uploadToOss(path: String, result: (url: String) -> Unit) {


        OssUploadService().upload(path).filter { it.isCompleted }
                .subscribe(object : RxCommonObserver<Any>() {

                    override fun onNext(t: Any) {
                        // A failed cast, or any exception thrown by the callback (including
                        // executeSend), is sent to onError, which only logs it.
                        try {
                            val url = (t as UploadInfo).url
                            result(url)
                            debugLogI("P2P_MSG", "url:${t.url}")
                        } catch (e: Exception) {
                            onError(e)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        val exception = e as? BaseException ?: handleError(e)
                        debugLogI("P2P_MSG", "onException:${exception}")
                    }
                })


    }


    private fun markDiseaseSendStatus() {
        // The presenter receives contactId parsed as a Long.
        mPresenter.markDiseaseSendStatus(MarkDiseaseBody(kid = contactId.toLong()))
    }

    /**
     * Handles only failure code 7101. The message is shown as successful, and a locally saved tip
     * with the black_list_send_tip text tells the user why it was refused.
     */
    private fun sendFailWithBlackList(code: Int, msg: IMMessage) {
        if (code == 7101) {
            msg.status = MsgStatusEnum.success
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
            messageListPanel.refreshMessageList()

            // 同时向本地插入被对方拒收的tip消息
            val tip = MessageBuilder.createTipMessage(msg.sessionId, msg.sessionType)
            tip.content = activity!!.getString(R.string.black_list_send_tip)
            tip.status = MsgStatusEnum.success
            val config = CustomMessageConfig()
            // The tip does not add to the unread count, and it is saved with notify set to true so
            // observers see it.
            config.enableUnreadCount = false
            tip.config = config
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(tip, true)
        }
    }


    /**
     * The image action and the photo/video action always come first, followed by any actions from
     * the customization, in their own order.
     */
    private fun getActionList(): ArrayList<BaseAction> {
        val actions = arrayListOf<BaseAction>()
        actions.add(ImageAction())
        actions.add(TakePhotoOrCaptureVideoAction())

        if (customization != null) {
            if (customization!!.actions != null) {
                actions.addAll(customization!!.actions)
            }
        }

        return actions
    }


    override fun onInputPanelExpand() {
        messageListPanel.scrollToBottom()
    }

    /**
     * Collapses the input panel when the list asks for it; false is passed here, while
     * onBackPressed passes true.
     */
    override fun shouldCollapseInputPanel() {
        messageInputPanel.collapse(false)
    }

    protected fun isAllowSendMessage(message: IMMessage): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        messageInputPanel.onActivityResult(requestCode, resultCode, data)
        messageListPanel.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Clearing the chatting account on pause tells the SDK that no conversation is in the
     * foreground. onResume sets it back to this session.
     */
    override fun onPause() {
        super.onPause()
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        messageInputPanel.onPause()
        messageListPanel.onPause()
    }

    override fun onResume() {
        super.onResume()
        messageListPanel.onResume()
        NIMClient.getService(MsgService::class.java).setChattingAccount(sessionId, sessionType)
        // The volume keys control the music stream while this chat is visible.
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onDestroy() {
        super.onDestroy()
        messageListPanel.onDestroy()
        // Unregisters the same observers that parseIntent registered.
        registerObservers(false)
        messageInputPanel.onDestroy()
    }

    /**
     * The input panel gets the first chance to consume back; the list panel is asked only when the
     * input panel did not collapse.
     */
    fun onBackPressed(): Boolean {
        return messageInputPanel.collapse(true) || messageListPanel.onBackPressed()
    }

    override fun getThis(): ICounsellingView {
        return this
    }


}
