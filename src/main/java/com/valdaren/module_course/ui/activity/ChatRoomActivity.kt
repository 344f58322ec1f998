/*
 * Runs a live course chat room screen. It enters the room stored in ChatRoomCache and shows a
 * loading dialog until the enter call resolves. On success it registers chat room observers, works
 * out the user's input mode from their member type and sets up the embedded ChatRoomFragment. The
 * layout depends on whether the cached start time has passed and whether the room is muted:
 * changeVisibility and initConstraintSet attach the fragment container under the toolbar, the mute
 * hint or the countdown, and a Handler runnable ticks the countdown every second. Mute toggling
 * and room closing go through the presenter, whose results arrive in showResponse keyed by request
 * type, and leaving runs logoutChatRoom, which exits the room, clears the cache and can return a
 * live-end flag to the caller.
 */
package com.valdaren.module_course.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.chatroom.RoomMemberChangedObserver
import com.netease.nim.uikit.api.model.chatroom.RoomMuteChangedObserver
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.valdaren.database.DAOManager
import com.valdaren.database.server.LoginServ
import com.valdaren.module_chat.widget.AudiencePortraitView
import com.valdaren.module_chat.widget.BottomInputLayout
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.utils.getCountDownTime
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_course.R
import com.valdaren.module_course.common.CLOSE_CHAT_ROOM
import com.valdaren.module_course.common.ChatRoomCache
import com.valdaren.module_course.common.MUTE_CHAT_ROOM
import com.valdaren.module_course.common.enterChatRoom
import com.valdaren.module_course.common.fetchChatRoomInfo
import com.valdaren.module_course.common.fetchChatRoomOnLinePeople
import com.valdaren.module_course.model.CloseChatRoomBody
import com.valdaren.module_course.model.MuteBody
import com.valdaren.module_course.presenter.ChatRoomPresenter
import com.valdaren.module_course.ui.fragment.ChatRoomFragment
import com.valdaren.module_course.ui.views.IChatRoomView
import com.valdaren.module_ui.LoadingJuHuaDialog
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.AlertPopup

import javax.inject.Inject

import kotlin.random.Random

import org.json.JSONObject

import ydk.core.permissions.RxPermissions

/**
 * Implements View.OnClickListener itself, so the question list, close, mute and back buttons all
 * go into the single onClick switch on view id.
 */
