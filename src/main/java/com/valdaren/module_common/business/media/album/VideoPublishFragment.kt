/*
 * Lets the user add a title and description to one chosen local video and publish it as an
 * Advisory. newInstance packs the media and circle id into the arguments, onCreate reads them
 * back, and initView wires the toolbar, the cancel, publish and thumbnail clicks, and live
 * character counters. onPublish checks the title and the file, then runs an Rx chain. The chain
 * wraps the media, makes a first-frame thumbnail and reads the duration when they are missing,
 * uploads the thumbnail and then the video through OssUploadService, and creates the advisory with
 * the returned URLs. A loading dialog covers the whole chain, and the host listener is told when
 * publishing succeeds.
 */
package com.valdaren.module_common.business.media.album

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.entity.LocalMedia
import com.trello.rxlifecycle3.components.support.RxFragment
import com.valdaren.api.entity.Advisory
import com.valdaren.api.provider.ProvideCmsApiServer
import com.valdaren.module_common.R
import com.valdaren.module_core.common.extensions.applyMainSchedulers
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.clicks
import com.valdaren.module_ui.LoadingJuHuaDialog
import com.valdaren.module_ui.utils.LogUtil
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.network.http.model.BaseModel
import com.valdaren.network.http.transform.ErrorConsumer
import com.valdaren.network.http.transform.composeMain
import com.valdaren.network.io.entity.UploadInfo
import com.valdaren.network.io.service.OssUploadService

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

private const val ARG_PARAM_MEDIA = "ARG_PARAM_MEDIA"
private const val ARG_PARAM_CIRCLE_ID = "ARG_PARAM_CIRCLE_ID"

/**
 * desc   : 视频发布界面
 */
class VideoPublishFragment : RxFragment() {

