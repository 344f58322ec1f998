/*
 * Shows the details of one live course, chosen by a kid read from the launching intent, and sends
 * the user on to buying it, to its live chat room or to its replay. initData reads the intent and
 * initView binds the views and sets the click listeners. loadData asks the presenter for the
 * details, and the presenter answers through showResponse, which stores mDetailData and fills the
 * screen in initUIData. Every click handler reads the shared mDetailData and does nothing before
 * the first answer arrives. A login change reloads the details, payment results arrive through
 * handleEvent, and returning from the chat room updates endFlag in onActivityResult.
 */
package com.valdaren.module_course.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.valdaren.database.DAOManager
import com.valdaren.database.server.LoginServ
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.extensions.Internals
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COURSE_PAY_RESULT_SUCCESS
import com.valdaren.module_course.common.COURSE_PAY_RESULT_TYPE
import com.valdaren.module_course.common.ChatRoomCache
import com.valdaren.module_course.common.GET_LIVE_DETAIL_INFO
import com.valdaren.module_course.common.JUMP_TO_LIVE
import com.valdaren.module_course.model.LiveDetailModel
import com.valdaren.module_course.model.LiveTextImageModel
import com.valdaren.module_course.presenter.LiveDetailPresenter
import com.valdaren.module_course.ui.views.ILiveDetailView
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.common_dialog.CommonDialog
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX
import com.valdaren.module_ui.widget.fresco_helper.photoview.entity.PhotoInfo
import com.valdaren.module_ui.widget.share.SharePopupWindow
import com.valdaren.network.NetworkConfig

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.roundToLong

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import ydk.core.YdkConfigManager
import ydk.share.ShareModel

/**
 * Implements ILiveDetailView so that the presenter can hand results back through showResponse, and
 * getThis returns this activity as that view.
 */
class LiveDetailActivity : BaseActivity<ILiveDetailView, LiveDetailPresenter>(), ILiveDetailView {
    private lateinit var mKid: String
    private lateinit var mType: String
    private lateinit var mToolbar: Toolbar
    private lateinit var mToolbarTitle: TextView
    private lateinit var mTvPerson: TextView
    private lateinit var mBack: ImageView
    private lateinit var mShare: ImageView
    private lateinit var mAppbarLayout: AppBarLayout
    private lateinit var mTopRoot: ConstraintLayout
    private lateinit var mTitleTv: TextView
    private lateinit var mTeacherName: TextView
    private lateinit var mTime:TextView
    private lateinit var mLiveRemark: TextView
    private lateinit var mPointContent: TextView
    private lateinit var mLiveDetailContent: TextView
    private lateinit var mLiveDetailTitle: TextView
    private lateinit var mBuyText: TextView
    private lateinit var mBottomCl: ConstraintLayout
    private lateinit var mNSV: NestedScrollView
    private lateinit var mBgDrawee: SimpleDraweeView
    private lateinit var mImageRv: RecyclerView
    private lateinit var mImageAdapter: ImageAdapter
    private lateinit var mQrCode: SimpleDraweeView
    private lateinit var mMaster: TextView
    private lateinit var mSdvEnter: SimpleDraweeView
    private lateinit var mLecturer: TextView
    /**
     * Stays null until the first detail response arrives. It is later changed in place: buyFlag is
     * set by a successful payment event and endFlag by the chat room result, so the click handlers
     * see these updates without a reload.
     */
    internal var mDetailData: LiveDetailModel? = null
    /**
     * Set when buy is tapped while logged out. initUIData clears it and opens the pay page once
     * the reloaded details show the course as not bought.
     */
    internal var mIsBuyLogin = false
    /**
     * Limits the view-tracking event in initUIData to the first detail load, so reloads after a
     * login do not send it again.
     */
    private var mIsFirstEnter = true

    @Inject
    lateinit var mLoginServer: LoginServ
    override fun getLayout(): Int {
        return R.layout.activity_live_detail
    }

