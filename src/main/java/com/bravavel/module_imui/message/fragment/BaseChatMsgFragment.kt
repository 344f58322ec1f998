/*
 * Base chat screen. It inflates a shared layout, then in onActivityCreated reads session arguments
 * with defaults, builds a Container and the input and list panels over the root view, and
 * registers an incoming message observer. It implements ChatProxy, so the panels call back into it
 * to send messages, scroll and collapse. mSession, the session id joined with the type, is the one
 * key used for the current session and for attaching and detaching the observer. Subclasses can
 * override initView and getActionList.
 */
package com.bravavel.module_imui.message.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.Container
import com.bravavel.module_imui.message.actions.BaseAction
import com.bravavel.module_imui.message.actions.ImageAction
import com.bravavel.module_imui.message.actions.TakePhotoOrCaptureVideoAction
import com.bravavel.module_imui.message.constants.EXTRA_ACCOUNT
import com.bravavel.module_imui.message.constants.EXTRA_FROM_TYPE
import com.bravavel.module_imui.message.constants.EXTRA_TO_TYPE
import com.bravavel.module_imui.message.constants.EXTRA_TYPE
import com.bravavel.module_imui.message.constants.SESSION_TYPE_CUSTOMER
import com.bravavel.module_imui.message.constants.TO_TYPE_CUSTOMER
import com.bravavel.module_imui.message.panel.MessageInputPanel
import com.bravavel.module_imui.message.panel.MessageListPanelEx
import com.bravavel.module_imui.message.proxy.ChatProxy
import com.valdaren.im.NIMClient
import com.valdaren.im.constant.MsgStatusEnum
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.engine.RequestCallbackWrapper
import com.valdaren.im.engine.serve.MsgService
import com.valdaren.im.engine.serve.MsgServiceObserve
import com.valdaren.im.engine.serve.Observer
import com.valdaren.im.model.EnterChatRoom

open class BaseChatMsgFragment : Fragment(), ChatProxy {
    /**
     * Set in onCreateView; parseIntent hands it to both panels, so it must run after the view
     * exists.
     */
    private lateinit var mRootView: View

    //会话id
    protected var mSessionId: String?=null
    /**会话类型*/
    protected var mSessionType: String?=null
    //会话标识：会话id + 会话类型
    protected var mSession:String?=null

    //当前消息操作类型
    protected var mFromType:String?=null
    //当前消息处理类型
    protected var  mToType:String?=null

    /**
     * Stays null until parseIntent, and callers use ?., so earlier calls do nothing.
     */
    protected var messageInputPanel: MessageInputPanel? = null
    /**
     * Public, unlike the input panel, so code outside the fragment can reach the list.
     */
    var messageListPanel: MessageListPanelEx? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.base_message_fragment, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    /**
     * Empty hook, called from onViewCreated once the root view is inflated.
     */
    open fun initView(){

    }

