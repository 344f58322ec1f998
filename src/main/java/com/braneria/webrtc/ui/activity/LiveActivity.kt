/*
 * Runs a one-to-one live video consultation screen for two roles: ordinary user (role 1) and
 * expert (role 2). On start, initData reads the join parameters from the intent and asks the
 * presenter for permissions. onLivePermissionsSucceed then builds the RTC engine, gets a token
 * (from the parameters, or from the presenter with a success callback) and joins the channel.
 * onJoinChannelResult then asks the presenter to seat the user or open the room, and publishes
 * local media. Engine stream callbacks switch the screen between idle and consulting, and a
 * chronometer base saved under SP_TIMER lets the elapsed time survive recreation. Experts also
 * keep a reservation list, invite guests from it and react to MQTT messages, and every deliberate
 * exit goes through exitLive.
 */
package com.braneria.webrtc.ui.activity

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.alivc.rtc.AliRtcEngine
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.braneria.webrtc.BespeakStatus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.braneria.webrtc.ILLWebRtc
import com.braneria.webrtc.LLWebRtcImp
import com.braneria.webrtc.LLWebRtcListener
import com.braneria.webrtc.R
import com.braneria.webrtc.ReceivedMessageListener
import com.braneria.webrtc.model.AppUserGetModel
import com.braneria.webrtc.model.ExprotReservationModel
import com.braneria.webrtc.model.LLChartUserModel
import com.braneria.webrtc.model.LLJoinParamsModel
import com.braneria.webrtc.model.LLRoomModel
import com.braneria.webrtc.model.LLTokenModel
import com.braneria.webrtc.model.PayloadMessage
import com.braneria.webrtc.model.Reservation
import com.braneria.webrtc.model.ReservationMultiItemEntity
import com.braneria.webrtc.model.TMessage
import com.braneria.webrtc.presenter.LivePresenter
import com.braneria.webrtc.ui.adapter.MultipleGuestAdapter
import com.braneria.webrtc.ui.dialog.ConfirmCancelDialog
import com.braneria.webrtc.ui.dialog.VideoDialogFragment
import com.braneria.webrtc.ui.views.ILiveView
import com.braneria.webrtc.utils.LLEntityUtils
import com.braneria.webrtc.widgets.LLLiveView
import com.braneria.webrtc.widgets.LiveControlView
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import kotlinx.android.synthetic.main.activity_live.*

import org.json.JSONObject

import ydk.core.permissions.RxPermissions

/**
 * Implements the presenter's view interface, the RTC engine listener, the control bar and
 * list-item click listeners and the MQTT message listener, so every external event lands in this
 * one class.
 */