    override fun initData() {
        // getStringExtra gives null when the extra is missing or has another type, and that case
        // falls back to an empty string.
        mKid = intent.getStringExtra("kid")?: ""
        // the kid may also arrive as a double extra
        if ("" == mKid) {
            // A double extra of 12345.0 becomes "12345". When neither form is present, the default
            // 0.0 gives "0", and that value is still sent to the presenter.
            mKid = intent.getDoubleExtra("kid", 0.0).roundToLong().toString()
        }
        LogUtils.iTag("CHAT_ROOM", mKid)
        // Falls back to "will" when the launching intent has no type extra.
        mType = intent.getStringExtra("type") ?: "will"
    }

    override fun initStatusBar() {
        // Makes the status bar transparent and turns light mode off, so its icons stay light over
        // the cover image.
        BarUtils.setStatusBarColor(this, findColor(R.color.transparent_0))
        BarUtils.setStatusBarLightMode(this, false)
    }

    override fun initView() {
        // Each lookup ends in !!, so an id missing from the layout throws at startup. mLecturer
        // and mTeacherName use the same id, so the lecturer label both shows the name and opens
        // the lecturer page.
        mBgDrawee = findViewById<SimpleDraweeView>(R.id.live_course_detail_drawee_background)!!
        mQrCode = findViewById<SimpleDraweeView>(R.id.live_course_detail_drawee_qr)!!
        mMaster = findViewById<TextView>(R.id.live_course_detail_class_master)!!
        mSdvEnter = findViewById<SimpleDraweeView>(R.id.live_detail_enter_sdv)!!
        mLecturer = findViewById<TextView>(R.id.live_course_detail_tv_lecturer)!!
        mTvPerson = findViewById<TextView>(R.id.course_detail_bottom_tv_homepage)!!
        mTopRoot = findViewById<ConstraintLayout>(R.id.live_detail_cl_top_root)!!
        mAppbarLayout = findViewById<AppBarLayout>(R.id.live_course_detail_appbar)!!
        mToolbar = findViewById<Toolbar>(R.id.live_course_detail_toolbar)!!
        mBack = findViewById<ImageView>(R.id.live_course_detail_iv_back)!!
        mShare = findViewById<ImageView>(R.id.live_course_detail_iv_share)!!
        mTitleTv = findViewById<TextView>(R.id.live_course_detail_tv_title)!!
        mBuyText = findViewById<TextView>(R.id.live_course_detail_tv_buy)!!
        mTime = findViewById<TextView>(R.id.live_course_detail_tv_time)!!
        mToolbarTitle = findViewById<TextView>(R.id.live_course_detail_tv_toolbar_title)!!
        mTeacherName = findViewById<TextView>(R.id.live_course_detail_tv_lecturer)!!
        mLiveRemark = findViewById<TextView>(R.id.live_course_detail_tv_remark_title)!!
        mLiveDetailContent = findViewById<TextView>(R.id.live_course_detail_tv_desc2)!!
        mLiveDetailTitle = findViewById<TextView>(R.id.live_detail_course_image_pic_title)!!
        mBottomCl = findViewById<ConstraintLayout>(R.id.live_course_detail_cl_bottom_bar)!!
        mNSV = findViewById<NestedScrollView>(R.id.live_course_detail_nsv)!!
        mImageRv = findViewById<RecyclerView>(R.id.live_course_rv_pics)!!
        mPointContent = findViewById<TextView>(R.id.live_course_detail_tv_point_content)!!
        ImageLoader.loadDrawable(mSdvEnter,R.mipmap.icon_jinruzhibo)
        // The top area stays white until the details arrive, and showResponse then makes it
        // transparent.
        mTopRoot.setBackgroundColor(findColor(R.color.white))
        // keep the toolbar below the status bar
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar)
        mImageAdapter = ImageAdapter()
        mImageRv.layoutManager = verticalLinearLayoutManager()
        mImageRv.adapter = mImageAdapter
        // bindToRecyclerView gives the adapter its recyclerView, whose layout manager
        // ImageAdapter's click handler reads for the photo viewer.
        mImageAdapter.bindToRecyclerView(mImageRv)

