/*
 * Gives screens a shared lifecycle: onCreate sets the subclass layout, wraps it in a StateView for
 * loading, empty and retry pages, attaches the injected presenter, registers with EventBus, then
 * runs the setup hooks in a fixed order. The presenter reports back through the IBaseView
 * callbacks, which switch the StateView or, through an optional ViewProvider, stop list paging and
 * pull-to-refresh. The first-entry flag lets the full-screen loading page appear only while
 * onCreate is running. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.valdaren.module_core.base.activity

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle3.LifecycleTransformer
import com.valdaren.module_core.base.IBaseView
import com.valdaren.module_core.base.presenter.BasePresenter
import com.valdaren.module_core.common.FIRST_LOAD
import com.valdaren.module_core.common.LOAD_MORE
import com.valdaren.module_core.common.REFRESH
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.model.EventItem
import com.valdaren.module_ui.R
import com.valdaren.module_ui.widget.stateview.StateView

import java.util.UUID

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ydk.navigation.react.IComponent

abstract class BaseActivity<V : IBaseView, P : BasePresenter<V>> : BaseInjectActivity(), IBaseView, IComponent {

    /**
     * Filled by the Dagger injection in BaseInjectActivity.onCreate, so it is ready only after
     * super.onCreate returns.
     */
    @Inject
    // 初始化需绑定的VIEW
    lateinit var mPresenter: P

    private lateinit var mStateView: StateView

    /**
     * When null, showCommonError reacts only to FIRST_LOAD errors; list screens set it so paging
     * and refresh errors can reach their widgets.
     */
    protected var mViewProvider: ViewProvider? = null

    protected val mContext: Context
        get() = this

    companion object {
        /**
         * One value shared by every instance and fixed when the class loads; getComponentId
         * returns the per-instance id instead.
         */
        var componentId: String = System.currentTimeMillis().toString()
    }

    private val mComponentId: String = UUID.randomUUID().toString()

    /**
     * True only until onCreate finishes, so showLoading shows the loading page just for the first
     * load and not for retries, refreshes or load-more.
     */
    private var mIsFirstEnter = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before setBack, setTitle and initStatusBar look up views in it.
        setContentView(this.getLayout())

        mStateView = StateView.inject(this, true)
        // The view is attached before initData and loadData, so presenter callbacks triggered by
        // the first load have a target.
        mPresenter.attachView(getThis())
        EventBus.getDefault().register(this)
        setBack()
        initData()
        initStatusBar()
        initView()
        loadData()
        // Cleared after loadData, so only showLoading calls made synchronously inside onCreate
        // show the loading page.
        mIsFirstEnter = false
    }

    /**
     * 页面布局资源id
     */
    @LayoutRes
    protected abstract fun getLayout(): Int

    protected abstract fun getThis(): V

    protected abstract fun initData()
    protected abstract fun initView()
    protected open fun initStatusBar() {
        //设置沉浸式状态栏 文字颜色为黑色
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // The first child of the content frame is the root of the layout passed to setContentView;
        // it gets a top margin equal to the status bar height.
        val rootView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
        if (rootView != null) {
            BarUtils.addMarginTopEqualStatusBarHeight(rootView)
        }
        BarUtils.setStatusBarLightMode(this, true)

    }

    open fun loadData() {

    }

    fun retryClick() {

    }

    /**
     * 多种异常处理
     */
    override fun showError(e: Throwable) {}
    override fun showError(e: Throwable, loadType: Int) {}

    /**
     * 异常处理
     *
     * @param exception 异常类型
     * @param loadType 显示类型：1 首次加载，2 加载更多，3 下拉刷新
     */
    override fun showCommonError(exception: BaseException, loadType: Int) {
        // With a provider: FIRST_LOAD shows the retry page, LOAD_MORE marks each adapter still
        // loading as failed, REFRESH stops the spinner, and any other type is ignored. For
        // example, with two adapters where only one is loading, only that one gets loadMoreFail.
        if (null != mViewProvider) {
            val adapters = mViewProvider!!.adapter()
            val refreshLayout = mViewProvider!!.refreshLayout()
            when (loadType) {
                FIRST_LOAD -> showRetry(exception.error_msg, exception.error_code)
                LOAD_MORE -> if (adapters.isNotEmpty()) {
                    for (adapter in adapters) {
                        if (adapter.isLoading) adapter.loadMoreFail()
                    }
                }
                REFRESH -> {
                    if (refreshLayout.isRefreshing) refreshLayout.isRefreshing = false
                }
            }
        } else {
            if (loadType == FIRST_LOAD) {
                showRetry(exception.error_msg, exception.error_code)
            }
        }
    }

    fun showRetry(msg: String?, code: String) {
        // Posted, so the retry page is built on the UI thread after work already queued on the
        // StateView.
        mStateView.post {
            val v = mStateView.showRetry()
            val ivImg: ImageView = v.findViewById(R.id.base_retry_iv_img)!!
            val tvText: TextView = v.findViewById(R.id.base_tv_retry_text)!!
            tvText.text = msg

            mStateView.setOnRetryClickListener(object : StateView.OnRetryClickListener {
                override fun onRetryClick() {
                    // By now mIsFirstEnter is false, so a retry does not bring back the loading
                    // page.
                    loadData()
                }
            })
        }
    }

    /**
     * 正确处理
     *
     */
    override fun <K> showResponse(k: K, msg: Int) {

    }

    /**
     * 空状态处理
     *
     * @param type 空状态类型
     * @param text 类型为4时显示的文字
     */
    override fun showEmpty(type: Int, text: String) {
        val emptyView = mStateView.showEmpty()
        val ivImg = emptyView.findViewById<ImageView>(R.id.empty_iv_type_of)!!
        val tvText = emptyView.findViewById<TextView>(R.id.base_empty_tv_text)!!
        // Types 0, 1, 3 and 4 set their own image and text; type 2 and unknown types leave the
        // empty view as is. Only type 4 uses the text argument and changes the background.
        when (type) {
            0 -> {
                ivImg.setImageResource(R.mipmap.wushuju)
                tvText.setText("暂无相关数据")
            }
            1 -> {
                ivImg.setImageResource(R.mipmap.wushuju)
                tvText.setText("暂无内容~")
            }
            3 -> {
                ivImg.setImageResource(R.mipmap.wupinglun)
                tvText.setText("暂无评论")
            }
            4 -> {
                ivImg.setImageResource(R.mipmap.wushuju)
                tvText.setText(text)
                emptyView.setBackgroundColor(findColor(R.color.COLOR_EFEFEF))
            }
            else -> {
            }
        }
    }

    fun setTitle(title: String) {
        // Requires tv_title in the layout; if it is missing, the !! throws.
        val tvTitle = findViewById<TextView>(R.id.tv_title)!!
        tvTitle.text = title
    }

    fun setBack() {
        // If the layout has no rl_back, the !! throws; the catch makes back handling optional.
        try {
            val tvBack = findViewById<RelativeLayout>(R.id.rl_back)!!
            tvBack.setOnClickListener { finish() }
        } catch (e: Exception) {

        }
    }

    /**
     * 加载中...
     */
    override fun showLoading() {
        if (mIsFirstEnter) {
            mStateView.showLoading()
        }
    }

    /**
     * 隐藏加载中...
     *
     */
    override fun dismissLoading() {
        // The empty page stays on screen if it was shown before loading ended.
        if (!mStateView.isEmptyShowing) {
            mStateView.showContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Subclasses override this to receive EventItem posts on the main thread; it also gives
     * register in onCreate a subscriber method to find.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEvent(eventItem: EventItem) {
    }

    override fun getComponentId(): String{
        return mComponentId
    }

    override fun getRNComponentName(): String{
        return this.javaClass.simpleName
    }

    override fun <T> bindToLife(): LifecycleTransformer<T> {
        return bindToLifecycle()
    }

    override fun getAssets(): AssetManager {
        // Only on API 21 and 22 do assets come from resources; every other level uses the base
        // implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return resources.assets
        } else {
            return super.getAssets()
        }
    }

    /**
     * Supplies the widgets that showCommonError updates for LOAD_MORE and REFRESH errors.
     */
    interface ViewProvider {
        fun adapter(): Array<out BaseQuickAdapter<*, *>>
        fun refreshLayout():SwipeRefreshLayout
    }
}