class ChatRoomActivity : BaseActivity<IChatRoomView, ChatRoomPresenter>(), IChatRoomView,
    View.OnClickListener {
    private lateinit var mChatRoomRoot: ConstraintLayout //根布局，用来监听状态改变
    private lateinit var mAudienceView: AudiencePortraitView //观众列表
    /**
     * Countdown area, shown only before the start time; changeVisibility switches it against the
     * audience view.
     */
    private lateinit var countDownRoot: ConstraintLayout

    private lateinit var mMuteRoot: ConstraintLayout //禁言
    private lateinit var mMuteHint: TextView

    private lateinit var mChatFragmentRoot: FrameLayout
    private lateinit var chatRoomFragment: ChatRoomFragment //聊天窗口
    private lateinit var mStartTime: TextView
    private lateinit var mCountDownTime: TextView //倒计时
    lateinit var mQuestionListTv: TextView //向我提问列表
    private lateinit var mCloseChatRoom: ImageView //关闭直播
    private lateinit var mChatRoomTitle: TextView
    private lateinit var mForbiddenTalk: ImageView //全员禁言
    private lateinit var mBack: ImageView

    /**
     * Starts as audience and changes only in dealSuccessInfo, from the member type; it decides who
     * may toggle mute and which hint text appears.
     */
    private var mUserMode = BottomInputLayout.UserMode.MODE_AUDIENCE

    //聊天室数据相关
    var isMemberLoaded = false
    /**
     * updateTime and enterTime are the time anchors passed to the member queries in getMembers;
     * resetStatus sets both to zero before each query.
     */
    var updateTime = 0L
    var enterTime = 0L
    /**
     * Set when an online-normal query returns fewer than five members; that case starts a guest
     * query to fill the rest.
     */
    var isNormalEmpty = false
    var enterRequest: AbortableFuture<EnterChatRoomResultData>? = null // 进入聊天室的请求，可以取消
    /**
     * Parsed from the cached start time string and compared with the current clock to choose
     * between the started layout and the countdown layout.
     */
    private var startLiveTime = 0L //直播开始时间
    /**
     * Set when a close succeeds or when the room is kicked as invalid; onExitedChatRoom then
     * returns live_end_flag to the caller.
     */
    private var isLiveEnd = false //封停 关闭

    //聊天室信息
    var roomInfo: ChatRoomInfo? = null //房间信息
    /**
     * Flipped only after the server confirms a mute change, so the next tap asks for the opposite
     * of the confirmed state.
     */
    private var currentMuteStatus = false //当前全员禁言状态

    /**
     * Controls the enter error-code lookup in the UNLOGIN branch of onlineStatus.
     */
    private var hasEnterSuccess = false //是否已经进入成功
    /**
     * Cloned from the root in initView and changed in place by initConstraintSet, so connections
     * set by one call carry over to later calls.
     */
    private var mOriginConstraintSet: ConstraintSet = ConstraintSet()
    /**
     * Drawn once per activity from 500 up to 999, since the upper bound is exclusive; only
     * non-lecturers see it added to the online count.
     */
    private var mRandomCount = Random.nextInt(500, 1000) //随机数 再大家上线人数基础上增加随机

    /**
     * Injected; read for the user name in the mute analytics events.
     */
    @Inject
    lateinit var mLoginServer: LoginServ

    override fun getLayout(): Int {
        return R.layout.activity_chat_room_layout
    }

    override fun getThis() = this


    /**
     * Asks for the microphone permission at start; the granted flag is only logged, and errors
     * pass through handleError.
     */
    override fun initData() {
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
            .subscribe(object : RxCommonObserver<Boolean>() {
                override fun onNext(t: Boolean?) {
                    try {
                        Log.e("record_","record_permission:$t")
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    val exception = e as? BaseException ?: e.handleError()
                }
            })
    }

    /**
     * Adds the chat fragment first, then clones the root's constraints into mOriginConstraintSet,
     * so later layout changes start from the inflated layout.
     */
    override fun initView() {
        //初始化聊天页面
        initChatRoomFragment()
        // The non-null assertions make a missing view id fail at once in initView.
        mChatRoomRoot = findViewById<ConstraintLayout>(R.id.chat_room_root)!!
        mOriginConstraintSet.clone(mChatRoomRoot)
        mAudienceView = findViewById<AudiencePortraitView>(R.id.chat_room_ll_audience_root)!!
        countDownRoot = findViewById<ConstraintLayout>(R.id.chat_room_cl_count_down)!!
        mMuteRoot = findViewById<ConstraintLayout>(R.id.chat_room_cl_forbidden_talk_hint_root)!!
        mMuteHint = findViewById<TextView>(R.id.chat_room_tv_hint)!!

        mChatFragmentRoot = findViewById<FrameLayout>(R.id.chat_room_container)!!
        mStartTime = findViewById<TextView>(R.id.chat_room_tv_start_time)!!
        mCountDownTime = findViewById<TextView>(R.id.chat_room_tv_count_down)!!
        mQuestionListTv = findViewById<TextView>(R.id.chat_room_tv_question_list)!!
        mCloseChatRoom = findViewById<ImageView>(R.id.chat_room_iv_close_room)!!
        mChatRoomTitle = findViewById<TextView>(R.id.chat_room_tv_title)!!
        mForbiddenTalk = findViewById<ImageView>(R.id.chat_room_iv_forbidden_words)!!
        // A second tap on the top strip within 400 ms scrolls the chat to the top. For example,
        // taps at 1000 and 1300 ms trigger it, but taps at 1000 and 1500 ms do not.
        findViewById<View>(R.id.chat_room_middle_top)!!.setOnClickListener(object : View.OnClickListener {
            private var mLastTopClickTime: Long = 0

            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - mLastTopClickTime <= 400) {
                    chatRoomFragment.scrollToTop()
                }
                // Every tap updates the stamp, so a quick third tap also counts as a double tap
                // together with the second.
                mLastTopClickTime = currentTime
            }
        })
        mBack = findViewById<ImageView>(R.id.chat_room_iv_back)!!

        val info = ChatRoomCache.getRoomInfo()
        info?.apply { mChatRoomTitle.text = this.roomTitle }
        // Lecturers see the list of questions asked of them, others see their own questions;
        // onClick opens the matching activity on the same check.
        if (ChatRoomCache.isOwnerLecturer()) {
            mQuestionListTv.text = "向我提问列表"
        } else {
            mQuestionListTv.text = "我的提问"
        }
        mQuestionListTv.setOnClickListener(this)
        mCloseChatRoom.setOnClickListener(this)
        mForbiddenTalk.setOnClickListener(this)
        mBack.setOnClickListener(this)
    }

    /**
     * Entering the room is the only load step; everything else waits for its callback.
     */
    override fun loadData() {
        enterChatRoom()
    }

    override fun onClick(v: View) {
        val viewId = v.id
        when (viewId) {
            R.id.chat_room_tv_question_list -> { //提问列表
                if (ChatRoomCache.isOwnerLecturer()) {
                    Internals.internalStartActivity(this, TeacherQuestionListActivity::class.java, arrayOf())
                } else {
                    Internals.internalStartActivity(this, AudienceQuestionListActivity::class.java, arrayOf())
                }
                //关闭键盘 全员发言面板
                chatRoomFragment.onBackPressed()
            }

            R.id.chat_room_iv_close_room -> { //关闭直播间
                val popup = AlertPopup(this)
                popup.content("确定关闭聊天室?")
                popup.onCancel(func = {

                })
                // Sends a tip message announcing the end, with unread counting turned off, then
                // asks the server to close the room; isLiveEnd is set only when showResponse sees
                // success.
                popup.onConfirm(func = {
                    var message = ChatRoomMessageBuilder.createTipMessage(roomInfo?.roomId)
                    message.content = "直播已结束"
                    message.status = MsgStatusEnum.success
                    val config = CustomMessageConfig()
                    config.enableUnreadCount = false
                    message.config = config
                    chatRoomFragment.sendMessage(message)
                    closeChatRoom()
                })
                popup.showPopupWindow()
            }

            R.id.chat_room_iv_forbidden_words -> { //全员禁言
                // Allowed for the cached owner lecturer, or for any mode other than audience,
                // meaning lecturer or admin as derived from the member type.
                if (ChatRoomCache.isOwnerLecturer() || mUserMode != BottomInputLayout.UserMode.MODE_AUDIENCE) {
                    val info = ChatRoomCache.getRoomInfo()
                    info?.apply {
                        val userId = DAOManager.getInstance().loginServ.loginAuthInfo?.userId
                        // Requests the opposite of the confirmed state; currentMuteStatus itself
                        // changes only in showResponse.
                        val status = !currentMuteStatus
                        val muteBody = MuteBody(
                            status,
                            roomid = roomId.toLong(),
                            operator = userId ?: 1
                        )
                        mPresenter.muteChatRoom(muteBody)
                    }
                }
            }

            R.id.chat_room_iv_back -> {
                onBackPressed()
            }
        }
    }


    /**
     * 关闭直播间
     */
    private fun closeChatRoom() {
        // Does nothing when no room is cached; otherwise builds the close body from the cached
        // live and room ids and the login user id, which also falls back to 1.
        val info = ChatRoomCache.getRoomInfo()
        info?.apply {
            val userId = DAOManager.getInstance().loginServ.loginAuthInfo?.userId
            val closeBody = CloseChatRoomBody(
                lastUpdateUserId = userId ?: 1,
                liveKid = liveId.toLong(),
                roomId = roomId.toLong()
            )
            mPresenter.closeChatRoom(closeBody)
        }
    }

    /**
     * Shown while entering; its dismiss handler also acts as the cancel path.
     */
    private var mLoadingDialog: LoadingJuHuaDialog? = null

    /**进入聊天室 */
    private fun enterChatRoom() {
        // The dialog is cancelable, so the user can dismiss it before entry completes; if
        // enterRequest is still set at that point, the request is aborted and the screen closes.
        mLoadingDialog = LoadingJuHuaDialog(this).showDialog {
            this.loadingText("")
            this.cancelable(true)
            this.onDismiss {
                //未登录成功前取消or超时点击
                enterRequest?.run {
                    abort()
                    onLoginDone()
                    finish()
                }
            }
        }
        val info = ChatRoomCache.getRoomInfo()
        // With no cached room there is nothing to enter, so the activity closes.
        if (info != null) {
            var enterData = EnterChatRoomData(info.roomId)
            // The callback's code is used only on failure.
            enterRequest = enterChatRoom(enterData) { success: Boolean, data: EnterChatRoomResultData?, code: Int ->
                if (success && data != null) {
                    dealSuccessInfo(data)
                    onLoginDone()
                } else {
                    dealFailInfo(code)
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Registers the observers before any other setup, so member, mute and status events that
     * arrive during the rest of setup still reach this activity.
     */
    private fun dealSuccessInfo(data: EnterChatRoomResultData) {
        registerObservers(true)
        roomInfo = data.roomInfo
        // The mute state starts from the server's room info, not from the cache.
        currentMuteStatus = roomInfo?.isMute ?: false
        mForbiddenTalk.isSelected = currentMuteStatus
        val info = ChatRoomCache.getRoomInfo()
        val startTime = info?.startTime ?: ""
        startLiveTime = TimeUtils.string2Millis(startTime) // 直播开始时间

        // The close and mute buttons show only for the lecturer once the start time has passed;
        // changeVisibility, called from updateUI, may set them again.
        if (ChatRoomCache.isOwnerLecturer() && startLiveTime <= System.currentTimeMillis()) {
            mCloseChatRoom.visibility = View.VISIBLE
            mForbiddenTalk.visibility = View.VISIBLE
        } else {
            mCloseChatRoom.visibility = View.GONE
            mForbiddenTalk.visibility = View.GONE
        }
        NimUIKit.enterChatRoomSuccess(data, false)
        // Looks up this account's member record in the room to derive the input mode; with no
        // record the mode stays audience.
        val member =
            NimUIKitImpl.getChatRoomProvider().getChatRoomMember(NimUIKitImpl.getRoomId(), NimUIKitImpl.getAccount())
        member?.apply {
            mUserMode = when (memberType) {
                MemberType.CREATOR -> BottomInputLayout.UserMode.MODE_LECTURER
                MemberType.ADMIN -> BottomInputLayout.UserMode.MODE_ADMIN
                else -> BottomInputLayout.UserMode.MODE_AUDIENCE
            }

        }
        val roomId = data.roomId //该成员所在聊天室的ID
        // The fragment gets the derived mode before updateUI calls toggleMuteMode and
        // hideInputPanelWhenNotStart on it.
        chatRoomFragment.init(roomId, mUserMode)
        LogUtils.iTag("CHAT_ROOM", "enter chat room success")
        hasEnterSuccess = true
        //更新UI
        updateUI(data)
    }

    /**
     * Leaves the layout as it is when the start time is empty; otherwise picks the started or
     * countdown layout. For example, a start 90 s away shows the countdown for 90000 ms and posts
     * countDownRunnable, which refreshes every second.
     */
    private fun updateUI(data: EnterChatRoomResultData) {
        val info = ChatRoomCache.getRoomInfo() ?: return
        val startTime = info.startTime
        if (startTime.isNotEmpty()) {
            val currentTime = System.currentTimeMillis()
            if (startLiveTime <= currentTime) { //直播已开始
                changeVisibility(true, data.roomInfo.isMute)
            } else {
                changeVisibility(false, data.roomInfo.isMute)
                mStartTime.text = String.format("本次直播于%s开始", info.startTime)
                mCountDownTime.text = getCountDownTime(startLiveTime - System.currentTimeMillis())
                handler.post(countDownRunnable)
            }
        }
    }

    /**进入失败业务处理 */
    private fun dealFailInfo(code: Int) {
        //失败
        when (code) {
            // Only 404 and 13003 get messages for the user, and any other code is only logged;
            // every failure dismisses the loader and finishes.
            404 -> ToastHelper.showToast(this, "聊天室不存在")
            13003 -> ToastHelper.showToast(this, "你已被拉入黑名单，不能再进入")
            else -> LogUtils.iTag("CHAT_ROOM", "enter chat room failed, code=$code")
        }
        mLoadingDialog?.dismiss()
        finish()
    }

    /**
     * Results are dispatched by request type; data that is not a Boolean is ignored for both
     * types.
     */
    override fun <K> showResponse(data: K, requestType: Int) {
        when (requestType) {
            MUTE_CHAT_ROOM -> { //禁言
                if (data is Boolean) {
                    if (data) {
                        // currentMuteStatus still holds the state from before the request here, so
                        // true means the request unmuted the room.
                        if (currentMuteStatus) { //取消禁言
                            ToastUtils.showShort("取消禁言")
                            changeVisibility(true, false)
                            var json = JSONObject()
                            json.put("course_name", ChatRoomCache.getRoomInfo()?.roomTitle ?: "")
                            json.put("join_number", mAudienceView.mCurrentNumber.toString())
                            json.put("master_name", mLoginServer.loginUserInfo?.userName)
                            // Unmute and mute each send an analytics event with the course title,
                            // the current audience number and the logged-in user's name.
                            GrowingIOUtil.track("online_mike_on", json)
                        } else { //全员禁言
                            ToastUtils.showShort("全员禁言")
                            changeVisibility(true, true)
                            val json = JSONObject()
                            json.put("course_name", ChatRoomCache.getRoomInfo()?.roomTitle ?: "")
                            json.put("join_number", mAudienceView.mCurrentNumber.toString())
                            json.put("master_name", mLoginServer.loginUserInfo?.userName)
                            GrowingIOUtil.track("online_mike_off", json)
                        }
                        //修改当前禁言状态
                        currentMuteStatus = !currentMuteStatus
                        mForbiddenTalk.isSelected = currentMuteStatus

                    } else {
                        // On failure the state stays as it was; the message names the action that
                        // was attempted.
                        if (currentMuteStatus) { //取消禁言
                            ToastUtils.showShort("取消禁言失败")
                        } else {
                            ToastUtils.showShort("全员禁言失败")
                        }
                    }
                }
            }

            CLOSE_CHAT_ROOM -> {
                if (data is Boolean) {
                    if (data) {
                        // A successful close only marks the live as ended; the result flag is sent
                        // when the activity exits.
                        isLiveEnd = true
                    } else {
                        ToastUtils.showShort("关闭失败")
                    }
                }

            }
        }

    }

    /**
     * Request errors only show a failure toast and change no state.
     */
    override fun showChatRoomError(e: Throwable, requestType: Int) {
        when (requestType) {
            MUTE_CHAT_ROOM -> ToastUtils.showShort("全员禁言失败")
            CLOSE_CHAT_ROOM -> ToastUtils.showShort("关闭失败")
        }
    }

    /**
     * Created with the looper of the thread that builds the activity and drives countDownRunnable;
     * its callbacks are removed on logout and in onDestroy.
     */
    private var handler = Handler()
    /**
     * Main layout switch. It stores the mute state in ChatRoomCache, updates the fragment's input
     * mode, applies the constraints, then sets visibility by role. Before the start, everything
     * but the countdown is hidden; after the start, the lecturer or admin keeps the question list,
     * while audience members lose it under mute.
     */
    private fun changeVisibility(isStart: Boolean, isMute: Boolean) {
        //输入框相关
        LogUtils.iTag("CHAT_ROOM", "isMute:$isMute")
        ChatRoomCache.setMute(isMute)
        chatRoomFragment.toggleMuteMode(isMute)
        chatRoomFragment.hideInputPanelWhenNotStart(isStart)
        //模块显示
        val constraintSet: ConstraintSet = initConstraintSet(isStart, isMute)
        // After the start, mMuteRoot's visibility comes only from the set; the direct visibility
        // calls below run after applyTo, so they win for the other views.
        constraintSet.applyTo(mChatRoomRoot)
        if (isStart) { //直播开始
            mAudienceView.visibility = View.VISIBLE
            countDownRoot.visibility = View.GONE

            if (ChatRoomCache.isOwnerLecturer() || mUserMode == BottomInputLayout.UserMode.MODE_ADMIN) { //主播身份或者管理员
                mMuteHint.text = "当前为讲师讲课模式，您可以手动解除禁言哦"
                mCloseChatRoom.visibility = View.VISIBLE
                mQuestionListTv.visibility = View.VISIBLE
            } else { //学生身份
                mMuteHint.text = "当前为讲师讲课模式，禁止发言。\n讲师授课完毕，才可以讨论及向讲师提问哦"
                if (isMute) {//禁言
                    mQuestionListTv.visibility = View.GONE
                } else { //没有禁言
                    mQuestionListTv.visibility = View.VISIBLE
                }

            }
            // Shown to every role once started, but onClick ignores taps from audience members who
            // are not the lecturer.
            mForbiddenTalk.visibility = View.VISIBLE
        } else {
            mQuestionListTv.visibility = View.GONE
            // INVISIBLE keeps its space in the layout, unlike the GONE views around it.
            mForbiddenTalk.visibility = View.INVISIBLE
            mCloseChatRoom.visibility = View.GONE
            mAudienceView.visibility = View.GONE
            countDownRoot.visibility = View.VISIBLE
            mMuteRoot.visibility = View.GONE
        }
    }

    /**
     * 初始化约束集合
     */
    private fun initConstraintSet(isStart: Boolean, isMute: Boolean): ConstraintSet {
        // Changes and returns the shared set, so earlier constraints carry over; in the
        // not-started branch the mute hint's visibility in the set is left as last set.
        if (isStart) {//直播开始
            if (isMute) {
                //连接Fragment和禁言区域
                mOriginConstraintSet.connect(
                    R.id.chat_room_container, ConstraintSet.TOP, R.id.chat_room_cl_forbidden_talk_hint_root,
                    ConstraintSet.BOTTOM
                )
                mOriginConstraintSet.setVisibility(R.id.chat_room_cl_forbidden_talk_hint_root, View.VISIBLE)
                mOriginConstraintSet.setVisibility(R.id.chat_room_cl_count_down, View.GONE)
            } else {
                //连接Fragment和头部
                mOriginConstraintSet.connect(
                    R.id.chat_room_container, ConstraintSet.TOP, R.id.chat_room_toolbar,
                    ConstraintSet.BOTTOM
                )
                //隐藏禁言 倒计时
                mOriginConstraintSet.setVisibility(R.id.chat_room_cl_forbidden_talk_hint_root, View.GONE)
                mOriginConstraintSet.setVisibility(R.id.chat_room_cl_count_down, View.GONE)
            }
        } else {//直播未开始
            //连接Fragment和倒计时
            mOriginConstraintSet.connect(
                R.id.chat_room_container, ConstraintSet.TOP, R.id.chat_room_cl_count_down,
                ConstraintSet.BOTTOM
            )
            mOriginConstraintSet.setVisibility(R.id.chat_room_cl_count_down, View.VISIBLE)
        }
        return mOriginConstraintSet
    }

    /**倒计时 刷新UI*/
    private var countDownRunnable = object : Runnable {
        // Each tick recomputes the remaining time from the clock instead of counting down, so
        // delays do not add up. At zero it stops and switches to the started layout, treating a
        // missing room info as muted.
        override fun run() {
            val time = startLiveTime - System.currentTimeMillis()
            if (time <= 0) { //倒计时结束
                handler.removeCallbacks(this)
                changeVisibility(true, roomInfo?.isMute ?: true)
            } else {
                mCountDownTime.text = getCountDownTime(time)
                handler.postDelayed(this, 1000)
            }
        }
    }

    //远程同步数据
    //在线状态变化
    private var onlineStatus = Observer<ChatRoomStatusChangeData> { chatRoomStatusChangeData ->
        //聊天室id
        if (chatRoomStatusChangeData.roomId != roomInfo?.roomId ?: "") {
            return@Observer
        }
        val status = chatRoomStatusChangeData.status
        when (status) {
            StatusCode.CONNECTING -> LogUtils.iTag("CHAT_ROOM", "连接中...")
            StatusCode.LOGINING -> LogUtils.iTag("CHAT_ROOM", "登录中...")
            StatusCode.LOGINED -> //登录成功
                LogUtils.iTag("CHAT_ROOM", "登录成功...")

            // The enter error code is only logged, and only after a successful entry.
            StatusCode.UNLOGIN -> if (hasEnterSuccess) {
                val errorCode = NIMClient.getService(ChatRoomService::class.java)
                    .getEnterErrorCode(roomInfo?.roomId ?: "") //该错误码仅在
                //登录失败的情况下才有用
                LogUtils.iTag("CHAT_ROOM", "chat room enter error code:$errorCode")
            }

            // A broken network only shows a toast.
            StatusCode.NET_BROKEN -> //网络不畅
                ToastHelper.showToast(this, "网络错误")
        }
        LogUtils.iTag("CHAT_ROOM", "chat room online status changed to " + status.name)
    }

    //被踢出聊天室变化
    private var kickOutObserver = Observer<ChatRoomKickOutEvent> { chatRoomKickOutEvent ->
        LogUtils.iTag("CHAT_ROOM", "被踢出聊天室，原因:" + chatRoomKickOutEvent.reason)
        // Only an invalid-room kick marks the live as ended; other reasons are just logged and do
        // not close the screen.
        if (chatRoomKickOutEvent.reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
            isLiveEnd = true
        }
    }


    /**
     * Member joins and exits both refetch the member list and the room info, then redraw the
     * audience strip.
     */
    private var memberChangedObserver = object : RoomMemberChangedObserver {
        override fun onRoomMemberIn(roomMember: ChatRoomMember?) { //成员进入
            getMembers(onGetMembers = { success, data, code ->
                if (success) {
                    //获取聊天室信息
                    fetchChatRoomInfo(roomInfo?.roomId ?: "") { success, info: ChatRoomInfo?, code ->
                        if (success) {
                            LogUtils.iTag("CHAT_ROOM", "onLinePeopleCount:" + info?.onlineUserCount)
                            updatePortraitView(info, data)
                            // On the first successful load after a join, the question list appears
                            // if the live has started and the room is not muted.
                            if (!isMemberLoaded) {
                                if (startLiveTime <= System.currentTimeMillis()
                                    && info?.isMute == false
                                ) {
                                    mQuestionListTv.visibility = View.VISIBLE
                                }
                            }
                            isMemberLoaded = true
                        }
                    }
                    LogUtils.iTag("CHAT_ROOM", "fetch_member IN")
                }
            })
        }

        //成员退出
        override fun onRoomMemberExit(roomMember: ChatRoomMember?) {
            getMembers(onGetMembers = { success, data, code ->
                if (success) {
                    fetchChatRoomInfo(roomInfo?.roomId ?: "") { success, info: ChatRoomInfo?, code ->
                        if (success) {
                            LogUtils.iTag("CHAT_ROOM", "onLinePeopleCount:" + info?.onlineUserCount)
                            updatePortraitView(info, data)
                            // An exit also marks members as loaded but skips the question-list
                            // check.
                            isMemberLoaded = true
                        }
                    }
                    LogUtils.iTag("CHAT_ROOM", "fetch_member out")
                }
            })
        }
    }

    /**
     * For non-lecturers, adds one placeholder member with avatar temp_holder for each index from
     * the online count up to 4. For example, 2 online adds 3 placeholders and 5 or more adds none.
     * Their displayed count adds mRandomCount, while lecturers see the real count. The passed list
     * is changed in place.
     */
    internal fun updatePortraitView(info: ChatRoomInfo?, data: ArrayList<ChatRoomMember>) {
        val onLinePeople = info?.onlineUserCount ?: 0
        if (!ChatRoomCache.isOwnerLecturer()) { //不是主播
            for (index in onLinePeople..4) {
                var member = ChatRoomMember()
                member.avatar = "temp_holder"
                data.add(member)
            }
            mAudienceView.setNewData(data, onLinePeople + mRandomCount)
        } else { //主播
            mAudienceView.setNewData(data, onLinePeople)
        }
    }


    //全员禁言变化
    private var roomMuteChangeListener = object : RoomMuteChangedObserver {
        // Mute events change the view only for non-lecturers; currentMuteStatus is not updated
        // here.
        override fun onRoomMuted() { //全员禁言
            if (!ChatRoomCache.isOwnerLecturer()) {//非讲师 变化底部view
                changeVisibility(
                    startLiveTime <= System.currentTimeMillis(),
                    true
                )
                mForbiddenTalk.isSelected = true
            }

        }

        override fun onRoomDeMuted() { //取消全员禁言
            if (!ChatRoomCache.isOwnerLecturer()) {//非讲师 变化底部view
                changeVisibility(
                    startLiveTime <= System.currentTimeMillis(),
                    false
                )
                mForbiddenTalk.isSelected = false
            }
        }
    }


    /**
     * 注册/注销观察者
     */
    private fun registerObservers(register: Boolean) {
        // One flag registers or unregisters all four observers; it is called with true after entry
        // and with false in onDestroy.
        NIMClient.getService(ChatRoomServiceObserver::class.java)
            .observeOnlineStatus(onlineStatus, register) // 監听登录成功后的在线状态
        NIMClient.getService(ChatRoomServiceObserver::class.java)
            .observeKickOutEvent(kickOutObserver, register) //踢出聊天室通知
        NimUIKit.getChatRoomMemberChangedObservable().registerObserver(memberChangedObserver, register)
        NimUIKit.getChatRoomMuteChangedObservable().registerObserver(roomMuteChangeListener, register)
    }


    /**
     * Queries online normal members first; if fewer than 5 come back, it queries guests for the
     * shortfall and calls back with the combined list. For example, 2 normal members lead to a
     * guest query for 3. A failed query never calls back, and roomInfo must already be set from a
     * successful entry.
     */
    internal fun getMembers(
        onGetMembers: ((success: Boolean, data: ArrayList<ChatRoomMember>, code: Int) -> Unit)
    ) {
        // Resets the query state first, so each call starts with the online-normal query and time
        // anchors of zero.
        resetStatus()
        val list = ArrayList<ChatRoomMember>()
        val queryType = if (isNormalEmpty) {
            MemberQueryType.GUEST
        } else {
            MemberQueryType.ONLINE_NORMAL
        }
        val queryTime = if (isNormalEmpty) {
            enterTime
        } else {
            updateTime
        }
        val roomId = roomInfo!!.roomId
        fetchChatRoomOnLinePeople(
            roomId, queryType,
            queryTime
        ) { success, data, code ->
            if (!success) {
                return@fetchChatRoomOnLinePeople
            }
            data?.let {
                list.addAll(it)
                if (queryType == MemberQueryType.ONLINE_NORMAL && data.size < 5) {
                    isNormalEmpty = true
                    fetchChatRoomOnLinePeople(
                        roomId,
                        MemberQueryType.GUEST,
                        enterTime,
                        5 - data.size
                    ) { success, data, code ->
                        if (!success) {
                            return@fetchChatRoomOnLinePeople
                        }
                        data?.let {
                            list.addAll(data)
                            onGetMembers(true, list, 200)
                        }
                    }
                } else {
                    onGetMembers(true, list, 200)
                }
            }
        }
    }

    /**
     * 状态重置
     */
    private fun resetStatus() {
        updateTime = 0
        enterTime = 0
        isNormalEmpty = false
    }

    //-----------------------------退出相关----------------------------------
    private fun logoutChatRoom() {
        // Exits the room through the service, stops the countdown, clears shared state and
        // finishes; the loader is dismissed after finish has been requested.
        NIMClient.getService(ChatRoomService::class.java).exitChatRoom(roomInfo?.roomId ?: "")
        handler.removeCallbacks(countDownRunnable)
        onExitedChatRoom()
        mLoadingDialog?.dismiss()
    }

    private fun onExitedChatRoom() {
        NimUIKit.exitedChatRoom(ChatRoomCache.getRoomInfo()?.roomId ?: "")
        ChatRoomCache.clearCache()
        val data = Intent()
        // The caller gets RESULT_OK with live_end_flag = 1 only when the live was closed or
        // invalidated; otherwise no result is set.
        if (isLiveEnd) {//已封停 或者已关闭
            data.putExtra("live_end_flag", 1)
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    /**
     * 进入流程结束，清除请求并关闭加载框
     */
    internal fun onLoginDone() {
        // Clearing enterRequest first stops the loader's onDismiss from aborting and finishing
        // again.
        enterRequest = null
        mLoadingDialog?.dismiss()
    }

    /**
     * The fragment gets the first chance to handle back, but logoutChatRoom runs in either case.
     */
    override fun onBackPressed() {
        if (!chatRoomFragment.onBackPressed()) {
            super.onBackPressed()
        }
        logoutChatRoom()
    }

    /**
     * Sets a white status bar with dark icons and pushes the root down by the status bar height.
     */
    override fun initStatusBar() {
        BarUtils.setStatusBarColor(
            this,
            Color.parseColor("#ffffff")
        )
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<View>(R.id.chat_room_root)!!)
    }

    private fun initChatRoomFragment() {
        chatRoomFragment = ChatRoomFragment()
        val transaction = supportFragmentManager.beginTransaction()
            .add(R.id.chat_room_container, chatRoomFragment)
        try {
            // commitAllowingStateLoss allows the add after state is saved; any exception thrown by
            // the commit is caught and ignored.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }


    // ------------------生命周期-------------------------

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending countdown ticks and unregisters the observers, so no callback reaches
        // the destroyed activity.
        handler.removeCallbacks(countDownRunnable)
        registerObservers(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the chat fragment, which was added by hand in
        // initChatRoomFragment.
        chatRoomFragment.onActivityResult(requestCode, resultCode, data)
    }


}