    companion object {
        private const val ARG_PARAM_MEDIA = "ARG_PARAM_MEDIA"
        private const val ARG_PARAM_CIRCLE_ID = "ARG_PARAM_CIRCLE_ID"

        /**
         * The arguments are read back in onCreate, where a missing media makes the !! throw.
         */
        @JvmStatic
        fun newInstance(localMedia: LocalMedia, circleId: Long) =
                VideoPublishFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_PARAM_MEDIA, localMedia)
                        putLong(ARG_PARAM_CIRCLE_ID, circleId)
                    }
                }
    }

    /**
     * Assigned from the arguments in onCreate; if the fragment was created without arguments, it
     * stays uninitialised and the first access throws.
     */
    private lateinit var mLocalMedia: LocalMedia
    /**
     * Zero means no circle; only a positive id is copied onto the advisory.
     */
    private var mCircleId: Long = 0
    private lateinit var mRootView: View
    private var mOnActionListener: OnActionListener? = null

    /**
     * These lazy lookups read mRootView, so they must not be touched before onViewCreated assigns
     * it.
     */
    private val dimpleDraweeView by lazy { mRootView.findViewById<SimpleDraweeView>(R.id.simple_drawee_video_th) }
    private val etitTitle by lazy { mRootView.findViewById<EditText>(R.id.edit_title) }
    private val etitContent by lazy { mRootView.findViewById<EditText>(R.id.edit_content) }
    private val tvTitleSize by lazy { mRootView.findViewById<TextView>(R.id.tv_title_size) }
    private val tvContentSize by lazy { mRootView.findViewById<TextView>(R.id.tv_content_size) }
    /**
     * A single service instance uploads both the thumbnail and the video.
     */
    private val ossUploadService by lazy { OssUploadService() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mLocalMedia = it.getParcelable(ARG_PARAM_MEDIA)!!
            mCircleId = it.getLong(ARG_PARAM_CIRCLE_ID, 0)
        }

        mOnActionListener = context as? OnActionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_layout_publish_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootView = view
        initView()
    }

    private fun initView() {
        val toolBar = mRootView.findViewById<FrameLayout>(R.id.toolbar)
        toolBar.setPadding(0, STATUS_BAR_HEIGHT(), 0, 0)
        val layoutParams = toolBar.layoutParams
        layoutParams.height = 40.dp2px() + STATUS_BAR_HEIGHT()
        toolBar.layoutParams = layoutParams

        onClickView(mRootView.findViewById<View>(R.id.tv_cancle)) {
            mOnActionListener?.onCancle("VideoPublishFragment")
        }

        onClickView(mRootView.findViewById<View>(R.id.tv_publish)) {
            onPublish()
        }

        onClickView(mRootView.findViewById<View>(R.id.simple_drawee_video_th)) {
            // 跳转到视频播放界面
            val intent = Intent()
            // Opens the player through an implicit intent action and passes the local file path as
            // the url extra; the system resolves which activity handles it.
            intent.action = "nutrition.page.videoplayer.detail"
            intent.putExtra("url", mLocalMedia.path)
            context?.startActivity(intent)
        }

        // These watchers only update the counter text against 30 and 120. E.g. typing "hello"
        // shows 5/30.
        etitTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                tvTitleSize.text = "$length/30"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        etitContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                tvContentSize.text = "$length/120"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Falls back to loading the video file itself when the media has no thumbnail path or that
        // file no longer exists.
        if (TextUtils.isEmpty(mLocalMedia.thumbPath) || !File(mLocalMedia.thumbPath).exists()) {
            ImageLoader.loadFile(dimpleDraweeView, mLocalMedia.path)
        } else {
            ImageLoader.loadFile(dimpleDraweeView, mLocalMedia.thumbPath)
        }

    }

    /**
     * A title shorter than 5 characters stops here with a toast before anything is uploaded; e.g.
     * a 4-character title is rejected. The content may be empty or null.
     */
    private fun onPublish() {
        val titleString = etitTitle?.text?.toString() ?: ""
        if (TextUtils.isEmpty(titleString) || titleString.length < 5) {
            ToastUtils.showShort("请填写视频标题（5-30字）")
            return
        }
        val contentString = etitContent?.text?.toString()

        if (!File(mLocalMedia.path).exists()) {
            ToastUtils.showShort("请去相册选择视屏")
            return
        }

        // The dialog is dismissed in both the success callback and the error callback of the chain
        // below.
        val loadingDialog = LoadingJuHuaDialog(context!!).showDialog {
            loadingText("发布中...")
        }

        Observable.just(mLocalMedia)
                .map { localMedia -> MyLocalMedia(localMedia) }
                .map {
                    // When no usable thumbnail exists, the first frame is extracted and saved as
                    // JPEG. If either step fails, the result is an empty path, which the thumbnail
                    // upload step treats as having no thumbnail.
                    if (TextUtils.isEmpty(it.thumbPath) || !File(it.thumbPath).exists()) {
                        it.thumbPath = saveTo(getFrameBitmap(it.path))
                    }

                    it
                }.map {
                    // A zero duration is read from the file's metadata instead; if that read
                    // fails, the duration stays 0.
                    if (it.duration == 0L) {
                        it.duration = getLocalVideoDuration(it.path)
                    }

                    it
                }.flatMap {
                    // 上传视频缩略图
                    val thumbPath = it.thumbPath
                    // With no thumbnail file, the upload is skipped and thumbPathUri keeps
                    // whatever value it already had.
                    if (TextUtils.isEmpty(thumbPath) || !File(thumbPath).exists()) {
                        Observable.just(it)
                    } else {
                        // Turns the upload's progress stream into a single emission. Only
                        // completed infos pass the filter, and the first one stores the URL and
                        // completes. An upload error fails the whole chain.
                        Observable.create { emitter: ObservableEmitter<MyLocalMedia> ->
                            ossUploadService
                                    .upload(thumbPath)
                                    .filter { info: UploadInfo -> info.isCompleted }
                                    .subscribe({ info: UploadInfo ->
                                        it.thumbPathUri = info.url
                                        emitter.onNext(it)
                                        emitter.onComplete()
                                    }, { throwable: Throwable -> emitter.onError(throwable) })
                        }
                    }
                }.observeOn(Schedulers.io())
                .flatMap {
                    // 上传视频
                    Observable.create { emitter: ObservableEmitter<MyLocalMedia> ->
                        ossUploadService
                                .upload(it.path)
                                .filter { info: UploadInfo -> info.isCompleted }
                                .subscribe({ info: UploadInfo ->
                                    it.pathUri = info.url
                                    emitter.onNext(it)
                                    emitter.onComplete()
                                }, { throwable: Throwable -> emitter.onError(throwable) })
                    }
                }.observeOn(Schedulers.io())
                .flatMap {
                    // Builds the advisory from the title, the content, the duration in
                    // milliseconds narrowed to Int, and both uploaded URLs. resourceType is always
                    // 2 from this screen.
                    val advisory = Advisory()
                    advisory.title = titleString
                    advisory.content = contentString

                    advisory.duration = it.duration.toInt()
                    advisory.coverImg = it.thumbPathUri
                    advisory.resourceUrl = it.pathUri
                    advisory.resourceType = 2
                    if (mCircleId > 0) {
                        advisory.circleId = mCircleId
                    }

                    // The creation call's result is the only value that reaches the subscriber
                    // below. bindToLifecycle ends the chain with the fragment's lifecycle.
                    ProvideCmsApiServer.provideAdvisoryServer().create(advisory)
                }.compose(bindToLifecycle())
                .composeMain()
                .doOnError(ErrorConsumer())
                .subscribe({ model: BaseModel<Long> ->
                    loadingDialog.dismiss()
                    // The returned BaseModel is not read; on success the only effect is to notify
                    // the host.
                    mOnActionListener?.onPublisComplete()
                }, { e: Throwable? ->
                    LogUtil.e("hh", "视屏发布失败 " + e?.message)
                    // Any failure in the chain, from frame extraction through either upload to the
                    // create call, ends here with a log entry and a toast.
                    showResponseToast(false, "发布失败")
                    loadingDialog.dismiss()
                })

    }

    /**
     * Clicks are throttled to the first one in each 500 ms window. An exception thrown by the
     * callback is routed to the observer's onError.
     */
    @SuppressLint("CheckResult")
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
     * Reads the duration in milliseconds from the file's metadata. Any failure returns 0,
     * including a missing key, where converting the null value throws. The retriever is released
     * on every path.
     */
    private fun getLocalVideoDuration(videoPath: String): Long {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(videoPath)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            mmr.release()
        }
    }


    /**
     * Returns a frame taken at time 0, or null when the source cannot be read; the retriever is
     * released either way.
     */
    private fun getFrameBitmap(filePath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(filePath)

            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG under a random UUID name in the thumb folder of the
     * external cache and returns its absolute path. A null bitmap or a failed write returns an
     * empty string.
     */
    private fun saveTo(bm: Bitmap?): String {
        if (bm == null) {
            return ""
        }

        // The folder is created on demand. The mkdirs result is not checked, so a failure shows up
        // as a FileNotFoundException below and an empty return.
        val vTh = File(context?.externalCacheDir, "thumb")
        if (!vTh.exists()) {
            vTh.mkdirs()
        }

        val fileName = UUID.randomUUID().toString()
        var fos: FileOutputStream? = null
        try {
            val filePath = vTh.absolutePath + "/" + fileName + ".jpg"
            fos = FileOutputStream(filePath)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            return filePath
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fos != null) {
                fos.close()
            }

            // A non-null bitmap is recycled on every path, so callers must not draw it after this
            // returns.
            bm.recycle()
        }
        return ""
    }
}
