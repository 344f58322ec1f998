/*
 * Hosts a one-to-one counselling chat. It reads the session and contact ids from the launch
 * intent, embeds a chat fragment for that session and asks the presenter for the counselling
 * detail. When the detail arrives in showResponse, the activity fills the title and tip bar for
 * the current user mode, may send the case message, starts a countdown that fetches the detail
 * again at session start or end, and may open the evaluation dialog. Buttons either send request
 * tips (dietitian side) or open a diet popup or React Native pages, whose results come back
 * through onActivityResult as report or diet messages. Shared state lives in CounsellingConfig,
 * which is reset when the activity is destroyed.
 */
package com.valdaren.module_chat.yyjz

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.caldezo.chat.model.ReportResult
import com.caldezo.chat.model.ShareReportModel
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.api.model.session.SessionEventListener
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.CaseAttachment
import com.valdaren.module_chat.extensions.CustomTipsAttachment
import com.valdaren.module_chat.extensions.DailyDietAttachment
import com.valdaren.module_chat.extensions.ShareReportAttachment
import com.valdaren.module_chat.model.CaseModel
import com.valdaren.module_chat.model.DailyDietModel
import com.valdaren.module_chat.model.TipModel
import com.valdaren.module_chat.model.none_chat.CounsellingDetailModel
import com.valdaren.module_chat.model.none_chat.CounsellingEvaluateModel
import com.valdaren.module_chat.model.none_chat.DietRecordModel
import com.valdaren.module_chat.model.none_chat.DiseaseInfo
import com.valdaren.module_chat.model.none_chat.MemberInfo
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.applySchedulersWithLifecycle
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.utils.LocalArguments
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.debugLogI

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.util.concurrent.TimeUnit

import kotlin.math.roundToLong

import ydk.core.permissions.RxPermissions

