/*
 * Shows a customer-service screen: a toolbar, a gradient service button, and a list of chat
 * sessions of type MerchantCustomer under a header that holds four notice entries and two image
 * entries. initView builds the views, adds the header and loads the sessions. The header and its
 * badge TextViews sit in lateinit fields, which the observers, the EventBus handlers and
 * refreshFooter read later. Two message observers, registered under one key, refill the list when
 * contacts change or session sync reports. onDestroyView or a logout event detaches them, and a
 * two-page highlight guide is built once, after the header is laid out.
 */
package com.melmedor.im

import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravavel.module_imui.adapter.ServeListAdapter
import com.bravavel.module_imui.message.activity.P2PServiceListActivity
import com.melmedor.R
import com.melmedor.im.mvp.IServiceView
import com.melmedor.im.mvp.ServicePresenter
import com.valdaren.database.DAOManager
import com.valdaren.im.NIMClient
import com.valdaren.im.db.datatable.IMChat
import com.valdaren.im.engine.serve.IMChatService
import com.valdaren.im.engine.serve.MsgServiceObserve
import com.valdaren.im.engine.serve.Observer
import com.valdaren.module_core.base.fragment.BaseFragment
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.openCustomer
import com.valdaren.module_ui.EVENT_CODE
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.NoticeChangeEvent
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.newbie_guide.NewbieGuide
import com.valdaren.module_ui.widget.newbie_guide.core.Controller
import com.valdaren.module_ui.widget.newbie_guide.listener.OnLayoutInflatedListener
import com.valdaren.module_ui.widget.newbie_guide.model.GuidePage
import com.valdaren.module_ui.widget.newbie_guide.model.HighLight
import com.valdaren.module_ui.widget.newbie_guide.model.HighlightOptions

