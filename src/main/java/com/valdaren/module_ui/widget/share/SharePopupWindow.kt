/*
 * Shows a full-screen share sheet whose four-column grid lists share targets, copy link, report
 * and an optional QR-code entry. Callers configure it through chained setters, usually inside
 * show, before it appears. A grid tap records the position in mShareTo and then either starts a
 * share through YdkShare, copies the model URL, or opens the report flow. The share Observable is
 * observed by nativeShareObserver, which reads mShareTo to fire the matching Kotlin callback,
 * settle the React promise and send an analytics event.
 */
package com.valdaren.module_ui.widget.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.react.bridge.Promise
import com.valdaren.database.DAOManager
import com.valdaren.module_ui.R
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.popup.basepopup.BasePopupWindow

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONObject

import ydk.core.Ydk
import ydk.navigation.Navigation
import ydk.react.ReactUtils
import ydk.share.ShareModel
import ydk.share.YdkShare

class SharePopupWindow(context: Context) : BasePopupWindow(context), View.OnClickListener {

    private var mYDKShare: YdkShare = Ydk.getModule(YdkShare::class.java)
    private lateinit var mAdapter: ShareAdapter
    /**
     * Property initializers read contentView, so the base class must already have built the layout
     * from onCreateContentView.
     */
    private var mShareRv: RecyclerView = contentView.findViewById(R.id.share_rv)
    private var mCancelTv: TextView = contentView.findViewById(R.id.share_tv_cancel)
    private var mShareModel: ShareModel? = null
    private var mPlatformType: String? = null
    private var mPromise: Promise? = null
    private var mIsFromReact: Boolean = false
    private var mShareTo: Int = 0
    private var mEventName: String = ""
    private val mQRShareData = ShareBean("二维码", R.mipmap.ic_share_qr_code)
    /**
     * Grid order matters because click handling and track both switch on position: indices 0 to 3
     * are the four share platforms.
     */
    private var mData: ArrayList<ShareBean> = arrayListOf(
        ShareBean("朋友圈", R.mipmap.ic_share_friend_circle),
        ShareBean("微信好友", R.mipmap.ic_share_wechat),
        ShareBean("QQ好友", R.mipmap.ic_share_qq),
        ShareBean("QQ空间", R.mipmap.ic_share_q_zone)
    )
    private var mDataBottom: ArrayList<ShareBean> = arrayListOf(
        ShareBean("复制链接", R.mipmap.ic_share_link),
        ShareBean("举报", R.mipmap.ic_jubao)
    )
    /**
     * Defaults to hidden, so the QR entry is absent until shouldHideQRCode(false) inserts it.
     */
    private var mShouldHideQRCode: Boolean = true


    /**
     * Runs after the properties above it but before mShareCallbacks and nativeShareObserver are
     * set; those are only read once an item is clicked.
     */
    init {
        setPopupWindowFullScreen(true)
        initRecyclerView()
        mCancelTv.setOnClickListener(this)
    }

