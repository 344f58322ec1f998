/*
 * Shows the read-only history of one finished counselling session and lets the user rate it. The
 * companion start method launches the screen with numeric ids, and parseIntent turns them into
 * strings. loadData asks the presenter for the session detail, and the answer comes back through
 * showResponse. That handler stores the detail, including in the shared CounsellingConfig, then
 * doCounsellingMark and updateUI shape the screen by user mode and IM type. A rating goes from the
 * evaluate dialog to the presenter, and its outcome marks the session as rated; back navigation
 * then reports a result to the caller.
 */
package com.valdaren.module_chat.yyjz.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.netease.nim.uikit.api.model.session.SessionEventListener
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.model.none_chat.CounsellingDetailModel
import com.valdaren.module_chat.model.none_chat.CounsellingEvaluateModel
import com.valdaren.module_chat.model.none_chat.DiseaseInfo
import com.valdaren.module_chat.model.none_chat.MemberInfo
import com.valdaren.module_chat.yyjz.COUNSELLING_EVALUATE
import com.valdaren.module_chat.yyjz.CounsellingConfig
import com.valdaren.module_chat.yyjz.CounsellingEvaluateDialog
import com.valdaren.module_chat.yyjz.CounsellingServicePresenter
import com.valdaren.module_chat.yyjz.GET_COUNSELLING_DETAIL
import com.valdaren.module_chat.yyjz.ICounsellingView
import com.valdaren.module_chat.yyjz.IMType
import com.valdaren.module_chat.yyjz.SessionStatusType
import com.valdaren.module_chat.yyjz.UserMode
import com.valdaren.module_chat.yyjz.getTime
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.gradient
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.common_dialog.CommonAlertDialog
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToLong
import ydk.react.ArgumentsUtils

/**
 * The presenter calls back into showResponse and showError with a request code,
 * GET_COUNSELLING_DETAIL or COUNSELLING_EVALUATE, and the matching branch runs.
 */
class CounsellingHistoryActivity : BaseActivity<ICounsellingView, CounsellingServicePresenter>(), ICounsellingView, View.OnClickListener {

    private val mGson: Gson = Gson()

    /**
     * Filled from the intent by parseIntent, and again on every onNewIntent.
     */
    private lateinit var sessionId: String

    /**
     * Session key sent as "kid" in the detail request and turned into a Long for the evaluation
     * body, so it must be numeric by the time a rating is submitted.
     */
    private lateinit var contactId: String

    /**
     * Set only by a successful evaluation response; both back paths read it to decide whether to
     * return RESULT_OK.
     */
    private var isEvaluateSuccess: Boolean = false

    private var mDiseaseInfo: DiseaseInfo? = null

    private var mMemberInfo: MemberInfo? = null

    /**
     * Rebuilt on every initCounsellingChatFragment call, so it always refers to the fragment now
     * in the container.
     */
    private lateinit var counsellingHistoryFragment: CounsellingHistoryFragment

    /**
     * Stays null until the detail response arrives; until then the evaluate dialog won't open and
     * avatar or dialog actions send empty or null data.
     */
    private var mCounsellingDetailModel: CounsellingDetailModel? = null

    private lateinit var mTitle: TextView
    private lateinit var mTips: TextView
    private lateinit var mStatus: TextView
    private lateinit var mEvaluate: TextView
    private lateinit var mBottomInputPanel: View
    /**
     * Kept so the success branch of showResponse can dismiss the dialog that sent the rating.
     */
    private var mCounsellingEvaluateDialog: CounsellingEvaluateDialog? = null