class LiveActivity : BaseActivity<ILiveView, LivePresenter>(), ILiveView, LLWebRtcListener,
    View.OnClickListener, LiveControlView.OnLiveControlClickListener, BaseQuickAdapter.OnItemChildClickListener, ReceivedMessageListener {

    /**
     * Assigned only in onLivePermissionsSucceed, so any call through it before permissions succeed
     * throws; onDestroy checks isInitialized before releasing it.
     */
    private lateinit var mLLWebRtcImp: ILLWebRtc
    /**
     * Read from the intent with !!, so starting this activity without the KEY_LL_JOIN_PARAMS extra
     * throws.
     */
    private lateinit var mJoinParamsModel: LLJoinParamsModel
    private lateinit var mRvGuest: androidx.recyclerview.widget.RecyclerView
    private lateinit var mLiveView: LLLiveView
    private lateinit var mTvAreasExpertise: TextView
    lateinit var mLoginUserInfo: UserInfo
    lateinit var mLiveControlView: LiveControlView

    /** 当前页面状态 0 空闲，1 呼叫中，2 咨询中  */
    var mLiveStatus: Int = 0
    /**
     * Lets only one busy-line check be pending at a time: onTextReceivedMessage clears it when it
     * schedules a check and sets it again when that check resolves.
     */
    var mBusyLineFlag = true

    /**
     * Set by exitLive so that onBye codes 1 and 2 skip the "service ended" dialog when the local
     * side chose to leave.
     */
    var mActiveExit = false
    /**
     * True while the engine reports more than one stream, meaning both parties are connected.
     */
    var mTwoStream = false
    /**
     * Needed for seating, invites and exitRoom; while it is null, exitLive finishes without
     * telling the server.
     */
    var mActivityId: Long? = null
    /**
     * The reservation tapped most recently in the guest list, reused by the invite, cancel and
     * end-consultation calls.
     */
    var mReservation: Reservation? = null
    private var mUserRole = 0 //1.普通用户，2.专家
    private var mFlTipObjAnimator: ObjectAnimator? = null
    private var mReservationList: ArrayList<Reservation>? = null
    private var mAdapter: MultipleGuestAdapter? = null
    private var mLLRoomModel: LLRoomModel? = null
    /**
     * Holds only the delayed busy-line checks, which onDestroy removes so none fire after the
     * screen is gone.
     */
    private val mHandler = Handler()

    override fun getLayout(): Int {
        return R.layout.activity_live
    }

    override fun initStatusBar() {
        BarUtils.setStatusBarColor(this, Color.parseColor("#303836"))
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.addMarginTopEqualStatusBarHeight(live_iv_back)
    }

    override fun getThis(): ILiveView {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A process-wide flag that other code can read; onDestroy clears it.
        isLiveActivity = true
    }

    /**
     * Repeats the initData sequence for a new intent delivered to this instance, so the permission
     * request runs again and rebuilds the engine.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mLoginUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
        intent?.let {
            mJoinParamsModel = it.getParcelableExtra<LLJoinParamsModel>(KEY_LL_JOIN_PARAMS)!!
            mUserRole = mJoinParamsModel.userRole
        }
        mJoinParamsModel.exportId?.let {
            mPresenter.appUserGet(it)
        }
        mPresenter.requestLivePermission(RxPermissions(this))
    }

    override fun initData() {
        mLoginUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
        intent?.let {
            mJoinParamsModel = it.getParcelableExtra<LLJoinParamsModel>(KEY_LL_JOIN_PARAMS)!!
            mUserRole = mJoinParamsModel.userRole
        }
        mJoinParamsModel.exportId?.let {
            mPresenter.appUserGet(it)
        }
        mPresenter.requestLivePermission(RxPermissions(this))
    }

    override fun initView() {
        live_iv_back.setOnClickListener(this)
        mLiveView = findViewById<LLLiveView>(R.id.live_view)!!
        mLiveControlView = findViewById<LiveControlView>(R.id.live_control_view)!!
        mRvGuest = findViewById<RecyclerView>(R.id.rv_guest)!!
        mTvAreasExpertise = findViewById<TextView>(R.id.tv_areas_expertise)!!
        mLiveControlView.setOnLiveControlClickListener(this)

        // The role picks the panel: users see the expert's card, experts see the guest list, and
        // any other role leaves the layout defaults.
        when (mUserRole) {
            1 -> {
                cl_card.visibility = View.VISIBLE
                mTvAreasExpertise.visibility = View.VISIBLE
                iv_photo.visibility = View.VISIBLE
                tv_name.visibility = View.VISIBLE
                mRvGuest.visibility = View.GONE
            }
            2 -> {
                cl_card.visibility = View.GONE
                mTvAreasExpertise.visibility = View.GONE
                iv_photo.visibility = View.GONE
                tv_name.visibility = View.GONE
                mRvGuest.visibility = View.VISIBLE
            }
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRvGuest.layoutManager = verticalLinearLayoutManager()
        val inflater = LayoutInflater.from(this)
        mAdapter = MultipleGuestAdapter(emptyList())
        // The header is added before any data arrives, so it occupies adapter position 0 in front
        // of the reservation rows.
        mAdapter!!.addHeaderView(inflater.inflate(R.layout.layout_guest_list_header, mRvGuest, false))
        mAdapter!!.onItemChildClickListener = this
        mRvGuest.layoutManager = verticalLinearLayoutManager()
        mRvGuest.adapter = mAdapter
        mRvGuest.isNestedScrollingEnabled = false
    }

    override fun onLivePermissionsSucceed() {
        // Releases a previous engine so a repeated permission success, for example after
        // onNewIntent, does not leave two engines running.
        if (::mLLWebRtcImp.isInitialized) {
            mLLWebRtcImp.destroy()
        }
        mLLWebRtcImp = com.braneria.webrtc.LLWebRtcImp(this).also {
            it.setListener(this)
        }
        // When the parameters already carry a token the channel is joined at once; otherwise the
        // presenter fetches one and a success callback joins.
        val rtcModel = mJoinParamsModel.rtcModel
        when (mUserRole) {
            1 -> {
                if (rtcModel == null) {
                    mJoinParamsModel.exportId?.let {
                        mPresenter.createNormalToken(it)
                    }
                } else {
                    // Taken from the supplied token so that onJoinChannelResult has an activity id
                    // to seat the user with.
                    mActivityId = rtcModel.activityId
                    onNormalJoinRoom(rtcModel)
                }
                // The local preview starts right after the join request, whether or not a token
                // was ready.
                mLLWebRtcImp.startLocalPreview(mLoginUserInfo.userId.toString(), mLoginUserInfo.userNickName)
                mLLWebRtcImp.startBeautify()
            }
            2 -> {
                if (rtcModel == null) {
                    mJoinParamsModel.roomName?.let {
                        mPresenter.createHostToken(0, it)
                    }
                } else {
                    onCreateHostTokenSuccess(rtcModel)
                }
                mLLWebRtcImp.startLocalPreview(mLoginUserInfo.userId.toString(), mLoginUserInfo.userNickName)
                mLLWebRtcImp.startBeautify()
            }
            else -> {
                Log.d(TAG, "当前角色不正确")
            }
        }
    }

    override fun onCreateHostTokenSuccess(llTokenModel: LLTokenModel?) {
        llTokenModel?.let {
            // Converts the token into join parameters; if the conversion yields null, nothing is
            // joined and no failure is reported here.
            val model = LLEntityUtils.onLT2LP(it, mLoginUserInfo.userNickName)
            model?.let {
                mLLWebRtcImp.joinChannel(it)
            }
        }
    }

    /**
     * Expert path after openRoom: records the activity id, subscribes to the publish topic so
     * guest messages reach onTextReceivedMessage, and starts the server task whose result arrives
     * in onStartTask.
     */
    override fun onOpenRoomSuccess(llRoomModel: LLRoomModel?) {
        llRoomModel?.let {
            mLLRoomModel = it
            val activityInfo = it.forloveActivityInfo
            val activityId = activityInfo.activityId
            mActivityId = activityId
            mPresenter.subscribeTopicMQTT(activityInfo.publishTopic, this)
            mPresenter.startTask(activityId)
        }
    }

    /**
     * User path when the parameters had no token; the returned room supplies both the activity id
     * and the token to join with.
     */
    override fun onCreateNormalTokenSuccess(llRoomModel: LLRoomModel?) {
        llRoomModel?.let {
            mLLRoomModel = it
            val token = it.userToken
            mActivityId = it.forloveActivityInfo.activityId
            onNormalJoinRoom(token)
        }
    }

    private fun onNormalJoinRoom(llTokenModel: LLTokenModel?) {
        llTokenModel?.let {
            val model = LLEntityUtils.onLT2LP(it, mLoginUserInfo.userNickName)
            model?.let {
                mLLWebRtcImp.joinChannel(it)
            }
        }
    }

    /**
     * After the user is seated, the control bar switches to the consulting state and the topic
     * subscription starts; the task is restarted only when the token has a channel id.
     */
    override fun onUserToSeatSuccess(llRoomModel: LLRoomModel?) {
        llRoomModel?.let {
            mLLRoomModel = it
            mLiveControlView.changeLiveStatus(2)
            val activityInfo = it.forloveActivityInfo
            val userToken = it.userToken
            val activityId = userToken.activityId
            val channelId = userToken.channelId
            mPresenter.subscribeTopicMQTT(activityInfo.publishTopic, this)
            channelId?.let {
                mPresenter.restartTask(activityId, channelId)
            }
        }
    }

    /**
     * Any non-null result, even false, finishes the activity. For users, a tracking event is sent
     * first with the room name, host id and own id, and an exception while building it is
     * swallowed so finish still runs.
     */
    override fun onExitRoomSuccess(success: Boolean?) {
        success?.let {
            showToast("退出直播间")
            if (mUserRole == 1) {
                try {
                    val track = JSONObject()
                    track.put("name", mLLRoomModel?.hostUser?.roomName)
                    track.put("master_id", mLLRoomModel?.hostUser?.userId)
                    track.put("user_id", mLLRoomModel?.let { it.userToken?.userId })
                    GrowingIOUtil.track("master_appointment_finish", track)
                } catch (e: Exception) {
                }
            }
            finish()
        }
    }

    override fun onExportReservationByDaySuccess(exprotReservationModel: ExprotReservationModel?) {
        exprotReservationModel?.let {
            mReservationList = it.reservationList
            setListData()
        }
    }

    /**
     * Rebuilds every row tagged with the current mLiveStatus so the adapter can render idle,
     * calling or consulting rows; the background shows idle only for status 0, and a null list
     * leaves the adapter's old data.
     */
    fun setListData() {
        if (mLiveStatus == 0) {
            mRvGuest.setBackgroundResource(R.drawable.live_bg_guest)
        } else {
            mRvGuest.setBackgroundResource(R.drawable.live_bg_guest_call)
        }
        val recyclerViewDataList = ArrayList<ReservationMultiItemEntity>()
        mReservationList?.let { it ->
            it.forEach {
                recyclerViewDataList.add(ReservationMultiItemEntity(mLiveStatus, it))
            }
            mAdapter?.setNewData(recyclerViewDataList)
        }
    }

    /**
     * Fills the expert card that only users see.
     */
    override fun onAppUserGetSuccess(appUserGetModel: AppUserGetModel?) {
        appUserGetModel?.let {
            mTvAreasExpertise.text = it.goodAt
            tv_name.text = it.userName
            ImageLoader.loadImage(iv_photo, it.userImg)
        }
    }

    /**
     * The invite wait ran out with no second stream: back to idle, rows re-rendered, and the
     * invite for mReservation withdrawn.
     */
    override fun onApplyTimerFinish() {
        mLiveStatus = 0
        mLiveControlView.changeLiveStatus(mLiveStatus)
        setListData()
        mPresenter.cancelApplyGuestJoinRoom(mReservation, mLoginUserInfo, mActivityId)
    }

    /**
     * The Elvis operator runs exitLive only when success is null; a false result leaves the room
     * open.
     */
    override fun onStartTask(success: Boolean?) {
        success ?: exitLive()
    }

    override fun onRestartTask(success: Boolean?) {
        success ?: exitLive()
    }

    /**
     * On success the role picks the follow-up: users are seated, which is skipped while
     * mActivityId is still null, and experts open the room; both then publish local media.
     */
    override fun onJoinChannelResult(result: Boolean) {
        if (result) {
            when (mUserRole) {
                1 -> {
                    mActivityId?.let {
                        mPresenter.userToSeat(it, mJoinParamsModel.reservationId, mJoinParamsModel.isReconnect)
                    }
                }
                2 -> mPresenter.openRoom(mJoinParamsModel.isReconnect)
            }
            mLLWebRtcImp.localPublish(true)
        } else {
            showToast("加入房间失败")
            exitLive()
        }
    }

    /**
     * Users show their own stream on the right and the remote one on the left, and experts the
     * reverse. Only remote changes move the state through streamChangedToSurfaceView, and experts
     * also refresh reservations on every change.
     */
    override fun notifyItemStreamChanged(currentChangeChartUser: LLChartUserModel?, allChartUserList: ArrayList<LLChartUserModel>?, index: Int) {
        Log.d(TAG, "notifyItemStreamChanged:${currentChangeChartUser.toString()}  size:${allChartUserList?.size}")
        if (mUserRole == 1) {
            currentChangeChartUser?.let { bean ->
                if (bean.isLocal) {
                    mLiveView.updateRightDisplay(currentChangeChartUser)
                } else {
                    mLiveView.updateLeftDisplay(currentChangeChartUser)
                    streamChangedToSurfaceView(allChartUserList?.size ?: 0)
                }
            }
        } else if (mUserRole == 2) {
            mPresenter.getExportReservationByDay()
            currentChangeChartUser?.let { bean ->
                if (bean.isLocal) {
                    mLiveView.updateLeftDisplay(currentChangeChartUser)
                } else {
                    mLiveView.updateRightDisplay(currentChangeChartUser)
                    streamChangedToSurfaceView(allChartUserList?.size ?: 0)
                }
            }
        }
    }

    /**
     * The size counts every chart user including the local one. Local plus one remote gives 2, so
     * the screen enters consulting (2), stops the invite timer and resumes the clock. With only
     * the local stream (1) it returns to idle, unless the control bar is still calling, so a
     * pending invite is kept while the guest has not arrived.
     */
    private fun streamChangedToSurfaceView(size: Int) {
        if (size > 1) {
            mTwoStream = true
            mLiveStatus = 2
            setListData()
            mPresenter.cancelApplyTimer()
            mLiveControlView.setHangUpText("结束咨询")
            mLiveControlView.changeLiveStatus(mLiveStatus)
            // Falls back to the current elapsedRealtime when nothing is stored, so a new
            // consultation counts from zero and a recreated screen resumes the saved count.
            val timer = SPUtils.getInstance().getLong(SP_TIMER, SystemClock.elapsedRealtime())
            mLiveControlView.resetTimer(timer)
            mLiveControlView.startTimer()
        } else {
            mTwoStream = false
            if (mLiveControlView.getLiveStatus() == 1) {
                return
            }
            mLiveStatus = 0
            setListData()
            mLiveControlView.changeLiveStatus(mLiveStatus)
            mLiveControlView.stopTimer()
            // Clearing the saved base makes the next consultation start from zero.
            SPUtils.getInstance().remove(SP_TIMER)
        }
    }

    /**
     * Every code stops the timer. Codes 1 and 2 show a non-cancellable dialog that finishes
     * without calling exitRoom, unless this side already chose to exit. Code 3 goes through
     * exitLive, and other codes do nothing more.
     */
    override fun onBye(code: Int) {
        mLiveControlView.stopTimer()
        SPUtils.getInstance().remove(SP_TIMER)
        val tip = if (mUserRole == 1) "专家为您提供的视频服务已结束" else "与服务器断开连接"
        when (code) {
            1 -> if (!mActiveExit) showDialog(tip, isCancel = false) { finish() }
            2 -> if (!mActiveExit) showDialog(tip, isCancel = false) { finish() }
            3 -> exitLive()
        }
    }

    override fun onOccurError(error: Int) {
        // Every error code gets the same dialog, and confirming it exits through the server.
        showDialog("与服务器断开连接", isCancel = false) { exitLive() }
    }

    override fun onFirstPacketReceived(callId: String?, streamLabel: String?, trackLabel: String?, timeCost: Int) {}

    override fun onFirstPacketSent(callId: String?, streamLabel: String?, trackLabel: String?, timeCost: Int) {}

    /**
     * Only users are told that the remote side went offline; experts ignore it.
     */
    override fun onRemoteUserOffLineNotify(uid: String) {
        if (mUserRole == 1) {
            showDialog("专家因故离线，请耐心等待", isCancel = false) { exitLive() }
        }
    }

    override fun onRemoteTrackAvailableNotify(uid: String?, aliRtcAudioTrack: AliRtcEngine.AliRtcAudioTrack?, aliRtcVideoTrack: AliRtcEngine.AliRtcVideoTrack?) {}

    override fun onNetworkQualityChanged(uid: String?, upQuality: AliRtcEngine.AliRtcNetworkQuality?, downQuality: AliRtcEngine.AliRtcNetworkQuality?) {}

    /**
     * The timer stops and its saved base is cleared before leaving. With an activity id, finishing
     * waits for onExitRoomSuccess or showError; without one, the activity finishes at once.
     */
    private fun exitLive() {
        mLiveControlView.stopTimer()
        SPUtils.getInstance().remove(SP_TIMER)
        mActiveExit = true
        mActivityId?.let {
            mPresenter.exitRoom(it)
        } ?: finish()
    }

    override fun onBackPressed() {
        showDialog("结束当前咨询，离开视频咨询室") { exitLive() }
    }

    /**
     * Unsubscribes from MQTT, drops pending busy-line checks, releases the engine, stops the
     * reminder animation, and clears the static flag and the VideoDialogFragment queue.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unsubscribeTopicMQTT(this)
        mHandler.removeCallbacksAndMessages(null)
        if (::mLLWebRtcImp.isInitialized) {
            mLLWebRtcImp.destroy()
        }
        endTubeRemind()
        isLiveActivity = false
        VideoDialogFragment.clearQueue()
    }

    override fun permissionsRefuse(tip: String) {}
    override fun permissionsNotPrompt(tip: String) {}

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.live_iv_back -> showDialog("结束当前咨询，离开视频咨询室") { exitLive() }
        }
    }

    /**
     * The action runs only on confirm; passing isCancel = false hides the cancel button, so the
     * dialog can only be left by confirming.
     */
    fun showDialog(title: String, isCancel: Boolean = true, method: () -> Unit) {
        ConfirmCancelDialog(this, title, mConfirmListener = object : ConfirmCancelDialog.ConfirmListener {
            override fun onConfirm(v: View) {
                method()
            }
        }, mIsShowCancel = isCancel).show()
    }

    override fun onSwitchCamera(v: View) {
        mLLWebRtcImp.switchCamera()
    }

    /**
     * Only experts can withdraw an outgoing invite. It does the same reset as onApplyTimerFinish
     * and also stops the invite timer.
     */
    override fun onCancelCall(v: View) {
        if (mUserRole == 2) {
            mLiveStatus = 0
            mPresenter.cancelApplyTimer()
            mLiveControlView.changeLiveStatus(mLiveStatus)
            setListData()
            mPresenter.cancelApplyGuestJoinRoom(mReservation, mLoginUserInfo, mActivityId)
        }
    }

    override fun onEndConsultation(v: View) {
        when (mUserRole) {
            1 -> showDialog("结束当前咨询，离开视频咨询室") { exitLive() }
            // The expert's end passes the room's subscribe topic to the presenter and keeps this
            // screen open.
            2 -> showDialog("当前咨询已完成，请用户离开") { mPresenter.endConsultation(mLLRoomModel?.forloveActivityInfo?.subscribeTopic, mReservation, mLoginUserInfo, mActivityId) }
        }
    }

    override fun onOnMic(v: View) {
        mLLWebRtcImp.localAudioPublish(true)
    }

    override fun onOffMic(v: View) {
        mLLWebRtcImp.localAudioPublish(false)
    }

    /**
     * Every tick saves the chronometer base under SP_TIMER. Once 19 minutes (1,140,000 ms) have
     * elapsed, startTubeRemind runs only while mFlTipObjAnimator is null, that is the first time;
     * a later false from isRunning does not restart it.
     */
    override fun onChronometerTick(chronometer: Chronometer) {
        val lastLongBase = chronometer.base
        SPUtils.getInstance().put(SP_TIMER, lastLongBase)
        if (SystemClock.elapsedRealtime() - lastLongBase >= 1000L * 60L * 19L) {
            mFlTipObjAnimator?.isRunning ?: startTubeRemind()
        }
    }

    /**
     * The tapped item's reservation is stored before the child id is checked, so a click on any
     * child replaces mReservation; only the three invite ids start a call.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        mAdapter?.getItem(position)?.let { it ->
            mReservation = it.data
            when (view?.id) {
                R.id.btn_join, R.id.tv_apply, R.id.tv_tip_apply -> {
                    mLiveStatus = 1
                    mLiveControlView.setHangUpText("取消邀请")
                    mLiveControlView.setTipText("正在等待${mReservation?.userName}进入咨询室")
                    mLiveControlView.changeLiveStatus(mLiveStatus)
                    //申请中
                    mReservationList?.let { list ->
                        it.data?.apply {
                            bespeakStatus = BespeakStatus.TYPE_CALLING
                            list[position] = this
                        }
                    }
                    setListData()
                    // The invite is sent before the timer starts; if no second stream arrives in
                    // time, onApplyTimerFinish withdraws it.
                    mPresenter.applyGuestJoinRoom(mReservation, mLoginUserInfo, mActivityId)
                    mPresenter.startApplyTimer()
                }
            }
        }
    }

    private fun startTubeRemind() {
        fl_tip.visibility = View.VISIBLE
        // Repeats forever, reversing every 1000 ms; ArgbEvaluator blends the two colours channel
        // by channel instead of as raw integers.
        ObjectAnimator.ofInt(fl_tip, "backgroundColor", 0xffff0000.toInt(), 0x4dff0000).let { anim ->
            anim.duration = 1000
            anim.setEvaluator(ArgbEvaluator())
            anim.repeatCount = -1
            anim.repeatMode = ObjectAnimator.REVERSE
            anim.start()
            mFlTipObjAnimator = anim
        }
    }

    /**
     * Acts only once the animator exists; the field is not reset afterwards.
     */
    private fun endTubeRemind() {
        mFlTipObjAnimator?.run {
            this.cancel()
            fl_tip.visibility = View.GONE
        }
    }

    /**
     * Only experts act, and only on TMessage payloads. Types 2 and 3 refresh the reservation list.
     * Type 6, addressed to this expert's user id while not yet connected and with no check
     * pending, schedules a check 5 s later. If no second stream has appeared by then, a dialog
     * resets the invite on confirm; otherwise the flag is simply re-armed.
     */
    override fun onTextReceivedMessage(message: PayloadMessage<*>?) {
        message?.run {
            if (mUserRole == 2 && data is TMessage) {
                val tMessage = data as TMessage
                val toType = tMessage.toType
                if (toType == 2 || toType == 3) mPresenter.getExportReservationByDay()
                mLLRoomModel?.let { it ->
                    if (mBusyLineFlag && !mTwoStream && toType == 6) {
                        if (TextUtils.equals(message.toId, it.userToken.userId.toString())) {
                            mBusyLineFlag = false
                            mHandler.postDelayed({
                                if (!mTwoStream) {
                                    showDialog("正在咨询中无法发出邀请", isCancel = false) {
                                        mLiveStatus = 0
                                        mPresenter.cancelApplyTimer()
                                        mLiveControlView.changeLiveStatus(mLiveStatus)
                                        setListData()
                                        mPresenter.cancelApplyGuestJoinRoom(mReservation, mLoginUserInfo, mActivityId)
                                        mBusyLineFlag = true
                                    }
                                } else mBusyLineFlag = true
                            }, 5000)
                        }
                    }
                }
            }
        }
    }

    override fun onEmojiReceivedMessage(message: PayloadMessage<*>?) {}
    /**
     * Load type 1 exits through the server, type 2 finishes directly, and other types get only the
     * base handling.
     */
    override fun showError(e: Throwable, loadType: Int) {
        super.showError(e, loadType)
        when (loadType) {
            1 -> exitLive()
            2 -> finish()
        }
    }

    override fun <K> showResponse(k: K, method: Int) {
    }

    companion object {
        private const val TAG = "LiveActivity"
        private const val KEY_LL_JOIN_PARAMS = "key_ll_join_params"
        var isLiveActivity = false
        private const val SP_TIMER = "SP_LIVE_TIMER"

        /**
         * The only launcher shown here; it places the parameters under the key that initData and
         * onNewIntent read with !!.
         */
        fun start(context: Context, joinParamsEntity: LLJoinParamsModel) {
            val intent = Intent(context, LiveActivity::class.java).apply {
                putExtra(KEY_LL_JOIN_PARAMS, joinParamsEntity)
            }
            context.startActivity(intent)
        }
    }
}
