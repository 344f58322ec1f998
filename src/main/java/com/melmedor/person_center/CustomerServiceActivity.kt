/*
 * Runs a customer-service chat screen that reads the logged-in token and user from the DAO layer,
 * builds a message list panel and opens a socket connection through CustomerServerManager. Text
 * from the edit field and images picked in the gallery become ChatMessageModel objects in
 * generateMsg and are sent through the manager. Messages arriving on the manager's observable go
 * to the panel. The panel is built on the first child of the content view, so the layout must
 * already be inflated when initView runs. initView also assigns mCustomerServerManager, which the
 * send paths and onDestroy later read.
 */
package com.melmedor.person_center

import com.caldezo.chat.common.GalleryImageEngine
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nim.uikit.common.util.string.StringUtil
import com.melmedor.R
import com.melmedor.person_center.mvp.CustomerServicePresenter
import com.melmedor.person_center.mvp.ICustomerServiceView
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.AuthToken
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.hideSoftInput
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_customer_server.CustomerServerMsgListPanel
import com.valdaren.module_customer_server.PanelContainer
import com.valdaren.module_customer_server.PanelProxy
import com.valdaren.module_customer_server.connections.CustomerServerManager
import com.valdaren.module_customer_server.model.ChatMessageModel
import com.valdaren.module_customer_server.model.MessageType
import com.valdaren.module_ui.model.InsertImageInfo
import com.valdaren.network.io.service.OssUploadService

/**
 * Implementing PanelProxy lets the message panel ask this activity to collapse input, which here
 * only hides the soft keyboard.
 */
class CustomerServiceActivity : BaseActivity<ICustomerServiceView, CustomerServicePresenter>(),ICustomerServiceView,View.OnClickListener, PanelProxy{

    override fun getLayout(): Int {
        return R.layout.activity_customer_server_layout
    }

    private lateinit var msgListPanel:CustomerServerMsgListPanel
    private lateinit var mEditText: EditText
    private var mLoginAuthInfo: AuthToken?=null
    /**
     * Only the nickname is read from this, so a missing login leaves outgoing messages with a null
     * nickname.
     */
    private var mUserInfo: UserInfo?=null
    private lateinit var mOssUploadService:OssUploadService
    /**
     * Every manager call in this class (connect, both sends, close) passes this key, so all of
     * them must agree on it.
     */
    private var key ="test_key"
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * posted runnables run on that thread.
     */
    private val mHandler = Handler()
private lateinit var mCustomerServerManager:CustomerServerManager
    override fun getThis(): ICustomerServiceView = this

    override fun initData() {
        val loginServ = DAOManager.getInstance().loginServ
        mLoginAuthInfo = loginServ.loginAuthInfo
        mUserInfo = loginServ.loginUserInfo
        // Built off the main thread, so the lateinit field stays unset until this thread has run.
        Thread{
            mOssUploadService = OssUploadService()
        }.start()

    }

    override fun initView() {
        mEditText = findViewById(R.id.customer_server_et)
        // The panel is given the content root's first child; if the layout has no child, the !!
        // throws here.
        msgListPanel  = CustomerServerMsgListPanel(PanelContainer(this, this),(this.findViewById<View?>(android.R.id.content) as? ViewGroup)?.getChildAt(0)!!)
        findViewById<TextView>(R.id.customer_server_tv_title).text="王二狗的专属客服"
        findViewById<ImageView>(R.id.customer_server_iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.customer_server_tv_send).setOnClickListener(this)
        findViewById<ImageView>(R.id.customer_server_iv_image).setOnClickListener(this)
        initWebSocket()
    }

    override fun initStatusBar() {
        BarUtils.setStatusBarColor(this,findColor(R.color.COLOR_F9F9F9))
        BarUtils.setStatusBarLightMode(this,true)
    }

