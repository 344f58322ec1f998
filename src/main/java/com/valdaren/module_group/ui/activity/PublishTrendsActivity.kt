/*
 * Composes a rich-text post with images, daily reports and an optional topic, then publishes it. A
 * publish tap turns the editor content into EditData items, starts one OSS upload for each image,
 * and sends the post once every upload has succeeded, or at once when there are no images. The
 * text, image URLs and serialized items are gathered in fields that reset clears after success or
 * failure. Reports are picked in a CalendarPopup and come back through the OPEN_RN_PAGE result,
 * which is also where the topic screen returns its choice. mIsTapForTopicResult tells those two
 * cases apart.
 */
package com.valdaren.module_group.ui.activity

import com.caldezo.chat.common.GalleryImageEngine
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.exception.handleError
import com.valdaren.module_core.common.extensions.applyIOSchedulers
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.hideSoftInput
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_group.R
import com.valdaren.module_group.commom.PUBLISH_TRENDS
import com.valdaren.module_group.model.ClockInRecordModel
import com.valdaren.module_group.model.GroupDynamicBody
import com.valdaren.module_group.presenter.PublishTrendsPresenter
import com.valdaren.module_group.ui.views.IPublishTrendsView
import com.valdaren.module_group.widget.CalendarPopup
import com.valdaren.module_ui.LoadingJuHuaDialog
import com.valdaren.module_ui.model.EditData
import com.valdaren.module_ui.model.InsertImageInfo
import com.valdaren.module_ui.model.Report
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.debugLogI
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.AlertPopup
import com.valdaren.module_ui.widget.rich_editor.RichTextEditor
import com.valdaren.network.io.entity.UploadInfo
import com.valdaren.network.io.service.OssUploadService

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.roundToLong

import org.json.JSONObject

import ydk.core.Ydk
import ydk.navigation.page.Content

/**
 * Request code passed to PictureSelector.forResult and matched in onActivityResult.
 */
const val SELECT_IMAGE = 0x0101

