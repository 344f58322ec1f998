/*
 * Shows a chat screen tied to an order: it reads the order id, type and status from the intent,
 * stores them in the shared ChatCache, and sets up two header cards that open React Native detail
 * pages. When a message is sent, it is shown in the list at once. Image, audio and video files are
 * first uploaded to OSS, and the real send runs in the upload callback. After a send succeeds, the
 * returned value is written into the kid of the matching listed message, found by the timestamp
 * taken at send time. The screen registers on EventBus in onCreate and unregisters in onDestroy,
 * where it also clears ChatCache.
 */
package com.valdaren.module_chat.fake_chat

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldezo.chat.attachment.ChatVideoAttachment
import com.caldezo.chat.common.ChatCache
import com.caldezo.chat.common.ChatMessageBuilder
import com.caldezo.chat.common.debugLog
import com.caldezo.chat.input.BaseChatAction
import com.caldezo.chat.input.PickImageAction
import com.caldezo.chat.input.TakePhotoOrCaptureVideoAction
import com.caldezo.chat.model.ChatMessageModel
import com.caldezo.chat.model.MessageService
import com.caldezo.chat.ui.ChatBaseActivity
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.database.DAOManager
import com.valdaren.module_chat.R
import com.valdaren.module_chat.UnreadMsgInstance
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.gradient
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_core.react.NativePopModule
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.utils.LocalArguments
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.network.io.entity.UploadInfo
import com.valdaren.network.io.service.OssUploadService

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.roundToLong

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 模拟聊天详情
 */
class SimulateChatDetailActivity : ChatBaseActivity(), View.OnClickListener {

    private lateinit var mUserDemandRootCl: ConstraintLayout
    private lateinit var mUserServiceRoot: ConstraintLayout

    /**
     * These hold the intent values as strings; initIntent turns numbers into whole-number text, so
     * 12.0 becomes "12", and "0" means no value was found.
     */
    private var mKid = ""
    private var mType = ""
    private var mOrderStatus = ""
    private var mServiceOrderId = ""

    private val mVideoUploadFlag = ConcurrentHashMap<String, String>()

    /**
     * Holds the timestamp of the message being sent, or -1 before any send. executeSend later
     * matches list items against it.
     */
    private var mLastSendMsgTime: Long = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        //解析数据
        LocalArguments.fromBundle(intent.extras)
        //状态栏处理
        BarUtils.setStatusBarColor(this, Color.parseColor("#F6F7FB"))
        // The top margin is added to the first child of the content view, so the layout starts
        // below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        BarUtils.setStatusBarLightMode(this, true)

        mViewStub.layoutResource = R.layout.simulate_chat_header
        mViewStub.inflatedId = R.id.base_chat_vs
        mViewStub.visibility = View.VISIBLE
        // These two lookups only work after the stub is made visible above, because that is when
        // the header layout is inflated.
        mUserDemandRootCl = findViewById(R.id.user_demand_header_cl_one)
        mUserServiceRoot = findViewById(R.id.user_demand_header_cl_two)
        mUserDemandRootCl.background =
            gradient(radius = dp2px(4f), color = Color.WHITE)
        mUserServiceRoot.background =
            gradient(radius = dp2px(4f), color = Color.WHITE)
        mUserDemandRootCl.setOnClickListener(this)
        mUserServiceRoot.setOnClickListener(this)

