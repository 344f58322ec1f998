/*
 * Runs a news feed screen: a list with a header holding a banner, a channel indicator, three
 * function tabs and a rotating one-line story marquee, plus in-list video autoplay. Every feed
 * request goes through the presenter with a load type (1 initial, 2 load more, 3 refresh), and the
 * results return through showResponse, which fills the banner, channels and list and advances the
 * page counter. Channel lists return through showAllNewsChannel, showLocalNewsChannel and
 * showUserSelectedChannel. The edit dialog then changes mChannels and mOtherChannels in place
 * through the OnChannelListener callbacks. When the dialog closes, a channel is selected and the
 * changed order is saved. mNewsParams, mCurrentPage and mChannels are shared by all of these
 * paths.
 */
package com.valdaren.discover.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valdaren.database.DAOManager
import com.valdaren.discover.R
import com.valdaren.discover.common.SAVE_NEWS_CHANNEL_T0_SERVER
import com.valdaren.discover.model.NewsChannel
import com.valdaren.discover.model.NewsWrapModel
import com.valdaren.discover.model.SaveUserChannelBody
import com.valdaren.discover.presenter.NewsPresenter
import com.valdaren.discover.ui.adapter.newsadapter.NewsChannelAdapter
import com.valdaren.discover.ui.adapter.newsadapter.NewsMultiAdapter
import com.valdaren.discover.ui.adapter.newsadapter.newschannel.OnChannelListener
import com.valdaren.discover.ui.views.INewsView
import com.valdaren.module_core.base.fragment.BaseRefreshFragment
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.inflate
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.withArguments
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.clicks
import com.valdaren.module_ui.api.FirstPageItem
import com.valdaren.module_ui.api.FirstPageItemInfo
import com.valdaren.module_ui.api.HttpApi
import com.valdaren.module_ui.model.CommonBannerInfo
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.utils.CommonCacheHelper
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.SCREEN_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.banner.XBanner
import com.valdaren.module_ui.widget.magic_indicator.FragmentContainerHelper
import com.valdaren.module_ui.widget.magic_indicator.MagicIndicator
import com.valdaren.module_ui.widget.magic_indicator.buildins.commonnavigator.CommonNavigator
import com.valdaren.module_ui.widget.popup.util.SimpleAnimationUtils
import com.valdaren.module_ui.widget.rv_item_decoration.FlexibleItemDecoration
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager
import com.valdaren.module_video.utils.ScrollCalculatorHelper
import com.valdaren.network.http.model.BaseModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

import ydk.navigation.react.NativePageLinker