import java.util.ArrayList
import java.util.Collections

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceFragment : BaseFragment<IServiceView, ServicePresenter>(), IServiceView,
    View.OnClickListener {

    /**
     * One key is used to attach and to detach both observers, so the detach calls in
     * destroyRecentContacts remove exactly what initRecentContacts registered.
     */
    private val AttachKey = "ServiceFragment"

    /**
     * These lookups must be read only while the view exists; the non-null cast throws if
     * view is null.
     */
    private val toolbar: Toolbar
        get() = view?.findViewById<Toolbar>(R.id.toolbar) as Toolbar
    private val llService: LinearLayout
        get() = view?.findViewById<LinearLayout>(R.id.ll_service) as LinearLayout
    private val recyclerView: RecyclerView
        get() = view?.findViewById<RecyclerView>(R.id.recyclerView) as RecyclerView

    /**
     * Created in initView, and read by the observers, refreshFooter and the event handlers, so
     * none of those may run before initView.
     */
    private lateinit var serveListAdapter: ServeListAdapter

    /**
     * Inflated in initView and added to the adapter as its header, so it stays at the top of the
     * list even when there are no sessions; it also holds the empty view that refreshFooter
     * toggles.
     */
    private lateinit var serverHeader: View
    /**
     * These four badge views are assigned in initHeaderView and are written only through
     * setNnumberText.
     */
    private lateinit var tvJiaoyiwuliu: TextView
    private lateinit var tvYingyangjiankangxueyuan: TextView
    private lateinit var tvYingyangceping: TextView
    private lateinit var tvXttz: TextView

    // 按时间倒序排列，最新的会话在前
    private val sortComparator: Comparator<IMChat> = Comparator { o1, o2 ->
        val o2Time = o2?.timestamp ?: 0L
        val o1Time = o1?.timestamp ?: 0L
        // Null entries count as timestamp 0, so they sort after every real session. For example,
        // timestamps 100, null and 300 come out as 300, 100, null.
        o2Time.compareTo(o1Time)
    }

    override fun initView() {
        // The top padding pushes the toolbar content below the status bar. The height grows by the
        // same amount, so the content area stays 48dp.
        toolbar.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        val layoutParams = toolbar.layoutParams
        layoutParams.height = 48.dp2px() + STATUS_BAR_HEIGHT()
        toolbar.layoutParams = layoutParams

        (view?.findViewById<View>(R.id.ll_service) as View).setOnClickListener(this)

        val colors = intArrayOf(Color.parseColor("#3874F5"),Color.parseColor("#7BA5FF"))
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        val corner = 44.dp2px().toFloat()
        // GradientDrawable takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Only the two left corners are rounded by 44dp, and the right side stays
        // square.
        gradientDrawable.cornerRadii = floatArrayOf(corner, corner, 0f, 0f, 0f, 0f, corner, corner)
        llService.background = gradientDrawable

        // This is a vertical, non-reversed list.
        recyclerView.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        serveListAdapter = ServeListAdapter("Merchant")
        recyclerView.adapter = serveListAdapter

        serverHeader =
            LayoutInflater.from(mContext).inflate(R.layout.layout_server_header, null, false)
        initHeaderView(serverHeader)
        serveListAdapter.addHeaderView(serverHeader)
        // This must come after the header is set up, because it ends in refreshFooter, which reads
        // serverHeader.
        initRecentContacts()
    }

    override fun onSupportVisible() {
        initGudie()
    }
    /**
     * The field shares its name with the method below it. It makes the guide get built only once
     * per fragment instance, however often onSupportVisible fires.
     */
    private var initGudie = false
    private fun initGudie() {
        if (initGudie) return
        initGudie = true
        // The guide reads widths, heights and window positions of the two header images. Posting
        // it to the header defers the reads until the view is attached and measured, so they are
        // not taken while the values are still zero.
        serverHeader.post {
            val ivxxq = serverHeader.findViewById<ImageView>(R.id.iv_xxq)
            val xxqLocation = IntArray(2)
            ivxxq.getLocationInWindow(xxqLocation)

            val ivP2pService = serverHeader.findViewById<ImageView>(R.id.iv_p2p_service)
            val p2pServiceLocation = IntArray(2)
            ivP2pService.getLocationInWindow(p2pServiceLocation)
            // Declared before the builder chain so the click listeners can capture it. They read
            // it only at click time, after show() has assigned it.
            var controller: Controller? = null
            // Only the y coordinates come from the window location. The x coordinates are fixed:
            // the first highlight starts 15dp from the left edge, and the second ends 15dp from
            // the right edge of the screen.
            controller = NewbieGuide.with(this)
                .setLabel("ServiceFragmentGuide")
                .alwaysShow(false)
                .setShowCounts(1)
                .addGuidePage(
                    GuidePage.newInstance().setEverywhereCancelable(true)
                        .addHighLightWithOptions(
                            RectF(
                                15.dp2px().toFloat(),
                                xxqLocation[1].toFloat(),
                                15.dp2px() + ivxxq.width.toFloat(),
                                xxqLocation[1] + ivxxq.height.toFloat()
                            ),
                            HighLight.Shape.ROUND_RECTANGLE,
                            8.dp2px(),
                            HighlightOptions.Builder()
                                .setOnClickListener(View.OnClickListener {
                                    // Tapping the first highlight moves the guide on to the page
                                    // at index 1.
                                    controller?.showPage(1)
                                })
                                .build()
                        ).setLayoutRes(R.layout.fragment_server_guide_dialog1)
                        .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                            override fun onLayoutInflated(view: View, controller: Controller) {
                                // The top padding equals the bottom edge of the highlighted image,
                                // so the inflated hint text starts just below the highlight.
                                view.setPadding(0, xxqLocation[1] + ivxxq.height, 0, 0)
                                val spanString =
                                    SpannableString("您可在这里提交您的营养诊疗需求")
                                // The colored span runs from the first match of the phrase for 6
                                // characters, the phrase's length, so only that phrase is tinted.
                                spanString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FFCB00")),
                                    spanString.indexOf("营养诊疗需求"),
                                    spanString.indexOf("营养诊疗需求") + 6,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                view.findViewById<TextView>(R.id.tv_text).text = spanString
                            }
                        })
                )
                .addGuidePage(
                    GuidePage.newInstance().setEverywhereCancelable(true)
                        .addHighLightWithOptions(
                            RectF(
                                SCREEN_WIDTH().toFloat() - 15.dp2px() - ivP2pService.width.toFloat(),
                                p2pServiceLocation[1].toFloat(),
                                SCREEN_WIDTH().toFloat() - 15.dp2px() ,
                                p2pServiceLocation[1] + ivP2pService.height.toFloat()
                            ),
                            HighLight.Shape.ROUND_RECTANGLE,
                            8.dp2px(),
                            HighlightOptions.Builder()
                                .setOnClickListener(View.OnClickListener {
                                    // Tapping the second highlight closes the whole guide.
                                    controller?.remove()
                                    }
                                )
                                .build()
                        ).setLayoutRes(R.layout.fragment_server_guide_dialog2)
                        .setOnLayoutInflatedListener(object : OnLayoutInflatedListener {
                            override fun onLayoutInflated(view: View, controller: Controller) {
                                // Same offset as on the first page: the hint starts below the
                                // bottom of the second image.
                                view.setPadding(0, p2pServiceLocation[1] + ivP2pService.height, 0, 0)
                            }

                        })
                )
                .show()
        }
    }

    override fun initData() {
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_server
    }

    override fun getThis(): IServiceView {
        return this
    }

    /**
     * Both services are fetched from NIMClient on first use and are then reused for the life of
     * the fragment.
     */
    private val iMChatService: IMChatService  by lazy {
        NIMClient.getService(IMChatService::class.java)
    }
    private val msgServiceObserve: MsgServiceObserve by lazy {
        NIMClient.getService(MsgServiceObserve::class.java)
    }

    private fun initRecentContacts() {
        // When the user is not logged in, no observers are attached and no query runs, so the
        // adapter keeps whatever data it already has.
        if (DAOManager.getInstance().loginServ.isLogin) {
            // Every change to recent contacts replaces the whole list with only the
            // MerchantCustomer entries, newest first.
            msgServiceObserve.attachRecentContactObserve(
                AttachKey,
                object : Observer<List<IMChat>> {
                    override fun onEvent(message: List<IMChat>) {
                        val newMessage = ArrayList<IMChat>()
                        message.forEach {
                            if (it.sessionType == "MerchantCustomer") {
                                newMessage.add(it)
                            }
                        }
                        Collections.sort(newMessage, sortComparator)
                        serveListAdapter.setNewData(newMessage)
                        refreshFooter()
                    }
                }
            )

            // When session sync reports, the list is reloaded from the chat store instead of from
            // the event payload, so the Boolean value is ignored.
            msgServiceObserve.attchSynchronizedSessionStatusObserve(
                AttachKey,
                object : Observer<Boolean>{
                    override fun onEvent(message: Boolean?) {
                        val querys = iMChatService.queryChatBySessionType("MerchantCustomer")
                        Collections.sort(querys, sortComparator)
                        serveListAdapter.setNewData(querys)
                        refreshFooter()
                    }
                }
            )
            // The immediate load fills the list before either observer has fired.
            val querys = iMChatService.queryChatBySessionType("MerchantCustomer")
            Collections.sort(querys, sortComparator)
            serveListAdapter.setNewData(querys)
            refreshFooter()
        }
        // This runs in both branches, so the empty view matches the adapter's data even when the
        // user is not logged in.
        refreshFooter()
    }

    private fun refreshFooter() {// 刷新底部footer
        val serverHeaderEmptyView = serverHeader.findViewById<View>(R.id.server_header_empty_view)
        val list = serveListAdapter.data
        // A null or empty list shows the empty view inside the header. Any session hides it.
        if (list == null || list.isEmpty()) {
            serverHeaderEmptyView.visibility = View.VISIBLE
        } else {
            serverHeaderEmptyView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops the observers from calling into a fragment whose views are gone.
        destroyRecentContacts()
    }

    private fun destroyRecentContacts() {// 注销会话相关的观察者
        msgServiceObserve?.dettachRecentContactObserve(AttachKey)

        msgServiceObserve?.dettachSynchronizedSessionStatusObserve(AttachKey)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(eventItem: LoginChangeEvent) {
        // A kick-out or logout detaches the observers and clears the list and all badges. Any
        // other code attaches the observers again and reloads.
        if (eventItem.code == EVENT_CODE.CODE_LOGIN_KICKOUT
            || eventItem.code == EVENT_CODE.CODE_LOGIN_OUT
        ) {
            destroyRecentContacts()
            // An empty list, instead of a cleared one, replaces the adapter data, and all four
            // badges are then hidden.
            serveListAdapter.setNewData(ArrayList<IMChat>())
            clearHeaderViewDatas()
        } else {
            initRecentContacts()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNoticeEvent(eventItem: NoticeChangeEvent) {
        // A missing count becomes 0, which hides that badge in setNnumberText.
        val jiaoyiwuliuNum = eventItem.transaction ?: 0
        val yingyangjiankangxueyuanNum = eventItem.lecture ?: 0
        val yingyangcePingNum = eventItem.melmeDor ?: 0
        val xttzNum = eventItem.system ?: 0
        setNnumberText(tvJiaoyiwuliu, jiaoyiwuliuNum)
        setNnumberText(tvYingyangjiankangxueyuan, yingyangjiankangxueyuanNum)
        setNnumberText(tvYingyangceping, yingyangcePingNum)
        setNnumberText(tvXttz, xttzNum)
    }

    /**
     * 清空headerView的数据
     */
    private fun clearHeaderViewDatas() {
        setNnumberText(tvJiaoyiwuliu, 0)
        setNnumberText(tvYingyangjiankangxueyuan, 0)
        setNnumberText(tvYingyangceping, 0)
        setNnumberText(tvXttz, 0)
    }

    private fun initHeaderView(headView: View) {
        headView.findViewById<View>(R.id.cl_jiaoyiwuliu).setOnClickListener(this)
        tvJiaoyiwuliu = headView.findViewById<TextView>(R.id.tv_jiaoyiwuliu_num)

        headView.findViewById<View>(R.id.cl_yingyangjiankangxueyuan).setOnClickListener(this)
        tvYingyangjiankangxueyuan = headView.findViewById<TextView>(R.id.tv_yingyangjiankangxueyuan_num)

        headView.findViewById<View>(R.id.cl_yingyangceping).setOnClickListener(this)
        tvYingyangceping = headView.findViewById<TextView>(R.id.tv_yingyangceping_num)

        headView.findViewById<View>(R.id.cl_xttz).setOnClickListener(this)
        tvXttz = headView.findViewById<TextView>(R.id.tv_xttz_num)

        val ivXxq = headView.findViewById<View>(R.id.iv_xxq)
        ivXxq.setOnClickListener(this)
        val ivP2pService = headView.findViewById<View>(R.id.iv_p2p_service)
        ivP2pService.setOnClickListener(this)
    }

    /**
     * A number of 0 or less hides the badge and clears its text. Otherwise the text is capped at
     * "99", and the width is 20dp for two digits or 14dp for one. For example, 5 shows "5" at
     * 14dp, 42 shows "42" at 20dp, and 150 shows "99" at 20dp.
     */
    private fun setNnumberText(tv: TextView, number: Int) {
        if (number <= 0){
            tv.visibility = View.GONE
            tv.text = ""
        }else{
            tv.visibility = View.VISIBLE
            tv.text = if (number >= 99) "99" else number.toString()
            val width = if (number >= 10) 20.dp2px() else 14.dp2px()
            // The cast assumes the badge sits in a ConstraintLayout; the layout params are
            // reassigned so the new width is applied.
            tv.layoutParams = (tv.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = width
            }
        }
    }

    override fun onClick(v: View) {
        // Every branch that opens a page is gated by login, either through openRNPage's default
        // check or through isLogin directly.
        when (v.id) {
            //客服
            R.id.ll_service -> {
                mContext?.openCustomer()//跳转到商户客服
            }
            //系统通知
            R.id.cl_xttz -> {
                openRNPage("AppSystemNotice")
            }
            //交易物流
            R.id.cl_jiaoyiwuliu -> {
                openRNPage("NotiListShop")
            }
            //营养讲座
            R.id.cl_yingyangjiankangxueyuan -> {
                openRNPage("NotiListLesson")
            }
            //营养测评
            R.id.cl_yingyangceping -> {
                openRNPage("NotiListPlan")
            }
            //信息墙
            R.id.iv_xxq -> openRNPage("WantToServiceScreen")
            // This one opens a native activity instead of an RN page, behind the same login check.
            R.id.iv_p2p_service -> isLogin {
                startActivity(Intent(mContext, P2PServiceListActivity::class.java))
            }
        }
    }

    /**
     * Callers in this class pass only a name, so chackLogin is true and the empty Bundle is not
     * forwarded.
     */
    private fun openRNPage(componentName: String, chackLogin: Boolean = true) {
        openRNPage(componentName, chackLogin, Bundle())
    }

    // 需要登录时只打开页面，不传递参数
    private fun openRNPage(componentName: String, chackLogin: Boolean = true, args: Bundle) {
        // When the check is on, the page opens only inside isLogin's block. When it is off, the
        // page opens directly and receives args.
        if (chackLogin) {
            isLogin {
                RNUtil.openRNPage(mContext, componentName)
            }
        } else {
            RNUtil.openRNPage(mContext, componentName, args)
        }
    }
}