        // initIntent must run after mUserServiceRoot is assigned, because it may hide that view.
        initIntent()
        debugLog(msg = "kid:" + mKid + "  type:" + mType)
        val userInfo = DAOManager.getInstance().loginServ.loginUserInfo
        // mKid has to be numeric text at this point, since toLong is called on it; if neither
        // extra was given it is "0".
        ChatCache.kid = mKid.toLong()
        ChatCache.type = mType
        //健康需求单 规划需求id
        if (mType == "1") {
            ChatCache.needOrderId = mKid.toLong()
            mTitle.text = "管家互动"
        }
        //分析单 运营单
        else if (mType == "2") {
            mTitle.text = "分析详情"
            ChatCache.serviceOrderId = mKid.toLong()
        }
        ChatCache.userId = userInfo?.userId?.toString() ?: "0"
        ChatCache.userName = userInfo?.userName ?: ""
        ChatCache.orderStatus = mOrderStatus
        ChatCache.fromUserImg = DAOManager.getInstance()?.loginServ?.loginUserInfo?.userImg ?: ""
        ChatCache.messageService = mMessageService
    }

    @SuppressLint("SetTextI18n")
    private fun initIntent() {
        // Each value may come in as a double extra or as a string extra. The double is tried
        // first: getDoubleExtra gives 0.0, which becomes "0", when the key is missing or is not a
        // double, and then the string extra is read instead.
        mKid = intent.getDoubleExtra("kid", 0.0).roundToLong().toString()
        mType = intent.getDoubleExtra("type", 0.0).roundToLong().toString()
        mOrderStatus = intent.getDoubleExtra("orderStatus", 0.0).roundToLong().toString()
        mServiceOrderId = intent.getDoubleExtra("serviceOrderId", 0.0).roundToLong().toString()
        if (mKid == "0") {
            mKid = intent.getStringExtra("kid") ?: "0"
        }
        if (mType == "0") {
            mType = intent.getStringExtra("type") ?: "0"
        }
        if (mOrderStatus == "0") {
            mOrderStatus = intent.getStringExtra("orderStatus") ?: "0"
        }
        if (mServiceOrderId == "0") {
            mServiceOrderId = intent.getStringExtra("serviceOrderId") ?: "0"
        }
        // The second card is hidden for analysis orders (type 2) and for order status 3.
        if (mType == "2" || mOrderStatus == "3") mUserServiceRoot.visibility = View.GONE
        if (mType == "2") findViewById<TextView>(R.id.user_demand_header_tv_one).text =
            "用户健康需求"

        UnreadMsgInstance.getInstance().setNeedOrderOrServiceOrderId(mKid)
    }

    override fun onClick(v: View?) {
        val data = Bundle()
        when (v?.id) {
            R.id.user_demand_header_cl_one -> {
                // For analysis orders the demand page opens with the service-order id; otherwise
                // it opens with the kid.
                if (mType == "2") {
                    data.putString("kid", mServiceOrderId)
                } else {
                    data.putString("kid", mKid)
                }
                RNUtil.openRNPage(this, "DemandDetailScreen", data)
                mMessageService?.removeAllLocalMessages()
            }
            R.id.user_demand_header_cl_two -> {
                DataManager.getNeedOrderStatus(hashMapOf("kid" to mKid), {
                    // The scheme page opens only when the fetched orderStatus is 2. A null result
                    // counts as 0, and both that case and a failed request show the same toast.
                    if (it?.orderStatus ?: 0 == 2) {
                        data.putString("kid", mKid)
                        RNUtil.openRNPage(this, "SchemeDetailScreen", data)
                    } else {
                        ToastUtils.showShort("暂未生成营养干预服务方案")
                    }
                }, {
                    ToastUtils.showShort("暂未生成营养干预服务方案")
                })
            }
            else -> {
            }
        }
    }

    /**
     * The message is added to the screen right away through onMsgSend, whether or not an upload is
     * still pending. Its timestamp is saved first so the send callback can find it later.
     */
    override fun sendMessage(msg: IMMessage): Boolean {
        val message = ChatMessageBuilder.transformMessage(msg)
        mLastSendMsgTime = message.msgTimestamp.toLong()
        if (!delaySend(msg)) {
            executeSend(ChatMessageBuilder.transformMessage(msg) as IMMessage, mLastSendMsgTime)
        }
        this.onMsgSend(message as IMMessage)
        return true
    }

    /**
     * The getter always returns DataManager, and the setter ignores what it is given.
     */
    override var mMessageService: MessageService?
        get() = DataManager
        set(value) {
        }

    private fun delaySend(msg: IMMessage): Boolean {
        // The timestamp is copied here because upload callbacks finish later, and a newer send may
        // have changed mLastSendMsgTime by then.
        val sendMsgTime = mLastSendMsgTime
        var delayed = false
        when (msg.msgType) {
            //图片或者音频
            MsgTypeEnum.audio, MsgTypeEnum.image -> {
                val attachment =
                    msg.attachment as FileAttachment
                val path = attachment.path
                // The callback puts the uploaded URL into the attachment and sends the message. If
                // the upload never completes, the message is shown but never sent.
                uploadToOss(path) {
                    attachment.url = it
                    msg.attachment = attachment
                    executeSend(ChatMessageBuilder.transformMessage(msg) as IMMessage, sendMsgTime)
                }
                delayed = true
            }
            //视频
            MsgTypeEnum.video -> {
                val attachment =
                    msg.attachment as ChatVideoAttachment
                debugLog("upload_video", attachment.toJson(false))
                val path = attachment.path
                // 视频和封面都上传完成后才发送
                val mVideoUploadFlag = ConcurrentHashMap<String, String>()
                // Without a thumbnail file, the message is sent once the video is uploaded.
                val hasThumb = FileUtils.isFileExists(attachment.thumImage)
                uploadToOss(path) {
                    debugLog("upload_video", "mp4")
                    attachment.url = it
                    mVideoUploadFlag["url"] = it
                    if (mVideoUploadFlag.size == 2 || !hasThumb) {
                        debugLog("upload_video", "size:" + mVideoUploadFlag.size)

                        mVideoUploadFlag["temp"] = "temp1"
                        // When there was no thumbnail file, nothing was ever stored under
                        // thumImage, so the fallback from the elvis operator is used.
                        attachment.thumImage = mVideoUploadFlag["thumImage"] ?: ""
                        msg.attachment = attachment
                        executeSend(ChatMessageBuilder.transformMessage(msg) as IMMessage, sendMsgTime)
                    }
                }
                if (hasThumb) uploadToOss(attachment.thumImage) {
                    debugLog("upload_video", "png")
                    attachment.thumImage = it
                    mVideoUploadFlag["thumImage"] = it
                    if (mVideoUploadFlag.size == 2) {
                        debugLog("upload_video", "size:" + mVideoUploadFlag.size)
                        mVideoUploadFlag["temp"] = "temp2"
                        // The URL comes back from the map so that both uploads' results are in the
                        // attachment, whichever callback finishes second.
                        attachment.url = mVideoUploadFlag["url"] ?: ""
                        msg.attachment = attachment
                        executeSend(ChatMessageBuilder.transformMessage(msg) as IMMessage, sendMsgTime)
                    }
                }
                delayed = true
            }
            else -> {}
        }
        return delayed
    }

    private fun executeSend(msg: IMMessage, sendMsgTime: Long) {
        mMessageService?.sendMessage(msg as ChatMessageModel, {
            debugLog(msg = "send sucess")
            // Searches from the end for the newest message whose time equals the shown message's time,
            // then stores the send result in its kid.
            var lastIndex = -1
            // The search walks backward from the end, so if two messages share a timestamp, the
            // newest one is chosen. After previous() returns the element at index i, nextIndex()
            // is i. For example, a match at index 3 of 5 items gives lastIndex 3.
            val iterator = mMessages.listIterator(mMessages.size)
            while (iterator.hasPrevious()) {
                if (iterator.previous().time == sendMsgTime) {
                    lastIndex = iterator.nextIndex()
                    break
                }
            }
            if (lastIndex != -1 && mMessages.size > lastIndex && lastIndex >= 0) {
                val message = mMessages[lastIndex] as? ChatMessageModel
                // The value returned by a successful send is stored as the kid of that message. A
                // failed send is only logged.
                message?.kid = it
            }
        }, {
            debugLog(msg = "send failed")
        })
    }

    private fun uploadToOss(path: String, result: (url: String) -> Unit) {
        // Only completed upload events get through the filter, so the callback runs once per
        // finished upload and never for progress updates.
        OssUploadService().upload(path)
            .filter { it.isCompleted }
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    // The callback runs inside this try, so a failed cast or an error thrown by
                    // the callback both go to onError, which only logs.
                    try {
                        val info = t as UploadInfo
                        result(info.url)
                        debugLog(msg = "url:" + info.url)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    debugLog(msg = "onException:" + (e as? BaseException ?: e.handleError()))
                }
            })
    }

    /**
     * The input panel offers exactly two actions: picking an image, and taking a photo or
     * recording a video.
     */
    override fun getActionList(): MutableList<BaseChatAction> {
        val list = mutableListOf<BaseChatAction>()
        list.add(PickImageAction())
        list.add(TakePhotoOrCaptureVideoAction())
        return list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(item: EventItem) {
        // The screen closes only for a Finish event addressed to NPChatViewController; every other
        // event is ignored.
        if (item.receiveObj == NativePopModule.NPChatViewController) {
            if (item.msgType == NativePopModule.Finish) {
                debugLog("---ssss---", "finish")
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // This clears the current order id in UnreadMsgInstance, matching what initIntent set when
        // the screen opened.
        UnreadMsgInstance.getInstance().setNeedOrderOrServiceOrderId("")
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The shared DataManager and ChatCache are cleared before super.onDestroy. The EventBus
        // registration made in onCreate is removed after it.
        DataManager.onDestroy()
        ChatCache.reset()
        UnreadMsgInstance.getInstance().setNeedOrderOrServiceOrderId("")
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
