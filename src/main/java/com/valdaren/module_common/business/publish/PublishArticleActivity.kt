/*
 * Lets the user write an article, with a title and a rich editor that mixes text and images, and
 * publishes it. Editor and title callbacks keep the publish button's selected state current. A
 * publish click checks the title, takes a snapshot of the editor items, collects their text, and
 * starts an OSS upload for each local image. Once every upload has reported, the image URLs are
 * joined, the items are serialized to JSON and an Advisory is posted. The counters, item list and
 * string builders are shared by every upload callback, and reset() clears them after any success
 * or failure so the next attempt starts empty.
 */
package com.valdaren.module_common.business.publish

import com.caldezo.chat.common.GalleryImageEngine
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.valdaren.api.entity.Advisory
import com.valdaren.api.provider.ProvideCmsApiServer
import com.valdaren.module_common.R
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.applyIOSchedulers
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.hideSoftInput
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxTextView
import com.valdaren.module_core.rx.TextViewAfterTextChangeEvent
import com.valdaren.module_ui.LoadingJuHuaDialog
import com.valdaren.module_ui.model.EditData
import com.valdaren.module_ui.model.InsertImageInfo
import com.valdaren.module_ui.widget.AlertPopup
import com.valdaren.module_ui.widget.rich_editor.RichTextEditor
import com.valdaren.network.http.transform.ErrorConsumer
import com.valdaren.network.http.transform.composeMain
import com.valdaren.network.io.entity.UploadInfo
import com.valdaren.network.io.service.OssUploadService
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Request code passed to the picture selector; onActivityResult only handles results that carry
 * it.
 */
const val SELECT_IMAGE = 0x0101

class PublishArticleActivity : RxAppCompatActivity(), View.OnClickListener {

    private lateinit var mEditor: RichTextEditor
    private lateinit var mBottomTabRoot: View
    private lateinit var mTrendsTitle: EditText
    private lateinit var mTvPublish: View

    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Read from the "circleId" extra; it defaults to 0, and startPublish only sets it on the
     * Advisory when it is positive.
     */
    private var mCircleId: Long = 0

    private var mLoadingDialog: LoadingJuHuaDialog? = null

    private var contentImageLength = 0
    private var contentLength = 0
    private var titleLength = 0

    private var mOssUploadService: OssUploadService? = null
    /**
     * Stays false from a publish click until reset() or an early validation return, so repeated
     * taps start only one publish.
     */
    private var mIsPublishFinish = true