    private fun initWebSocket() {

        mCustomerServerManager = CustomerServerManager.getInstance()
        // The callback logs the connection result and its thread, then schedules mPingRunnable
        // three seconds later on mHandler.
        mCustomerServerManager.connect(key,"wss://echo.websocket.org"){
            isConnected, msg ->
            val thread = Thread.currentThread()
            Log.i("web_socket","connect:$isConnected  msg:$msg  Thread:${thread.name}")
            mHandler.postDelayed(mPingRunnable,3000)
        }.subscribe(object : RxCommonObserver<ChatMessageModel>() {
            override fun onNext(t: ChatMessageModel?) {
                // A null item fails the cast and, like any error from handling, is routed to
                // onError, which defers to RxCommonObserver.
                try {
                    handleReceivedMessage(t as ChatMessageModel)
                } catch (e: Exception) {
                    onError(e)
                }
            }
            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.customer_server_iv_back->{
                hideSoftInput()
                finish()
            }
            R.id.customer_server_iv_image->{
                // 257: gallery picker request code, handled in onActivityResult
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .imageEngine(GalleryImageEngine)
                    .theme(R.style.picture_style)
                    .maxSelectNum(9)
                    .compress(true)
                    .isCamera(true)
                    .isGif(false)
                    .scaleEnabled(true)
                    .isZoomAnim(true)
                    .rotateEnabled(false)
                    .freeStyleCropEnabled(false)
                    .hideBottomControls(true)
                    .forResult(257)

            }
            R.id.customer_server_tv_send->{
             sendTextMessage()
            }
        }
    }

    private fun sendTextMessage() {
        // An empty field sends nothing, but whitespace-only text still passes this check.
        if (!mEditText.text.isNullOrEmpty()){
            mCustomerServerManager.send(key,generateMsg(MessageType.TEXT))
            // The field is cleared only after generateMsg has read its text; clearing first would
            // send an empty message.
            mEditText.setText("")
        }
    }


    private fun handleReceivedMessage(msg: ChatMessageModel) {
        // The panel shows every incoming message, and a short toast is raised for each one.
        msgListPanel.onIncomingMessage(msg)
        ToastUtils.showShort("receive_message")
    }

    val text = arrayOf("第三方的广东省广东省第三方的广东省广东省分公司大概豆腐干第三方的广东省广东省分公司大概豆腐干分公司大概豆腐干",
            "第三方的广东省广东省第三方的广东省广东省分第三方的广东省广东省第三方的广东省广东省分公司大概豆腐干第三方的广东省广东省分公司大概豆腐干分公司大概豆腐干第三方的广东省广东省第三方的广东省广东省分公司大概豆腐干第三方的广东省广东省分公司大概豆腐干分公司大概豆腐干公司大概豆腐干第三方的广东省广东省分公司大概豆腐干分公司大概豆腐干",
            "第三方的广东省广东省第三方的广东省广东省分公司大概豆腐干第三方的广东省广东省分公司大概豆腐干分公司大概豆腐干",
            "第三方的广东省广东省第三方的广东省广东省分公司大概豆腐干第三方的广东省广东省分公司大概豆腐干分公司大概豆腐干",
            "第三方的广东省广东广东省广东省分公司大概豆腐干分公司大概豆腐干",
            "第三方的广东省广东省第三方的广东省广东省分公司大概豆腐干第三方的广东省广东省分公司大概豆腐干分公司大概豆腐干第三方的广东省广东省第三方的广东省广东省分公司大概豆腐干第三方司大概豆腐干"
    )
    /**
     * Shared by generateMsg and generateTempMsg, so both draw from one running sequence.
     */
    private var count = 0
    private fun generateMsg(msgType:MessageType, media: LocalMedia? =null):ChatMessageModel {
        val chatMessageModel = ChatMessageModel()
        chatMessageModel.messageTime = TimeUtils.millis2String(System.currentTimeMillis())
        // Post-increment, so the first message gets tempCount 0 and count becomes 1.
        chatMessageModel.tempCount = count ++
        chatMessageModel.messageType = msgType.type
        chatMessageModel.nickName = mUserInfo?.userNickName
        when(msgType){
            MessageType.IMAGE ->{
                // IMAGE messages require a non-null media; calling with IMAGE and no media throws
                // here.
                chatMessageModel.tempImgWidth = media!!.width
                chatMessageModel.tempImgHeight =media.height
                chatMessageModel.imageUrl = if (media.isCompressed) media.compressPath else media.path
            }
            MessageType.TEXT ->{
                chatMessageModel.messageText = mEditText.text.toString()
            }else ->{}
        }
        // The sender type alternates by parity: tempCount 0 gives 0, 1 gives 1, 2 gives 0.
        chatMessageModel.messageSenderType = chatMessageModel.tempCount%2
        chatMessageModel.uuid = StringUtil.get32UUID()
        return chatMessageModel
    }
    /**
     * Builds a message whose text comes from the sample array, with no sender type or nickname
     * set.
     */
    private fun generateTempMsg(msgType: MessageType):ChatMessageModel {
        val chatMessageModel = ChatMessageModel()
        chatMessageModel.messageTime = TimeUtils.millis2String(System.currentTimeMillis())
        chatMessageModel.messageType = msgType.type
        chatMessageModel.tempCount = count ++
        chatMessageModel.uuid = StringUtil.get32UUID()
        // For tempCount 7 the index is 7 % 5 = 2, giving text[2] followed by ":7".
        chatMessageModel.messageText = text[chatMessageModel.tempCount%5]+":"+chatMessageModel.tempCount
        return chatMessageModel
    }

    override fun shouldCollapseInputPanel(){
        hideSoftInput()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns early, so nothing is sent.
        if (resultCode!= Activity.RESULT_OK){
            return
        }
       when(requestCode){
           257 ->
               run {
                   // Each selected image is sent as its own message, and each one takes a new
                   // count value and UUID.
                   val selectList = PictureSelector.obtainMultipleResult(data)
                   Log.i("web_socket_upload", "size:${selectList.size}")
                   selectList.forEachIndexed { _, media ->
                       mCustomerServerManager.send(key,generateMsg(MessageType.IMAGE,media))

                   }
               }
           else->{}
       }
    }

    /**
     * Uses the same path rule as the IMAGE branch of generateMsg: the compressed path when
     * compression ran, else the original path.
     */
    private fun getInsertImageInfo(localMedia: LocalMedia): InsertImageInfo {
        val insertImageInfo = InsertImageInfo()
        insertImageInfo.width = localMedia.width
        insertImageInfo.height = localMedia.height
        insertImageInfo.image = if (localMedia.isCompressed) localMedia.compressPath else localMedia.path
        return insertImageInfo
    }


    override fun onPause() {
        super.onPause()
        Log.i("web_socket_life","onStop")
    }
    override fun onStop() {
        super.onStop()
        Log.i("web_socket_life","onStop")
    }

    /**
     * The pending runnable is removed so it cannot fire after the screen is gone, then the
     * connection under key is closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i("web_socket_life","onDestroy")
        mHandler.removeCallbacks(mPingRunnable)
        mCustomerServerManager.close(key,4123,"界面关闭")

    }

    /**
     * Property initializers run during construction, before initView calls initWebSocket, so this
     * is already set when postDelayed receives it.
     */
    private val mPingRunnable = Runnable {  }
}
