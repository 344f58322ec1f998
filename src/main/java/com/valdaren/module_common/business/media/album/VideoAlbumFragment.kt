/*
 * Shows the device's local videos in a four-column grid under a preview player and lets the user
 * pick one clip for the host. After the view is created, initView sizes the toolbar, wires the
 * cancel and next-step clicks, builds the grid and its adapter, then asks for storage permissions.
 * When they are granted, localMediaLoader fills the adapter and preselects a clip, which
 * initAlbumVideoPlayer plays. The adapter's data list and each LocalMedia's isChecked flag hold
 * the selection: the item click handler and the loader write it, and the next-step button reads
 * it. Lifecycle callbacks resume, pause and release the player.
 */
package com.valdaren.module_common.business.media.album

import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.listener.OnQueryDataResultListener
import com.trello.rxlifecycle3.components.support.RxFragment
import com.valdaren.module_common.R
import com.valdaren.module_core.common.extensions.applyMainSchedulers
import com.valdaren.module_core.rx.clicks
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_video.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import java.util.concurrent.TimeUnit
import ydk.core.Ydk

class VideoAlbumFragment : RxFragment() {

    /**
     * Set in onCreate only when the hosting context implements OnActionListener; otherwise it
     * stays null and the cancel and next-step clicks do nothing.
     */
    private var mOnActionListener: OnActionListener? = null