class NewsFragment : BaseRefreshFragment<INewsView, NewsPresenter>(), INewsView, OnChannelListener,
    View.OnClickListener {
    /**
     * Set on the first loadData call so the initial feed, channel and marquee requests go out only
     * once.
     */
    var isDataInited = false
    /**
     * Only onScrolled is forwarded to this listener; scroll state changes go to the video helper
     * alone.
     */
    private var extraScrollListener: RecyclerView.OnScrollListener? = null

    fun setExtraScrollListener(listener: RecyclerView.OnScrollListener?) {
        extraScrollListener = listener
    }

    /**
     * Records that this fragment's onPause paused the shared player, so onResume resumes only
     * playback it paused itself.
     */
    private var pauseFromOnPause = false
    override fun getThis(): INewsView {
        return this
    }

    internal lateinit var marqueContainerView: View
    private lateinit var marqueNoticeView: TextView
    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }

    /**
     * True while the device is landscape (set in onConfigurationChanged); scrolling then stops
     * driving video autoplay.
     */
    private var mIsFullScreen = false

    /**
     * Jumps without animation. scrollToPositionWithOffset(0, 0) also pins item 0's top edge to the
     * list top, which scrollToPosition alone does not do when item 0 is already partly visible.
     */
    fun setScrollTop() {
        mRecyclerView.scrollToPosition(0)
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Seeds the request maps; classifyKid and pageNo are overwritten later by onRefreshData,
     * switchChannel and onLoadMoreData.
     */
    override fun initData() {
        mNewsParams["classifyKid"] = ""
        mNewsParams["pageNo"] = mCurrentPage
        mNewsParams["pageSize"] = mPageSize
        mBannerParams["position"] = 7
    }


    /**
     * mAdapter is set first because getAdapter() reads this lateinit field and would throw if
     * called before it is assigned.
     */
    override fun initView() {
        mAdapter = NewsMultiAdapter()
        super.initView()
        // The header is inflated before the init helpers, which all look up their views inside
        // mNewsHeader.
        mNewsHeader = inflate(R.layout.news_header_item)
        mEmptyFooter = inflate(R.layout.news_empty_layout)
        initBanner()
        initChannels()
        initTabs()
        initMarques()
        mRecyclerView.addItemDecoration(
            HorizontalItemDecoration.Builder(mContext).margin(dp2px(16))
                .size(dp2px(1)).color(findColor(R.color.COLOR_E4E4E4))
                .visibilityProvider(object : FlexibleItemDecoration.VisibilityProvider {
                    override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
                        // Hides the divider at position 0, which is the header row once
                        // setHeaderView has run in showResponse.
                        return position == 0
                    }
                })
                .build())
        // The autoplay band is 360dp tall and centred on the screen. For example, a 1920px screen
        // at density 3 gives 960 - 540 = 420 to 960 + 540 = 1500.
        val playTop = SCREEN_HEIGHT() / 2 - dp2px(180)
        val playBottom = SCREEN_HEIGHT() / 2 + dp2px(180)
        scrollCalculatorHelper =
            ScrollCalculatorHelper(R.id.news_video_item_video, playTop, playBottom)
        this.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // For example, first 3 and last 7 give 4.
                val visibleItemCount = lastVisibleItem - firstVisibleItem
                if (!mIsFullScreen) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem,
                        lastVisibleItem, visibleItemCount)
                }
                if (extraScrollListener != null) {
                    extraScrollListener!!.onScrolled(recyclerView, dx, dy);
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Data is requested last, after every view and listener it will update exists.
        loadData()
    }

    private fun initMarques() {
        marqueNoticeView = mNewsHeader.findViewById(R.id.marque_notice_view)
        marqueContainerView = mNewsHeader.findViewById(R.id.marque_container_view)
    }

    /**
     * Each story becomes "owner tag #object#", with the green span covering only the #object#
     * part. For example, owner "A", tag "likes" and object "B" give baseText "A likes " (length
     * 8), so the span runs from 8 to 11. The empty-list return also keeps the modulo below from
     * dividing by zero.
     */
    fun updateMarqueStories(storyItems: MutableList<FirstPageItemInfo>) {
        if (storyItems.size <= 0) return
        val targetSystems: MutableList<CharSequence> = ArrayList()
        for (storyItem in storyItems) {
            val baseText = storyItem.ownerName + " ${storyItem.tag} "
            val spannableString =
                SpannableString("${baseText}#${storyItem.objectName}#")
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#39DC93")),
                baseText.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            targetSystems.add(spannableString)
        }
        // marqueIndex is read when the click happens, so the story currently shown is opened;
        // getOrNull covers the starting index of -1.
        marqueContainerView.setOnClickListener {
            storyItems.getOrNull(marqueIndex)?.let { onListItemClick(it) }
        }


        // Checked before disposing: if an earlier subscription was live, the fade timers are
        // already looping. Calling fadeIn again would start a second loop.
        val loopRunning = marqueDisposable?.isDisposed == false
        marqueDisposable?.dispose()
        // Each counter value from fadeIn is reduced modulo the story count and shown. For example,
        // counter 5 with 3 stories shows index 2. Writing the result back to marqueIndex keeps it
        // in range.
        marqueDisposable = publishSubject.compose<Int>(this.bindToLife())
            .subscribe { integer ->
                marqueIndex = integer % targetSystems.size
                marqueNoticeView.setText(targetSystems[marqueIndex])
            }
        if (!loopRunning) fadeIn()
    }

    /**
     * Fade-in and fade-out call each other through 4600 ms timers, forming a loop bound to the
     * fragment lifecycle. The null-context check ends the loop once the fragment is detached.
     */
    internal fun fadeIn() {
        if(context==null){
            return
        }
        val fadeIn: Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)

        fadeIn.setAnimationListener(object :
            SimpleAnimationUtils.AnimationListenerAdapter() {
            override fun onAnimationStart(animation: Animation) {
                super.onAnimationStart(animation)
                // Advancing at animation start means the new story is in place before the
                // container becomes visible.
                marqueIndex++
                publishSubject.onNext(marqueIndex)
                marqueContainerView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                // The timer waits on the io scheduler but delivers on the main thread, because
                // fadeOut touches views.
                Observable.timer(4600, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .compose<Long>(this@NewsFragment.bindToLife())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> { fadeOut() },
                        Consumer<Throwable> {})
            }
        })
        marqueContainerView.startAnimation(fadeIn)
    }

    internal fun fadeOut() {
        if(context==null){
            return
        }
        val fadeIn: Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        fadeIn.setAnimationListener(object :
            SimpleAnimationUtils.AnimationListenerAdapter() {
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                // INVISIBLE keeps the marquee's space in the header, so the header height does not
                // jump between stories.
                marqueContainerView.visibility = View.INVISIBLE
                Observable.timer(4600, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .compose<Long>(this@NewsFragment.bindToLife())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> { fadeIn() },
                        Consumer<Throwable> {})
            }
        })
        marqueContainerView.startAnimation(fadeIn)
    }

    /**
     * Starts at -1 so the first fadeIn increments it to 0 and shows the first story.
     */
    internal var marqueIndex = -1
    /**
     * A PublishSubject does not replay, so only values emitted after updateMarqueStories
     * subscribes reach the marquee text.
     */
    var publishSubject: PublishSubject<Int> = PublishSubject.create()
    private var marqueDisposable: Disposable? = null

    /**
     * Routes by gotoType to a React Native page or a native page; any other type opens nothing but
     * is still tracked. Types 21, 31 and 32 need a numeric objectId for toLong(), and the native
     * branches need the context to be an Activity.
     */
    private fun onListItemClick(item: FirstPageItemInfo) {
        val param = Bundle()
        when (item.gotoType) {
            1 -> {
                param.putString("dietitianId", item.objectId)
                RNUtil.openRNPage(context, "DieticianHomePageScreen", param)
            }
            2 -> {
                param.putBoolean("showCamera", false)
                RNUtil.openRNPage(context, "MyDiningTable", param)
            }
            11 -> {
                param.putString("classifyCode", item.objectId)
                param.putString("sourceName", item.objectName)
                RNUtil.openRNPage(context, "SelfQuestionScreen", param)
            }
            12 -> {
                RNUtil.openRNPage(context, "QuestionnaireScreen", param)
            }
            13 -> {
                RNUtil.openRNPage(context, "QuestionnaireScreen", param)
            }
            21 -> {
                param.putLong("shopId", item.objectId.toLong())
                NativePageLinker.getInstance().directOpen(context as Activity, "ShopDetail", param)
            }
            22 -> {
                param.putString("kid", item.objectId)
                RNUtil.openRNPage(context, "GoodInfo", param)
            }
            31 -> {
                param.putLong("kid", item.objectId.toLong())
                NativePageLinker.getInstance()
                    .directOpen(context as Activity, "LessionDetail", param)
            }
            32 -> {
                param.putLong("kid", item.objectId.toLong())
                NativePageLinker.getInstance()
                    .directOpen(context as Activity, "LessionDetail", param)
            }

            33 -> {
                param.putString("kid", item.objectId)
                NativePageLinker.getInstance()
                    .directOpen(context as Activity, "LessonLiveDetail", param)
            }
        }

        // Tracking runs after navigation; a JSONException from put is only printed.
        try {
            val body = JSONObject()
            body.put("name", item.objectName)
            GrowingIOUtil.track("home_flow", body)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * All three tabs share onClick, which tells them apart by view id.
     */
    private fun initTabs() {
        this.mNewsHeader.findViewById<View>(R.id.fun_tab1).setOnClickListener(this)
        this.mNewsHeader.findViewById<View>(R.id.fun_tab2).setOnClickListener(this)
        this.mNewsHeader.findViewById<View>(R.id.fun_tab3).setOnClickListener(this)
    }

    private fun initBanner() {
        mBanner = mNewsHeader.findViewById(R.id.news_header_item_banner)
        // Items are cast to CommonBannerInfo, matching the list passed to setBannerData in
        // showResponse.
        mBanner.setOnItemClickListener { banner, model, view, position ->
            val bannerInfo = model as CommonBannerInfo
            BannerLinkUtil.jumpTo(mContext, bannerInfo.gotoType, bannerInfo.gotoSource, bannerInfo.name)
            try {
                val body = JSONObject()
                body.put("bannar_gotoSource", bannerInfo.gotoSource)
                body.put("bannar_name", bannerInfo.name)
                body.put("picture_url", bannerInfo.imageSource)
                GrowingIOUtil.track("bannar_click", body)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stays true until the first showLocalNewsChannel result. While true, that result only fills
     * the indicator; afterwards it opens the edit dialog.
     */
    internal var mIsFirstInit = true
    /**
     * Set when an initial load returns no channels. onRefreshData then fetches news only, and a
     * non-empty local result triggers that refresh.
     */
    private var mIsUserServerChannelNull: Boolean = false
    private var mIsUserLocalChannelNull: Boolean = false
    private var mChannels = ArrayList<NewsChannel>()
    private val newsChannelAdapter = NewsChannelAdapter(this, mChannels)
    private fun initChannels() {
        mIndicator = mNewsHeader.findViewById(R.id.news_header_item_indicator)
        mMore = mNewsHeader.findViewById(R.id.news_header_item_channel_more)
        // throttleFirst drops taps within 1500 ms. mIsLoadingChannel also blocks new taps until a
        // channel callback clears it. Logged-in users get their server selection through
        // showUserSelectedChannel; otherwise mIsFirstInit is cleared so the local result opens the
        // dialog.
        mMore.clicks().throttleFirst(1500, TimeUnit.MILLISECONDS)
            .compose(this.bindToLifecycle())
            .subscribe(object : RxCommonObserver<Any>() {
                public override fun onNext(o: Any?) {
                    try {
                        if (!mIsLoadingChannel) {
                            mIsLoadingChannel = true
                            isLogin({
                                mPresenter.getUserSelectedChannels()
                            }, {
                                mIsFirstInit = false
                                mPresenter.getLocalNewsChannel()
                            })
                        }
                    } catch (e: Exception) {
                        onError(e)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if(e is BaseException){
                        e

                    }else{
                        handleError(e)
                    }

                }
            })
        mIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(mContext)
        // A pivot of 0.5 scrolls the selected tab toward the middle of the indicator.
        commonNavigator.scrollPivotX = 0.5f
        commonNavigator.setLeftPadding(dp2px(16).toInt())
        commonNavigator.setRightPadding(dp2px(24).toInt())

        commonNavigator.setAdapter(newsChannelAdapter)
        mIndicator.setNavigator(commonNavigator)
        mChannelHelper.attachMagicIndicator(mIndicator)
        // Marks the first tab selected before any channels arrive.
        mChannelHelper.handlePageSelected(0, false)
    }

    private lateinit var mAdapter: NewsMultiAdapter
    private lateinit var mBanner: XBanner
    private val mChannelParams = HashMap<String, Any>()
    private val mBannerParams = HashMap<String, Any>()
    private val mNewsParams = HashMap<String, Any>()
    val mChannelHelper = FragmentContainerHelper()
    /**
     * Snapshot of mChannels taken when the dialog opens; saveChannels compares against it to
     * detect edits.
     */
    private val mTempChannels: MutableList<NewsChannel> = ArrayList()
    internal var mIsLoadingChannel = false

    override fun loadData() {
        if (!isDataInited) {
            isDataInited = true
            // Load type 1 requests channels, news and banners together; the reply goes to
            // showResponse, or to showCommonError on failure.
            mPresenter.getNewsInitData(
                arrayOf(mChannelParams, mNewsParams, mBannerParams),
                1
            )
            mPresenter.getAllNewsChannel(HashMap())
            this.loadMarques()
        }

    }

    fun loadMarques() {
        HttpApi.fetchFirstPageInfos(0)
            .subscribe(
                Consumer<BaseModel<FirstPageItem>> { model ->
                    updateMarqueStories(model.data.entities)
                },
                Consumer {

                }
            )
    }

    /**
     * Resets to page 1. With no current channel there is nothing to request, so only the spinner
     * is stopped. When the server had no channels only news is fetched; otherwise banners and
     * channels are refreshed too. Both use load type 3.
     */
    override fun onRefreshData() {
        mCurrentPage = 1
        mNewsParams["pageNo"] = mCurrentPage
        val currentChannel = mCurrentChannel
        if (currentChannel != null) {
            mNewsParams["classifyKid"] = currentChannel.kid
            LogUtils.eTag("classs____id", currentChannel.kid.toString())
            if (mIsUserServerChannelNull) {
                mPresenter.getNewsByChannels(mNewsParams, 3)
            } else {
                mPresenter.getNewsInitData(arrayOf(mChannelParams, mNewsParams, mBannerParams), 3)
            }
        } else {
            if (mRefreshLayout.isRefreshing) mRefreshLayout.isRefreshing = false
        }
        this.loadMarques()
    }

    override fun onLoadMoreData() {
        // mCurrentPage was already advanced by showResponse when the previous page was full.
        mNewsParams["pageNo"] = mCurrentPage
        mPresenter.getNewsByChannels(mNewsParams, 2)
    }

    override fun showError(e: Throwable) {
        super.showError(e)
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
    }

    /**
     * For load type 1, a cached NewsWrapModel under "key_news_serial" is shown as if it were the
     * initial response; only without a cache is retry shown. Type 2 marks loading adapters as
     * failed, and type 3 stops the spinner. Without a view provider only type 1 reacts.
     */
    override fun showCommonError(exception: BaseException, loadType: Int) {
        val viewProvider = mViewProvider
        if (viewProvider != null) {
            val adapter = viewProvider.adapter()
            val refreshLayout = viewProvider.refreshLayout()

            when (loadType) {
                3 ->
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.isRefreshing = false
                    }
                1 ->{
                    val obj = CommonCacheHelper.getInstance()
                        .loadData("key_news_serial", NewsWrapModel::class.java)
                    if(obj!=null){
                        showContent()
                        showResponse(obj,loadType)
                    }else{
                        showRetry(exception.error_msg, exception.error_code)
                    }

                }
                2 ->
                    if (adapter.isNotEmpty()) {
                        adapter.forEach {
                            if (it.isLoading) {
                                it.loadMoreFail()
                            }
                        }
                    }
            }
        } else {
            if (loadType == 1) {
                showRetry(exception.error_msg, exception.error_code)
            }
        }

    }

    override fun <K : Any> showResponse(k: K, msg: Int) {
        val refreshing = mRefreshLayout.isRefreshing
        if (refreshing) {
            mRefreshLayout.isRefreshing = false
        }
        if (k is NewsWrapModel) {
            val banners: ArrayList<CommonBannerInfo>? = k.banners
            val newsEntity = k.news
            val channels: ArrayList<NewsChannel>? = k.channels
            val news = newsEntity?.entities
            if (newsEntity != null) {
                mCanLoadMore = news?.size!! >= mPageSize
            }
            when (msg) {
                2 -> {
                    if (news != null && news.isNotEmpty()) {
                        mAdapter.addData(news)
                    }
                    mAdapter.loadMoreComplete()
                }
                1, 3 -> {

                    if (banners != null && banners.isNotEmpty()) {
                        mBanner.visibility = View.VISIBLE
                        mBanner.setBannerData(banners.toList())
                    } else {
                        // Only the initial load hides the banner; a refresh with no banners keeps
                        // the current ones.
                        if (msg == 1) {
                            mBanner.visibility = View.GONE
                        }
                    }
                    if (channels != null && channels.isNotEmpty()) {
                        // Server channels replace the current list only when they are longer. The
                        // initial load then also asks for local channels, which can replace it
                        // again in showLocalNewsChannel.
                        if (mChannels.size < channels.size) {
                            mChannels = channels
                        }
                        if (msg == 1 && mCurrentChannel == null) {
                            mCurrentChannel = mChannels[0]
                        }
                        if (msg == 1) mPresenter.getLocalNewsChannel()
                        newsChannelAdapter.setNewData(mChannels)
                        mIndicator.navigator.notifyDataSetChanged()
                        mIsUserServerChannelNull = false
                    } else {
                        if (msg == 1) {
                            mIsUserServerChannelNull = true
                            mPresenter.getLocalNewsChannel()
                        }

                    }
                    // Initial and refresh loads both replace the whole list. An empty result adds
                    // a footer sized to fill the screen below the header.
                    mAdapter.setHeaderView(mNewsHeader)
                    mAdapter.setNewData(news)
                    if (news != null && news.isNotEmpty()) {
                        mAdapter.removeAllFooterView()
                    } else {
                        setEmptyFooter()
                    }
                }
            }
            if (mCanLoadMore) mCurrentPage++ else mAdapter.loadMoreEnd()
        } else if (k is Boolean) {
            // A Boolean reply tagged with SAVE_NEWS_CHANNEL_T0_SERVER reports the channel save
            // result.
            if (msg == SAVE_NEWS_CHANNEL_T0_SERVER && k) {
                LogUtils.eTag("NEWS", "Save Success")
            }
        }
    }

    private lateinit var mNewsHeader: View
    private lateinit var mIndicator: MagicIndicator;
    private lateinit var mMore: View
    private var mLocalSelectedChannels = ArrayList<NewsChannel>()
    private val mOtherChannels = ArrayList<NewsChannel>()
    private lateinit var mEmptyFooter: View
    /**
     * Sizing is posted so the header has been measured. For example, screen 1920px, header 900px
     * and 56dp = 168px at density 3 give a footer of 852px.
     */
    private fun setEmptyFooter() {
        mAdapter.setFooterView(mEmptyFooter)
        mNewsHeader.post {
            val height = mNewsHeader.height
            mEmptyFooter.layoutParams = mEmptyFooter.layoutParams.apply {
                this.height =
                    SCREEN_HEIGHT() - height - dp2px(56)
            }
        }
    }

    override fun showAllNewsChannel(channels: ArrayList<NewsChannel>) {
        // Each call appends without clearing, so this list grows with every response.
        mAllChannels.addAll(channels)
    }

    /**
     * A local selection replaces mChannels only when it is longer than the current list.
     * originalSize is captured before the swap and later decides whether the local list is pushed
     * to the server. mCurrentChannelIndex must be a valid index into mChannels here.
     */
    override fun showLocalNewsChannel(channels: ArrayList<NewsChannel>) {
        mLocalSelectedChannels.clear()
        mOtherChannels.clear()
        mLocalSelectedChannels.addAll(channels)
        val originalSize: Int = mChannels.size
        if (mLocalSelectedChannels.size > originalSize) {
            mChannels = mLocalSelectedChannels
        }

        LogUtils.eTag("NEWS", channels.size.toString() + " LOCAL")
        if (mChannels.isNotEmpty()) {
            mCurrentChannel = mChannels[mCurrentChannelIndex]
            mIsUserLocalChannelNull = false
        } else {
            mIsUserLocalChannelNull = true
        }
        // After the first init, a local result means the More button was used, so the edit dialog
        // opens.
        if (!mIsFirstInit) {
            showChannelEditDialog()
        } else {
            if (mChannels.isNotEmpty()) {
                newsChannelAdapter.setNewData(mChannels)
                mIndicator.navigator.notifyDataSetChanged()
            }
            mIsFirstInit = false
        }
        // When logged in and the local list won, the server copy is updated to match.
        isLogin({
            if(!mIsUserLocalChannelNull&&mLocalSelectedChannels.size>originalSize){
                val channelsIds = ArrayList<Long>()
                for (i in 0 until mChannels.size) {
                    channelsIds.add(mChannels[i].kid)
                }
                val saveUserChannelBody = SaveUserChannelBody()
                saveUserChannelBody.classifyIds = channelsIds
                saveUserChannelBody.userId =
                    DAOManager.getInstance().loginServ.loginAuthInfo.userId
                mPresenter.saveNewsChannelToServer(saveUserChannelBody)
            }
        }, {})

        // The server had no channels but local storage does, so news for the chosen channel is
        // loaded now.
        if (mIsUserServerChannelNull && !mIsUserLocalChannelNull) {
            onRefreshData()
        }
        mIsLoadingChannel = false
    }

    /**
     * The server selection always replaces mChannels. An index past the new end resets to 0. A
     * null result only clears the loading flag and opens no dialog.
     */
    override fun showUserSelectedChannel(channels: ArrayList<NewsChannel>?) {
        mOtherChannels.clear()
        if (channels != null) {
            LogUtils.eTag("NEWS", channels.size.toString() + " SERVER")
            mChannels = channels
            if (mCurrentChannelIndex > mChannels.lastIndex) {
                mCurrentChannelIndex = 0
            }
            if (mChannels.isNotEmpty()) {
                mCurrentChannel = mChannels[mCurrentChannelIndex]
            }
            showChannelEditDialog()
        }
        mIsLoadingChannel = false
    }

    private val mAllChannels = ArrayList<NewsChannel>()
    private var mLatestAddedChannel: NewsChannel? = null
    private var mCurrentChannel: NewsChannel? = null
    private var mCurrentChannelIndex: Int = 0

    //滑动到对应频道
    fun switchChannel(index: Int) {
        if (mChannels.isNotEmpty()) {
            mCurrentChannelIndex = index
            if (null != mCurrentChannel && mCurrentChannel!!.kid == mChannels[index].kid) return
            mCurrentChannel = mChannels[index]
            mCurrentPage = 1
            mNewsParams["pageNo"] = mCurrentPage
            mNewsParams["classifyKid"] = mCurrentChannel!!.kid
            LogUtils.eTag("classs____id", mCurrentChannel!!.kid.toString())
            mPresenter.getNewsByChannels(mNewsParams, 3)

        }
    }

    /**
     * Unselected channels are all channels minus the selected ones, matched by equals. Callers
     * clear mOtherChannels before this call, since addAll appends.
     */
    private fun showChannelEditDialog() {
        mTempChannels.clear()
        val dialog = NewsChannelDialogFragment()
        val tempList: MutableList<NewsChannel> = ArrayList()
        tempList.addAll(mAllChannels)
        tempList.removeAll(mChannels)
        mOtherChannels.addAll(tempList)
        mTempChannels.addAll(mChannels)

        dialog.withArguments(
            "NEWS_CHANNEL_DATA_SELECTED" to mChannels,
            "NEWS_CHANNEL_DATA_UNSELECTED" to mOtherChannels
        )
        dialog.setOnChannelListener(this)
        // On close the selection is chosen in order: the channel just added, else the previous
        // channel at its new position, else the old index if still valid, else index 0. An empty
        // list clears the feed. For example, if the current channel moved from index 2 to 0,
        // switchChannel(0) returns early and only the indicator moves.
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                newsChannelAdapter.setNewData(mChannels)
                var currentIndex = findNewAddedChannelIndex()
                mLatestAddedChannel = null
                if (currentIndex == -1) {
                    currentIndex = findOriginChannelIndex()
                }
                if (currentIndex == -1) {
                    val channelSize = mChannels.size
                    if (mCurrentChannelIndex < 0 || channelSize <= mCurrentChannelIndex) {
                        if (mChannels.isEmpty()) {
                            mAdapter.setNewData(null)
                            mCurrentChannel = null
                            setEmptyFooter()
                        } else {
                            switchChannel(0)
                            mChannelHelper.handlePageSelected(0, false)
                        }
                    } else {
                        switchChannel(mCurrentChannelIndex)
                        mChannelHelper.handlePageSelected(mCurrentChannelIndex, false)
                    }
                } else {
                    switchChannel(currentIndex)
                    mChannelHelper.handlePageSelected(currentIndex, false)
                }
                mIndicator.navigator.notifyDataSetChanged()
                saveChannels()
            }

        })
        dialog.show(childFragmentManager, "CHANNEL")
    }

    /**
     * Order matters: a pure reorder counts as a change. Changes are saved locally, and also to the
     * server when the user is logged in.
     */
    private fun saveChannels() {
        var isChanged = false
        if (mChannels.size != mTempChannels.size) {
            isChanged = true
        } else {
            for (i in 0 until mTempChannels.size) {
                if (mChannels[i] != mTempChannels[i]) {
                    isChanged = true
                    break
                }
            }
        }
        if (isChanged) {
            mPresenter.saveNewsChannelToLocal(mChannels)
            isLogin({
                val channelsIds = ArrayList<Long>()
                for (i in 0 until mChannels.size) {
                    channelsIds.add(mChannels[i].kid)
                }
                val saveUserChannelBody = SaveUserChannelBody()
                saveUserChannelBody.classifyIds = channelsIds
                saveUserChannelBody.userId =
                    DAOManager.getInstance().loginServ.loginAuthInfo.userId
                mPresenter.saveNewsChannelToServer(saveUserChannelBody)
            }, {})
        }

    }

    /**
     * Remove then insert; for example, [A, B, C] moved from 0 to 2 becomes [B, C, A].
     */
    override fun onItemMove(starPos: Int, endPos: Int) {
        val item = mChannels[starPos]
        mChannels.removeAt(starPos)
        mChannels.add(endPos, item);
    }

    /**
     * Added channels always go to the end of mChannels, whatever endPos is. The last one added is
     * remembered so the dismiss handler can select it.
     */
    override fun onMoveToMyChannel(starPos: Int, endPos: Int) {
        val channel: NewsChannel = mOtherChannels[starPos]
        mChannels.add(channel)
        mOtherChannels.removeAt(starPos)
        mLatestAddedChannel = channel

        LogUtils.eTag("TEST_DATA", "onMoveToMyChannel :startPos[" + starPos + "]  endPos[" + endPos + "]")
    }


    /**
     * Removed channels go to the front of the unselected list.
     */
    override fun onMoveToOtherChannel(starPos: Int, endPos: Int) {
        val channel: NewsChannel = mChannels[starPos]
        mOtherChannels.add(0, channel);
        mChannels.removeAt(starPos)

        LogUtils.eTag("TEST_DATA", "onMoveToOtherChannel :startPos[" + starPos + "]  endPos[" + endPos + "]")
    }

    /**
     * mCurrentChannel must be non-null when this runs; channels are matched by kid, not by object
     * identity.
     */
    private fun findOriginChannelIndex(): Int {
        var currentIndex: Int = -1
        for (i in 0 until mChannels.size) {
            if (mChannels[i].kid == mCurrentChannel!!.kid) {
                currentIndex = i;
                break;
            }
        }
        return currentIndex

    }

    /**
     * Returns -1 when nothing was added or the added channel was removed again before closing.
     */
    private fun findNewAddedChannelIndex(): Int {
        if (mLatestAddedChannel == null) {
            return -1
        }
        var currentIndex: Int = -1
        for (i in 0 until mChannels.size) {
            if (mChannels[i].kid == mLatestAddedChannel!!.kid) {
                currentIndex = i;
                break;
            }
        }
        return currentIndex

    }


    /**
     * Animated, unlike setScrollTop, which jumps.
     */
    fun scrollToTop() {
        mRecyclerView.smoothScrollToPosition(0)
    }

    private lateinit var scrollCalculatorHelper: ScrollCalculatorHelper
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape is treated as full screen so autoplay does not react to scrolls made by the
        // full-screen player.
        mIsFullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }


    fun onBackPressed(): Boolean {
        Log.i("sssss", "onBackPressed")
        // Returns true when the player consumed back by leaving its full-screen window.
        return mContext?.let { GSYVideoManager.backFromWindowFull(it) } ?: false
    }

    override fun onPause() {
        super.onPause()
        // Pauses only active playback, so a video the user paused is not resumed later.
        if(GSYVideoManager.instance().isPlaying){
            GSYVideoManager.onPause()
            pauseFromOnPause=true
        }
    }

    override fun onResume() {
        super.onResume()

        if(pauseFromOnPause){
            GSYVideoManager.onResume()
            pauseFromOnPause=false
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player's videos when this fragment is destroyed.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onClick(v: View?) {
        val body = android.os.Bundle()
        // v is assumed non-null. The first tab opens its page only for logged-in users and
        // otherwise shows the login modal; it is tracked either way.
        if (v!!.id == R.id.fun_tab1) {
            isLogin({
                RNUtil.openRNPage(context, "MyDiningTable", body)
            }, {
                RNUtil.openRNModal(context, "Login", null)
            })
            try {
                val json = JSONObject()
                json.put("name", "餐桌看营养")
                GrowingIOUtil.track("home_index", json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (v.id == R.id.fun_tab2) {
            RNUtil.openRNPage(context, "DieticianIntroduceScreen", body)
            try {
                val json = JSONObject()
                json.put("name", "营养家政")
                GrowingIOUtil.track("home_index", json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else if (v.id == R.id.fun_tab3) {

        }
    }


}
