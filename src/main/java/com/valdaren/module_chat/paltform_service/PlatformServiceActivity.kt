/*
 * Hosts a peer-to-peer chat screen by wrapping CounsellingChatFragment in a title bar and back
 * button. start() puts a numeric session id, a SessionCustomization and an optional anchor message
 * into the intent. parseIntent reads these back, and initCounsellingChatFragment passes the intent
 * extras, plus the session type and id, to the fragment. initData asks for audio recording
 * permission and sets a dietitian model in the shared CounsellingConfig. Activity results go to
 * both the fragment and the customization. Back navigation either finishes the screen or opens the
 * home activity, depending on mTargetComponentId.
 */
package com.valdaren.module_chat.paltform_service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.model.none_chat.CounsellingDetailModel
import com.valdaren.module_chat.model.none_chat.DietRecordModel
import com.valdaren.module_chat.yyjz.CounsellingChatFragment
import com.valdaren.module_chat.yyjz.CounsellingConfig
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.utils.debugLogI
import java.io.Serializable
import ydk.core.permissions.RxPermissions
import kotlin.math.roundToLong

/**
 * @Description: 客服
 */
class PlatformServiceActivity : BaseActivity<IPlatformServiceView, PlatformServicePresenter>()
        , IPlatformServiceView
        , View.OnClickListener {

    // Session id as a decimal string. parseIntent sets it, and it must be set before
    // initCounsellingChatFragment reads it, or the lateinit access throws.
    private lateinit var sessionId: String
    private var customization: SessionCustomization? = null
    private lateinit var counsellingChatFragment: CounsellingChatFragment

    private lateinit var mTitle: TextView

    private var mLastClickedTime: String = ""
    private var mLastClickedModel: DietRecordModel? = null

    // When null or empty, back closes this screen; otherwise both the back button and system back
    // open the home activity.
    private var mTargetComponentId: String? = null


    override fun getLayout(): Int {
        return R.layout.activity_conselling_service_layout
    }

    override fun initData() {
        parseIntent()
        // Only the grant result is logged, so the chat still opens when RECORD_AUDIO is denied.
        val permission = RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
        permission.subscribe(object : RxCommonObserver<Boolean>() {
            override fun onNext(t: Boolean) {
                try {
                    Log.e("record_", "record_permission:$t")
                } catch (e: Exception) {
                    onError(e)
                }

            }

            // Base handling runs first; a BaseException is left as is and any other error goes to
            // handleError.
            override fun onError(e: Throwable) {
                super.onError(e)
                when (e) {
                    is BaseException -> {
                        e
                    }
                    else -> {
                        handleError(e)
                    }
                }
            }
        })
        // Stored in the shared CounsellingConfig, so everything reading mModel sees this dietitian
        // id.
        CounsellingConfig.mModel = CounsellingDetailModel(dietitianId = 5410086)
    }

    override fun initView() {
        initCounsellingChatFragment()
        mTitle = findViewById(R.id.counselling_tv_title)
        mTitle.text = "客服互动"
        findViewById<ImageView>(R.id.counselling_iv_back).setOnClickListener(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        BarUtils.setStatusBarColor(this, findColor(R.color.color_white))
        BarUtils.setStatusBarLightMode(this, true)
    }

    private fun parseIntent() {
        // start() stores the id as a Double, so 12345.0 becomes "12345". If the extra is missing
        // or not a Double, getDoubleExtra gives 0.0, which becomes "0". The String extra is then
        // tried, and the id ends up "" when that is absent too.
        sessionId = intent.getDoubleExtra("sessionId", 0.0).roundToLong().toString()
        if (sessionId == "0") sessionId = intent.getStringExtra("sessionId") ?: ""
        customization = intent.getSerializableExtra("customization") as? SessionCustomization
        debugLogI("P2P_MSG", "sessionId:${sessionId} ")
    }

    private fun initCounsellingChatFragment() {
        // If the intent has no extras, the arguments stay null and neither the session type nor
        // the id reaches the fragment.
        val extras = intent.extras?.apply {
            putSerializable("type", SessionTypeEnum.P2P)
            putString("sessionId", sessionId)
        }
        counsellingChatFragment = CounsellingChatFragment()
        counsellingChatFragment.arguments = extras
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.counselling_container, counsellingChatFragment)
        try {
            // Commits even after the state has been saved, so the add may be lost on restore
            // instead of throwing IllegalStateException.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.counselling_iv_back -> {
                if (mTargetComponentId.isNullOrEmpty()) finish() else pop2Root()
            }
        }
    }

    private fun refreshUI() {
        counsellingChatFragment.refreshUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded by hand so that the fragment and the customization both receive results of the
        // activities they started.
        counsellingChatFragment.onActivityResult(requestCode, resultCode, data)
        customization?.onActivityResult(this, requestCode, resultCode, data)
    }

    private fun pop2Root() {
        val intent = Intent()
        // The target is named only by a string, so it is resolved at runtime and startActivity
        // throws if no such activity is declared.
        intent.setClassName(this, "com.melmedor.ui.HomePageActivity")
        startActivity(intent)
    }

    override fun onBackPressed() {
        if (mTargetComponentId.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            pop2Root()
        }
    }

    override fun <K> showResponse(response: K, msg: Int) {
    }

    override fun showError(e: Throwable, loadType: Int) {
    }

    override fun getThis(): IPlatformServiceView {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        fun start(
            context: Context, sessionId: Double, customization: SessionCustomization, anchor: IMMessage?
        ) {
            val intent = Intent(context, PlatformServiceActivity::class.java)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("customization", customization)
            anchor?.run {
                intent.putExtra("anchor", this)
            }
            // If an instance is already on top it is reused instead of stacked, and activities
            // above an existing instance are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

}