class PublishTrendsActivity : BaseActivity<IPublishTrendsView, PublishTrendsPresenter>(),
        IPublishTrendsView, View.OnClickListener {

    override fun getThis(): IPublishTrendsView = this

    override fun getLayout(): Int = R.layout.activity_publish_trends

    /**
     * 0 means no topic or circle; startPublish sends those as null. The ids become null when a
     * topic result arrives without a bundle.
     */
    private var topicId: Long? = 0L
    private var circleId: Long? = 0L
    private var topicName: String? = null

    private var mImageTab: ImageView? = null
    private lateinit var mEditor: RichTextEditor
    private lateinit var mCheckBox: CheckBox
    private lateinit var mContentLimit: TextView
    private var mTitleLimit: TextView? = null
    private var mTrendsTitle: EditText? = null
    private lateinit var mTopicName: TextView
    private var mBottomTabRoot: View? = null
    private var mBottomTabDivider: View? = null

    /**
     * Volatile because initData writes it from a background thread and uploads read it on the main
     * thread.
     */
    @Volatile
    private var mOssUploadService: OssUploadService? = null
    /**
     * Gate against double publishing: false while an attempt is running, set back to true by reset
     * or by the empty-content early return.
     */
    private var mIsPublishFinish = true
    private var mLoadingDialog: LoadingJuHuaDialog? = null

    private var mIsInsertSportReport = false
    private var mIsInsertClockInReport = false
    private var mIsInsertDietReport = false

    private var mCalendarPopup: CalendarPopup? = null

    /*待发布数据*/
    private var mModifiedData: MutableList<EditData> = mutableListOf()

    /*保存所有文本数据*/
    private var mAllTextSb: StringBuilder = StringBuilder()

    /*保存所有上传成功的图片url*/
    private var mAllImageSb: StringBuilder = StringBuilder()

    /**
     * Number of images still expected in the current publish attempt; compared with
     * mUploadSuccessCount to detect that every upload has finished.
     */
    private var mTotalImageCount = AtomicInteger(0)
    private var mUploadSuccessCount = AtomicInteger(0)

    //记录最后一次点击插入豆腐块icon
    private var mLastClickedIcon = ""
    /**
     * One of "daily", "food" or "sport"; it keys mAlreadyInsertedReport and picks the fields that
     * getReportInfo fills in.
     */
    private var mLastClickedTab = "daily"
    private var mLastClickedTime = ""
    private var mLastClickedModel: ClockInRecordModel? = null

    private var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Maps each report tab to the times already inserted. It is handed to every CalendarPopup,
     * survives a failed publish and is cleared only after a successful one.
     */
    private var mAlreadyInsertedReport = hashMapOf<String, ArrayList<String>>()
    private var mIsTapForTopicResult = false

    override fun initData() {
        if (intent.hasExtra("valueMessage")) {
            val bundle = intent.getBundleExtra("valueMessage")
            if (bundle != null) {
                // The ids arrive as doubles in the bundle, so 12.0 becomes 12L; a missing key
                // gives 0, meaning none.
                topicId = bundle.getDouble("topicId", 0.0).roundToLong()
                circleId = bundle.getDouble("circleId", 0.0).roundToLong()
                topicName = bundle.getString("topicName", "")
            }
        }

        // Built off the main thread; until this assignment runs, uploadToOss finds the field null
        // and builds the service itself.
        Thread(Runnable {
            mOssUploadService = OssUploadService()
        }).start()

    }

    override fun initStatusBar() {
        BarUtils.setStatusBarColor(this, findColor(this, R.color.color_white))
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.publish_trends_iv_back))
    }

    override fun initView() {
        mImageTab = findViewById(R.id.publish_trends_iv_tab_image)
        mEditor = findViewById(R.id.publish_trends_editor)!!
        mTrendsTitle = findViewById(R.id.publish_trends_et_title)
        mContentLimit = findViewById(R.id.publish_trends_tv_content_limit)!!
        mTitleLimit = findViewById(R.id.publish_trends_tv_title_limit)
        mCheckBox = findViewById(R.id.publish_trends_cb_visibility_limit)!!
        mBottomTabRoot = findViewById(R.id.publish_trends_cl_bottom_tab)
        mTopicName = findViewById(R.id.publish_trends_topic_name)!!
        // Starts the counter at 0 out of the 2000 limit until the editor reports a length.
        mContentLimit.text = String.format(getString(R.string.trends_text_limit), 0, 2000)
        mTopicName.text = topicName ?: "选择或创建一个话题"

        initEvent()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.publish_trends_iv_back)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.publish_trends_iv_tab_clock_in)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.publish_trends_iv_tab_image)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.publish_trends_tv_publish)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.publish_trends_iv_tab_diet)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.publish_trends_iv_tab_sport)!!.setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.publish_trends_out_cl)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.publish_trends_ll_topic_root)!!.setOnClickListener(this)
        findViewById<NestedScrollView>(R.id.publish_trends_out_nsv)!!.setOnClickListener(this)

        // The editor calls back on each length change, and the counter text and its colour are
        // rebuilt from scratch every time.
        mEditor.onTextLengthChange { length ->
            updateLimitText(mContentLimit, length)
        }

    }

    /**
     * Colours as many leading characters as the count has digits, so 125 colours the first 3; at
     * length 0 no span is applied.
     */
    private fun updateLimitText(text: TextView, length: Int) {
        text.text = String.format(getString(R.string.trends_text_limit), length, 2000)

        if (length > 0) {
            val spanString = SpannableStringBuilder(text.text)
            spanString.setSpan(ForegroundColorSpan(findColor(this, R.color.COLOR_333333)), 0, length.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.text = spanString
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.publish_trends_iv_back -> {
                hideSoftInput(this)
                val alert = AlertPopup(this)
                // The cancel button carries the "继续退出" label and closes the page; the confirm
                // button just dismisses the popup.
                alert.content("退出当前页面，编辑的内容将不保存")
                alert.onCancel("继续退出") {
                            finish()
                        }
                alert.onConfirm("不退出") {

                        }
                alert.showPopupWindow()
            }
            R.id.publish_trends_iv_tab_image -> {
                openGallery()
            }

            R.id.publish_trends_tv_publish -> {
                // Ignores further taps until reset or the empty-content return reopens the gate.
                if (mIsPublishFinish) {
                    mIsPublishFinish = false
                    publishTrends()
                }
            }
            R.id.publish_trends_iv_tab_clock_in -> {
                mLastClickedIcon = "icon_dakaribao"
                mLastClickedTab = "daily"
                // A fresh popup is built on each tap, with the inserted-report map and the
                // presenter. The time and model chosen on dismiss are kept for getReportInfo when
                // the report page confirms.
                val pop = CalendarPopup(this, mLastClickedTab, mAlreadyInsertedReport, mPresenter)
                pop.onPopDismiss { time, model ->
                    mLastClickedTime = time
                    mLastClickedModel = model
                }
                pop.showPopupWindow()
                mCalendarPopup = pop
            }
            R.id.publish_trends_iv_tab_diet -> {
                mLastClickedIcon = "icon_yinshi"
                mLastClickedTab = "food"
                val pop = CalendarPopup(this, mLastClickedTab, mAlreadyInsertedReport, mPresenter)
                pop.pageType("mealsDaily")
                pop.onPopDismiss { time, model ->
                    mLastClickedTime = time
                    mLastClickedModel = model
                }
                pop.showPopupWindow()
                mCalendarPopup = pop
            }
            R.id.publish_trends_iv_tab_sport -> {
                mLastClickedIcon = "icon_yundong"
                mLastClickedTab = "sport"
                val pop = CalendarPopup(this, mLastClickedTab, mAlreadyInsertedReport, mPresenter)
                pop.pageType("sportDaily")
                pop.onPopDismiss { time, model ->
                    mLastClickedTime = time
                    mLastClickedModel = model
                }
                pop.showPopupWindow()
                mCalendarPopup = pop
            }
            R.id.publish_trends_ll_topic_root -> {
                // Set before the RN topic screen opens, so the shared OPEN_RN_PAGE result is read
                // as a topic choice.
                mIsTapForTopicResult = true
                val bundle = Bundle()
                bundle.putString("pattern", "choice")
                RNUtil.openRNPageForResult(this, "TopicListScreen", bundle)
            }

            R.id.publish_trends_out_nsv,
            R.id.publish_trends_out_cl ->  {
                mEditor.showKeyBoardForCurrentFocusET()
            }
        }
        // Any other tap clears the flag, so a later OPEN_RN_PAGE result from a report popup is
        // not read as a topic choice.
        if (v.id != R.id.publish_trends_ll_topic_root) {
            mIsTapForTopicResult = false
        }
    }


    /**
     * -----------------------------------------------------------------------
     *              文章发布
     * -----------------------------------------------------------------------
     */
    private fun publishTrends() {
        // The image count is added before the emptiness check, so that check resets it to 0 when
        // it rejects the post.
        val list = mEditor.buildEditData()

        //统计需要上传的图片数量
        list.filter { it.imageInfo != null }.let {
            mTotalImageCount.addAndGet(it.size)
        }

        // The post counts as empty only if no item has non-blank text, an image or a report;
        // whitespace-only text alone is rejected.
        if (list.firstOrNull { !it.text.isNullOrBlank() || it.imageInfo != null || it.report != null } == null) {
            ToastUtils.showShort("请输入内容")
            mTotalImageCount.set(0)
            mIsPublishFinish = true
            return
        }

        mLoadingDialog = LoadingJuHuaDialog(this).showDialog {
            loadingText("发布中...")
        }

        LogUtils.eTag("publish_trends", "total:" + mTotalImageCount)

        // Taken before the loop because the loop nulls every imageInfo.
        val image = list.firstOrNull { it.imageInfo != null }
        list.forEachIndexed { index, editData ->
            val text = editData.text
            if (!text.isNullOrEmpty()) {
                mAllTextSb.append(text)
            }
            // Each image's index is its position in list. Because mModifiedData is cleared by
            // reset and filled in the same order, that index addresses the same item when the
            // upload completes.
            editData.imageInfo?.let { imageInfo ->

                uploadToOss(imageInfo.image, index)

                // With imageInfo cleared, the serialized item carries only the uploaded URL that
                // the upload callback writes into image.
                editData.imageInfo = null
            }

            mModifiedData.add(editData)
        }

        //没有图片则直接发布
        if (image == null) {
            LogUtils.eTag("publish_trends", "无图模式")
            startPublish()
        }
    }


    /**
     * Uses the service built in initData, or creates and stores one if that thread has not
     * finished. Only completed upload events get through the filter; progress events are dropped.
     */
    private fun uploadToOss(path: String, index: Int) {
        (mOssUploadService ?: OssUploadService().also { mOssUploadService = it }).upload(path)
                ?.filter { t -> t.isCompleted }
                ?.compose(applyIOSchedulers())
                ?.subscribe(object : RxCommonObserver<Any>() {
                    override fun onNext(t: Any) {

                        try {

                            val info = t as UploadInfo

                            synchronized(mUploadSuccessCount) {
                                mUploadSuccessCount.incrementAndGet()
                            }

                            if (index >= 0 && mModifiedData.size > index) {
                                // Appends the size as query parameters: "a.jpg" at 640x480 becomes
                                // "a.jpg?w=640&h=480", while a URL that already has "?" gets
                                // "&w=640&h=480".
                                mModifiedData[index].image = if (info.url.contains("?"))
                                //url包含问号的情况
                                    info.url + "&w=" + info.width + "&h=" + info.height
                                else
                                    info.url + "?w=" + info.width + "&h=" + info.height
                            }

                            synchronized(mUploadSuccessCount) {
                                // Example: with 3 images, the third success makes 3 == 3. Total is
                                // then bumped to 4, so a later callback can no longer match and
                                // startPublish runs only once per batch.
                                if (mUploadSuccessCount.get() != 0
                                        && mTotalImageCount.get() != 0
                                        && mUploadSuccessCount.get() == mTotalImageCount.get()) {

                                    mTotalImageCount.incrementAndGet()

                                    // URLs are joined with commas in editor order, skipping items
                                    // without an image.
                                    val images = mModifiedData.filter { !it.image.isNullOrEmpty() }
                                    images.forEachIndexed { index: Int, editData: EditData ->
                                        mAllImageSb.append(editData.image)
                                        if (index != images.lastIndex) {
                                            mAllImageSb.append(",")
                                        }
                                    }

                                    startPublish()
                                }
                            }

                        } catch (e: Exception) {
                            onError(e)
                        }

                    }

                    // A failed upload ends this publish attempt; the collected state is reset so
                    // the user can try again.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (e !is BaseException) handleError(e)
                        LogUtils.eTag("publish_trends", "index:$index :failed")
                        reset()
                        showResponseToast(false, e.message)
                    }
                })
    }

    /**
     *  发布动态
     */
    private fun startPublish() {
        val dynamicBody = GroupDynamicBody().let {
            // Zero ids become null; null ids stay null, since null != 0L is true.
            it.circleId = if (circleId != 0L) circleId else null
            it.topicId = if (topicId != 0L) topicId else null
            // content is the Gson JSON of all items, with uploaded URLs in place of local image
            // info.
            it.content = toJson()
            it.images = mAllImageSb.toString()
            it.texts = mAllTextSb.toString()
            // selfFlag is 1 when the visibility checkbox is ticked, otherwise 0.
            it.selfFlag = if (mCheckBox.isChecked) 1 else 0

            return@let it
        }

        // Reports the publish as an analytics event, with each flag sent as the string "1" or "0".
        GrowingIOUtil.track("topic_publish", JSONObject().apply {
            put("topic_content", dynamicBody.texts)
            put("topic_with_photo", if (dynamicBody.images.isNullOrEmpty()) "0" else "1")
            put("topic_date", if (mIsInsertClockInReport) "1" else "0")
            put("topic_food", if (mIsInsertDietReport) "1" else "0")
            put("topic_sport", if (mIsInsertSportReport) "1" else "0")
        })

        mPresenter.publishTrends(dynamicBody)
    }

    private fun toJson(): String {
        return Gson().toJson(mModifiedData)
    }

    override fun <K : Any?> showResponse(k: K, msg: Int) {
        when (msg) {
            // PUBLISH_TRENDS is the publish result: a Long is the new post id and opens its detail
            // page; a true Boolean only closes the screen.
            PUBLISH_TRENDS -> {
                when (k) {
                    is Long -> {
                        // On success the inserted-report map is also cleared, the new post's
                        // detail page opens with the id as "kid", a Publish_Post event is emitted,
                        // and the screen closes.
                        reset()
                        mAlreadyInsertedReport.clear()
                        showResponseToast(true, "发布成功")
                        val bundle = Bundle()
                        bundle.putLong("kid", k)
                        RNUtil.openRNPage(this@PublishTrendsActivity, "CircleDynamicDetails", bundle)
                        Ydk.getEventEmitter().emit("Publish_Post", null)
                        finish()
                    }
                    is Boolean -> {
                        // A false Boolean changes nothing: the gate and the loading dialog are
                        // left as they are.
                        if (k) {
                            reset()
                            finish()
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun showError(e: Throwable, loadType: Int) {
        // Every failure reopens the gate and clears state. Only a BaseException with code 1000 or
        // above is shown, so 1002 shows error_msg while 500 stays silent.
        reset()
        if (e is BaseException && e.error_code.toInt() >= 1000) {
            showResponseToast(false, e.error_msg)
        }
    }

    /**
     * Clears only the per-attempt state; topic, report flags and mAlreadyInsertedReport are kept
     * for a retry.
     */
    private fun reset() {
        mIsPublishFinish = true
        mLoadingDialog?.dismiss()
        mTotalImageCount.set(0)
        mUploadSuccessCount.set(0)
        mModifiedData.clear()
        mAllImageSb.clear()
        mAllTextSb.clear()
    }


    /**
     * -----------------------------------------------------------------------
     *              选取图片
     * -----------------------------------------------------------------------
     */
    private fun openGallery() {
        val data = mEditor.buildEditData()
        val remain = data.filter { it.imageInfo != null }.size
        // Caps a post at 9 images: with 6 in the editor the picker allows 3 more; at 9 or above it
        // only shows a toast.
        val count = 9 - remain
        if (count <= 0) {
            ToastUtils.showShort("最多上传9张图片")
            return
        }

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GalleryImageEngine)
                .theme(R.style.picture_style)
                .maxSelectNum(count)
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

        // Dropping the reference makes a late background assignment from initData the only way the
        // field becomes non-null again.
        mOssUploadService = null

        mGlobalLayoutListener?.also { listener ->
            window.decorView.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == SELECT_IMAGE) {
            // 图片选择结果回调
            val list = PictureSelector.obtainMultipleResult(data)
            list.forEach { media ->
                val image = getInsertImageInfo(media)
                // Picked images are inserted one by one in the picker's order.
                mEditor.insertImageOrReport(image)
            }

        }else if (requestCode == Content.OPEN_RN_PAGE) {
            // This code is shared by the report pages and the topic screen; both return their data
            // under "dataNative".
            val bun: Bundle? = data?.extras?.getBundle("dataNative")
            if (bun?.getBoolean("confirm") == true) {
                // The report is built from the last popup's tab, time and model. Its type sets the
                // analytics flag, and the time is recorded under the tab as already inserted.
                val report = getReportInfo()
                when (report.type) {
                    "sport" -> mIsInsertSportReport = true
                    "daily" -> mIsInsertClockInReport = true
                    "food" -> mIsInsertDietReport = true
                }
                mEditor.insertImageOrReport(null, report, 2)
                val inserted = mAlreadyInsertedReport[mLastClickedTab] ?: arrayListOf()
                inserted.add(mLastClickedTime)
                mAlreadyInsertedReport[mLastClickedTab] = inserted
            }
            if (mIsTapForTopicResult) {
                // A result without a bundle leaves both ids and the name null, and startPublish
                // sends the ids as null.
                topicId = bun?.getDouble("topicId", 0.0)?.roundToLong()
                circleId = bun?.getDouble("circleId", 0.0)?.roundToLong()
                topicName = bun?.getString("topicName", "不选择话题")
                mTopicName.text = topicName
                mIsTapForTopicResult = false
            }
            debugLogI("publish_publish", "result")
        }
    }

    private fun getInsertImageInfo(localMedia: LocalMedia) = InsertImageInfo().also {
        it.width = localMedia.width
        it.height = localMedia.height
        // Prefers the compressed file when PictureSelector compressed the image, otherwise the
        // original path.
        it.image = if (localMedia.isCompressed) {
            localMedia.compressPath
        } else {
            localMedia.path
        }
    }

    private fun getReportInfo(): Report {
        val report = Report()
        // Example: "food" gives "饮食日报", subtype "mealsDaily" and MealsAndSportMsgScreen. Any
        // unknown tab gives an empty name, "GoodNutrition" and ClockDailyScreen.
        report.name = when (mLastClickedTab) {
            "food" -> "饮食日报"
            "sport" -> "运动日报"
            "daily" -> "打卡日报"
            else -> ""
        }
        report.time = mLastClickedTime
        report.type = mLastClickedTab
        report.subType = when (mLastClickedTab) {
            "food" -> "mealsDaily"
            "sport" -> "sportDaily"
            "daily" -> "GoodNutrition"
            else -> "GoodNutrition"
        }
        report.targetScreen = when (mLastClickedTab) {
            "food", "sport"
            -> "MealsAndSportMsgScreen"
            else -> "ClockDailyScreen"
        }
        report.icon = mLastClickedIcon
        // Null when the popup was dismissed without a model.
        report.id = mLastClickedModel?.data

        return report
    }

    override fun loadData() {

    }

}
