/*
 * Customer-service chat screen that hosts a CustomerMessageFragment and sets up the title, the tip
 * banners and the header buttons from toType and sessionType. For a "Nutritionist" chat, initView
 * builds a service-detail request. It uses detailKid directly when known. Otherwise it first
 * queries the session, hands the status to ProtocolStack, and takes subTitle and detailKid from
 * the session ext. sub() then applies the detail to isServiceFinished, the fragment and the limits
 * banner. Other chats request a holiday tip for the marquee banner instead. isServiceFinished is
 * shared by sub(), closeService and the message click handler, which offers to close the service
 * from a ServiceStateAttachment message.
 */
package com.bravavel.module_imui.message.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bravavel.module_imui.R
import com.bravavel.module_imui.common.HolderContainerClickEvent
import com.bravavel.module_imui.common.parseExtData
import com.bravavel.module_imui.common.holderContainerClickEvent
import com.bravavel.module_imui.message.fragment.CustomerMessageFragment
import com.bravavel.module_imui.widgets.ChatBottomOptionsPopup
import com.valdaren.api.entity.HealthBiuniqueService
import com.valdaren.api.entity.KidRequest
import com.valdaren.api.provider.ProvidePlatformImApiServer
import com.valdaren.im.NIMClient
import com.valdaren.im.constant.MsgTypeEnum
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.engine.protocol.ProtocolStack
import com.valdaren.im.model.ServiceStateAttachment
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.widget.common_dialog.CommonDialog
import com.valdaren.network.http.HttpClient
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.retrofit.RetrofitManage
import com.valdaren.network.http.transform.applySchedulers
import com.valdaren.network.http.transform.asObject
import com.valdaren.network.http.transform.composeMain
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Locale
import ydk.navigation.Navigation

/**
 * 功能描述:客服聊天页面
 */
class CustomerMessageActivity: BaseChatMsgActivity() , View.OnClickListener {

    /**
     * Assigned only in getFragment; sub() and closeService call into it, so they rely on
     * getFragment having run first.
     */
    private lateinit var mChatFragment: CustomerMessageFragment

    override fun getFragment(): Fragment {
        mChatFragment = CustomerMessageFragment()
        // The fragment receives the activity's intent extras as its arguments, so both read the
        // same session parameters.
        mChatFragment.arguments = intent.extras
        return mChatFragment
    }

    override fun getContainerId(): Int {
        return R.id.base_chat_message_container
    }

    override fun getContentViewId(): Int {
        return R.layout.base_chat_message_activity_layout
    }

