/*
 * Shows one recipe: a header with an image banner or a video player, title, recommendation text,
 * ingredient rows, steps and recommended shops, above a paged comment list, with bottom-bar like,
 * favorite, share and comment controls. initView wires views and listeners, initData reads the
 * recipe kid from the intent, and loadData asks CookPresenter for the detail and the first comment
 * page. Results come back through showResponse, keyed by request code, and failures through
 * showError or showCommonError. The detail result starts the shop request and fills the header
 * through refreshCookingInfo. Comment actions store the tapped row in mCurrentPosition before
 * requesting, so the matching response can update that row.
 */
package com.valdaren.discover.ui.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserInfo
import com.valdaren.discover.R
import com.valdaren.discover.common.COOKING_INFO_INFO_CODE
import com.valdaren.discover.common.COOKING_INFO_NUTRITION_CODE
import com.valdaren.discover.common.COOKING_INFO_THUMP_UP_CODE
import com.valdaren.discover.common.INGREDIENT_INFO_SHOP_CODE
import com.valdaren.discover.model.CompareIngredientInfo
import com.valdaren.discover.model.CookingInfoModel
import com.valdaren.discover.model.IngredientIdBody
import com.valdaren.discover.model.NutritionalInfo
import com.valdaren.discover.model.ShopInfo
import com.valdaren.discover.presenter.CookPresenter
import com.valdaren.discover.ui.adapter.ShopHorizontalAdapter
import com.valdaren.discover.ui.views.ICookView
import com.valdaren.discover.widget.comment_dialog.IngredientsDialog
import com.valdaren.module_core.adapter.CommentAdapter
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.COOKING_INFO_CANCEL_FAVORITE_CODE
import com.valdaren.module_core.common.COOKING_INFO_CANCEL_THUMP_UP_CODE
import com.valdaren.module_core.common.COOKING_INFO_COMMENT_CANCEL_THUMP_UP_CODE
import com.valdaren.module_core.common.COOKING_INFO_COMMENT_PUBLISH_CODE
import com.valdaren.module_core.common.COOKING_INFO_COMMENT_REPLY_CODE
import com.valdaren.module_core.common.COOKING_INFO_COMMENT_THUMP_UP_CODE
import com.valdaren.module_core.common.COOKING_INFO_FAVORITE_CODE
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.ErrorEnums
import com.valdaren.module_core.common.extensions.applyMainSchedulers
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.horizontalLinearLayoutManager
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.rxSubscribe
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_core.common.utils.replaceBlank
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.RvLoadMoreView
import com.valdaren.module_ui.model.CommentEntity
import com.valdaren.module_ui.model.CommentInfo
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.rv_item_decoration.VerticalItemDecoration
import com.valdaren.module_ui.widget.share.SharePopupWindow
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager
import com.valdaren.module_video.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.LockClickListener
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.CommonUtil
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.valdaren.module_video.video_sample.NormalVideoPlayer
import com.valdaren.network.NetworkConfig

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import ydk.core.YdkConfigManager
import ydk.share.ShareModel

/**
 * The activity is both the view the presenter reports to and the owner of mPresenter. getThis
 * hands the activity to BaseActivity as the ICookView. Every network call passes a request code,
 * and the presenter echoes that code back as msg or loadType.
 */
class CookingInfoActivity : BaseActivity<ICookView, CookPresenter>(), ICookView {

    lateinit var mClTiltleBar: ConstraintLayout
    lateinit var mIvBack: ImageView
    lateinit var mIvShare: ImageView

    lateinit var mXBanner: XBanner
    lateinit var mGSYPlayer: NormalVideoPlayer
    lateinit var mTvTitle: TextView
    lateinit var mTvRecommond: TextView
    lateinit var mLayout: LinearLayout
    lateinit var mTvStep: TextView
    lateinit var mTvShopTitle: TextView
    lateinit var mShopRv: RecyclerView
    lateinit var mTvHeartNum: TextView
    lateinit var mIvHeart: ImageView
    lateinit var mRlComment: RelativeLayout
    lateinit var mTvCommentNum: TextView
    lateinit var mTvThumbUpNum: TextView
    lateinit var mIvThumbUp: ImageView
    lateinit var mCommentRv: RecyclerView
    lateinit var mFooterView: View
    lateinit var mTvMyComments: TextView
    /**
     * A new dialog is created on each tap of a linked ingredient name. The nutrition response
     * writes into whichever dialog was created last.
     */
    var mIngredientsDialog: IngredientsDialog? = null

    private var orientationUtils: OrientationUtils? = null
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque white.
     * initView sets it to 316dp minus the status bar height. videoPlayer lowers it to 166dp minus
     * the status bar height.
     */
    private var mHeight: Float = 0f

    var mShopAdapter: ShopHorizontalAdapter = ShopHorizontalAdapter()
    /**
     * setNewData gives the adapter mCommentList itself, so the code edits that list in place and
     * then calls a notify method to redraw.
     */
    internal var mCommentAdapter: CommentAdapter = CommentAdapter(0)

