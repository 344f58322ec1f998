/*
 * Shows a "my service" screen: a toolbar padded for a translucent status bar, a centre panel
 * chosen by an integer type, and a chat-list fragment beneath it. The type is read from the
 * launching intent first. It can then be overridden by the last IM message carried in a
 * notification extra. If that message comes from the service session, the platform service screen
 * is opened and this activity finishes. Taps on the centre panel open React Native pages with
 * bundles built from fixed keys and the current type.
 */
package com.melmedor.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.melmedor.R
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.valdaren.module_chat.UnreadMsgInstance
import com.valdaren.module_chat.paltform_service.PlatformServiceActivity
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import ydk.core.utils.StatusBarUtils

class MyServeActivity : RxAppCompatActivity(), View.OnClickListener {

    private val mTvTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val mFlCenterView: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.fl_center_view)
    }
    /**
     * Panel selector: 0 shows the four-entry panel; any other value shows the customer-records
     * panel and is sent to React Native as roleType.
     */
    private var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 首先设置透明状态栏
        StatusBarUtils.setTranslucentStatus(this)
        // 根据状态栏颜色是深色还是浅色来设置字体颜色为选色还是白色
        StatusBarUtils.StatusBarLightMode(this)
        setContentView(R.layout.activity_my_serve)
        initView()
    }

    private fun initView() {
        val toolbar = findViewById<FrameLayout>(R.id.toolbar)
        // 状态栏高度填充，否则布局空间不够
        toolbar.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        val params = toolbar.layoutParams
        // The toolbar's total height is the 48dp bar plus the status-bar inset that the padding
        // above pushes the content down by.
        params.height = dp2px(48) + STATUS_BAR_HEIGHT()
        toolbar.layoutParams = params
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // A caller may pass the type as a double, for example 2.0 from React Native, which gives
        // 2. A missing extra, or an extra of another type, yields the -1.0 default.
        type = intent.getDoubleExtra("type", -1.0).toInt()
        if (type == -1){
            // The int extra is read only when no usable double was found, and it defaults to 0.
            type = intent.getIntExtra("type", 0)
        }
        // This runs after the extras are read, so a type taken from a notification message
        // replaces the one the intent passed.
        filterImMessage()
        if (type == 0) {
            LayoutInflater.from(this).inflate(R.layout.layout_my_serve_centre_view, mFlCenterView)
            findViewById<View>(R.id.ll_wdyys).setOnClickListener(this)
            findViewById<View>(R.id.ll_wdgj).setOnClickListener(this)
            findViewById<View>(R.id.ll_wdkc).setOnClickListener(this)
            findViewById<View>(R.id.ll_wdbg).setOnClickListener(this)
        } else {
            mTvTitle.text = "我服务客户的互动记录"
            LayoutInflater.from(this).inflate(R.layout.layout_my_serve_centre_view2, mFlCenterView)
            findViewById<View>(R.id.fl_center_view2).setOnClickListener(this)
        }
        // The fragment is created with the final type, after any override from a notification.
        val imMessageListFragment = MyIMMessageListFragment.newInstance(type)
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_chat_view, imMessageListFragment, "imMessageListFragment")
                .show(imMessageListFragment)
                .commit()
    }

    private fun filterImMessage(){
        // The safe cast means a missing extra, or one that is not an ArrayList, leaves the type
        // untouched.
        val message = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as? ArrayList<*>
        if (message != null){
            if (message.isNotEmpty()){
                // Only the newest message decides the routing, and it is cast directly, so an
                // element that is not an IMMessage throws.
                val lastMessage = message.last() as IMMessage
                if (lastMessage.fromAccount == UnreadMsgInstance.getInstance().serviceSessionId){
                    Internals.internalStartActivity(this, PlatformServiceActivity::class.java,
                            arrayOf("sessionId" to lastMessage.fromAccount))
                    finish()
                } else {
                    val extension = lastMessage.remoteExtension
                    if (extension?.isNotEmpty() == true && extension.containsKey("messageModule")) {
                        val messageModule = extension["messageModule"]
                        // For example, "UserToHousekeeper" sets type 2. Unknown values, or values
                        // that are not Strings, keep the type read from the intent.
                        when(messageModule as? String){
                            "DietitianToUser", "HousekeeperToUser" -> {
                                type = 0
                            }
                            "UserToDietitian" -> {
                                type = 1
                            }
                            "UserToHousekeeper" -> {
                                type = 2
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        val bundle = Bundle()
        when (v.id) {
            R.id.ll_wdyys -> {
                bundle.putString("type", "dietician")
                openRNPage("MySubseriesScreen", bundle)
            }
            R.id.ll_wdgj -> {
                bundle.putString("type", "health-butler")
                openRNPage("MySubseriesScreen", bundle)
            }
            R.id.ll_wdkc -> {
                openRNPage("NPMineClassesListScreen")
            }
            R.id.ll_wdbg -> {
                bundle.putString("from", "mine")
                openRNPage("MyReportsScreen", bundle)
            }
            R.id.fl_center_view2 -> {
                // This is only reachable from the second panel, so roleType here is never 0.
                bundle.putInt("roleType", type)
                openRNPage("MyServerCustomerScreen", bundle)
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun openRNPage(componentName: String, bundle: Bundle? = null) {
        RNUtil.openRNPage(this, componentName, bundle)
    }
}