    override fun initView() {
        // Pushes the first child of the content view down by the status-bar height so the layout
        // does not sit under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        if(toType.isNotEmpty() && toType == "Nutritionist"){
            // Chooses the source of the service detail: a direct detail request when detailKid is
            // already known, otherwise a session query that resolves the kid first.
            val ob = if(detailKid.isNotEmpty()){
                ProvidePlatformImApiServer.provideHealthBiuniqueServiceSServer().detail(hashMapOf("kid" to detailKid)).compose(applySchedulers())
            }else{
                com.valdaren.im.http.ProvidePlatformImApiServer.provideCustomerAppServer().sessionQuery(hashMapOf("sessionId" to sessionId,"sessionType" to sessionType,"userType" to "User"))
                    .compose(applySchedulers()).flatMap {
                        val sessionStatus = it.data
                        if(it.code == "200" && sessionStatus != null){
                            // A status without an actionType is treated as "create" before it is
                            // passed to ProtocolStack.
                            if(TextUtils.isEmpty(sessionStatus.actionType)){
                                sessionStatus.actionType = "create"
                            }
                            ProtocolStack.syncProceessSessionStatusAdd(sessionStatus)
                            // A missing ext falls back to "{}"; entry 0 of the parsed data becomes
                            // the subtitle and entry 1 the kid for the detail request.
                            val ext = sessionStatus.session?.ext ?: "{}"
                            val extData = ext.parseExtData()
                            subTitle = extData[0]
                            detailKid = extData[1]
                            // Rewrites the title once the subtitle is known; unlike the title set
                            // right after sub(), this one has no "  营养师" suffix.
                            SpanUtils.with(findViewById(R.id.base_chat_message_tv_title))
                                .append(sessionName).setBold().setForegroundColor(Color.BLACK)
                                .append("（$subTitle）").setFontSize(14,true).setForegroundColor(Color.parseColor("#FFFC5E01"))
                                .create()
                            ProvidePlatformImApiServer.provideHealthBiuniqueServiceSServer().detail(hashMapOf("kid" to detailKid))
                                .compose(applySchedulers())
                        }else{
                            // A non-200 or empty session answer becomes a code "100" model, so
                            // sub() takes its non-200 branch and hides the limits banner instead
                            // of erroring.
                            Observable.just(BaseModel(code = "100", data = HealthBiuniqueService()))
                        }
                    }
            }
            // The subscription is asynchronous, so the title below uses whatever subTitle holds at
            // this moment; the session branch may replace it later.
            ob.sub()
            SpanUtils.with(findViewById(R.id.base_chat_message_tv_title))
                .append(sessionName + "  营养师").setBold().setForegroundColor(Color.BLACK)
                .append("（$subTitle）").setFontSize(14,true).setForegroundColor(Color.parseColor("#FFFC5E01"))
                .create()
        }else{
            // Only nutritionist chats can show the service-limits banner.
            findViewById<ConstraintLayout>(R.id.base_chat_message_limits_tips_cl)!!.visibility = View.GONE
            findViewById<TextView>(R.id.base_chat_message_tv_title)!!.text = sessionName.toString()
            // The tip banner shows only when display is exactly true and tip is non-empty; a
            // failed request arrives as null and hides it.
            getsessionHolidayNoWorkTip {
                if(it != null){
                    if(it.display != true || it.tip.isNullOrEmpty()){
                        findViewById<ConstraintLayout>(R.id.base_chat_message_tips_cl)!!.visibility = View.GONE
                    }else{
                        findViewById<ConstraintLayout>(R.id.base_chat_message_tips_cl)!!.visibility = View.VISIBLE
                        // Setting isSelected is what lets a marquee TextView start scrolling; both
                        // steps run 250 ms later.
                        findViewById<TextView>(R.id.base_chat_marquee)!!.postDelayed({
                            findViewById<TextView>(R.id.base_chat_marquee)!!.text = it.tip ?: ""
                            findViewById<TextView>(R.id.base_chat_marquee)!!.isSelected = true
                        }, 250)
                    }
                }else{
                    findViewById<ConstraintLayout>(R.id.base_chat_message_tips_cl)!!.visibility = View.GONE
                }
            }
        }
        findViewById<TextView>(R.id.base_chat_message_tv_enter)!!.setOnClickListener(this)
        // The enter-store button is shown only for MerchantCustomer sessions.
        if(sessionType == "MerchantCustomer")findViewById<TextView>(R.id.base_chat_message_tv_enter)!!.visibility = View.VISIBLE
        else findViewById<TextView>(R.id.base_chat_message_tv_enter)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.base_chat_message_iv_back)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.base_chat_jubao_iv)!!.setOnClickListener(this)
        // Returns true only when it opened the close-service dialog for a custom
        // ServiceStateAttachment message while the service is still open.
        holderContainerClickEvent = object : HolderContainerClickEvent {
            override fun onItemClick(message: IMMessage): Boolean {
                if(message.msgTypeEnum == MsgTypeEnum.custom){
                    val attachment = message.attachment
                    if(attachment != null && attachment is ServiceStateAttachment && !isServiceFinished){
                        showCompleteDialog(attachment.serviceCompleteModel.kid)
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Becomes true from the service detail (serviceStatus 1 or no data) or after a successful
     * close; once true, service-state messages stop opening the dialog.
     */
    var isServiceFinished: Boolean = false

    private fun showCompleteDialog(kid: Long) {
        // Only the confirm button calls closeService; cancel does nothing.
        CommonDialog(this, "服务是否已完成","确定","取消", {
            closeService(kid)
        } , { }).show()
    }

    private fun closeService(kid: Long) {
        ProvidePlatformImApiServer.provideHealthBiuniqueServiceSServer().close(KidRequest(kid = kid)).compose(applySchedulers())
            .subscribe({
                // A false result and a request error both show the same toast and leave
                // isServiceFinished unchanged.
                if(it.data){
                    isServiceFinished = true
                    mChatFragment.toggleStatus(true)
                }else{
                    ToastUtils.showShort("关闭失败")
                }
            },{
                ToastUtils.showShort("关闭失败")
            })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.base_chat_message_iv_back ->{
                // Back returns RESULT_OK with a fromNative flag and an empty data bundle rather
                // than simply finishing.
                val intent = Intent()
                intent.putExtra("fromNative",true)
                intent.putExtra("data", Bundle())
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.base_chat_message_tv_enter ->{
                val uid = NIMClient.getUid()
                // The store kid is the session id with the dash-separated part equal to the user's
                // uid dropped and the rest joined, e.g. sessionId "7-9" with uid "7" gives "9".
                val storeKid = sessionId.split("-").filter { it != uid }.joinToString("")
                // Opens the store through link type 2, with the kid derived above.
                BannerLinkUtil.jumpTo(this, 2, storeKid,"")
            }
            R.id.base_chat_jubao_iv ->{
                val bundle = Bundle()
                // The report type follows sessionType; any other session type sends an empty
                // string.
                bundle.putString("type",when(sessionType){
                    "MerchantCustomer" -> "shop-interaction"
                    "ServiceOrder" -> "shop-server-interaction"
                    "Customer" -> "platform-customer"
                    else -> "" 
                })
                val chatBottomOptionsPopup = ChatBottomOptionsPopup(this)
                chatBottomOptionsPopup.onConfirm {
                    // The report page opens only after the popup is confirmed.
                    Navigation.openRNPage(this, "PlatformReportScreen", bundle)
                }
                chatBottomOptionsPopup.showPopupWindow()
            }
        }
    }

    private fun Observable<BaseModel<HealthBiuniqueService>>.sub() {
        compose(applySchedulers()).subscribe({
            if(it.code == "200"){
                // With code 200: serviceStatus 1 gives finished, serviceStatus 0 gives not
                // finished, and null data is also treated as finished.
                isServiceFinished = if(it.data != null) it.data?.serviceStatus == 1 else true
                mChatFragment.toggleStatus(isServiceFinished)
                // Refreshes the whole message list so existing items redraw with the new service
                // status.
                mChatFragment.messageListPanel?.adapter?.notifyDataSetChanged()
                if(it.data == null){
                    findViewById<ConstraintLayout>(R.id.base_chat_message_limits_tips_cl)!!.visibility = View.GONE
                }else{
                    it.data?.let {
                        // The text is set before the date check; with an empty serviceEndDate
                        // getTime returns "" and the banner is hidden anyway.
                        findViewById<TextView>(R.id.limits_tips_tv)!!.text =
                            "Ta是您的专属营养师，服务到期: ${getTime(it.serviceEndDate)}".format()
                        if(it.serviceEndDate.isNullOrEmpty()){
                            findViewById<ConstraintLayout>(R.id.base_chat_message_limits_tips_cl)!!.visibility = View.GONE
                        }else{
                            findViewById<ConstraintLayout>(R.id.base_chat_message_limits_tips_cl)!!.visibility = View.VISIBLE
                        }
                    }
                }
            }else{
                findViewById<ConstraintLayout>(R.id.base_chat_message_limits_tips_cl)!!.visibility = View.GONE
            }
        },{
            // A failed detail request hides the limits banner and leaves isServiceFinished as it
            // was.
            findViewById<ConstraintLayout>(R.id.base_chat_message_limits_tips_cl)!!.visibility = View.GONE
        })
    }

    fun getsessionHolidayNoWorkTip(response: (TipsModel?) -> Unit) {
        // Both outcomes reach the callback: the response data on success, null on failure.
        val observable = RetrofitManage.get(HttpClient.client,"/platform-im/[api_version]/pt/customerApp/action/sessionHolidayNoWorkTip")
        observable.asObject<TipsModel>()
            .composeMain()
            .subscribe({
                response(it.data)
            },{
                response(null)
            })
    }

    fun getTime(time: String?) : String{
        // Null or empty input gives ""; otherwise the string is parsed with TimeUtils' default
        // pattern and reformatted as year-month-day hour:minute in the device locale.
        return if(time.isNullOrEmpty()) "" else TimeUtils.millis2String(TimeUtils.string2Millis(time), SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()))
    }

    /**
     * Both fields are nullable, so a response missing either one leaves it null, and the caller
     * then hides the tip banner.
     */
    data class TipsModel(var display: Boolean? = null, var tip: String? = null)
}