    /**
     * Editor items in editor order, with imageInfo cleared; upload callbacks write each item's
     * remote URL into it by index before it is serialized.
     */
    private var mModifiedData: MutableList<EditData> = ArrayList()
    private var mAllTextSb: StringBuilder = StringBuilder()
    private var mAllImageSb: StringBuilder = StringBuilder()
    /**
     * Number of images expected in this attempt; after the last upload it is bumped past the
     * success count so completion is handled only once.
     */
    private var mTotalImageCount = AtomicInteger(0)
    private var mUploadSuccessCount = AtomicInteger(0)
    private var titleString = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, findColor(R.color.color_white))
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.activity_publish_article)

        initView()
    }

    private fun initView() {
        mCircleId = intent.getLongExtra("circleId", 0)

        mEditor = findViewById(R.id.publish_trends_editor)
        mTrendsTitle = findViewById(R.id.publish_trends_et_title)

        mTvPublish = findViewById<TextView>(R.id.publish_trends_tv_publish)
        mBottomTabRoot = findViewById(R.id.publish_trends_cl_bottom_tab)
        val ivBack = findViewById<ImageView>(R.id.publish_trends_iv_back)

        ivBack.setOnClickListener(this)
        mBottomTabRoot.setOnClickListener(this)

        findViewById<TextView>(R.id.publish_trends_tv_publish).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.publish_trends_out_cl).setOnClickListener(this)
        findViewById<NestedScrollView>(R.id.publish_trends_out_nsv).setOnClickListener(this)

        // skipInitialValue means only real edits update titleLength, and bindToLifecycle ends the
        // subscription with the activity.
        val textWatcherFlowable = RxTextView.afterTextChangeEvents(mTrendsTitle)
            .skipInitialValue()
            .compose(bindToLifecycle())

        textWatcherFlowable.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    val afterTextChangeEvent: TextViewAfterTextChangeEvent =
                        t as TextViewAfterTextChangeEvent
                    titleLength = afterTextChangeEvent.editable?.length ?: 0
                    setTvPublishState()
                } catch (e: Exception) {
                    onError(e)
                }
            }
        })

        // Hides the image bar while the title has focus; the editor's focus callback below shows
        // it again.
        mTrendsTitle.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mBottomTabRoot.visibility = View.GONE
            }
        }

        mEditor.onTextLengthChange {
            contentLength = it
            setTvPublishState()
        }
        mEditor.onImageSizeChange {
            contentImageLength = it
            setTvPublishState()
        }
        mEditor.onFocusChange {
            mBottomTabRoot.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The upload service is created on a separate thread, so mOssUploadService can still be
        // null for a short time after the screen opens.
        Thread { mOssUploadService = OssUploadService() }.start()
    }


    private fun setTvPublishState() {
        //有文字或图片时发布按钮可用
        mTvPublish.isSelected = findEditData() != null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.publish_trends_iv_back -> {
                hideSoftInput()
                AlertPopup(this).apply {
                    content("退出当前页面，编辑的内容将不保存")
                    onCancel("继续退出") {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                    onConfirm("不退出") {

                    }
                    showPopupWindow()
                }
            }

            //打开相册
            R.id.publish_trends_cl_bottom_tab -> openGallery()

            R.id.publish_trends_tv_publish -> {
                // Sets the flag before publishTrends runs, so a second tap during upload or
                // posting is ignored.
                if (mIsPublishFinish) {
                    mIsPublishFinish = false
                    publishTrends()
                }
            }
            // Taps on empty space around the editor give focus and the keyboard back to the
            // editor's current text field.
            R.id.publish_trends_out_nsv, R.id.publish_trends_out_cl -> {
                mEditor.showKeyBoardForCurrentFocusET()
            }
        }
    }

    /**
     * Finds the first item with non-blank text or an image; null means there is nothing to
     * publish.
     */
    private fun findEditData(): EditData? {
        return mEditor.buildEditData().firstOrNull {
            (it.text?.trim()?.isNotEmpty() == true) || it.imageInfo != null
        }
    }

    private fun publishTrends() {
        titleString = mTrendsTitle.text?.toString() ?: ""
        // An empty title is accepted, but a title of 1 to 4 characters is rejected. For example,
        // "abc" (length 3) shows the toast and re-enables publishing.
        if (!TextUtils.isEmpty(titleString) && titleString.length < 5) {
            ToastUtils.showShort("请输入标题（5-30字）")
            mIsPublishFinish = true
            return
        }
        //拿到所有编辑的内容
        val buildEditData = mEditor.buildEditData()
        // Adds this attempt's image count to the counter; it should be 0 here because reset() and
        // the empty-content branch both set it back.
        mTotalImageCount.addAndGet(buildEditData.filter { it.imageInfo != null }.size)

        val all = buildEditData.firstOrNull {
            (it.text?.trim()?.isNotEmpty() == true) || it.imageInfo != null
        }
        if (all == null) {
            ToastUtils.showShort("请输入内容")
            mTotalImageCount.set(0)
            mIsPublishFinish = true
            return
        }
        mLoadingDialog = LoadingJuHuaDialog(this).showDialog {
            loadingText("发布中...")
        }
        LogUtils.eTag("publish_trends", "total:$mTotalImageCount")
        val imageItem = buildEditData.firstOrNull { it.imageInfo != null }
        // The loop index is the item's position in mModifiedData, because each item is appended in
        // the same order. That index is the one passed to uploadToOss.
        for ((index, data) in buildEditData.withIndex()) {
            if (!data.text.isNullOrEmpty()) {
                mAllTextSb.append(data.text)
            }
            data.imageInfo?.let {
                uploadToOss(it.image, index)
                // Clears the local image info so that the serialized JSON carries only the remote
                // URL, which the upload callback writes to image.
                data.imageInfo = null
            }
            mModifiedData.add(data)
        }
        // With no images there are no uploads to wait for, so posting starts at once.
        imageItem ?: let {
            LogUtils.eTag("publish_trends", "无图模式")
            startPublish()
        }
    }

    private fun uploadToOss(path: String, index: Int) {
        // Keeps only completed upload events, so each image reaches onNext once its upload
        // finishes. Work runs on IO schedulers.
        val observable = mOssUploadService?.upload(path)
            ?.filter { it.isCompleted }
            ?.compose(applyIOSchedulers())
        observable?.subscribe(object : RxCommonObserver<Any>() {
            override fun onNext(t: Any) {
                try {
                    val uploadInfo = t as UploadInfo
                    synchronized(mUploadSuccessCount) {
                        mUploadSuccessCount.incrementAndGet()
                    }
                    // Sets the URL only if the item still exists; an earlier failure may have
                    // cleared the list through reset().
                    if (index >= 0 && mModifiedData.size > index) {
                        val url = uploadInfo.url
                        // Adds size parameters to the URL. For example, "a.jpg" at 100×50 becomes
                        // "a.jpg?w=100&h=50", and "a.jpg?v=1" becomes "a.jpg?v=1&w=100&h=50".
                        val imageUrl = if (url.contains("?")) {
                            "${uploadInfo.url}&w=${uploadInfo.width}&h=${uploadInfo.height}"
                        } else {
                            "${uploadInfo.url}?w=${uploadInfo.width}&h=${uploadInfo.height}"
                        }

                        mModifiedData[index].image = imageUrl
                    }

                    synchronized(mUploadSuccessCount) {
                        // Does nothing if the counters were cleared, for example by reset() after
                        // another upload failed.
                        if (mUploadSuccessCount.get() == 0 || mTotalImageCount.get() == 0) {
                            return
                        }

                        // Only the callback that brings the success count level with the total
                        // goes on. Incrementing the total then stops any later event from matching
                        // again, so startPublish runs once.
                        if (mUploadSuccessCount.get() == mTotalImageCount.get()) {
                            mTotalImageCount.incrementAndGet()
                        } else {
                            return
                        }

                        // Joins the remote URLs of the items that have one, in editor order,
                        // separated by commas, such as "u1,u2,u3" with no trailing comma.
                        val imageItems = mModifiedData.filter { !it.image.isNullOrEmpty() }
                        for ((index, data) in imageItems.withIndex()) {
                            mAllImageSb.append(data.image)
                            if (index != imageItems.lastIndex) {
                                mAllImageSb.append(",")
                            }
                        }
                        startPublish()
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }

            // A failed upload ends this publish attempt; the collected state is reset so the user
            // can try again.
            override fun onError(e: Throwable) {
                super.onError(e)
                val baseException = if (e is BaseException) e else handleError(e)
                LogUtils.eTag("publish_trends", "index:$index :failed")
                // Clears the shared state and dismisses the loading dialog. Uploads still running
                // then find zeroed counters and stop at the check above.
                reset()
                showResponseToast(false, e.message)
            }
        })
    }

    private fun startPublish() {
        LogUtils.eTag("publish_trends", "startPublish")
        val advisory = Advisory()
        advisory.title = titleString
        // The content is the full ordered item list as JSON, while images and texts hold the
        // flattened URL list and the joined text.
        advisory.content = toJson()
        advisory.images = mAllImageSb.toString()
        advisory.texts = mAllTextSb.toString()
        if (mCircleId > 0) {
            advisory.circleId = mCircleId
        }

        ProvideCmsApiServer.provideAdvisoryServer()
            .create(advisory)
            .compose(this.bindToLifecycle())
            .doOnError(ErrorConsumer())
            .composeMain()
            .subscribe({
                // On success the state is cleared and RESULT_OK is returned to the caller. On
                // failure the state is cleared so the user can publish again.
                reset()
                setResult(RESULT_OK)
                finish()
            }, {
                reset()
                showResponseToast(false, it.message)
            })
    }

    private fun toJson(): String {
        return Gson().toJson(mModifiedData)
    }

    /**
     * Ends a publish attempt: it re-enables the button, closes the dialog and empties every
     * counter, list and builder used by publishTrends and the upload callbacks.
     */
    private fun reset() {
        mIsPublishFinish = true
        mLoadingDialog?.dismiss()
        mTotalImageCount.set(0)
        mUploadSuccessCount.set(0)
        mModifiedData.clear()
        mAllTextSb.clear()
        mAllImageSb.clear()
    }

    /**
     * 打开本地图片库
     */
    private fun openGallery() {
        //统计所有的编辑
        val buildEditData = mEditor.buildEditData()
        val imageDataSize = buildEditData.filter { it.imageInfo != null }.size

        // At most 9 images are allowed in total. For example, with 7 images already in the editor,
        // the picker allows 2 more, and with 9 it shows a toast and does not open.
        val maxSelectNum: Int = 9 - imageDataSize
        if (maxSelectNum <= 0) {
            ToastUtils.showShort("最多上传9张图片")
            return
        }
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GalleryImageEngine)
            .theme(R.style.picture_style)
            .maxSelectNum(maxSelectNum)
            .compress(true)
            .isCamera(true)
            .isGif(false)
            .scaleEnabled(true)
            .isZoomAnim(true)
            .rotateEnabled(false)
            .freeStyleCropEnabled(false)
            .hideBottomControls(true)
            .forResult(SELECT_IMAGE)
    }


    override fun onDestroy() {
        super.onDestroy()
        mOssUploadService = null
        val globalLayoutListener = mGlobalLayoutListener
        if (globalLayoutListener != null) {
            window.decorView.viewTreeObserver
                .removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode != RESULT_OK) {
            return
        }
        // 相册选择结果
        if (requestCode == SELECT_IMAGE) {
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            for (media in selectList) {
                // Each picked image is inserted into the editor in the order the picker returns
                // them.
                mEditor.insertImageOrReport(getInsertImageInfo(media))
            }
        }
    }

    private fun getInsertImageInfo(localMedia: LocalMedia): InsertImageInfo {
        val imageInfo = InsertImageInfo()
        imageInfo.width = localMedia.width
        imageInfo.height = localMedia.height
        // Uses the compressed file when the picker compressed the image, which is requested
        // through compress(true), and otherwise the original path.
        imageInfo.image = when {
            localMedia.isCompressed -> localMedia.compressPath
            else -> localMedia.path
        }
        return imageInfo
    }

}