    private lateinit var mRootView: View
    private lateinit var mAlbumVideoPlayer: AlbumVideoPlayer
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mVideoAlbumAdpater: VideoAlbumAdpater
    /**
     * One builder serves every selection: each initAlbumVideoPlayer call overwrites its URL and
     * options before building onto the same player view.
     */
    private val mVideoBuilder = GSYVideoOptionBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null instead of throwing when the context does not implement the
        // interface.
        this.mOnActionListener = context as? OnActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_layout_album_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mRootView = view
        initView()
    }


    /**
     * Clicks are throttled to the first one in each 500 ms window, so a double tap runs the
     * callback once. An exception thrown by the callback goes to the observer's onError and does
     * not escape the subscriber.
     */
    private fun onClickView(view: View, callback: () -> Unit) {
        view.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(applyMainSchedulers())
            .subscribe(object : RxCommonObserver<Unit>() {
                override fun onNext(t: Unit) {
                    try {
                        callback()
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }



    /**
     * An empty path returns early and leaves the player as it is. This includes the empty string
     * the LocalMedia overload passes for a null media.
     */
    private fun initAlbumVideoPlayer(uri: String) {
        if (TextUtils.isEmpty(uri))
            return
        mVideoBuilder
            .setStartAfterPrepared(true)
            .setDismissControlTime(200)
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(false)
            .setUrl("file://$uri")
            .setCacheWithPlay(false)
            .setVideoTitle("")
            .build(mAlbumVideoPlayer)
        mAlbumVideoPlayer.autoStart()
    }


    private fun initView() {
        // The toolbar is padded by the status bar height and grows by the same amount, so its 40
        // dp content sits below the status bar.
        mRootView.findViewById<FrameLayout>(R.id.toolbar).run toolbar@{
            this.setPadding(0, STATUS_BAR_HEIGHT(),0,0)
            this.layoutParams.apply {
                height = dp2px(40) + STATUS_BAR_HEIGHT()
            }.let {
                this@toolbar.layoutParams = it
            }

        }
        onClickView(mRootView.findViewById(R.id.tv_cancel)) { mOnActionListener?.onCancle("VideoAlbumFragment") }
        // Only the first checked item is reported; if nothing is checked, the click is ignored.
        onClickView(mRootView.findViewById(R.id.tv_next_step)) {
            mVideoAlbumAdpater.data.firstOrNull { it.isChecked }?.let {
                mOnActionListener?.onSelectResult(it)
            }
        }

        // This must be bound before the permission request below, because the loader's callback
        // starts playback on this player.
        mAlbumVideoPlayer = mRootView.findViewById(R.id.albumVideoPlayer)

        val spanCount = 4
        mRecyclerView = mRootView.findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
        // Adds 3 dp gaps on the right and bottom and drops the right gap in the last column. The
        // first row, positions 0 to 3 with four columns, also gets a 3 dp top gap.
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                super.getItemOffsets(outRect, itemPosition, parent)
                outRect.right = dp2px(3)
                outRect.bottom = dp2px(3)
                outRect.top = 0
                if (itemPosition % spanCount == spanCount - 1)
                    outRect.right = 0
                if (itemPosition <= 3)
                    outRect.top = dp2px(3)
            }
        })
        val itemSpaceWidth = dp2px(3)
        // Each cell's width is the screen width minus three 3 dp gaps, split four ways. E.g. 1080
        // px with 3 dp = 9 px: (1080 - 27) / 4 = 263 px.
        val itemWidgth = (SCREEN_WIDTH() - itemSpaceWidth * (spanCount - 1))/spanCount
        mVideoAlbumAdpater = VideoAlbumAdpater(itemWidgth)
        mRecyclerView.adapter = mVideoAlbumAdpater
        mVideoAlbumAdpater.setOnItemChildClickListener { adapter, view, position ->
            val selectedMedia = mVideoAlbumAdpater.data[position]
            // Clips longer than 90 000 ms are rejected with a toast, and the current selection
            // stays as it was.
            if (selectedMedia.duration > 90* 1000) {
                ToastUtils.showShort("抱歉，APP目前暂不支持上传大于90秒的视频")
                return@setOnItemChildClickListener
            }
            // Every checked flag is cleared first, so exactly one item is checked afterwards. The
            // chosen clip then plays and the whole grid is redrawn.
            mVideoAlbumAdpater.data.apply {
                forEach { media ->
                    media.isChecked = false
                }
            }
            initAlbumVideoPlayer(selectedMedia)
            selectedMedia.isChecked = true
            mVideoAlbumAdpater.notifyDataSetChanged()
        }
        // Both storage permissions are requested together. A denial or an error from the request
        // shows the same toast, and no media is loaded.
        Ydk.getPermissions(context as AppCompatActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(
                {
                    if (it) {
                        localMediaLoader {
                            initAlbumVideoPlayer(it)
                        }
                    }
                    else
                        ToastUtils.showShort("请开启存储权限")
                },
                { ToastUtils.showShort("请开启存储权限")}
            )
    }

    /**
     * A null media or a null path becomes an empty string, which the string overload treats as
     * nothing to play.
     */
    private fun initAlbumVideoPlayer(localMedia: LocalMedia?) {
        initAlbumVideoPlayer(localMedia?.path ?: "")
    }

    /**
     * Collects the items of all video folders into an insertion-ordered set, which drops entries
     * equal to one already added. The last clip shorter than 90 s is marked checked and handed to
     * callback. This may be null when every clip is longer, and then nothing plays. The adapter is
     * then refilled with the full list. When no videos are found, callback is not called and the
     * grid is emptied.
     */
    internal fun localMediaLoader(callback: (LocalMedia?)->Unit) {
        com.luck.picture.lib.model.LocalMediaLoader(
            context as FragmentActivity,
            // load videos only
            PictureSelectionConfig.getCleanInstance().apply { chooseMode = PictureMimeType.ofVideo() }
        ).loadAllMedia(object : OnQueryDataResultListener<LocalMediaFolder>() {
            override fun onComplete(list: MutableList<LocalMediaFolder>?) {
                val arrayListImages = mutableSetOf<LocalMedia>()
                list?.apply {
                    val localMediaFolderImageList = ArrayList<List<LocalMedia>>()
                    forEach { localMediaFolderImageList.add(it.data) }
                    localMediaFolderImageList.forEach {
                        arrayListImages.addAll(it)
                    }
                }
                val arrayList = ArrayList<LocalMedia>()
                arrayList.addAll(arrayListImages)
                if (arrayList.isNotEmpty()) {
                    arrayList.run {
                        val lastMedia = this.lastOrNull { it.duration < 90 * 1000}
                        lastMedia?.isChecked = true
                        callback(lastMedia)
                    }
                }
                mVideoAlbumAdpater.data.clear()
                mVideoAlbumAdpater.data.addAll(arrayList)
                mVideoAlbumAdpater.notifyDataSetChanged()
            }
        })
    }


    /**
     * Pauses whichever player instance is currently active, the same instance the lifecycle
     * callbacks below resume and pause.
     */
    fun onPauseVideo() {
        mAlbumVideoPlayer.currentPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mAlbumVideoPlayer.currentPlayer?.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mAlbumVideoPlayer.currentPlayer?.onVideoPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player together with the view that hosts it.
        mAlbumVideoPlayer.currentPlayer?.release()
    }

    companion object {
        @JvmStatic
        fun newInstance() = VideoAlbumFragment()
    }
}
