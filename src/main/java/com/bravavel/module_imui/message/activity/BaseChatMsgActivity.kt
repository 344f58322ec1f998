/*
 * Hosts a chat screen for its subclasses. onCreate sets the layout and a white status bar, reads
 * session data from intent extras, lets the subclass build its views, asks for audio and storage
 * permission, and then places the subclass's fragment in its container. Reading the extras also
 * writes side data: a userInfo bundle is stored as an IMUser row, and a sessionStatus bundle is
 * converted to SessionStatus and given to ProtocolStack before sessionName is taken from the user
 * cache. Activity results are forwarded to the fragment, and each instance reports its own random
 * UUID as its component id.
 */
package com.bravavel.module_imui.message.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.facebook.react.bridge.Arguments
import com.bravavel.module_imui.common.replaceFragmentInActivity
import com.bravavel.module_imui.message.constants.SESSION_TYPE_CUSTOMER
import com.bravavel.module_imui.message.fragment.BaseChatMsgFragment
import com.valdaren.im.NIMClient
import com.valdaren.im.db.DbManager
import com.valdaren.im.db.datatable.IMUser
import com.valdaren.im.engine.protocol.ProtocolStack
import com.valdaren.im.engine.serve.IMUserService
import com.valdaren.im.http.SessionStatus
import ydk.core.permissions.RxPermissions
import ydk.core.utils.MapUtils
import ydk.navigation.react.IComponent
import java.util.UUID

abstract class BaseChatMsgActivity : AppCompatActivity(), IComponent {
    companion object {
        /**
         * Set once when the class loads, so every chat activity instance shares this value.
         */
        var componentId: String = System.currentTimeMillis().toString()
    }

    /**
     * A fresh UUID per instance, returned by getComponentId; unlike the shared companion
     * componentId, it differs between chat screens.
     */
    private val mComponentId: String = UUID.randomUUID().toString()

    @LayoutRes
    abstract fun getContentViewId(): Int
    @IdRes
    abstract fun getContainerId(): Int

    /**
     * Assigned only at the end of onCreate; onActivityResult relies on that having happened.
     */
    private lateinit var fragment: BaseChatMsgFragment

    /**聊天发起方Id*/
    protected var sessionId: String = ""

    /**
     * Stays SESSION_TYPE_CUSTOMER when no sessionType extra is given.
     */
    protected var sessionType: String = SESSION_TYPE_CUSTOMER

    //会话名称
    protected var sessionName: String = ""

    /**聊天对方编码*/
    protected var toType: String = ""

    /** IM用户名称*/
    protected var userName: String = ""

    /**IM用户图像*/
    protected var userImg: String = ""

    /**动态编码*/
    protected var detailKid: String = ""

    protected var subTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first, so the view named by getContainerId exists when the fragment is
        // placed at the end.
        setContentView(getContentViewId())
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFF"))
        BarUtils.setStatusBarLightMode(this, true)
        // parseIntent runs before initView and getFragment, so both see the fields filled from the
        // extras.
        parseIntent()

        initView()

        // The result is only logged and errors are dropped by the empty lambda; the fragment is
        // placed whether or not permission is granted.
        RxPermissions(this)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe({ isGranted ->
                Log.e("record_", "record_permission:$isGranted")
            }, {
            })

        // getFragment must return a BaseChatMsgFragment, or this cast throws ClassCastException.
        fragment = replaceFragmentInActivity(getFragment(), getContainerId()) as BaseChatMsgFragment
    }

    private fun parseIntent() {
        try {
            // Each optional extra replaces its default only when present.
            if (intent.hasExtra("sessionName")) sessionName = intent.getStringExtra("sessionName")!!
            if (intent.hasExtra("sessionType")) sessionType = intent.getStringExtra("sessionType")!!
            if (intent.hasExtra("sessionId")) sessionId = intent.getStringExtra("sessionId")!!
            if (intent.hasExtra("detailKid")) detailKid = intent.getStringExtra("detailKid")!!
            if (intent.hasExtra("subTitle")) subTitle = intent.getStringExtra("subTitle")!!

            // Unlike the fields above, toType has no hasExtra guard.
            toType = intent.getStringExtra("toType")!!


            if (intent.hasExtra("userInfo")) {
                val bundle = intent.getBundleExtra("userInfo")
                userName = bundle!!.getString("userName", "")
                userImg = bundle!!.getString("userImg", "")

                /**当用户信息不为空的时保存到数据库*/
                sessionName = userName

                // The row is looked up by sessionId and sessionType, so those extras must already
                // be read. A new IMUser is keyed to the current NIMClient uid, and avatar and name
                // are refreshed on new and existing rows alike before insertOrReplace.
                var imUser = DbManager.get().userDbSession
                    .getUserBySessionIdAddType(sessionId, sessionType)
                if (imUser == null) {
                    imUser = IMUser()
                    imUser.userId = NIMClient.getUid()
                    imUser.sessionId = sessionId
                    imUser.sessionType = sessionType
                }
                imUser.userAvatar = userImg
                imUser.userName = userName
                DbManager.get().userDbSession.insertOrReplace(imUser)

            }
            if (intent.hasExtra("sessionStatus")) {

                DbManager.get().getChatDbSession().getIMChatBySessionId(sessionId, sessionType)
                val bundle = intent.getBundleExtra("sessionStatus")

                // The bundle becomes a React Native map, then a HashMap, which MapUtils converts
                // to SessionStatus; a null result skips the ProtocolStack call.
                val sessionStatus = MapUtils.toObject(
                    Arguments.fromBundle(bundle).toHashMap(),
                    SessionStatus::class.java
                )
                if (sessionStatus != null) {
                    // A status with an empty actionType is handed on as a "create".
                    if (TextUtils.isEmpty(sessionStatus.actionType)) {
                        sessionStatus.actionType = "create"
                    }
                    ProtocolStack.syncProceessSessionStatusAdd(sessionStatus)
                }
                val imUser = NIMClient.getService(IMUserService::class.java).getUserByUserIdInCache(
                    sessionId,
                    sessionType
                )

                // Runs after the userInfo block, so it wins: the cached user's name, or the name
                // already set if not cached.
                sessionName = imUser?.userName ?: sessionName

            }
        } catch (e: RuntimeException) {
            // A missing "toType" extra (null check) or no IM login (DbManager) ends here.
            // Fields set before the exception keep their values, and only sessionName falls back
            // to this fixed title.
            sessionName = "客户服务互动"
        }

    }

    /**
     * The fragment sees every result after the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    abstract fun getFragment(): Fragment

    open fun initView() {}

    /**
     * Returns the per-instance UUID, not the shared companion componentId.
     */
    override fun getComponentId(): String {
        return mComponentId
    }
    override fun getRNComponentName(): String {
        // Uses the runtime subclass's simple name, so each subclass reports its own name.
        return javaClass.simpleName
    }

}