        // the list scrolls inside the NestedScrollView
        mImageRv.isNestedScrollingEnabled = false
        // collapsed height covers the toolbar plus the status bar
        val child = mAppbarLayout.getChildAt(0)
        // For example, at 3x density 56dp is 168px, and with a 72px status bar the collapsed app
        // bar stays 240px tall.
        child.minimumHeight = dp2px(56) + STATUS_BAR_HEIGHT()
        mBack.setColorFilter(findColor(R.color.color_white), PorterDuff.Mode.SRC_IN)
        // fade the top area out as the app bar collapses
        mAppbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val absVerticalOffset = abs(verticalOffset)
            // With a totalScrollRange of 400 and an offset of -100, range is 0.25 and alpha is
            // 0.75. When fully collapsed at -400, alpha is 0.
            val range = absVerticalOffset.toFloat() / abs(appBarLayout.totalScrollRange)
            mTopRoot.alpha = 1 - range
        })

        mBack.setOnClickListener {
            finish()
        }

        mBuyText.setOnClickListener {
            // When logged in, the pay page opens at once. Otherwise the login modal opens and
            // mIsBuyLogin is set, so the reload that follows the login event goes on to the pay
            // page.
            this@LiveDetailActivity.isLogin({
                this@LiveDetailActivity.startPayOrder()
            }, {
                RNUtil.openRNModal(this@LiveDetailActivity, "Login", null)
                mIsBuyLogin = true
            })
        }

        // enter the live room
        mSdvEnter.setOnClickListener {
            // Only the logged-in action is given here.
            this@LiveDetailActivity.isLogin({
                mDetailData?.let { data ->
                    ChatRoomCache.updateRoomInfo(ChatRoomCache.TempRoomInfo(data.roomId.toString(), data.liveKid.toString(),
                        data.userId.toString(), data.roomName ?: "", data.beginTime ?: ""))
                    // Picks one of three paths. If the course is not bought (buyFlag null or not
                    // 1) and the viewer is not the owner lecturer, a dialog offers the pay page.
                    // Otherwise an ended live opens the replay, and anything else opens the chat
                    // room. For example, buyFlag null with endFlag 1 still shows the dialog.
                    if ((data.buyFlag == null || data.buyFlag != 1) && !ChatRoomCache.isOwnerLecturer()) {
                        val cd = CommonDialog(this, "\u8d2d\u4e70\u540e\u624d\u80fd\u53c2\u52a0\u76f4\u64ad\u54e6", CommonDialog.OnMyPositiveListener{
                            // The dialog's positive action opens the same pay page as
                            // startPayOrder but leaves out the master_name extra.
                            mDetailData?.let { data ->
                                Internals.internalStartActivity(this, PayOrderActivity::class.java, arrayOf(
                                    Pair("coverPhoto", data.liveImg),
                                    Pair("theme", data.liveName),
                                    Pair("price", data.price),
                                    Pair("kid", data.liveKid),
                                    Pair("lecturer", data.userId),
                                    Pair("courseType", 3),
                                    Pair("courseInfo", data)
                                ))
                            }
                        })
                        cd.show()
                    } else if (data.endFlag == 1) {
                        Internals.internalStartActivity(this, LiveReviewActivity::class.java, arrayOf(
                            Pair("kid", mKid)
                        ))
                    } else  {
                        // Started for a result so that onActivityResult can read live_end_flag
                        // under the JUMP_TO_LIVE request code.
                        startActivityForResult(Internals.createIntent(this, ChatRoomActivity::class.java, arrayOf()), JUMP_TO_LIVE)
                    }
                }
            })
        }

        // open the lecturer's home page
        mLecturer.setOnClickListener {
            mDetailData?.let { data ->
                val bundle = Bundle()
                // The user id is passed as a string under uid to the page that shows the lecturer.
                bundle.putString("uid", data.userId.toString())
                RNUtil.openRNPage(this, "MasterMainPage", bundle)
            }
        }
        // Same action as the lecturer label: opens the lecturer's page for the loaded course.
        mTvPerson.setOnClickListener {
            mDetailData?.let { data ->
                val bundle = Bundle()
                bundle.putString("uid", data.userId.toString())
                RNUtil.openRNPage(this, "MasterMainPage", bundle)
            }
        }
        mShare.setOnClickListener {
            mDetailData?.let { data ->
                val networkConfig: NetworkConfig =
                    YdkConfigManager.getConfig(NetworkConfig::class.java)
                val shareModel = ShareModel().apply {
                    type = "auto"
                    title = data.liveName
                    content = data.remark
                    // The share link is the configured web base URL followed by the live share
                    // path and liveKid.
                    url = "${networkConfig.webBaseUrl}/livestream/share/${data.liveKid}"
                    imgUrl = data.liveImg
                }

                SharePopupWindow(this).apply {
                    dismissOnTouchOutside(true)
                    shareModel(shareModel)
                    eventName("online_share_to")
                    // The first and third callbacks show toasts and the second does nothing.
                    setShareCallback({
                        ToastUtils.showShort("\u5206\u4eab\u6210\u529f")
                    }, {

                    }, {
                        ToastUtils.showShort("\u5206\u4eab\u5931\u8d25")
                    })
                }.showPopupWindow()
            }

        }

        // preview the cover image
        mBgDrawee.setOnClickListener {
            // The cover preview uses the same liveImg for both the thumbnail and the original.
            mDetailData?.let { data ->
                val info = PhotoInfo()
                info.thumbnailUrl = data.liveImg
                info.originalUrl = data.liveImg
                PhotoX.with(this).setPhotoInfo(info).start()
            }
        }


    }



    override fun loadData() {
        // loadData and refreshData send the same kid map and differ only in the second argument
        // they pass to the presenter. mKid must already be set by initData.
        mPresenter.getCourseDetailInfo(
            hashMapOf(Pair("kid", mKid)),
            1
        )
    }

    /**
     * Called only from the login change handler, so that buy state and room info reflect the newly
     * logged-in user.
     */
    private fun refreshData() {
        mPresenter.getCourseDetailInfo(
            hashMapOf(Pair("kid", mKid)),
            3
        )
    }

    override fun <K> showResponse(k: K, defineView: Int) {
        // Other view ids are ignored. For this id the top background turns transparent even when k
        // is not a LiveDetailModel.
        if (defineView == GET_LIVE_DETAIL_INFO) {
            this.mTopRoot.setBackgroundColor(findColor(R.color.transparent_0))
            if (k is LiveDetailModel) {
                mDetailData = k
                initUIData(k)
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Only the matching type string together with code
     * 1001 triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if ("com.melmedor.login.change" == loginEvent.type) {
            if (1001 == loginEvent.code) {
                refreshData()
            }
        }
    }

    /**
     * Does nothing until the details have loaded. It passes the whole model as courseInfo,
     * together with the lecturer's name.
     */
    internal fun startPayOrder() {
        mDetailData?.let { data ->
            Internals.internalStartActivity(this, PayOrderActivity::class.java, arrayOf(
                Pair("coverPhoto", data.liveImg),
                Pair("theme", data.liveName),
                Pair("price", data.price),
                Pair("kid", data.liveKid),
                Pair("lecturer", data.userId),
                Pair("courseType", 3),
                Pair("courseInfo", data),
                Pair("master_name", data.userName)
            ))
        }
    }

    /**
     * A pay success marks the course bought both locally and on the button, without a reload,
     * which matches the bought branch of initUIData.
     */
    override fun handleEvent(eventItem: EventItem) {
        if (eventItem.receiveObj == COURSE_PAY_RESULT_TYPE) {
            if (eventItem.msgType == COURSE_PAY_RESULT_SUCCESS) {

                mDetailData?.buyFlag = 1
                mBuyText.isSelected = true
                mBuyText.text = "\u5df2\u8d2d\u4e70"
                mBuyText.isEnabled = false
            }

        } else if (eventItem.receiveObj == 4132 && eventItem.msgType == 4133) {
            mDetailData?.let { data ->
                if (data.endFlag == 1) {
                    Internals.internalStartActivity(this, LiveReviewActivity::class.java, arrayOf(
                        Pair("kid", mKid)
                    ))
                } else {
                    startActivityForResult(Internals.createIntent(this, ChatRoomActivity::class.java, arrayOf()), JUMP_TO_LIVE)
                }
            }
        }
    }

    /**
     * Logs in to the chat service with the stored auth info, using the user id as both account and
     * token. Nothing happens when no auth info is stored, and the callbacks only write logs.
     */
    private fun loginYunXin() {
        val loginServ = DAOManager.getInstance().loginServ
        val authInfoModel = loginServ.loginAuthInfo
        authInfoModel?.run {
            val loginInfo = LoginInfo((this.userId.toLong()).toString(), (this.userId.toLong() ).toString())
            NimUIKit.login(loginInfo, object: RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo) {
                    LogUtils.iTag("CHAT_ROOM", "success__")
                }

                override fun onFailed(code: Int) {
                    // Codes 302 and 404 are logged with a different message from other failure
                    // codes.
                    if (code == 302 || code == 404) {
                        LogUtils.iTag("CHAT_ROOM", "onFailed")
                    } else {
                        LogUtils.iTag("CHAT_ROOM", "\u767b\u5f55\u5931\u8d25")
                    }
                }

                override fun onException(exception: Throwable) {
                    LogUtils.iTag("CHAT_ROOM", exception.message)
                }

            })
        }
    }

    private fun initUIData(detail: LiveDetailModel) {
        // Runs on every detail load, including the refresh after a login, so the room cache update
        // and the chat login repeat each time.
        ChatRoomCache.updateRoomInfo(ChatRoomCache.TempRoomInfo(detail.roomId.toString(), detail.liveKid.toString(),
                detail.userId.toString(), detail.roomName ?: "", detail.beginTime ?: ""))
        // the chat room is entered with this login
        loginYunXin()

        ImageLoader.loadImage(mBgDrawee, toWebp(detail.liveImg, 375))
        // hide the QR code and its label when there is no QR image
        val qrCode = detail.userQr.isNullOrEmpty()
        if (qrCode) {
            mQrCode.visibility = View.GONE
            mMaster.visibility = View.GONE
        } else {
            mQrCode.visibility = View.VISIBLE
            mMaster.visibility = View.VISIBLE
            ImageLoader.loadImage(mQrCode, detail.userQr?.let { toWebp(it, 99) })
        }

        val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        // Opens the QR in the full viewer, with mQrCode as the thumbnail view for the opening
        // animation.
        mQrCode.setOnClickListener {
            PhotoX.with(this)
                .setOriginalUrl(detail.userQr)
                .setThumbnailView(mQrCode)
                .setCurrentPosition(0)
                .enabledAnimation(true)
                .toggleLongClick(true)
                .start()
        }
        // price is in cents; whole amounts are shown without decimals
        val dfs = DecimalFormat("0.00")
        // For example, a price of 2000.0 leaves remainder 0 and shows "20", while 1990.0 shows
        // "19.90". A null price makes rem null, which is not 0.0, so the else branch gives an
        // empty string.
        val returnPrice = if (detail.price?.rem(100.0) == 0.0) {
            (detail.price?.div(100)?.toInt()).toString()
        } else {
            detail.price?.div(100)?.let { dfs.format(it) } ?: ""
        }
        val moneyStr = String.format("\u8d2d\u4e70 %s\u8425\u517b\u8d1d", returnPrice)
        mBuyText.text = moneyStr
        // the lecturer or a buyer cannot buy again
        if (ChatRoomCache.isOwnerLecturer() || (detail.buyFlag != null && detail.buyFlag == 1)) {
            mBuyText.isSelected = true
            mBuyText.text = "\u5df2\u8d2d\u4e70"
            mBuyText.isEnabled = false
        } else {
            mBuyText.isSelected = false
            // Finishes a buy that was started while logged out, and clears the flag first so that
            // it runs only once.
            if (mIsBuyLogin) {
                mIsBuyLogin = false
                startPayOrder()
            }
        }
        // beginTime is parsed with the library's default pattern and then shown as month-day
        // hour:minute.
        mTime.text = TimeUtils.millis2String(TimeUtils.string2Millis(detail.beginTime), dateFormat)
        mTitleTv.text = detail.liveName
        mLiveRemark.text = detail.remark
        mPointContent.text = detail.point
        // A null or empty userName gives an empty name after the prefix.
        val name = if (!detail.userName.isNullOrEmpty()) {
            detail.userName
        } else ""
        val teacherName = String.format("\u8bb2\u5e08: %s", name)
        mTeacherName.text = teacherName

        // text and images of the course description
        val liveDetailModel = Gson().fromJson(detail.detail, LiveTextImageModel::class.java)
        if (liveDetailModel != null) {
            if (liveDetailModel.text.isNullOrEmpty()) {
                mLiveDetailContent.visibility = View.GONE
            } else {
                // paragraph breaks arrive as "\r\r"
                val text = liveDetailModel.text?.replace("\r\r", "\n\n")
                mLiveDetailContent.text = text
                mLiveDetailContent.visibility = View.VISIBLE
            }
            // An empty or null image list leaves the adapter's earlier data in place.
            if (!liveDetailModel.imgs.isNullOrEmpty()) {
                mImageAdapter.setNewData(liveDetailModel.imgs)
            }

            // The title is hidden only when there is no text and the image list is null or empty,
            // since imgs?.isEmpty() != false is true in both of those cases.
            if (liveDetailModel.text.isNullOrEmpty() && (liveDetailModel.imgs?.isEmpty() != false)) {
                mLiveDetailTitle.visibility = View.GONE
            } else {
                mLiveDetailTitle.visibility = View.VISIBLE
            }
        } else {
            mLiveDetailTitle.visibility = View.GONE
        }
        // The page-view event is sent only on the first load, and the flag below is cleared
        // whether or not the JSON put succeeds.
        if (mIsFirstEnter) {
            val page = JSONObject()
            try {
                page.put("course_name", detail.liveName)
                page.put("view_num", "0")
                page.put("goods_price", returnPrice)
                page.put("duration_seconds", "0")
                GrowingIOUtil.track("course_live_view", page)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        mIsFirstEnter = false
    }

    // images of the course description, sized to the screen width
    class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.live_detail_image_item) {
        /**
         * Binds one image URL: a tap opens the viewer, and the drawee is resized once the image
         * has decoded.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            val drawee = helper.getView<SimpleDraweeView>(R.id.live_detail_drawee_image)
            drawee.setOnClickListener {
                // The viewer list is built from all of the adapter's data, so the user can page
                // through every image, starting at the tapped position.
                val photoInfos = mutableListOf<PhotoInfo>()
                for (temp in data) {
                    val info = PhotoInfo()
                    info.originalUrl = temp
                    info.thumbnailUrl = temp
                    photoInfos.add(info)
                }
                PhotoX.with(mContext)
                    .setPhotoList(photoInfos)
                    .setLayoutManager(recyclerView.layoutManager as LinearLayoutManager)
                    .setCurrentPosition(helper.layoutPosition)
                    .enabledAnimation(true)
                    .toggleLongClick(true)
                    .start()
            }
            // Sizes the drawee to the screen width minus 32dp and keeps the image's aspect ratio.
            // For example, with 1048px of width an 800x600 image gets a height of 1048*600/800 =
            // 786. With null imageInfo the params are reapplied unchanged.
            val controllerListener = object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(
                    id: String?,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    val layoutParams: ViewGroup.LayoutParams = drawee.layoutParams
                    val width: Int = SCREEN_WIDTH() - dp2px(32)
                    imageInfo?.let {
                        layoutParams.width = width
                        layoutParams.height = width * it.height / it.width
                    }
                    drawee.layoutParams = layoutParams
                    drawee.requestLayout()
                }
            }
            ImageLoader.loadImage(drawee, item, controllerListener)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the chat room is handled. Missing data or a missing extra gives
        // 0, which resets endFlag. A returned 1 makes the next enter tap open the replay.
        if (resultCode == Activity.RESULT_OK && requestCode == JUMP_TO_LIVE) {
            val flag = data?.getIntExtra("live_end_flag", 0) ?: 0
            mDetailData?.run {
                LogUtils.iTag("CHAT_ROOM", "endFlag IN $flag")
                this.endFlag = flag
            }
            LogUtils.iTag("CHAT_ROOM", "endFlag OUT $flag")
        }
    }

    /**
     * Gives the base activity this activity as its view.
     */
    override fun getThis(): ILiveDetailView {
        return this
    }

}