    /**
     * onActivityCreated comes after onViewCreated, so mRootView is ready here; registerReceiver
     * must follow parseIntent because it needs mSession.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        parseIntent()
        registerReceiver()
    }
    private fun parseIntent() {
        arguments?.apply {
            // Defaults: the current uid, SESSION_TYPE_CUSTOMER, "User" and TO_TYPE_CUSTOMER. With
            // no arguments at all this block is skipped and the fields stay null.
            mSessionId = getString(EXTRA_ACCOUNT, NIMClient.getUid())
            mSessionType = getString(EXTRA_TYPE, SESSION_TYPE_CUSTOMER)
            mFromType = getString(EXTRA_FROM_TYPE, "User")
            mToType = getString(EXTRA_TO_TYPE, TO_TYPE_CUSTOMER)
        }
        // Example: id "42" and type "Customer" give "42Customer"; with null fields the template
        // gives "nullnull".
        mSession = "${mSessionId}${mSessionType}"
        //当前会话id
        NIMClient.getService(MsgService::class.java).setCurrentSessionId(mSession)

        val container = Container(
            activity,
            mSessionId,
            mSessionType,
            mFromType,
            mToType,
            this,
            true
        )
        messageInputPanel = MessageInputPanel(container, mRootView, getActionList(), true)
        messageListPanel = MessageListPanelEx(container, mRootView, false, false)
        //非客户端进入聊天室
        if (!NIMClient.isCustomerApp()) {
            val enterChatRoom = EnterChatRoom().apply {
                sessionId = mSessionId
                sessionType = mSessionType
                fromAccount = NIMClient.getUid()
                fromAccountType = mFromType
            }
            NIMClient.getService(MsgService::class.java).enterChatRoom(enterChatRoom)
        }
    }

    /**
     * Shows the completion label and hides the input bar, or the reverse; requireView throws if
     * the view is gone.
     */
    fun toggleStatus(isComplete: Boolean){
        if (isComplete){
            requireView().findViewById<TextView>(R.id.service_complete)!!.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.base_message_bottom_input_layout)!!.visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.service_complete)!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.base_message_bottom_input_layout)!!.visibility = View.VISIBLE
        }
    }

    private fun registerReceiver() {

        NIMClient.getService(MsgServiceObserve::class.java)
                .attachReceiveMessageObserve(mSession, object : Observer<List<IMMessage>> {
                    override fun onEvent(msgs: List<IMMessage>?) {
                        messageListPanel?.onIncomingMessage(msgs ?: ArrayList<IMMessage>())
                    }
                })
    }

    /**
     * Detaches with the same mSession key used to attach.
     */
    private fun unRegisterReceiver() {
        NIMClient.getService(MsgServiceObserve::class.java)
                .dettachReceiveMessageObserve(mSession)
    }

    /**
     * The message is added to the list at once through onMsgSend. The callback later reports its
     * status: code 500 marks both the result and the original as failed, and the result is used if
     * present, otherwise msg. Always returns true.
     */
    override fun sendMessage(msg: IMMessage): Boolean {
        NIMClient.getService(MsgService::class.java).sendIMMessage(msg, object :
            RequestCallbackWrapper<IMMessage>() {
            override fun onResult(code: Int, result: IMMessage?, throwable: Throwable?) {
                if (code == 500) {
                    result?.setStatus(MsgStatusEnum.fail)
                    msg.setStatus(MsgStatusEnum.fail)
                }
                messageListPanel?.onMessageStatusChange(result ?: msg)
            }
        })

        messageListPanel?.onMsgSend(msg)
        return true
    }

    override fun setQuickReply(quickReplyText: String) {
        messageInputPanel?.setQuickReplyText(quickReplyText)
    }


    override fun onInputPanelExpand() {
        messageListPanel?.scrollToBottom()
    }

    override fun shouldCollapseInputPanel() {
        messageInputPanel?.collapse(false)
    }

    /**
     * Counts as not recording when there is no input panel.
     */
    override fun ifNotRecording(): Boolean {
        return if (messageInputPanel != null) !messageInputPanel!!.isRecording() else true
    }
    override fun onPause() {
        super.onPause()
        messageInputPanel?.onPause()
        messageListPanel?.onPause()
        // Clears the session's unread count on each pause, so messages seen on screen are not
        // counted as unread.
        NIMClient.getService(MsgService::class.java).setUnReadMssageCount(mSessionId, mSessionType, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        messageListPanel?.onDestroy()
        messageInputPanel?.onDestroy()
        unRegisterReceiver()
        // Clears the current session id set in parseIntent.
        NIMClient.getService(MsgService::class.java).setCurrentSessionId(null)
    }

    /**
     * Passes the result to the list panel and then to the input panel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        messageListPanel?.onActivityResult(requestCode, resultCode, data)
        messageInputPanel?.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Called once in parseIntent to fill the input panel; by default image picking and photo or
     * video capture, and subclasses override it to change this set.
     */
    protected open fun getActionList(): ArrayList<BaseAction> {
        val actions = ArrayList<BaseAction>()
        actions.add(ImageAction())
        actions.add(TakePhotoOrCaptureVideoAction())
        return actions
    }
}