    companion object {
        /**
         * The ids arrive as Double, for example 12345.0, and parseIntent rounds them to "12345".
         */
        fun start(context: Context, sessionId: Double, contactId: Double, anchor: IMMessage?) {
            val intent = Intent(context, CounsellingHistoryActivity::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("contactId", contactId)
            if (anchor != null) {
                intent.putExtra("anchor", anchor)
            }
            // If an instance is already in the back stack, it is brought forward and the
            // activities above it are cleared, rather than stacking a second history screen; it
            // gets the intent through onNewIntent, which loads the new session.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }


    override fun getLayout(): Int {
        return R.layout.activity_conselling_service_history_layout
    }

    override fun initData() {
        parseIntent()
    }

    override fun initView() {
        initCounsellingChatFragment()
        mTitle = findViewById(R.id.counselling_tv_title)
        mTips = findViewById(R.id.counselling_history_tips_tv)
        mStatus = findViewById(R.id.counselling_history_status)
        mEvaluate = findViewById(R.id.counselling_tv_evaluate)
        mBottomInputPanel = findViewById(R.id.textMessageLayout)
        // 设置不可编辑状态
        findViewById<EditText>(R.id.editTextMessage).isFocusableInTouchMode = false
        findViewById<EditText>(R.id.editTextMessage).setOnClickListener(this)

        mStatus.background = gradient(radius = 24f.dp2px(), color = Color.parseColor("#FF3874F5"))
        findViewById<ImageView>(R.id.counselling_iv_back).setOnClickListener(this)
        mEvaluate.setOnClickListener(this)
        mStatus.setOnClickListener(this)
        mBottomInputPanel.setOnClickListener(this)


        // The listener captures this activity, so onDestroy sets it back to null.
        NimUIKitImpl.setSessionListener(object : SessionEventListener {

            override fun onAvatarClicked(context: Context?, message: IMMessage?) {
                if (CounsellingConfig.userMode == UserMode.NORMAL) {
                    if (message != null && message.direct == MsgDirectionEnum.In) {

                        val bundle = Bundle()
                        bundle.putString("from", "chat")
                        // Expects the sender's account to be a numeric id, because toLong is
                        // called on it directly.
                        bundle.putLong("dietitianId", message.fromAccount.toLong())
                        RNUtil.openRNPage(this@CounsellingHistoryActivity, "DieticianHomePageScreen", bundle)
                    }
                } else {
                    if (message != null && message.direct == MsgDirectionEnum.In) {

                        val bundle = Bundle()
                        // Passes the raw memberInfo JSON string from the detail, or an empty
                        // string if the detail hasn't loaded.
                        bundle.putString("memberInfo", mCounsellingDetailModel?.memberInfo
                                ?: "")
                        RNUtil.openRNPage(this@CounsellingHistoryActivity, "HealthDataScreen", bundle)
                    }
                }
            }

            override fun onAvatarLongClicked(context: Context?, message: IMMessage?) {

            }

            override fun onAckMsgClicked(context: Context?, message: IMMessage?) {

            }

        })
    }

    override fun loadData() {
        // The reply arrives asynchronously in showResponse under GET_COUNSELLING_DETAIL.
        mPresenter.getDetail(hashMapOf("kid" to contactId))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Another session started while this screen is in the back stack: its history replaces the shown one.
        setIntent(intent)
        parseIntent()
        loadData()
        initCounsellingChatFragment()
    }

    override fun initStatusBar() {
        // 浅色背景，状态栏文字为深色
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFF6F7FB"))
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.counselling_iv_back))
    }

    private fun parseIntent() {
        // When an id was passed as a String, getDoubleExtra finds no Double and returns the 0.0
        // default, which rounds to "0" and triggers the String fallback below. If neither form is
        // present, the id ends as an empty string.
        sessionId = intent.getDoubleExtra("sessionId", 0.0).roundToLong().toString()
        contactId = intent.getDoubleExtra("contactId", 0.0).roundToLong().toString()
        if (sessionId == "0") {
            sessionId = this.intent.getStringExtra("sessionId") ?: ""
        }
        if (contactId == "0") {
            contactId = this.intent?.getStringExtra("contactId") ?: ""
        }
    }


    /**
     * The fragment gets the activity's extras plus a P2P session type; if the intent has no
     * extras, the fragment gets null arguments and no type.
     */
    private fun initCounsellingChatFragment() {
        val extras = intent.extras
        extras?.putSerializable("type", SessionTypeEnum.P2P)
        counsellingHistoryFragment = CounsellingHistoryFragment()
        counsellingHistoryFragment.arguments = extras
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace, rather than add, keeps one history fragment in the container when onNewIntent
        // calls this again.
        beginTransaction.replace(R.id.counselling_history_container, counsellingHistoryFragment)
        try {
            // Allowing state loss stops the commit from throwing if it runs after the activity's
            // state has been saved, as can happen when onNewIntent arrives while the screen is
            // stopped.
            beginTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.counselling_tv_evaluate) {
            showEvaluateDialog()
        } else if (id == R.id.counselling_iv_back) {
            // Without an evaluation, no result is set, so the caller gets the default cancelled
            // result.
            if (isEvaluateSuccess) {
                val intent = Intent()
                intent.putExtra("fromNative", true)
                intent.putExtra("data", Bundle())
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        } else if (id == R.id.counselling_history_status) {
            showEvaluateDialog()
        } else if (id == R.id.editTextMessage || id == R.id.textMessageLayout) {

            CommonAlertDialog(this).apply {
                this.show()
                this.title("")
                if (CounsellingConfig.userMode == UserMode.HOUSEKEEPER) {
                    this.content("该用户的服务已到期")
                    this.singleConfirmCallback {
                    }
                } else {
                    this.content("您的服务已到期，如需要新的服务，请在“我有需求”中提出新的服务需求")
                    this.setCallback("取消", "我有需求", {}) {
                        // 我有需求
                        val bundle = Bundle()
                        // Converts the dietitian object into a React Native map and then into a
                        // Bundle, so the page opens with this session's dietitian.
                        bundle.putBundle("nutritionist", Arguments.toBundle(ArgumentsUtils.toWritableMap(mCounsellingDetailModel?.dietitian) as ReadableMap))
                        RNUtil.openRNPage(this@CounsellingHistoryActivity, "WantToServiceScreen", bundle)
                    }
                }
            }
        }
    }

    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {
            GET_COUNSELLING_DETAIL -> {
                if (k is CounsellingDetailModel) {
                    mCounsellingDetailModel = k
                    // memberInfo and diseaseInfo arrive as JSON strings inside the detail and are
                    // parsed into their models here.
                    mMemberInfo = mGson.fromJson(k.memberInfo, MemberInfo::class.java)
                    mDiseaseInfo = mGson.fromJson(k.diseaseInfo, DiseaseInfo::class.java)
                    // Must be set before updateUI, which reads roleType from
                    // CounsellingConfig.mModel, not from the local field.
                    CounsellingConfig.mModel = mCounsellingDetailModel
                    doCounsellingMark()
                    updateUI()
                }
            }

            COUNSELLING_EVALUATE -> {
                // A false response leaves the dialog open and the labels unchanged, so the user
                // can try again.
                if (k is Boolean && k) {
                    mCounsellingEvaluateDialog?.dismiss()
                    ToastUtils.showShort("评价成功")
                    isEvaluateSuccess = true
                    mEvaluate.text = "已评价"
                    mStatus.text = "已评价"
                    mEvaluate.isEnabled = false
                    mStatus.isEnabled = false
                }
            }

        }
    }

    /**
     * Only evaluation failures give feedback; a failed detail load leaves the screen without
     * title, tips or labels.
     */
    override fun showError(e: Throwable, loadType: Int) {

        when (loadType) {
            COUNSELLING_EVALUATE -> {
                isEvaluateSuccess = false
                ToastUtils.showShort("评价失败，请稍后再试")
            }
        }

    }

    private fun updateUI() {
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
        // Dietitians and housekeepers see the user's name. The end time is parsed with TimeUtils'
        // default pattern and shown again in the local year-month-day format.
        if (CounsellingConfig.userMode == UserMode.DIETITIAN || CounsellingConfig.userMode == UserMode.HOUSEKEEPER) {
            mTitle.text = mCounsellingDetailModel?.user?.userName ?: ""
            mTips.text = String.format("本次服务到期：${(mCounsellingDetailModel?.endTime ?: "").let { TimeUtils.millis2String(TimeUtils.string2Millis(it), simpleDateFormat) }}")
        } else if (CounsellingConfig.userMode == UserMode.NORMAL) {
            // For NORMAL users the title depends on roleType: 1 adds a label from authType, with
            // unknown types falling back to the same label as 1, and 2 adds a fixed label. Any
            // other roleType leaves the title and tips as they are.
            when (CounsellingConfig.mModel?.roleType) {
                1 -> {
                    mTitle.text = String.format("%1\$s  %2\$s", mCounsellingDetailModel?.dietitian?.userName, when (mCounsellingDetailModel?.dietitian?.authType) {
                        1 -> "营养师"
                        2 -> "健康管理专家"
                        3 -> "临床营养师"
                        else -> "营养师"
                    })
                    mTips.text = String.format("TA是您的专属健康营养师，服务到期: ${getTime(mCounsellingDetailModel?.endTime)}")
                }
                2 -> {
                    mTitle.text = String.format("%1\$s  %2\$s", mCounsellingDetailModel?.dietitian?.userName, "营养管家")
                    mTips.text = String.format("TA是您的专属营养管家，服务到期: ${getTime(mCounsellingDetailModel?.endTime)}")
                }
            }
        }
    }

    /**
     * For NORMAL users, the comment status sets the labels first, then the IM type decides which
     * controls are visible. For example, HOUSEKEEPER_SERVICE with NEED_COMMENT opens the dialog,
     * shows mEvaluate and the input panel, and hides mStatus. Other users never see the rating
     * controls.
     */
    private fun doCounsellingMark() {
        if (CounsellingConfig.userMode == UserMode.NORMAL) {
            mStatus.visibility = View.VISIBLE
            if (CounsellingConfig.sessionStatusType == SessionStatusType.NEED_COMMENT) {
                // A session that still needs a rating opens the dialog as soon as the detail
                // loads.
                showEvaluateDialog()
                mEvaluate.text = "待评价"
                mStatus.text = "服务评价"
                mStatus.isEnabled = true
                mEvaluate.isEnabled = true
            } else {
                mEvaluate.text = "已评价"
                mStatus.text = "已评价"
                mStatus.isEnabled = false
                mEvaluate.isEnabled = false
            }
            if (CounsellingConfig.currentIMType == IMType.HOUSEKEEPER_SERVICE) {
                mBottomInputPanel.visibility = View.VISIBLE
                mStatus.visibility = View.GONE
                mEvaluate.visibility = View.VISIBLE
            } else if (CounsellingConfig.currentIMType == IMType.DIETITIAN_SERVICE) {
                mBottomInputPanel.visibility = View.GONE
                mStatus.visibility = View.VISIBLE
                mEvaluate.visibility = View.GONE
            }
        } else {
            mEvaluate.visibility = View.GONE
            mStatus.visibility = View.GONE
            if (CounsellingConfig.currentIMType == IMType.HOUSEKEEPER_SERVICE) {
                mBottomInputPanel.visibility = View.VISIBLE
            } else {
                mBottomInputPanel.visibility = View.GONE
            }
        }
    }

    private fun showEvaluateDialog() {
        // The dialog needs the dietitian from the loaded detail, so taps before the response
        // arrives, or on a detail without a dietitian, do nothing.
        if (mCounsellingDetailModel?.dietitian == null) {
            return
        }
        mCounsellingEvaluateDialog = CounsellingEvaluateDialog(mCounsellingDetailModel?.dietitian, this).apply {
            doEvaluate { content, stars ->
                val counsellingEvaluateModel = CounsellingEvaluateModel(content, contactId.toLong(), stars)
                mPresenter.counsellingEvaluate(counsellingEvaluateModel)
            }
        }.also { it.show() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared counselling state filled by showResponse, so the next screen doesn't
        // start with this session's mode or model.
        CounsellingConfig.reset()
        NimUIKitImpl.setSessionListener(null)
    }

    override fun onBackPressed() {
        // This mirrors the back button: the result is set only after a successful evaluation, and
        // before super finishes the activity.
        if (isEvaluateSuccess) {
            val intent = Intent()
            intent.putExtra("fromNative", true)
            intent.putExtra("data", Bundle())
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun getThis(): ICounsellingView {
        return this
    }
}
