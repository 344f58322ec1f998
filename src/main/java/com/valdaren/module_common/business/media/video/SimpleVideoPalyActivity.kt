/*
 * Plays one video resource named by the "kid" intent extra and lets the user like, favorite,
 * comment on and share it. onCreate reads the id, wires the views and the player, then loadData
 * fetches the detail record; on success setView starts playback, fills the content view, builds
 * the comment fragment and paints the bottom bar. mResourceData is the shared state: the like,
 * favorite and comment callbacks change its counters and flags locally after a successful request,
 * then repaint the bar through setBottomConstraintLayoutState and setBottomConstraintLayoutText.
 * The comment fragment overlays the player in fl_fragment, and while it is current the seek bar is
 * hidden and the bar uses its light style.
 */
package com.valdaren.module_common.business.media.video

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.valdaren.api.entity.AdvisoryDetailVO
import com.valdaren.api.entity.CommentInputDTO
import com.valdaren.api.entity.UserBehaviorInput
import com.valdaren.api.provider.ProvidePlatformBehaviorApiServer
import com.valdaren.api.provider.ProvideSearchApiServer
import com.valdaren.module_common.R
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_ui.LoadingJuHuaDialog
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.share.SharePopupWindow
import com.valdaren.module_video.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.valdaren.network.NetworkConfig
import com.valdaren.network.http.transform.composeMain

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import ydk.core.YdkConfigManager
import ydk.core.utils.StatusBarUtils
import ydk.share.ShareModel