    internal var mUserInfo: UserInfo? = null
    /**
     * Recipe id. 0 means none was passed, and loadData and handleEvent then skip the detail
     * request.
     */
    var mKid: Long = 0
    /**
     * Text of the last comment sent. The publish and reply responses copy it into the locally
     * built CommentEntity.
     */
    private var mContent: String = ""
    /**
     * Data index of the comment last tapped for a like or a reply. It is one shared slot, read
     * back when that request's response arrives.
     */
    internal var mCurrentPosition: Int = 0

    private val mVideoBuilder = GSYVideoOptionBuilder()

    /**
     * Query map shared by the two comment requests. refreshComment writes every key and
     * onLoadMoreData changes only pageNo, so loading more depends on a refresh having filled the
     * rest.
     */
    private val mParams = HashMap<String, Any>()
    private var mShopList: MutableList<ShopInfo> = mutableListOf()
    internal var mCommentList: MutableList<CommentEntity> = mutableListOf()
    /**
     * Set once the video reports onPrepared. It gates the release in onDestroy and the forwarding
     * in onConfigurationChanged.
     */
    private var mIsPlay: Boolean = false
    private var mIsPause: Boolean = false
    /**
     * Becomes false when a page returns fewer than mPageSize items or none, so the load-more
     * listener stops sending requests.
     */
    private var mCanLoadMore: Boolean = true//是否能加载更多

    /**
     * Pages are 1-based. refreshComment resets the page to 1.
     */
    private var mCurrentPage = 1
    private var mPageSize = 10

    /**
     * Comment total shown in mTvCommentNum. refreshCookingInfo seeds it from the detail, and each
     * successful top-level publish adds one.
     */
    private var mCommentCount: Long = 0
    private var mCookingInfo: CookingInfoModel? = null
    private var mCurrentOnResumeTime: Long = 0//记录时间

    override fun getThis(): ICookView = this@CookingInfoActivity

    override fun getLayout(): Int = R.layout.activity_cooking_info1

    override fun initStatusBar() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * The title bar is 56dp plus the status bar height, with that status bar height as top
     * padding. Its background therefore runs under the transparent status bar set in
     * initStatusBar, while its icons stay below it. The recipe header is inflated separately and
     * becomes the comment adapter's header, so the whole page scrolls as one RecyclerView.
     */
    override fun initView() {
        mClTiltleBar = findViewById(R.id.cooking_info_titlebar_cl)
        var params = mClTiltleBar.layoutParams as ConstraintLayout.LayoutParams
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height = dp2px(56) + STATUS_BAR_HEIGHT()

        mClTiltleBar.layoutParams = params
        mClTiltleBar.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)

        mIvBack = findViewById(R.id.cooking_info_iv_back)

        mIvShare = findViewById(R.id.cooking_info_iv_share)

        val headerView = inflate(R.layout.layout_cooking_info_header)
        // These header views live in the inflated header layout, not in the activity layout, so
        // they are looked up on headerView.
        mXBanner = headerView!!.findViewById(R.id.cooking_info_xb)
        mGSYPlayer = headerView!!.findViewById(R.id.cooking_info_gsy)
        mTvTitle = headerView!!.findViewById(R.id.cooking_info_tv_title)
        mTvRecommond = headerView!!.findViewById(R.id.cooking_info_tv_recommond)
        mLayout = headerView!!.findViewById(R.id.cooking_info_layout)
        mTvStep = headerView!!.findViewById(R.id.cooking_info_tv_step)
        mTvShopTitle = headerView!!.findViewById(R.id.cooking_info_tv_commend_shop)
        mShopRv = headerView!!.findViewById(R.id.cooking_info_shop_rv)

        mTvHeartNum = findViewById(R.id.cooking_info_tv_heart_num)
        mIvHeart = findViewById(R.id.cooking_info_iv_heart)
        mTvCommentNum = findViewById(R.id.cooking_info_tv_comment_num)
        mTvThumbUpNum = findViewById(R.id.cooking_info_tv_thumb_up_num)
        mIvThumbUp = findViewById(R.id.cooking_info_iv_comment_thumps_up)

        mCommentRv = findViewById(R.id.cooking_info_comment_rv)
        mTvMyComments = findViewById(R.id.cooking_info_tv_my_comments)
        mRlComment = findViewById(R.id.cooking_info_rl_comment_number)
        mFooterView = inflate(R.layout.base_list_empty_view)

        val ivShare = findViewById<ImageView>(R.id.cooking_info_iv_comment_share)

        //返回
        mIvBack.setOnClickListener {
            finish()
        }
        //分享
        mIvShare.setOnClickListener {
            shareOnClick()
        }

        ivShare.setOnClickListener {
            shareOnClick()
        }


        // Rotation stays off until the video is prepared. See onPrepared in videoPlayer.
        orientationUtils = OrientationUtils(this, mGSYPlayer)
        //初始不可旋转
        orientationUtils?.isEnable = false

        mGSYPlayer.backButton.visibility = View.GONE

        mClTiltleBar.setFocusable(true);
        mClTiltleBar.setFocusableInTouchMode(true);
        mClTiltleBar.requestFocus();