    private fun initRecyclerView(){
        // Appending the bottom entries gives six items: copy link at 4 and report at 5.
        mData.addAll(mDataBottom)
        mAdapter = ShareAdapter(mData)
        with(mShareRv) {
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener{ adapter, view, position ->
            mShareTo = position
            var subscriber :Observable<HashMap<*, *>>? = null
            when(position){
                0 -> {
                    subscriber = mYDKShare.share(context, "weChatMoment", mShareModel)
                }
                1 -> {
                    subscriber = mYDKShare.share(context, "weChat", mShareModel)
                }
                2 -> {
                    subscriber = mYDKShare.share(context, "qq", mShareModel)
                }
                3 -> {
                    subscriber = mYDKShare.share(context, "qZone", mShareModel)
                }
                4 -> {
                    // A null model or URL copies an empty string, and the toast still shows.
                    copyText(mShareModel?.url?:"")
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                }
                // With the QR entry inserted, index 5 resolves the promise with null instead of
                // starting a share.
                5 -> {
                    // Position 5 is the report entry unless the QR code item has been inserted there
                    if (mShouldHideQRCode) {
                        report()
                    } else {
                        mPromise?.resolve(null)

                    }
                }
                6 -> {
                    report()
                }
            }
            if (mIsFromReact){
                subscriber?.subscribe(nativeShareObserver)
            }else{
                subscriber?.subscribe(nativeShareObserver)
            }
            // Dismissed on every tap, without waiting for the share result.
            dismiss()
        }
    }

    override fun onClick(v: View) {
        if ( v.id == R.id.share_tv_cancel) {
            dismiss()
        }
    }

    /**
     * Non-CusShareModel models, or a missing reportModel, still open the report page, with empty
     * type and kid.
     */
    private fun report() {
        var isLogin = DAOManager.getInstance().loginServ.isLogin
        if (isLogin) {
            var cusShareModel = mShareModel as? CusShareModel
            var bundle = Bundle()
            bundle.putString("type", cusShareModel?.reportModel?.type?:"")
            bundle.putString("kid", cusShareModel?.reportModel?.kid?:"")
            Navigation.openRNPage(context, "PlatformReportScreen", bundle)
        } else {
            Navigation.openRNModal(context, "Login", null)
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Dismiss uses the mirrored arguments (0f to 1f).
        return getTranslateVerticalAnimation(1f, 0f, 360)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 360)
    }
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.share_pop_up)
    }

    /**
     * Runs the configuration block before showPopupWindow, so settings such as shareModel are in
     * place when the sheet appears, e.g. show { shareModel(m); promise(p) }.
     */
    fun show(func: SharePopupWindow.() -> Unit): SharePopupWindow {
        this.func()
        showPopupWindow()
        return this
    }

    /**
     * Keyed by the fixed names used in nativeShareObserver; a missing key means that outcome is
     * ignored.
     */
    private val mShareCallbacks = HashMap<String, (Int) -> Unit?>()

    @JvmName("setShareCallback")
    fun setShareCallback(
            success: ((Int) -> Unit?)? = null,
            cancel: ((Int) -> Unit?)? = null,
            error: ((Int) -> Unit?)? = null
    ): SharePopupWindow {
        // Null arguments leave any earlier callback for that outcome in place.
        success?.let { mShareCallbacks["successCallback"] = it }
        cancel?.let { mShareCallbacks["cancelCallback"] = it }
        error?.let { mShareCallbacks["errorCallback"] = it }
        return this
    }

    fun promise(promise: Promise?): SharePopupWindow {
        mPromise = promise
        return this
    }

    fun platformType(platformType: String): SharePopupWindow {
        this.mPlatformType = platformType
        return this
    }

    fun shareModel(shareModel: ShareModel): SharePopupWindow {
        this.mShareModel = shareModel
        return this
    }

    fun dismissOnTouchOutside(dismiss: Boolean): SharePopupWindow {
        setOutSideDismiss(dismiss)
        return this
    }

    fun from(isFromReact: Boolean): SharePopupWindow{
        this.mIsFromReact = isFromReact
        return this
    }

    /**
     * Returns Unit, so it cannot be chained. The contains checks make repeated calls harmless.
     * Inserting at index 5 keeps copy link at 4 and moves report to 6.
     */
    fun shouldHideQRCode(hide: Boolean) {
        this.mShouldHideQRCode = hide
        if (mShouldHideQRCode && mData.contains(mQRShareData)) {
            mData.remove(mQRShareData)
        } else if (!mShouldHideQRCode && !mData.contains(mQRShareData)){
            mData.add(5, mQRShareData)
        }
        mAdapter.notifyDataSetChanged()
    }

    fun eventName(eventName: String) {
        mEventName = eventName
    }

    /**
     * Shared by all four platform shares. The promise and callbacks come from the latest
     * configuration, and the position comes from the latest tap.
     */
    private val nativeShareObserver = object :Observer<HashMap<*, *>>{
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: HashMap<*, *>) {
            // Example: a successful WeChat friend share calls successCallback(1).
            mShareCallbacks["successCallback"]?.invoke(mShareTo)
            mPromise?.resolve(ReactUtils.toReactData(t))
            track()
        }

        override fun onError(e: Throwable) {
            // Only an error whose message is exactly "cancel" counts as a cancel. All other
            // errors, including those with null messages, go to errorCallback.
            if ((e as? Exception)?.message == "cancel") {
                mShareCallbacks["cancelCallback"]?.invoke(mShareTo)
            } else {
                mShareCallbacks["errorCallback"]?.invoke(mShareTo)
            }
            // The promise is rejected on cancels as well, with code "500".
            mPromise?.reject("500", e.message, e)
            track()
        }
    }

    private fun copyText(text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("", text)
        cm.setPrimaryClip(mClipData)
    }

    private fun track() {
        // Only called from nativeShareObserver, so it runs only for positions 0 to 3, and only
        // when eventName set a non-empty name.
        if (!mEventName.isEmpty()) {
            val data: JSONObject = JSONObject().apply {
                put("share_to", when(mShareTo) {
                    0 -> "朋友圈"
                    1 -> "微信"
                    2 -> "QQ好友"
                    3 -> "QQ空间"
                    4 -> "微博"
                    5 -> "复制链接"
                    6 -> "二维码"
                    else -> ""
                })
            }
            GrowingIOUtil.track(mEventName, data)
        }
    }
}