class SimpleVideoPalyActivity : RxAppCompatActivity(), View.OnClickListener {
    /**
     * These lazy lookups resolve on first access, so none of them may be touched before
     * setContentView runs in onCreate.
     */
    private val mBottomConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.constraint_layout_bottom) }
    private val tvFavorite by lazy { findViewById<TextView>(R.id.tv_favorite) }
    private val ivFavorite by lazy { findViewById<ImageView>(R.id.iv_favorite) }
    private val tvComment by lazy { findViewById<TextView>(R.id.tv_comment) }
    private val ivComment by lazy { findViewById<ImageView>(R.id.iv_comment) }
    private val tvLike by lazy { findViewById<TextView>(R.id.tv_like) }
    private val ivLike by lazy { findViewById<ImageView>(R.id.iv_like) }
    private val tvAddComment by lazy { findViewById<TextView>(R.id.tv_add_comment) }
    private val mTopView by lazy { findViewById<LinearLayout>(R.id.top_view) }
    private val mContentView by lazy { findViewById<SimpleVideoContentView>(R.id.simpleVideoContentView) }

    /**
     * The fragment now shown in fl_fragment, or null when nothing overlays the player;
     * isCommentFragment compares it with mCommentFragment.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * One builder is kept for the activity; playerVideo sets every option it uses again before
     * calling build.
     */
    private val mVideoBuilder = GSYVideoOptionBuilder()
    /**
     * Resource id used for the detail request, the share URL, new comments and the comment
     * fragment's arguments.
     */
    private var kid: String? = null

    /**
     * Assigned in initViderPlayer during onCreate; onResume, onPause, onDestroy and the click
     * handlers rely on that having run.
     */
    private lateinit var mSimpleVideoPlayer: SimpleVideoPlayer
    /**
     * Stays null until the detail request succeeds; share, like and favorite return early while it
     * is null.
     */
    private var mResourceData: AdvisoryDetailVO? = null
    /**
     * Created by initFragment only after the detail record arrives; before that showFragment
     * receives null and shows nothing.
     */
    private var mCommentFragment: SimpleVideoCommentFragment? = null
    /**
     * Starts at 1, so sharing is refused until a loaded record supplies another value; a record
     * with a null shieldFlag sets it to 0.
     */
    private var shieldFlag = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.StatusBarWhiteMode(this)

        setContentView(R.layout.activity_simple_video_paly)

        // A String extra is read first; if the extra was stored as a double, getStringExtra yields
        // null and the branch below applies.
        kid = intent.getStringExtra("kid")
        //如果按String取出是空，就按double取值
        if(TextUtils.isEmpty(kid)){
            // BigDecimal built from a whole double prints with no fraction, so 1024.0 becomes
            // "1024"; a missing extra gives 0.0 and kid becomes "0", which is not empty and still
            // reaches loadData.
            var double = intent.getDoubleExtra("kid",0.0)
            var bigDecimal = BigDecimal(double)
            kid = bigDecimal.toString();
        }

        // Views and the player are set up before loadData, because the success callback calls
        // setView, which uses mSimpleVideoPlayer and the bottom bar.
        initView()
        initViderPlayer()

        loadData()
    }

    private fun showReplyCommentView() {
        // replyComment is passed to isLogin as the action to run, rather than being called
        // directly.
        isLogin { replyComment() }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.back -> {
                // Playback is paused before finish so the video stops at once rather than waiting
                // for the later lifecycle callbacks.
                mSimpleVideoPlayer.onVideoPause()
                finish()
            }
            R.id.font_right -> onShare()
            R.id.tv_add_comment -> {
                showReplyCommentView()
            }
            R.id.iv_favorite, R.id.tv_favorite -> {
                isLogin { onFavorite() }
            }
            R.id.iv_comment, R.id.tv_comment -> {
                // A null record or null count counts as 0, so before data arrives a tap on the
                // comment icon opens the input dialog instead of the list.
                val commentNum = mResourceData?.comments ?: 0L
                if (commentNum > 0) {
                    //有评论
                    showFragment(mCommentFragment)
                } else {
                    //没评论
                    showReplyCommentView()
                }
            }
            R.id.iv_like, R.id.tv_like -> {
                isLogin { onLike() }
            }
        }
    }

    private fun onShare() {
        // Nothing happens while the record is still loading.
        val data = mResourceData ?: return
        val ydkConfig = YdkConfigManager.getConfig(NetworkConfig::class.java)
        // Falls back to the fixed text when content is null or empty.
        val content = if (!data.content.isNullOrEmpty()) {
            data.content
        } else {
            "我在营养e生app发现了一个不错的健康百科"
        }

        // The review check comes after the content is chosen but before any share UI is built.
        if (shieldFlag == 1) {
            ToastUtils.showShort("正在审核中，请审核通过后分享")
            return
        }

        val model = ShareModel()
        model.type = "video"
        model.title = data.title
        model.content = content
        // targetType here is "cms-advisory", so type is 1 and the URL reads webBaseUrl +
        // "/videodetailplay/share/1/" + kid; only a targetType of "news" gives 2.
        val type =if (targetType == "news"){2}else{1}
        model.url = ydkConfig.webBaseUrl + "/videodetailplay/share/" + type + "/" + kid
        model.imgUrl = data.coverImg
        val share = SharePopupWindow(this)
        share.dismissOnTouchOutside(true)
        share.shareModel(model)
        share.showPopupWindow()
    }

    private fun loadData() {
        // Only a null or empty id stops the request; the "0" produced for a missing extra is still
        // sent.
        if(TextUtils.isEmpty(kid)){
            return
        }

        // The dialog is dismissed in both the success and error callbacks.
        val loadingDialog = LoadingJuHuaDialog(this).showDialog { loadingText("加载中...") }
        // bindToLifecycle ties the request to the activity lifecycle, so its callbacks stop
        // arriving once the activity is torn down.
        ProvideSearchApiServer.provideAdvisoryServer()
                .detail(mutableMapOf("kid" to kid!!))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mResourceData = it.data
                    // The flag is copied before setView so the share check sees the loaded value.
                    shieldFlag = mResourceData?.shieldFlag ?: 0
                    loadingDialog.dismiss()
                    setView()
                }, {
                    loadingDialog.dismiss()
                    ToastUtils.showShort("加载失败，请稍后重试")
                })
    }

    private fun setView() {
        mResourceData?.let {
            // Playback starts only when the record carries a resourceUrl; otherwise the player
            // stays idle.
            it.resourceUrl?.let { url -> playerVideo(url) }
        }
        // This runs only after a response has been stored; without data the content view stays empty.
        mResourceData?.let { mContentView.initView(it) }

        // The fragment is created here rather than in onCreate because it needs createUserId from
        // the record; the bar starts in its dark style.
        initFragment()
        setBottomConstraintLayoutState(false)
        setBottomConstraintLayoutText()
    }

    //点赞
    private var targetType: String? = "cms-advisory"
    /**
     * Toggles the like. With likeFlag 1 and likes 5 a delete is sent and success leaves likes 4
     * and likeFlag 0; with any other flag a post is sent and likes goes 5 to 6, or null to 1.
     */
    private fun onLike() {
        if(mResourceData == null){
            return
        }
        // The old flag is captured before the request so the callback toggles from the state at
        // tap time, not whatever it is when the reply arrives.
        val likeFlagOld = mResourceData?.likeFlag
        val input = UserBehaviorInput()
        input.actionType = "like"
        input.targetKid = mResourceData?.kid?.toString()
        input.targetUserId = mResourceData?.createUserId?.toString()
        input.targetType = targetType

        (if (likeFlagOld != 1)
            ProvidePlatformBehaviorApiServer.provideUserBehaviorServer().post(input)
        else
            ProvidePlatformBehaviorApiServer.provideUserBehaviorServer().delete(input)
                )
                .compose(bindToLifecycle())
                .composeMain()
                .subscribe({
                    mResourceData?.let {
                        if (likeFlagOld != 1) {
                            it.likes = it.likes?.plus(1L) ?: 1L
                        } else {
                            var likes = (it.likes?.minus(1L) ?: 0L)
                            // Unliking never drives the count below 0, even if the stored count
                            // was already 0 or null.
                            if (likes < 0L) {
                                likes = 0L
                            }
                            it.likes = likes
                        }
                    }

                    // The flag flips only after a successful request; on failure both flag and
                    // count stay unchanged.
                    mResourceData?.let { it.likeFlag = if (likeFlagOld == 1) 0 else 1 }

                    // The current overlay state is passed so the light style survives while the
                    // comment list is open.
                    setBottomConstraintLayoutState(isCommentFragment())
                    setBottomConstraintLayoutText()
                }, {
                })
    }

    //收藏
    private fun onFavorite() {
        if(mResourceData == null){
            return
        }
        // Same toggle as onLike applied to favorites and favoriteFlag, but the request carries no
        // targetUserId.
        val favoriteFlagOld = mResourceData?.favoriteFlag
        val input = UserBehaviorInput()
        input.actionType = "favorite"
        input.targetKid = mResourceData?.kid?.toString()
        input.targetType = targetType

        (if (favoriteFlagOld != 1)
            ProvidePlatformBehaviorApiServer.provideUserBehaviorServer().post(input)
        else
            ProvidePlatformBehaviorApiServer.provideUserBehaviorServer().delete(input)
                )
                .compose(bindToLifecycle())
                .composeMain()
                .subscribe({
                    mResourceData?.let {
                        if (favoriteFlagOld != 1) {
                            it.favorites = it.favorites?.plus(1L) ?: 1L
                        } else {
                            var favorites = it.favorites?.minus(1L) ?: 0L
                            if (favorites < 0L) {
                                favorites = 0L
                            }
                            it.favorites = favorites
                        }
                    }

                    mResourceData?.let { it.favoriteFlag = if (favoriteFlagOld == 1) 0 else 1 }

                    setBottomConstraintLayoutState(isCommentFragment())
                    setBottomConstraintLayoutText()
                }, {
                })
    }

    //回复评论
    private fun replyComment(hideCall: (() -> Unit)? = null) {
        CommentDialog("有爱评论，说点好听的～", object : CommentDialog.SendListener {
            override fun sendComment(msg: String?) {
                val main = CommentInputDTO()
                main.content = msg
                main.targetType = targetType
                // The comment targets the intent's kid, not the kid inside the loaded record.
                main.targetKid = kid
                ProvidePlatformBehaviorApiServer.provideCommentInfoServer().post(main)
                        .compose(bindToLifecycle())
                        .composeMain()
                        .subscribe({
                            // Only a positive data value counts as success; then the local count
                            // goes up by one and the open list is asked to reload.
                            if (it.data > 0) {
                                // 刷新评论数
                                mResourceData?.let { it.comments = it.comments?.plus(1L) ?: 1L }
                                setBottomConstraintLayoutText()
                                mCommentFragment?.onRefresh()
                            }
                        }, { ToastUtils.showShort("评论失败，请稍后重试") })
            }
        }, object : CommentDialog.OnDismissListener {
            override fun onDismiss() {
                hideCall?.invoke()
            }
        }).show(supportFragmentManager, "comment")
    }

    private fun initView() {
        // The status bar is translucent, so the top bar is padded by its height and made that much
        // taller: with 48dp at 144 px and a 72 px status bar the height becomes 216 px.
        mTopView.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        val layoutParams = mTopView.layoutParams
        layoutParams.height = dp2px(48) + STATUS_BAR_HEIGHT()
        mTopView.layoutParams = layoutParams

        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.font_right).setOnClickListener(this)
    }

    private fun initViderPlayer() {
        // Inside apply, findViewById and the listener setters act on the player view, so
        // fl_fragment and the bottom layout are searched within the player's own subtree.
        mSimpleVideoPlayer = findViewById<SimpleVideoPlayer>(R.id.simple_video_player).apply {

            setTouchSurfaceListener(object : SimpleVideoPlayer.TouchSurfaceListener {
                // A tap on the video closes the comment overlay and returns true to consume it;
                // with no overlay it returns false so the player handles the tap.
                override fun onTouchSurface(): Boolean {
                    if (isCommentFragment()) {
                        hideFragment()
                        return true
                    } else {
                        return false
                    }
                }
            })

            setTouchSeekBarListener(object : SimpleVideoPlayer.TouchSeekBarListener {
                override fun onTouchSeekBar(focus: Boolean) {
                    // The content text is hidden while the seek bar is being dragged and shown
                    // again when it is released.
                    mContentView.visibility = if (focus) View.GONE else View.VISIBLE
                }
            })

            // Registering the activity makes these containers clickable so taps on them are
            // consumed; onClick has no branch for their ids.
            findViewById<View>(R.id.fl_fragment).setOnClickListener(this@SimpleVideoPalyActivity)
            findViewById<View>(R.id.constraint_layout_bottom).setOnClickListener(this@SimpleVideoPalyActivity)
        }
        tvAddComment.setOnClickListener(this)
        ivFavorite.setOnClickListener(this)
        tvFavorite.setOnClickListener(this)
        ivComment.setOnClickListener(this)
        tvComment.setOnClickListener(this)
        ivLike.setOnClickListener(this)
        tvLike.setOnClickListener(this)
    }

    private fun playerVideo(uri: String) {
        // Plays the URL in a loop without caching, starting as soon as it is prepared, with no
        // Wi-Fi prompt or auto-rotation.
        mVideoBuilder
                .setStartAfterPrepared(true)
                .setDismissControlTime(200)
                .setIsTouchWiget(false)//播放器设置可触摸
                .setRotateViewAuto(false)//设置自动旋转
                .setLockLand(false)//设置是否锁定屏幕
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)//设置是否全屏动画效果
                .setNeedLockFull(false)
                .setUrl(uri)
                .setNeedShowWifiTip(false)//是否显示非wifi下提示
                .setLooping(true) //循环
                .setCacheWithPlay(false) //缓存
                .setVideoTitle("")
                .build(mSimpleVideoPlayer)

        mSimpleVideoPlayer.autoStart()
    }

    private fun initFragment() {
        // Missing values fall back to an empty string and 0L so the fragment always receives
        // non-null arguments.
        var kid = kid?:""
        var targetType = targetType?:""
        var createUserId = mResourceData?.createUserId?:0L
        mCommentFragment = SimpleVideoCommentFragment.newInstance(kid,targetType,createUserId)
    }

    private fun showFragment(fragment: Fragment?) {
        // Any current fragment is hidden first, so at most one overlay shows at a time.
        hideFragment()

        fragment?.let {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // The fragment is added once and later only shown again, so it keeps its state between
            // openings.
            if (!fragment.isAdded) {
                fragmentTransaction.add(R.id.fl_fragment, fragment, "fl_fragment")
            }
            mCurrentFragment = fragment
            fragmentTransaction.show(fragment).commit()

            // Opening the comment list hides the seek bar and switches the bar to the light style.
            if (isCommentFragment()) {
                mSimpleVideoPlayer.setSeekBarShowState(View.GONE)
                setBottomConstraintLayoutState(true)
            }
        }
    }

    /**
     * Light mode gives a white background, a visible divider and lighter greys; dark mode gives a
     * transparent background, no divider and darker greys.
     */
    private fun setBottomConstraintLayoutState(isLight: Boolean) {
        val notLightTextColor = Color.parseColor("#666666")
        val lightTextColor = Color.parseColor("#999999")
        val lightImageColor = Color.parseColor("#D0D0D0")
        val notLightImageColor = Color.parseColor("#666666")
        val likeColor =  Color.parseColor("#F84747")
        val collectColor =  Color.parseColor("#FCD900")
        if (isLight) {
            mBottomConstraintLayout.setBackgroundColor(Color.WHITE)
            mBottomConstraintLayout.findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            tvFavorite.setTextColor(lightTextColor)
            tvComment.setTextColor(lightTextColor)
            tvLike.setTextColor(lightTextColor)
            tvAddComment.setTextColor(lightTextColor)
            ivFavorite.setColorFilter(lightImageColor)
            ivComment.setColorFilter(lightImageColor)
            ivLike.setColorFilter(lightImageColor)

        } else {
            mBottomConstraintLayout.setBackgroundColor(Color.TRANSPARENT)
            mBottomConstraintLayout.findViewById<View>(R.id.view_line).visibility = View.GONE
            tvFavorite.setTextColor(notLightTextColor)
            tvComment.setTextColor(notLightTextColor)
            tvLike.setTextColor(notLightTextColor)
            tvAddComment.setTextColor(notLightTextColor)
            ivFavorite.setColorFilter(notLightImageColor)
            ivComment.setColorFilter(notLightImageColor)
            ivLike.setColorFilter(notLightImageColor)

        }

        // These tints are applied after the base tint so liked and favorited icons keep their
        // colors in either mode.
        if(mResourceData?.likeFlag == 1){
            ivLike.setColorFilter(likeColor)
        }

        if(mResourceData?.favoriteFlag == 1){
            ivFavorite.setColorFilter(collectColor)
        }


    }

    @SuppressLint("SetTextI18n")
    internal fun setBottomConstraintLayoutText() {
        tvFavorite.text = "${mResourceData?.favorites
                ?: 0}"
        tvComment.text = "${mResourceData?.comments
                ?: 0}"
        tvLike.text = "${mResourceData?.likes
                ?: 0}"
    }

    private fun hideFragment() {
        // The style is restored before mCurrentFragment is cleared, because isCommentFragment
        // depends on it; clearing first would skip the restore.
        if (isCommentFragment()) {
            mSimpleVideoPlayer.setSeekBarShowState(View.VISIBLE)
            setBottomConstraintLayoutState(false)
        }

        mCurrentFragment?.let {
            if (it.isAdded) {
                supportFragmentManager.beginTransaction().hide(it).commit()
            }
        }
        mCurrentFragment = null
    }

    /**
     * Builds a Fresco drawee with a rounded placeholder and center-crop scaling, then starts
     * loading coverImg into it.
     */
    private fun getVideoThumbImageView(coverImg: String?): SimpleDraweeView {
        val builder = GenericDraweeHierarchyBuilder(resources)
        builder.placeholderImage = ContextCompat.getDrawable(this, R.drawable.placeholder_round_corner4)
        builder.placeholderImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        builder.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        val hierarchy = builder.build()
        val SDV = SimpleDraweeView(this, hierarchy)
        ImageLoader.loadImage(SDV, coverImg)
        return SDV
    }

    private fun isCommentFragment(): Boolean {
        // The null check keeps this false while both fields are still null, before initFragment
        // has run.
        return mCurrentFragment != null && mCurrentFragment == mCommentFragment
    }

    override fun onBackPressed() {
        // Back closes the comment overlay first and leaves the screen only on a second press.
        if (isCommentFragment()) {
            hideFragment()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // currentPlayer may be null, and then resume, pause and release are skipped.
        mSimpleVideoPlayer.currentPlayer?.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mSimpleVideoPlayer.currentPlayer?.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mSimpleVideoPlayer.currentPlayer?.release()
    }

    private fun log(msg: String) {
        // Messages go out at error level under the class name as tag.
        Log.e("SimpleVideoPalyActivity", msg)
    }
}