        //banner
        mXBanner!!.loadImage { banner, model, view, position ->

            val info = model as CommonBannerInfo

            ImageLoader.loadImage(view as SimpleDraweeView, info.imageSource)
        }
        //小店推荐
        mShopRv!!.layoutManager = horizontalLinearLayoutManager()
        mShopRv!!.adapter = mShopAdapter
        mShopRv.addItemDecoration(VerticalItemDecoration.Builder(this)
                .color(findColor(R.color.white)).size(dp2px(20f).toInt())
                .build())

        // The adapter keeps this same list. The shop branch of showResponse refills it in place
        // and notifies.
        mShopAdapter.setNewData(mShopList)
        mShopAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The shop's kid goes as a string under "kid" to the page named GoodInfo, opened
            // through RNUtil.
            bundle.putString("kid", (mShopAdapter.data[position] as ShopInfo).kid.toString())
            RNUtil.openRNPage(this, "GoodInfo", bundle)
        }

        // Example: at 3 px per dp with a 72 px status bar, 316dp = 948 px, and 948 − 72 = 876 px
        // of scroll to reach full opacity.
        mHeight = dp2px(316f) - STATUS_BAR_HEIGHT()

        mCommentRv!!.layoutManager = verticalLinearLayoutManager()
        mCommentRv!!.adapter = mCommentAdapter
        mCommentAdapter?.run {
            //加载更多
            setEnableLoadMore(true)
            // The adapter raises this callback when the list end is reached. mCanLoadMore
            // additionally blocks requests after the last page.
            setOnLoadMoreListener({
                if (mCanLoadMore) {
                    onLoadMoreData()
                }
            }, mCommentRv)
            //评论列表
            setEmptyView(inflate(R.layout.base_empty_view))
            setLoadMoreView(RvLoadMoreView())
            // The registered empty view is turned off. An empty list is shown through mFooterView
            // instead, added by addFooterView.
            isUseEmpty(false)
        }
        // The header takes adapter position 0, which is why row updates below call
        // notifyItemChanged(mCurrentPosition + 1).
        mCommentAdapter.setHeaderView(headerView)
        mCommentAdapter.setNewData(mCommentList)
        // 评论点赞/取消点赞
        mCommentAdapter.callbackActivity { position, _ ->
            mCurrentPosition = position
            val entity = mCommentList[position]
            val body = HashMap<String, Any?>()
            body["targetKid"] = entity.kid
            body["targetType"] = "comment"
            if (entity.behaviorResult?.likeFlag == 1) {
                mPresenter.cancelLike(body, COOKING_INFO_COMMENT_CANCEL_THUMP_UP_CODE)
            } else {
                mPresenter.like(body, COOKING_INFO_COMMENT_THUMP_UP_CODE)
            }
        }
        // 回复评论
        mCommentAdapter.setOnItemChildClickListener { _, _, position ->
            mCurrentPosition = position
            val entity = mCommentList[position]
            replyComment(entity.kid, entity.createUserId, entity.creator?.userNickName)
        }

        // RecyclerView 滑动事件监听
        mCommentRv!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Accumulated vertical scroll since the listener was attached. dy is negative when
            // scrolling up, so y falls back toward 0.
            private var y: Int = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                when {
                    // The share icon is hidden before the detail loads and after showCommonError.
                    // Returning here before adding dy means scrolling during that time is not
                    // counted.
                    mIvShare.visibility == View.GONE -> return
                }
                // dy 累计滑动距离
                this.y += dy
                when {
                    this.y <= 0 -> mClTiltleBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    this.y > 0 && this.y <= mHeight -> {
                        // y / mHeight is Int divided by Float, so the division is fractional.
                        // Example: with mHeight 876 and y 438, s = (255 × 0.5).toInt() = 127, a
                        // half-transparent white bar.
                        val s = (255 * (this.y / mHeight)).toInt()

                        // Icons switch to the white variants while fading and to the black ones
                        // once the bar is fully opaque.
                        mIvShare.setImageResource(R.mipmap.share_white)
                        mIvBack.setImageResource(R.mipmap.back_white)
                        mClTiltleBar.setBackgroundColor(Color.argb(s, 255, 255, 255))
                    }
                    else -> {
                        mIvShare.setImageResource(R.mipmap.share_black)
                        mIvBack.setImageResource(R.mipmap.back_black)
                        mClTiltleBar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    }
                }
            }
        })
        // Passing no reply target makes replyComment post a top-level comment on the recipe.
        mRlComment?.setOnClickListener {
            replyComment(null, null, null)
        }
        mTvMyComments.setOnClickListener {
            replyComment(null, null, null)
        }

        // 点赞/取消点赞
        RxView.clicks(mIvThumbUp)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .compose(applyMainSchedulers())
                .rxSubscribe {
                    val body = HashMap<String, Any?>()
                    body["targetKid"] = mKid
                    body["targetType"] = "cooking"
                    if (mIvThumbUp.isSelected) {
                        mPresenter.cancelLike(body, COOKING_INFO_CANCEL_THUMP_UP_CODE)
                    } else {
                        mPresenter.like(body, COOKING_INFO_THUMP_UP_CODE)
                    }
                }

        // 收藏/取消收藏
        RxView.clicks(mIvHeart)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .compose(applyMainSchedulers())
                .rxSubscribe {
                    val body = HashMap<String, Any?>()
                    body["targetKid"] = mKid
                    body["targetType"] = "cooking"
                    if (mIvHeart.isSelected) {
                        mPresenter.cancelFavorite(body, COOKING_INFO_CANCEL_FAVORITE_CODE)
                    } else {
                        mPresenter.favorite(body, COOKING_INFO_FAVORITE_CODE)
                    }
                }
    }

    /**
     * replyId > 0 makes a reply: targetType "comment", parentKid set to replyId, and request code
     * REPLY. A null or non-positive replyId makes a top-level comment: targetType "cooking" and
     * code PUBLISH. targetKid is the recipe kid in both cases. Example: replyComment(42, "u1",
     * "Ann") shows the hint "回复 Ann" and posts parentKid 42 with the REPLY code.
     */
    internal fun replyComment(replyId: Long?, userId: String?, name: String?) {

        val hint: String = if (!name.isNullOrEmpty()) "回复 $name" else "写下您的评论..."

        val dialog = CommentDialog(hint
                , object : CommentDialog.SendListener {
            override fun sendComment(content: String) {

                // Stored before the request so the success branch can show the text without a
                // reload.
                mContent = content
                val body: MyCommentBody = MyCommentBody()
                body.content = content
                body.targetKid = mKid.toString()
                // A null replyId counts as 0, which means a top-level comment.
                val tempReplyId = replyId ?: 0L
                if (tempReplyId > 0) {
                    body.targetType = "comment"
                } else {
                    body.targetType = "cooking"
                }
                body.parentKid = replyId
                body.targetUserId = userId

                if (tempReplyId <= 0) {
                    mPresenter.submitComment(body, COOKING_INFO_COMMENT_PUBLISH_CODE)
                } else {
                    mPresenter.submitComment(body, COOKING_INFO_COMMENT_REPLY_CODE)
                }
            }
        })
        val fragmentManager: FragmentManager = this@CookingInfoActivity.supportFragmentManager
        dialog.show(fragmentManager, "comment")
    }

    /**
     * Acts only on an event whose type is this exact string and whose code is 1001. It then
     * reloads the signed-in user, the recipe detail when a kid is known, and the first comment
     * page, so like, favorite and comment state match the new login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: LoginChangeEvent) {
        when ("com.melmedor.login.change" == event.type && 1001 == event.code) {
            true -> {
                mUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
                if (mKid > 0) {
                    mPresenter.getCookingInfo(mKid)
                }
                refreshComment()
            }
            else -> {}
        }
    }

    /**
     * The kid is read from the long extra "kid". If that is absent or 0, the double extra "cookId"
     * is used and truncated, so 123.0 becomes 123. If both are missing, mKid stays 0 and no detail
     * is requested.
     */
    override fun initData() {
        GrowingIOUtil.track("cook_detail_view", JSONObject())

        mUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
        mKid = intent.getLongExtra("kid", 0)
        if (mKid == 0.toLong()) {
            mKid = intent.getDoubleExtra("cookId", 0.0).toLong()
        }
    }

    /**
     * The comment list is requested even when mKid is 0, and then targetKid is sent as "0".
     */
    override fun loadData() {
        if (mKid > 0) {
            mPresenter.getCookingInfo(mKid,1)

        }
        refreshComment()
    }

    /**
     * 获取评论列表
     */
    private fun refreshComment() {
        // loadType 1 routes the result to case 1 of showResponse, which replaces the whole list,
        // and a failure to case 1 of showError.
        mCurrentPage = 1
        mParams["pageNo"] = mCurrentPage
        mParams["pageSize"] = mPageSize
        mParams["schemeType"] = "tree"
        mParams["targetKid"] = mKid.toString()
        mParams["targetType"] = "cooking"
        mPresenter.getCookingCommentList(mParams, 1)
    }

    /**
     * 加载更多评论
     */
    private fun onLoadMoreData() {
        // The page advances before the request and is rolled back in showError if the request fails.
        mCurrentPage++
        mParams["pageNo"] = mCurrentPage
        // loadType 2 routes the result to the append branch of showResponse and a failure to the
        // rollback in showError.
        mPresenter.getCookingCommentList(mParams, 2)
    }

    /**
     * msg is the request code given when the call was made. Each branch checks k's runtime type
     * with is, and a mismatching result is ignored.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        when (msg) {
            1 -> {//评论列表
                if (k is CommentInfo) {
                    val list: List<CommentEntity>? = k.entities
                    // An empty first page shows the "暂无评论" footer, stops paging and clears any
                    // earlier rows.
                    if (list.isNullOrEmpty()) {
                        addFooterView()
                        //没有数据,统一使用EmptyFooterView显示空布局
                        mCanLoadMore = false
                        mCommentAdapter.loadMoreEnd()
                        mCommentList.clear()

                    } else {
                        // mFooterView is the only footer the activity adds, so a count of 1 means
                        // the empty-state footer is showing.
                        if (mCommentAdapter.footerLayoutCount == 1) {
                            mCommentAdapter.removeFooterView(mFooterView)
                        }
                        //刷新
                        mCommentList.clear()

                        mCommentList.addAll(list)
                        // Example: with mPageSize 10, a page of 7 is the last page, while a full
                        // page of 10 keeps loading enabled.
                        if (list!!.size < mPageSize) {
                            mCanLoadMore = false
                            mCommentAdapter.loadMoreEnd()
                        } else {
                            mCanLoadMore = true
                            mCommentAdapter.loadMoreComplete()
                        }
                    }
                    mCommentAdapter.notifyDataSetChanged()
                }

            }
            2 -> {//评论加载更多
                if (k is CommentInfo) {
                    val list: List<CommentEntity>? = k.entities

                    // Holds the new page minus any comment whose kid is already in mCommentList.
                    // Example: page kids [5, 6, 7] with 6 already listed give removePos [1], and
                    // dataList becomes [5, 7].
                    val dataList: MutableList<CommentEntity> = mutableListOf()//过滤
                    if (list.isNullOrEmpty()) {
                        mCanLoadMore = false;
                        mCommentAdapter.loadMoreEnd()
                        return
                    } else {
                        if (list.size < mPageSize) {
                            mCanLoadMore = false;
                            mCommentAdapter.loadMoreEnd()

                        } else {
                            mCommentAdapter.loadMoreComplete()

                        }
                        dataList.addAll(list)
                        // 去掉已在列表中的评论
                        val removePos = mutableListOf<Int>();
                        for (newData in 0 until dataList.size) {
                            for (oldData in 0 until mCommentList.size) {
                                if (dataList[newData].kid == mCommentList[oldData].kid) {
                                    removePos.add(newData)
                                }
                            }
                        }

                        // Removal runs from the highest collected index down, so removing one
                        // entry does not shift the indices still waiting to be removed.
                        for (pos in removePos.size - 1 downTo  0) {
                            dataList.removeAt(removePos[pos])
                        }

                        mCommentList.addAll(dataList)
                        mCommentAdapter.notifyDataSetChanged()
                    }
                }
            }
            // k, the Long result, is not used. The new reply is put at the front of the tapped
            // comment's subs, and subTotalCount becomes the new size of subs. If subs is null,
            // nothing is added and the count becomes null.
            COOKING_INFO_COMMENT_REPLY_CODE -> {//二级回复
                if (k is Long) {
                    val commentEntity = CommentEntity()
                    commentEntity.creator?.userNickName = mUserInfo?.userName ?: ""
                    commentEntity.content = mContent

                    mCommentList[mCurrentPosition].subs?.add(0, commentEntity)
                    mCommentList[mCurrentPosition].subTotalCount = mCommentList[mCurrentPosition].subs?.size?.toLong()
                    mCommentAdapter.notifyItemChanged(mCurrentPosition + 1)
                }
            }
            // filterIsInstance keeps only ShopInfo elements. The section title is made visible
            // when at least one shop arrives and is never hidden again here.
            INGREDIENT_INFO_SHOP_CODE -> {//成分含有的商品推荐
                if (k is ArrayList<*>) {
                    val shopList = k.filterIsInstance<ShopInfo>()
                    if (!shopList.isNullOrEmpty() && !shopList.isEmpty()) {
                        mTvShopTitle!!.visibility = View.VISIBLE
                    }
                    // The shop list is cleared first, so a detail reload replaces its items.
                    mShopList.clear()
                    mShopList.addAll(shopList);
                    mShopAdapter.notifyDataSetChanged()
                }
            }
            // Keeping mCookingInfo lets onPause report the recipe's title and counts. Showing the
            // share icon again undoes showCommonError and also lets the title-bar fade run in
            // onScrolled.
            COOKING_INFO_INFO_CODE -> {//详情
                if (k is CookingInfoModel) {
                    mCookingInfo = k
                    if (mIvShare?.visibility == View.GONE) {
                        mIvBack?.setImageResource(R.mipmap.back_white)
                        mIvShare?.visibility = View.VISIBLE
                    }
                    // Type 0 treats resourceUrl as comma-separated image URLs, so "a.jpg,b.jpg"
                    // gives two banner pages. Type 1 treats it as a single video URL. Any other
                    // type shows neither.
                    when (k!!.type) {
                        0 -> {
                            mXBanner!!.visibility = View.VISIBLE
                            mGSYPlayer!!.visibility = View.GONE
                            val resourceUrl = k.resourceUrl.split(",")
                            val list: MutableList<CommonBannerInfo> = mutableListOf()
                            for (s in resourceUrl) {
                                val banner = CommonBannerInfo()
                                banner.imageSource = s
                                list.add(banner)
                            }
                            mXBanner!!.setBannerData(R.layout.image_banner_rect, list)
                        }
                        1 -> {
                            mXBanner!!.visibility = View.GONE
                            mGSYPlayer!!.visibility = View.VISIBLE
                            videoPlayer(k)

                        }
                    }
                    // Every ingredient's foodKid is sent, including 0 for rows without a linked
                    // food, to ask for shops stocking those ingredients.
                    val cookingCompList: List<CompareIngredientInfo> = k.cookingCompList
                    val kids = Array(cookingCompList.size) { 0L }
                    for (index in 0 until cookingCompList.size) {
                        kids[index] = cookingCompList[index].foodKid

                    }
                    val ingredientIds = IngredientIdBody(kids)
                    mPresenter.getIngInfoShop(ingredientIds)
                    refreshCookingInfo(k)
                }
            }

            // When the empty-state footer is showing, the first page is reloaded as well. The new
            // comment is still prepended locally, and the append dedupe only applies to later
            // pages.
            COOKING_INFO_COMMENT_PUBLISH_CODE -> {//一级评论回复
                if (k is Long) {
                    if (mCommentAdapter.footerLayoutCount == 1) {
                        refreshComment()
                    }

                    val createUserId = mUserInfo?.createUserId

                    val commentEntity = CommentEntity()
                    commentEntity.creator?.userNickName = mUserInfo?.userName ?: ""
                    commentEntity.content = mContent
                    commentEntity.kid = k
                    commentEntity.createUserId = createUserId
                    commentEntity.creator?.headImgUrl = mUserInfo?.userImg ?: ""
                    // Uses the device's current local time, since the server's timestamp is not in
                    // this response.
                    commentEntity.createDate = timeStamp2Date()
                    mCommentList.add(0, commentEntity)
                    mCommentAdapter.notifyDataSetChanged()
                    mCommentCount++
                    mTvCommentNum.text = "$mCommentCount"

                }
            }

            // Applies the like locally: the flag becomes 1 and likeCount rises by one when
            // statisticResult is present. Only that adapter row, offset by the header, is redrawn.
            COOKING_INFO_COMMENT_THUMP_UP_CODE -> {//评论点赞
                if (k is Long) {
                    mCommentList[mCurrentPosition].behaviorResult?.likeFlag = 1
                    mCommentList[mCurrentPosition].statisticResult?.let {
                        it.likeCount = mCommentList[mCurrentPosition].statisticResult?.likeCount?.plus(1)
                    }

                    mCommentAdapter.notifyItemChanged(mCurrentPosition + 1)

                }
            }
            // The new count is parsed from the text currently shown, plus one, not from the
            // server.
            COOKING_INFO_THUMP_UP_CODE -> {//点赞
                if (k is Long) {
                    mIvThumbUp.setSelected(true)
                    val count = mTvThumbUpNum.text.toString().toInt().plus(1)
                    mTvThumbUpNum.text = count.toString()
                }
            }
            // Fills the dialog opened by the ingredient tap in refreshCookingInfo.
            COOKING_INFO_NUTRITION_CODE -> {//获取食材营养信息
                if (k is NutritionalInfo) {
                    mIngredientsDialog!!.nutritions = k
                }
            }

            COOKING_INFO_FAVORITE_CODE -> {//收藏
                if (k is Long) {
                    mIvHeart.setSelected(true)

                    val count = mTvHeartNum.text.toString().toInt().plus(1)
                    mTvHeartNum.text = count.toString()
                }
            }
            // The shown count goes down by one. A result below 0 is not written, so the label
            // never shows a negative.
            COOKING_INFO_CANCEL_FAVORITE_CODE -> {//取消收藏
                if (k is Long) {
                    mIvHeart.setSelected(false)
                    val count = mTvHeartNum.text.toString().toInt().minus(1)
                    if (count >= 0) {
                        mTvHeartNum.text = count.toString()
                    }
                }
            }
            COOKING_INFO_CANCEL_THUMP_UP_CODE -> {//取消点赞
                if (k is Long) {
                    mIvThumbUp.setSelected(false)
                    val count = mTvThumbUpNum.text.toString().toInt().minus(1)
                    if (count >= 0) {
                        mTvThumbUpNum.text = count.toString()
                    }
                }
            }
            // Mirrors the comment like: the flag becomes 0 and likeCount falls by one only when
            // the result stays at or above 0.
            COOKING_INFO_COMMENT_CANCEL_THUMP_UP_CODE -> {//取消评论点赞
                if (k is Long) {
                    mCommentList[mCurrentPosition].behaviorResult?.likeFlag = 0


                    var count =
                            mCommentList[mCurrentPosition].statisticResult?.likeCount?.minus(1)
                    if (count != null && count >= 0) {
                        mCommentList[mCurrentPosition].statisticResult?.likeCount = count
                    }

                    mCommentAdapter.notifyItemChanged(mCurrentPosition + 1)
                }
            }

        }
    }

    /**
     * loadType 1 shows the empty footer. loadType 2 undoes the page advance from onLoadMoreData
     * and lets the adapter show its retry state. Publish or reply failures show a toast, except
     * socket timeouts and socket errors, which stay silent. Other codes are ignored.
     */
    override fun showError(e: Throwable, loadType: Int) {
        when (loadType) {
            1 -> {
                addFooterView()
            }
            2 -> {//加载更多
                mCurrentPage--
                mParams["pageNo"] = mCurrentPage
                if (mCommentAdapter.isLoading) {
                    mCommentAdapter.loadMoreFail()
                }
            }
            COOKING_INFO_COMMENT_REPLY_CODE, COOKING_INFO_COMMENT_PUBLISH_CODE -> {
                if (e is BaseException) {
                    if (e.error_enum == ErrorEnums.ERROR_SOCKET_TIMEOUT || e.error_enum == ErrorEnums.ERROR_SOCKET) {
                        return
                    }
                    showResponseToast(false, e.error_msg)
                } else {
                    showResponseToast(false, "发表失败")
                }
            }
        }
    }

    /**
     * Only loadType 1 is handled: the share icon is hidden, which also freezes the title-bar fade,
     * and the back icon turns black to show on the bare bar. showRetry then receives the error
     * message and code.
     */
    override fun showCommonError(exception: BaseException, loadType: Int) {
        if (loadType == 1) {
            mIvBack.setImageResource(R.mipmap.back_black)
            mIvShare.visibility = View.GONE
            showRetry(exception.error_msg, exception.error_code)
        }
    }

    /**
     * Set together with mCookingInfo from the same detail result. shareOnClick reads this one and
     * does nothing while it is null.
     */
    private var mCookingInfoModel: CookingInfoModel? = null

    /**
     * 刷新视图
     */
    private fun refreshCookingInfo(k: CookingInfoModel?) {
        mCookingInfoModel = k
        mTvTitle.text = k?.title ?: ""
        mTvRecommond.text = k?.merits ?: ""
        mLayout.removeAllViews()
        // 食材
        val ingredientList : List<CompareIngredientInfo>? = k?.cookingCompList
        if (ingredientList.isNullOrEmpty()) {

            mLayout.visibility = View.GONE
        } else {
            var view: View = LayoutInflater.from(this)
                    .inflate(R.layout.layout_cooking_info_ingredients_header, null)
            mLayout.addView(view)
            for (i in 0 until ingredientList.size) {
                view = LayoutInflater.from(this)
                        .inflate(R.layout.layout_cooking_info_ingredients, null)
                val tvName: TextView =
                        view.findViewById(R.id.cooking_info_ingredients_tv_name)
                val tvUnit: TextView =
                        view.findViewById(R.id.cooking_info_ingredients_tv_unit)

                tvName.text = replaceBlank(ingredientList[i].foodName)
                // Quantity and unit are joined with no space, so quality 200 and unit "g" show as
                // "200g".
                tvUnit.text = "${ingredientList[i]?.quality}${ingredientList[i]?.unit}"

                if (ingredientList[i]?.foodKid == 0.toLong()) {
                    tvName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_1F1F1F))
                } else {
                    tvName.setTextColor(ContextCompat.getColor(this, R.color.COLOR_41D282))
                }
                tvName.setOnClickListener {
                    if (ingredientList[i]?.foodKid != 0.toLong()) {
                        val id = HashMap<String, Any?>()

                        id["foodKid"] = ingredientList[i]?.foodKid
                        mIngredientsDialog = IngredientsDialog(this@CookingInfoActivity)
                        mIngredientsDialog!!.show()
                        mPresenter.getIngInfoNutritional(id)
                    }

                }
                mLayout.addView(view)
            }
        }
        mTvStep.text = k?.step

        // A missing statisticResult shows 0 for every counter. The heart and thumb icons are
        // selected only when the matching flag equals 1.
        mTvHeartNum.text = (k?.statisticResult?.favoriteCount ?: 0).toString()
        mIvHeart.setSelected(null != k?.behaviorResult && k?.behaviorResult?.favoriteFlag == 1)
        mTvCommentNum.text = (k?.statisticResult?.commentCount ?: 0).toString()
        mTvThumbUpNum.text = (k?.statisticResult?.likeCount ?: 0).toString()
        mIvThumbUp.setSelected(null != k?.behaviorResult && k?.behaviorResult?.likeFlag == 1)
        // Seeds the local comment total that a top-level publish increments.
        mCommentCount = if (null == k?.statisticResult?.commentCount) {
            0
        } else {
            k?.statisticResult?.commentCount as Long
        }
    }

    /**
     * Adds the empty-state footer once. When a footer is already attached, nothing changes.
     */
    private fun addFooterView() {
        if (mCommentAdapter.footerLayoutCount == 0) {
            mFooterView.run {
                findViewById<ImageView>(R.id.base_list_empty_iv)?.setImageResource(R.mipmap.wupinglun)
                findViewById<TextView>(R.id.base_list_empty_tv)?.text = "暂无评论"
            }

            mCommentAdapter.addFooterView(mFooterView)
        }
    }

    /**
     * 分享
     */
    private fun shareOnClick() {
        if (null == mCookingInfoModel) {
            return
        }
        val config = YdkConfigManager.getConfig(NetworkConfig::class.java)
        val shareModel = ShareModel()
        val imageUrl = if (mCookingInfoModel!!.type == 0) {
            val resourceUrl = mCookingInfoModel!!.resourceUrl.split(",")

            if (resourceUrl.isNotEmpty()) {
                resourceUrl[0]
            } else {
                ""
            }
        } else {
            mCookingInfoModel!!.coverImg
        }

        with(shareModel) {
            type = "auto"
            title = mCookingInfoModel!!.title ?: ""
            content = mCookingInfoModel!!.merits ?: ""
            url = config.webBaseUrl + "/cookdetailshare/component?" + mKid
            this.imgUrl = imageUrl
        }

        val window = SharePopupWindow(this@CookingInfoActivity)
        window.dismissOnTouchOutside(true)
        window.shareModel(shareModel)
        window.eventName("cook_detail_share_to")
        // The three share callbacks are given as empty lambdas, so share results trigger no action
        // here.
        window.setShareCallback({ }, { }, { })
        window.showPopupWindow()
    }

    /**
     * A video header is shorter than the banner, so the title bar reaches full opacity after less
     * scrolling. Playback starts on its own only on Wi-Fi; otherwise the user starts it.
     */
    private fun videoPlayer(k: CookingInfoModel?) {
        mHeight = dp2px(166f) - STATUS_BAR_HEIGHT()

        val resourceUrl = k!!.resourceUrl
        val coverImg = k!!.coverImg
        mVideoBuilder
                .setThumbImageView(getVideoThumbImageView(coverImg))
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(resourceUrl)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        //开始播放了才能旋转和全屏
                        orientationUtils?.isEnable = true
                        mIsPlay = true
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        // Leaving fullscreen returns the screen to portrait.
                        orientationUtils?.backToProtVideo()
                    }
                })
                .setLockClickListener(LockClickListener { view, lock ->
                    //配合下方的onConfigurationChanged
                    //锁屏禁止旋转
                    orientationUtils?.isEnable = !lock
                }).build(mGSYPlayer)

        if (CommonUtil.isWifiConnected(this)) {
            mGSYPlayer.startPlayLogic()
        }

        //全屏
        mGSYPlayer.fullscreenButton.setOnClickListener {
            //横竖屏切换
            orientationUtils?.resolveByClick()
            //第二个true是否需要隐藏actionbar，第三个true是否需要隐藏statusBar

            mGSYPlayer.startWindowFullscreen(this@CookingInfoActivity, true, true).reloadeThumbImageView(getVideoThumbImageView(coverImg))
        }
    }

    /**
     * Builds a new Fresco view on each call, with a rounded placeholder and center-crop scaling
     * for both the placeholder and the loaded cover.
     */
    private fun getVideoThumbImageView(coverImg: String?): SimpleDraweeView {
        val hierarchyBuilder: GenericDraweeHierarchyBuilder = GenericDraweeHierarchyBuilder(resources)
        hierarchyBuilder.placeholderImage = ContextCompat.getDrawable(this, R.drawable.placeholder_round_corner4)
        hierarchyBuilder.placeholderImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        hierarchyBuilder.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        val draweeHierarchy = hierarchyBuilder.build()
        val draweeView = SimpleDraweeView(this, draweeHierarchy)
        ImageLoader.loadImage(draweeView, coverImg)
        return draweeView
    }

    /**
     * Marks the start of the visit that onPause measures, and resumes the video.
     */
    override fun onResume() {
        mCurrentOnResumeTime = System.currentTimeMillis();
        mGSYPlayer?.currentPlayer?.onVideoResume(false)
        super.onResume()
        mIsPause = false
    }

    /**
     * Reports the stay in whole seconds through integer division. Example: resumed at 10 000 ms
     * and paused at 75 500 ms gives 65. Title and counts are null until the detail has loaded.
     */
    override fun onPause() {
        mGSYPlayer?.currentPlayer?.onVideoPause()
        super.onPause()
        mIsPause = true

        val l = (System.currentTimeMillis() - mCurrentOnResumeTime) / 1000

        val jsonObject = JSONObject()
        jsonObject.put("name", mCookingInfo?.title)
        jsonObject.put("duration_seconds", l)// 停留时长
        jsonObject.put("number1", mCookingInfo?.statisticResult?.favoriteCount)// 收藏数
        jsonObject.put("number2", mCookingInfo?.statisticResult?.commentCount)// 评论数
        jsonObject.put("number3", mCookingInfo?.statisticResult?.likeCount)// 点赞数
        GrowingIOUtil.track("shipu_xiangqing_liulan", jsonObject)
    }

    /**
     * The player is released only if the video ever reached onPrepared. The orientation listener
     * is released in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mIsPlay) {
            mGSYPlayer?.currentPlayer?.release()
        }
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
    }

    /**
     * Back first leaves window fullscreen when it is active. Only otherwise does it close the
     * activity.
     */
    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Forwarded to the player only while the video has played and the activity is not paused.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (mIsPlay && !mIsPause) {
            mGSYPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }

    }

    /**
     * 获取当前时间
     */
    fun timeStamp2Date(): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val d = Date()
        return format.format(d)
    }

}