class CounsellingServiceActivity : BaseActivity<ICounsellingView, CounsellingServicePresenter>(),
    ICounsellingView,
    View.OnClickListener {
    /**
     * One Gson instance parses the intent parameters, the JSON strings inside the detail model and
     * the picked report results.
     */
    private val mGson = Gson()
    /**
     * The same map object is handed to every CalendarDietPopup this activity opens, so whatever
     * the popups record in it lasts as long as the activity does; nothing here writes to it.
     */
    private val mAlreadyInsertedReport = hashMapOf<String, ArrayList<String>>()
    /**
     * The date text and record from the last diet popup dismissal. sendDailyDiet reads them and
     * clears them only after a send reports success.
     */
    private var mLastClickedTime = ""
    private var mLastClickedModel: DietRecordModel? = null

    private lateinit var mTitle: TextView
    private var mMemberInfo: MemberInfo? = null
    private var mDiseaseInfo: DiseaseInfo? = null
    private var mCounsellingDetailModel: CounsellingDetailModel? = null
    private var mCounsellingEvaluateDialog: CounsellingEvaluateDialog? = null

    private lateinit var mNoVipContainer: ConstraintLayout
    private lateinit var mOpenVip: TextView
    private lateinit var mClose: ImageView

    private lateinit var mVipContainer: ConstraintLayout
    private lateinit var mVipTips: TextView
    private lateinit var mCustomerInfo: TextView
    private lateinit var mDiet: TextView
    private lateinit var mReport: TextView

    private lateinit var mTipsContainer: ConstraintLayout
    private lateinit var mTipsText: TextView

    /**
     * When non-empty, leaving the screen (back arrow or back key) starts the home page through
     * pop2Root instead of finishing.
     */
    private var mTargetComponentId: String? = null
    /**
     * Holds the running countdown subscription, so startCountDown can dispose of it before it
     * starts a new one.
     */
    private var mCountDownDisposable: Disposable? = null

    /**
     * sessionId is the receiver of every custom message built here; contactId is the "kid" of the
     * detail request and the id in the evaluation model.
     */
    private lateinit var sessionId: String
    private lateinit var contactId: String

    //聊天相关
    private var customization: SessionCustomization? = null

    /**
     * Replaced each time initCounsellingChatFragment runs; every outgoing message and refreshUI go
     * through the current instance.
     */
    private lateinit var counsellingChatFragment: CounsellingChatFragment

    override fun getLayout(): Int {
        return R.layout.activity_conselling_service_layout
    }

    override fun initData() {
        // parseIntent must run first, because getDetailInfo reads the lateinit contactId it sets.
        parseIntent()
        getDetailInfo()
        // Asks for microphone permission; the result is only logged and nothing here depends on
        // it.
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    kotlin.runCatching {
                        // The emitted value is cast to Boolean, and a failed cast is routed to
                        // onError.
                        Log.e("record_", "record_permission:" + (t as Boolean))
                    }.onFailure {
                        onError(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // BaseException errors are left as they are; any other throwable is passed to
                    // handleError.
                    if (e is BaseException)
                        e
                    else
                        e.handleError()
                }
            })
    }

    private fun getDetailInfo() {
        // The response comes back in showResponse under GET_COUNSELLING_DETAIL, and a failure in
        // showError, which ignores this load type.
        mPresenter.getDetail(hashMapOf("kid" to contactId))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Another contact started while this screen is on top: its session replaces the shown one.
        setIntent(intent)
        parseIntent()
        getDetailInfo()
        // The fragment is rebuilt last, so it picks up the new intent's extras and the sessionId
        // that parseIntent just normalized.
        initCounsellingChatFragment()
    }

    override fun getThis(): ICounsellingView {
        return this
    }

    override fun initView() {
        // Creates the chat fragment before the views are bound; refreshUI and every message send
        // call into it.
        initCounsellingChatFragment()
        mNoVipContainer = findViewById(R.id.counselling_no_vip_tips_cl)
        mOpenVip = findViewById(R.id.counselling_no_vip_pay_tv)
        mClose = findViewById(R.id.counselling_no_vip_delete_iv)
        mVipContainer = findViewById(R.id.counselling_vip_tips_cl)
        mVipTips = findViewById(R.id.counselling_vip_tips)
        mCustomerInfo = findViewById(R.id.counselling_customer_info)
        mDiet = findViewById(R.id.counselling_ask_for_diet)
        mReport = findViewById(R.id.counselling_ask_for_report)
        mTipsContainer = findViewById(R.id.counselling_tips_cl)
        mTipsText = findViewById(R.id.counselling_tips_tv)
        mTitle = findViewById(R.id.counselling_tv_title)

        mOpenVip.setOnClickListener(this)
        mClose.setOnClickListener(this)
        mCustomerInfo.setOnClickListener(this)
        mDiet.setOnClickListener(this)
        mReport.setOnClickListener(this)

        // The back arrow shares the onClick handler; its branch behaves like onBackPressed.
        findViewById<ImageView>(R.id.counselling_iv_back).setOnClickListener(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtils.setStatusBarColor(this, findColor(this, R.color.color_white))
        BarUtils.setStatusBarLightMode(this, true)
    }

    private fun parseIntent() {
        // All extras are turned into a map, written to JSON and read back as a ShareReportModel,
        // which is stored globally in CounsellingConfig.routerParams. Keys with no matching field
        // are dropped by Gson.
        val map = LocalArguments.fromBundle(intent.extras)

        val json = mGson.toJson(map.toHashMap())
        CounsellingConfig.routerParams = mGson.fromJson<ShareReportModel>(
            json, object : TypeToken<ShareReportModel>() {}.type
        )

        // Ids are expected as doubles, as start() puts them, and are rounded: 1234.0 becomes
        // "1234". A missing extra, or one stored under another type, gives the default 0.0 and so
        // "0", which sends control to the string fallback below.
        sessionId = intent.getDoubleExtra("sessionId", 0.0).roundToLong().toString()
        contactId = intent.getDoubleExtra("contactId", 0.0).roundToLong().toString()
        mTargetComponentId = intent.getStringExtra("targetComponentId")

        // ids may also arrive as strings instead of numbers
        if (sessionId == "0")
            sessionId = intent.getStringExtra("sessionId") ?: ""

        if (contactId == "0")
            contactId = intent.getStringExtra("contactId") ?: ""

        // Optional; it is used only to forward activity results.
        customization = intent.getSerializableExtra("customization") as? SessionCustomization

        // The UI kit holds a single session listener. Each parse registers one bound to this
        // activity, and onDestroy clears it.
        NimUIKitImpl.setSessionListener(object : SessionEventListener {
            override fun onAvatarClicked(context: Context?, message: IMMessage?) {
                // For a normal user, tapping the avatar on an incoming message opens the
                // dietitian's home page. The sender account must be numeric text, because it is
                // converted with toLong.
                if (CounsellingConfig.userMode == UserMode.NORMAL) {
                    if (message != null && message.direct == MsgDirectionEnum.In) {
                        RNUtil.openRNPage(this@CounsellingServiceActivity,
                            "DieticianHomePageScreen",
                            Bundle().apply {
                                putString("from", "chat")
                                putLong("dietitianId", message.fromAccount.toLong())
                            })
                    }
                } else {
                    // In the other modes it opens the health data page with the raw memberInfo
                    // JSON from the detail, or an empty string before the detail has loaded.
                    if (message != null && message.direct == MsgDirectionEnum.In) {
                        RNUtil.openRNPage(this@CounsellingServiceActivity,
                            "HealthDataScreen",
                            Bundle().apply {
                                putString("memberInfo", mCounsellingDetailModel?.memberInfo ?: "")
                            })
                    }
                }
            }

            // Long clicks and ack clicks are not handled.
            override fun onAvatarLongClicked(context: Context?, message: IMMessage?) {

            }

            override fun onAckMsgClicked(context: Context?, message: IMMessage?) {

            }
        })

        debugLogI("P2P_MSG", "sessionId:" + sessionId + "  contactId:" + contactId)
    }

    private fun initCounsellingChatFragment() {
        // The fragment gets the launch extras with the session type set to P2P and sessionId
        // overwritten as the normalized string, so it never sees the double value. When there are
        // no extras, its arguments are null.
        val extras = intent.extras
        extras?.run {
            putSerializable("type", SessionTypeEnum.P2P)
            putString("sessionId", sessionId)
        }
        counsellingChatFragment = CounsellingChatFragment()
        counsellingChatFragment.setArguments(extras)
        supportFragmentManager.beginTransaction()
            .apply {
                // replace removes any earlier chat fragment in the container, so after onNewIntent
                // only the new session is shown.
                replace(R.id.counselling_container, counsellingChatFragment)
                try {
                    // Allowing state loss lets the commit go through after the activity state has
                    // been saved. Any other exception is only printed.
                    commitAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.counselling_no_vip_pay_tv -> {
                // Works only once the detail has loaded. The result of request code 14 is handled
                // in onActivityResult, which switches to the returned ids; a missing dietitianId
                // is sent as 0.0.
                mCounsellingDetailModel?.run {
                    RNUtil.openRNPageForResult(this@CounsellingServiceActivity,
                        "DieticianServiceProvisionScreen",
                        Bundle().apply {
                            putDouble("dietitianId", dietitianId?.toDouble() ?: 0.0)
                            putBoolean("popTo", true)
                        },
                        14)
                }
            }
            R.id.counselling_no_vip_delete_iv -> {
                mNoVipContainer.visibility = View.GONE;
            }
            R.id.counselling_customer_info -> {
                // The patient popup opens only when memberInfo has been parsed into a MemberInfo.
                mMemberInfo?.run {
                    PatientInfoPopup(this, this@CounsellingServiceActivity).showPopupWindow();
                }
            }
            R.id.counselling_ask_for_diet -> {
                // A dietitian sends the client a tip with type "1" asking for diet records, and a
                // normal user picks a day directly. In any other mode this button does nothing.
                if (CounsellingConfig.userMode == UserMode.DIETITIAN) {
                    askToSendDietOrReport("1")
                } else if (CounsellingConfig.userMode == UserMode.NORMAL) {
                    CalendarDietPopup(this@CounsellingServiceActivity,
                        "food",
                        mAlreadyInsertedReport,
                        mPresenter)
                        .apply {
                            pageType("mealsDaily")
                            // The chosen date text and record are kept until a result with request
                            // code 13 confirms, and then sendDailyDiet sends them.
                            onPopDismiss { text, model ->
                                mLastClickedTime = text
                                mLastClickedModel = model
                            }
                            showPopupWindow()
                        }
                }
            }
            R.id.counselling_ask_for_report -> {
                // Same split as the diet button: a dietitian sends tip type "2", and a normal user
                // opens the report picker, whose result comes back as request code 12.
                if (CounsellingConfig.userMode == UserMode.DIETITIAN) {
                    askToSendDietOrReport("2")
                } else if (CounsellingConfig.userMode == UserMode.NORMAL) {
                    RNUtil.openRNPageForResult(this@CounsellingServiceActivity,
                        "SituationPickScreen",
                        Bundle().apply {
                            putString("pageType", "reports")
                        },
                        12)
                }
            }
            R.id.counselling_iv_back -> {
                if (mTargetComponentId.isNullOrEmpty())
                    finish()
                else
                    pop2Root()
            }
        }
    }

    /**
     * Builds a custom tip message from the given type and hands it to the chat fragment, which
     * does the sending.
     */
    private fun askToSendDietOrReport(type: String) {
        val attachment = CustomTipsAttachment()
        attachment.mTipModel = TipModel(null, type, "1")
        val message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment)
        counsellingChatFragment.sendMessage(message)
    }

    /**
     * Public entry for the same actions the normal-user buttons perform: "1" opens the diet popup,
     * "2" opens the report picker, and any other value does nothing.
     */
    fun sendDietOrReport(type: String) {
        if (type == "1") {
            //饮食
            CalendarDietPopup(this,
                "food",
                mAlreadyInsertedReport,
                mPresenter)
                .apply {
                    pageType("mealsDaily")
                    onPopDismiss { text, model ->
                        mLastClickedTime = text
                        mLastClickedModel = model
                    }
                    showPopupWindow()
                }
        } else if (type == "2")
            RNUtil.openRNPageForResult(this@CounsellingServiceActivity,
                "SituationPickScreen",
                Bundle().apply {
                    putString("pageType", "reports")
                },
                12)
    }


    /**
     * Presenter results arrive here keyed by load type; a result of an unexpected class is
     * ignored.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {
            // counselling detail
            GET_COUNSELLING_DETAIL -> {
                if (k is CounsellingDetailModel) {
                    mCounsellingDetailModel = k
                    // memberInfo and diseaseInfo are JSON strings inside the detail model; Gson
                    // returns null for a null string.
                    mMemberInfo =
                        mGson.fromJson<MemberInfo>(k.memberInfo, MemberInfo::class.java)
                    mDiseaseInfo =
                        mGson.fromJson<DiseaseInfo>(k.diseaseInfo, DiseaseInfo::class.java)
                    //更新显示
                    CounsellingConfig.mModel = mCounsellingDetailModel
                    // Each detail load, including those the countdown triggers, reruns this whole
                    // sequence.
                    refreshUI()
                    sendDiseaseInfo()
                    startCountDown()
                    doCounsellingMark()
                }
            }
            // counselling evaluation
            COUNSELLING_EVALUATE -> {
                // Only a true result counts as success; it closes the dialog if one was opened and
                // shows a success toast.
                if (k is Boolean && k) {
                    mCounsellingEvaluateDialog?.run {
                        dismiss()
                    }
                    ToastUtils.showShort("评价成功")
                }
            }
        }
    }

    override fun showError(e: Throwable, loadType: Int) {
        // Only evaluation failures are reported; detail load errors show nothing.
        when (loadType) {
            COUNSELLING_EVALUATE -> ToastUtils.showShort("评价失败，请稍后再试")
        }
    }

    /**
     * Hides both VIP banners, shows the tip bar, sets the title and tip text for the user mode and
     * then lets the chat fragment refresh.
     */
    private fun refreshUI() {
        //关闭VIP提示
        mNoVipContainer.visibility = View.GONE
        mTipsContainer.visibility = View.VISIBLE
        //隐藏VIP相关信息
        mVipContainer.visibility = View.GONE
        if (CounsellingConfig.userMode == UserMode.DIETITIAN || CounsellingConfig.userMode == UserMode.HOUSEKEEPER) {
            // Dietitian and housekeeper modes title the screen with the client's user name.
            val userName = mCounsellingDetailModel?.user?.userName ?: ""
            mTitle.text = userName
            mTipsText.text = String.format("本次服务到期: ".plus(getTime(mCounsellingDetailModel?.endTime)))
        } else if (CounsellingConfig.userMode == UserMode.NORMAL)
            // For normal users the title depends on roleType: 1 adds a label chosen from the
            // dietitian's authType, 2 adds a fixed label, and any other value uses the dietitian's
            // userDesc and leaves the tip text unchanged.
            when (CounsellingConfig.mModel?.roleType) {
                1 -> {
                    // authType 2 and 3 get their own labels; 1, null and any other value share the
                    // default label.
                    val role = when (mCounsellingDetailModel?.dietitian?.authType) {
                        2 -> "健康管理专家"
                        1 -> "营养师"
                        3 -> "临床营养师"
                        else -> "营养师"
                    }
                    mCounsellingDetailModel?.run {
                        mTitle.text = String.format("%1\$s  %2\$s", dietitian?.userName, role)
                        mTipsText.text = String.format("TA是您的专属健康营养师，服务到期: ".plus(getTime(endTime)))
                    }
                }
                2 -> {
                    mCounsellingDetailModel?.run {
                        mTitle.text =
                            String.format("%1\$s  %2\$s", dietitian?.userName, "营养管家")
                        mTipsText.text = String.format("TA是您的专属营养管家，服务到期: ".plus(getTime(endTime)))
                    }
                }
                else -> {
                    mCounsellingDetailModel?.run {
                        mTitle.text =
                            String.format("%1\$s  %2\$s", dietitian?.userName, dietitian?.userDesc)
                    }
                }
            }
        counsellingChatFragment.refreshUI()
    }

    private fun sendDiseaseInfo() {
        // The case message is sent only for single-service sessions, only by a normal user, only
        // while the session is in progress and only when the detail's diseaseSendFlag is 0; a null
        // flag sends nothing.
        if (CounsellingConfig.counsellingServiceType != CounsellingServiceType.SingleService)
            return

        if (CounsellingConfig.userMode != UserMode.NORMAL)
            return

        if (mCounsellingDetailModel?.diseaseSendFlag == 0 && CounsellingConfig.sessionStatusType == SessionStatusType.ON_SESSION) {
            val caseModel = CaseModel()
            // The disease images and description become a case attachment in the chat.
            caseModel.case_images = mDiseaseInfo?.images
            caseModel.case_info = mDiseaseInfo?.description
            val caseAttachment = CaseAttachment()
            caseAttachment.mCaseModel = caseModel
            val message = MessageBuilder.createCustomMessage(sessionId,
                SessionTypeEnum.P2P,
                caseAttachment)
            counsellingChatFragment.sendMessage(message)
        }
    }

    private fun startCountDown() {
        // The old timer is disposed of first, so repeated detail loads never leave two countdowns
        // running, even when this method then returns early.
        mCountDownDisposable?.dispose()
        if (CounsellingConfig.counsellingServiceType != CounsellingServiceType.SingleService)
            return

        // Before the session it counts down to startTime; during it, to endTime. Other statuses
        // get no timer.
        when (CounsellingConfig.sessionStatusType) {
            SessionStatusType.UNSTART -> {
                // This is the seconds until the start, rounded up: 90500
                // ms left gives 91.
                countDown((TimeUtils.string2Millis(mCounsellingDetailModel?.startTime) - System.currentTimeMillis() + 999) / 1000);
            }
            SessionStatusType.ON_SESSION -> {
                // Same rounding up, measured against endTime. At zero the detail is fetched again,
                // and its response calls this method with whatever status is then set.
                countDown((TimeUtils.string2Millis(mCounsellingDetailModel?.endTime) - System.currentTimeMillis() + 999) / 1000);
            }
            else -> {}
        }
    }

    private fun countDown(timeSpan: Long) {
        // A moment already past gives zero or less: the detail is fetched at once and no timer
        // starts.
        if (timeSpan <= 0) {
            debugLogI("count_down", timeSpan.toString() + "  return")
            getDetailInfo()
            return
        }

        // This emits 0 until timeSpan, one per second, starting at once. The map turns these
        // into the seconds left. For timeSpan 3 it emits 3, 2, 1, 0 at 0 s, 1 s, 2 s and 3 s, so
        // the detail is fetched about timeSpan seconds after the start.
        Observable.intervalRange(0L, timeSpan + 1, 0, 1, TimeUnit.SECONDS)
            .compose(applySchedulersWithLifecycle(this))
            .map { timeSpan - it }
            .doOnSubscribe { mCountDownDisposable = it }
            .subscribe(object : RxCommonObserver<Any>() {
                override fun onNext(t: Any) {
                    kotlin.runCatching {
                        val it = t as Long
                        debugLogI("count_down", it.toString())
                        // Only the last emission, 0, triggers the fetch.
                        if (it <= 0) {
                            getDetailInfo()
                            debugLogI("count_down", "getDetail")
                        }
                    }.onFailure {
                        onError(it)
                    }
                }
            })
    }

    private fun doCounsellingMark() {
        // The evaluation dialog opens only when the session needs a comment, the user is a normal
        // user and the detail contains a dietitian.
        if (CounsellingConfig.sessionStatusType != SessionStatusType.NEED_COMMENT)
            return
        if (CounsellingConfig.userMode != UserMode.NORMAL) {
            return
        }
        mCounsellingDetailModel?.dietitian?.run {
            val counsellingEvaluateDialog = CounsellingEvaluateDialog(this, this@CounsellingServiceActivity)
            // On submit, the text and level go into an evaluation model with contactId as a Long,
            // so contactId must be numeric text. The result returns as COUNSELLING_EVALUATE.
            counsellingEvaluateDialog.doEvaluate { desc, level ->
                val counsellingEvaluateModel =
                    CounsellingEvaluateModel(desc,
                        contactId.toLong(),
                        level)
                mPresenter.counsellingEvaluate(counsellingEvaluateModel)
            }
            // The dialog is kept so that a successful evaluation (COUNSELLING_EVALUATE) can dismiss it.
            mCounsellingEvaluateDialog = counsellingEvaluateDialog
            mCounsellingEvaluateDialog?.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the chat fragment and the customization first; the codes
        // handled below are then acted on here as well.
        counsellingChatFragment.onActivityResult(requestCode, resultCode, data)
        customization?.onActivityResult(this, requestCode, resultCode, data)
        // 12: reports picked, 13: daily diet confirmed, 14: returned from the service provision page
        if (requestCode == 12 && resultCode == Activity.RESULT_OK)
            sendReport(data)
        else if (requestCode == 13 && resultCode == Activity.RESULT_OK)
            data?.run {
                // A diet result counts only when its nested "dataNative" bundle has confirm set to
                // true.
                val bundleResult = extras?.getBundle("dataNative")
                if (bundleResult?.getBoolean("confirm") == true) {
                    sendDailyDiet()
                }
            }
        else if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            val bundleResult = data?.extras?.getBundle("dataNative")
            debugLogI("result-------", "contactId:" + contactId + "  sessionId:" + sessionId)
            // The new ids are read as doubles and rounded, as in parseIntent. The chat fragment is
            // not rebuilt here.
            contactId = bundleResult?.getDouble("contactId", 0.0)?.roundToLong().toString()
            sessionId = bundleResult?.getDouble("sessionId", 0.0)?.roundToLong().toString()
            debugLogI("result-------", "contactId:" + contactId + "  sessionId:" + sessionId)
            // The detail is fetched 250 ms later, with the new contactId as "kid".
            Observable.just("").delay(250, TimeUnit.MILLISECONDS)
                .subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {
                        kotlin.runCatching {
                            debugLogI("result-------", "getDetailInfo")
                            getDetailInfo()
                        }.onFailure {
                            onError(it)
                        }
                    }
                })
        }
    }

    private fun sendReport(data: Intent?) {
        data?.run {
            // The picked reports come back in the nested "dataNative" bundle and are turned into a
            // map.
            val bundle = LocalArguments.fromBundle(getBundleExtra("dataNative"))
            // toHashMap is shallow, so nested maps and arrays are unwrapped as they are written.
            val json = GsonBuilder()
                .registerTypeAdapter(JavaOnlyMap::class.java, JsonSerializer<JavaOnlyMap> { src, _, context -> context.serialize(src.toHashMap()) })
                .registerTypeAdapter(JavaOnlyArray::class.java, JsonSerializer<JavaOnlyArray> { src, _, context -> context.serialize(src.toArrayList()) })
                .create().toJson(bundle.toHashMap())
            // The JSON is parsed into a ReportResult, and each item in its data list becomes its
            // own share-report message, sent in list order.
            val result: ReportResult? = mGson
                .fromJson<ReportResult>(json,
                    object : TypeToken<ReportResult>() {}.type)

            result?.run {
                val list = this.data
                if (list.isNullOrEmpty()) {
                    // This return leaves sendReport, so an empty or missing list sends nothing.
                    return
                } else {
                    list.forEach {
                        val shareReportAttachment = ShareReportAttachment()
                        shareReportAttachment.mReportModel = it
                        val message =
                            MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, shareReportAttachment)
                        counsellingChatFragment.sendMessage(message)
                    }
                }
            }
        }

    }

    private fun sendDailyDiet() {
        // Built from the last popup selection stored by onPopDismiss.
        val dailyDietModel = DailyDietModel("food",
            "mealsDaily",
            mLastClickedTime,
            mLastClickedModel?.data.toString())
        val dailyDietAttachment = DailyDietAttachment()
        dailyDietAttachment.mDietModel = dailyDietModel
        val message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, dailyDietAttachment)
        val sendMessageStatus = counsellingChatFragment.sendMessage(message)
        // The selection is cleared only when the fragment reports that the send succeeded, so
        // after a failed send it stays available for another confirm.
        if (sendMessageStatus) {
            mLastClickedTime = ""
            mLastClickedModel = null
        }
    }

    private fun pop2Root() {
        // Starts the home activity by class name inside this package; this activity is not
        // finished here.
        val intent = Intent()
        intent.setClassName(packageName,
            "com.melmedor.ui.HomePageActivity")
        startActivity(intent)
    }

    override fun onBackPressed() {
        // With no target component the key does its default work; otherwise it goes to the home
        // page.
        if (mTargetComponentId.isNullOrEmpty()) {
            super.onBackPressed()
        } else
            pop2Root()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared counselling state and removes the session listener that holds this
        // activity.
        CounsellingConfig.reset()
        NimUIKitImpl.setSessionListener(null)
    }

    companion object {
        /**
         * The ids are put as Double to match the getDoubleExtra reads in parseIntent. The anchor
         * message must be Serializable because of the cast, and it reaches the chat fragment
         * inside the extras.
         */
        fun start(context: Context, sessionId: Double, contactId: Double, anchor: IMMessage?) {
            val intent = Intent(context, CounsellingServiceActivity::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("contactId", contactId)
            anchor?.run {
                intent.putExtra("anchor", this as Serializable)
            }
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance: it receives the intent
            // through onNewIntent, which loads the new session, instead of being created again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
