/*
 * Shows a web page whose address comes from the intent's "url" extra, in a progress WebView with
 * JavaScript turned on and the title 预约挂号. The on-screen back button and the hardware back key
 * both step back through the WebView's history and close the page only when no history is left. It
 * reuses the video player's view and presenter types.
 */
package com.valdaren.discover.ui.activity

import android.view.KeyEvent
import com.blankj.utilcode.util.LogUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.valdaren.discover.R
import com.valdaren.discover.presenter.VideoPlayerPresenter
import com.valdaren.discover.ui.views.IVideoPlayerView
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_ui.widget.progress_webview.ProgressWebView
import android.widget.RelativeLayout

/**
 * @description 进行挂号
 */
class WebLoadActivity : BaseActivity<IVideoPlayerView, VideoPlayerPresenter>(), IVideoPlayerView {

    /**
     * Lazy, so each view is looked up on first use in initView and not when the activity is built.
     */
    private val mWebView by lazy { findViewById<ProgressWebView>(R.id.p_webview) }
    private val mRlBack by lazy { findViewById<RelativeLayout>(R.id.rl_back) }

    /**
     * Holds whatever getStringExtra returns, including null, and passes it unchanged to both load
     * calls.
     */
    private var mUrl: String? = ""


    override fun getLayout(): Int {
        return R.layout.activity_web_load
    }

    override fun initData() {
        mUrl = intent.getStringExtra("url")
    }

    override fun initView() {
        setTitle("预约挂号")
        LogUtils.e("-------mUrl" + mUrl)
        mWebView.settings.javaScriptEnabled = true
        mWebView.loadUrl(mUrl)
        // Reports the same URL to the GrowingIO agent after the WebView load call.
        VdsAgent.loadUrl(mWebView, mUrl)
        mRlBack.setOnClickListener {
            // Steps back one page while history exists and finishes the activity otherwise.
            if (mWebView.canGoBack()) {
                mWebView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, and any other key or an empty history falls through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getThis(): IVideoPlayerView {
        return this
    }


}
