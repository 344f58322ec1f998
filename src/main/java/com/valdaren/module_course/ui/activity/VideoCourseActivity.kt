/*
 * Plays the videos of one course on an embedded player and lists the course's chapters and
 * sections beside it, keeping the highlighted row, the playback point and each section's progress
 * in step. Sections live in two lists: mDatas, a copy taken when the page is built, and the
 * adapter's own data. mPosition indexes mDatas, and two private helpers translate indices between
 * the lists by section kid. initData reads the course, the starting section and its index from the
 * intent; initView then builds the views and calls initPage, which fills both lists and wires the
 * player callbacks. A section with freeFlag 0 in a course whose buyFlag is false opens a purchase
 * dialog instead of playing, and on leaving, a logged-in user's per-section progress in seconds
 * goes to the presenter.
 */
package com.valdaren.module_course.ui.activity

import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COMMENT_PLAYER_SUCCESS
import com.valdaren.module_course.common.COMMENT_PLAYER_TYPE
import com.valdaren.module_course.common.COURSE_DETAIL_REFRESH_SUCCESS
import com.valdaren.module_course.common.COURSE_PLAYER_SUBMIT_COMMENT_CODE
import com.valdaren.module_course.common.COURSE_PLAYER_TYPE
import com.valdaren.module_course.common.startPayOrder
import com.valdaren.module_course.model.ChapterCourseInfo
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.model.CourseInfoEntity
import com.valdaren.module_course.model.RecordProgressBody
import com.valdaren.module_course.model.RecordProgressData
import com.valdaren.module_course.model.SectionInfo
import com.valdaren.module_course.model.StatisticBody
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.adapter.CoursePlayerAdapter
import com.valdaren.module_course.ui.views.ICoursePlayerView
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog
import com.valdaren.module_ui.widget.common_dialog.CommonDialog
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration
import com.valdaren.module_ui.widget.share.SharePopupWindow
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager
import com.valdaren.module_video.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.valdaren.module_video.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.valdaren.module_video.video_sample.NormalVideoPlayer
import com.valdaren.network.NetworkConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import ydk.core.YdkConfigManager
import ydk.share.ShareModel

class VideoCourseActivity : BaseActivity<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView {

    lateinit var mIvBack: ImageView
    lateinit var mIvShare: ImageView
    lateinit var mTvTitle: TextView
    lateinit var mClPerson: ConstraintLayout
    lateinit var mSdvPortrait: SimpleDraweeView
    lateinit var mTvName: TextView
    lateinit var mTvHearNum: TextView
    lateinit var mGSYPlayer: NormalVideoPlayer
    private lateinit var mCourseRv: RecyclerView
    lateinit var mTvTitleBar: TextView
    lateinit var mClTiltleBar: ConstraintLayout

    /**
     * Set when the purchase dialog's confirm button is tapped and cleared in isLogin's yes branch.
     * While it stays set, a login event closes this screen after sending the course-detail refresh
     * event.
     */
    private var mIsBuyLogin = false
    lateinit var mAdapter: CoursePlayerAdapter
    /**
     * mMultis is the list handed to the adapter. mDatas is a separate copy made after expandAll,
     * and every section index held in mPosition or used by the playback callbacks refers to
     * mDatas.
     */
    private val mMultis = mutableListOf<MultiItemEntity>()
    private var mDatas = mutableListOf<MultiItemEntity>()

    lateinit var mCourseInfo: CourseInfo
    lateinit var mSectionInfo: SectionInfo
    /**
     * Index into mDatas of the section loaded in the player, seeded from the intent's "position"
     * extra, which falls back to 0 if absent.
     */
    private var mPosition: Int = 0

    /**
     * Logged-in user read from the local database, null when nobody is logged in; progress is
     * submitted on exit only when this is non-null.
     */
    private var mUserInfo: UserInfo? = null

    /**
     * Created in initView with rotation disabled. onPrepared enables it, so the screen rotates
     * only once a video has loaded, and the lock button switches it off again.
     */
    private var orientationUtils: OrientationUtils? = null
    private var mIsPause = false
    private val mVideoBuilder = GSYVideoOptionBuilder()
    lateinit var mHierarchyInflater: GenericDraweeHierarchy
    /**
     * mIsPlay turns true on onPrepared and gates progress capture, player release and rotation
     * handling. mIsClickPlay records that the user has started playback, so switching sections
     * starts the next one at once. mStartPlayHasPaid marks a start tap refused for a locked
     * section, which lets onClickStartError show the purchase dialog again.
     */
    private var mIsPlay = false
    private var mIsClickPlay = false
    private var mStartPlayHasPaid = false


    override fun getLayout(): Int {
        return R.layout.activity_video_course
    }

    /**
     * Reads mCourseInfo.buyFlag, so initData must already have set mCourseInfo; otherwise the
     * lateinit access throws.
     */
    override fun initView() {
        mClTiltleBar = findViewById<ConstraintLayout>(R.id.video_course_top_cl)!!
        mTvTitleBar = findViewById<TextView>(R.id.video_course_tv_titlebar_title)!!
        mIvBack = findViewById<ImageView>(R.id.video_course_iv_back)!!
        mIvShare = findViewById<ImageView>(R.id.video_course_iv_share)!!
        mTvTitle = findViewById<TextView>(R.id.video_course_tv_title)!!
        mClPerson = findViewById<ConstraintLayout>(R.id.video_course_cl_person)!!
        mSdvPortrait = findViewById<SimpleDraweeView>(R.id.video_course_sdv_portrait)!!
        mTvName = findViewById<TextView>(R.id.video_course_tv_name)!!
        mTvHearNum = findViewById<TextView>(R.id.video_course_tv_hearing_num)!!
        mGSYPlayer = findViewById<NormalVideoPlayer>(R.id.video_course_gsy)!!

        mCourseRv = findViewById<RecyclerView>(R.id.video_course_rv)!!

        mAdapter = CoursePlayerAdapter(mCourseInfo.buyFlag)
        mCourseRv.layoutManager = verticalLinearLayoutManager(this)
        mCourseRv.adapter = mAdapter
        mCourseRv.addItemDecoration(HorizontalItemDecoration.Builder(this).color(findColor(this, R.color.COLOR_E4E4E4)).size(1).build())

        // Rotation stays off until a video is prepared. The player's own back button is hidden, so
        // leaving goes through mIvBack or onBackPressed.
        orientationUtils = OrientationUtils(this, mGSYPlayer.currentPlayer)
        orientationUtils?.setEnable(false)
        mGSYPlayer.currentPlayer.backButton.visibility = View.GONE

        // initPage needs the views and adapter assigned above, and initListener needs mAdapter, so
        // this order matters.
        initPage()

        initListener()
    }

    private fun initListener() {
        mIvBack.setOnClickListener {
            // Progress is recorded only for a logged-in user.
            if (mUserInfo != null) {
                submitProgress()
            }
            this.finish()
        }
        mIvShare.setOnClickListener {
            val config = YdkConfigManager.getConfig(NetworkConfig::class.java)
            val model = ShareModel()
            model.type = "auto"
            model.title = mSectionInfo.title
            model.content = mCourseInfo.introduction
            // The share link is the configured web base URL plus the course kid; the image is the
            // current section's first frame.
            model.url = config.webBaseUrl + "/videoplay/share/" + mCourseInfo.kid
            model.imgUrl = mSectionInfo.firstFramePicture

            val window = SharePopupWindow(this)
            window.dismissOnTouchOutside(true)
            window.shareModel(model)
            window.eventName("course_video_share_to")
            window.setShareCallback({ ToastUtils.showShort("分享成功") }, {}, {})
            window.showPopupWindow()
        }
        // The click position indexes adapter data, so it is mapped to mDatas by kid first. -1 (no
        // matching section) and a tap on the section already loaded are both ignored.
        mAdapter.setOnItemClickListener { _, _, position ->
            val newPosition = getOutPosition(position)
            if (newPosition != -1 && mPosition != newPosition) {
                var sectionInfo = mDatas[mPosition] as SectionInfo
                // The outgoing section keeps where playback stopped, converted from milliseconds
                // to whole seconds; for example, 95400 ms becomes 95.
                sectionInfo.progress = mGSYPlayer.currentPlayer.currentPositionWhenPlaying / 1000
                val oldPosition = mPosition

                mPosition = newPosition
                sectionInfo = mDatas[newPosition] as SectionInfo
                // A freeFlag 0 section of an unbought course is refused. mPosition is restored so
                // the highlight and progress bookkeeping stay on the old section, and the purchase
                // dialog opens.
                if (!mCourseInfo.buyFlag) {
                    if (sectionInfo.freeFlag == 0) {
                        mPosition = oldPosition
                        showBuyCourseDialog()
                        return@setOnItemClickListener
                    }
                }
                learnStatistic()
                // A fresh hierarchy and view are built for each switch to serve as the new
                // thumbnail, showing the section's first frame.
                val builder = GenericDraweeHierarchyBuilder(resources)
                builder.setPlaceholderImage(ContextCompat.getDrawable(this, R.drawable.placeholder_round_corner4))
                builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                val hierarchy = builder.build()
                val view = SimpleDraweeView(this, hierarchy)
                ImageLoader.loadImage(view, sectionInfo.firstFramePicture)
                mGSYPlayer.currentPlayer.setThumbImageView(view)
                mGSYPlayer.currentPlayer.setUp(sectionInfo.sourceUrl, true, "")
                notifyPlayerAdapter(newPosition)
                // If the user had already started playback, the new section starts at once from
                // its saved second. A fully watched section, whose progress equals its duration as
                // changeVideo leaves it, restarts from 0. Otherwise the section is only loaded and
                // waits for the start button.
                if (mIsClickPlay) {
                    buryDot(sectionInfo)
                    if (sectionInfo.progress == sectionInfo.duration) {
                        sectionInfo.progress = 0
                    }
                    mGSYPlayer.currentPlayer.setSeekOnStart(sectionInfo.progress * 1000)
                    mGSYPlayer.currentPlayer.startPlayLogic()
                }
            }
        }
        mClPerson.setOnClickListener {
        }
    }

    /**
     * Sends an analytics event with the course name, the section's view count and the master's
     * user name when a section begins playing.
     */
    private fun buryDot(sectionInfo: SectionInfo) {
        val obj = JSONObject()
        obj.put("course_name", mCourseInfo.theme ?: "")
        obj.put("part_join_number", sectionInfo.viewCount.toString())
        obj.put("master_name", mCourseInfo.user?.userName)
        GrowingIOUtil.track("start_watch_number", obj)
    }

    /**
     * Marks the section at this mDatas index as current (pointerStatus 1, carrying mIsClickPlay)
     * and every other section as 0. It does this first in mDatas, then in the adapter's data at
     * the row with the matching kid, and finally redraws the whole list.
     */
    fun notifyPlayerAdapter(position: Int) {
        val dataSize = mDatas.size
        for (j in 0 until dataSize) {
            if (mDatas[j] is SectionInfo) {
                if (j == position) {
                    (mDatas[j] as SectionInfo).isClickPlay = mIsClickPlay
                    (mDatas[j] as SectionInfo).pointerStatus = 1
                } else {
                    (mDatas[j] as SectionInfo).pointerStatus = 0
                }
            }
        }
        val inPosition = getInPostion(position)
        val adapterSize = mAdapter.data.size
        for (j in 0 until adapterSize) {
            if (mAdapter.data[j] is SectionInfo) {
                if (j == inPosition) {
                    (mAdapter.data[j] as SectionInfo).isClickPlay = mIsClickPlay
                    (mAdapter.data[j] as SectionInfo).pointerStatus = 1
                } else {
                    (mAdapter.data[j] as SectionInfo).pointerStatus = 0
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Marks one section as current (status 1) without clearing the others. It is used after
     * resume, start and play-error callbacks.
     */
    fun notifyPlayAdapter(position: Int) {
        if (mDatas[position] is SectionInfo) {
            (mDatas[position] as SectionInfo).isClickPlay = mIsClickPlay
            (mDatas[position] as SectionInfo).pointerStatus = 1
        }
        val inPosition = getInPostion(position)
        if (inPosition != -1) {
            if (mAdapter.data[inPosition] is SectionInfo) {
                (mAdapter.data[inPosition] as SectionInfo).isClickPlay = mIsClickPlay
                (mAdapter.data[inPosition] as SectionInfo).pointerStatus = 1
            }
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Sets pointerStatus 2 (paused) on the section in both lists and redraws only the adapter row
     * that matches it by kid.
     */
    fun notifyPauseAdapter(position: Int) {
        if (mDatas[position] is SectionInfo) {
            (mDatas[position] as SectionInfo).pointerStatus = 2
        }
        val inPosition = getInPostion(position)
        if (inPosition != -1) {
            if (mAdapter.data[inPosition] is SectionInfo) {
                (mAdapter.data[inPosition] as SectionInfo).pointerStatus = 2
            }
            mAdapter.notifyItemChanged(inPosition)
        }
    }

    /**
     * Maps an mDatas index to the adapter index of the section with the same nonzero kid, or -1
     * when no adapter row matches. For example, if the adapter shows [chapter, A, B] while mDatas
     * holds [chapter, A, B, chapter, C], C's index 4 gives -1.
     */
    private fun getInPostion(position: Int): Int {
        val sectionInfo = mDatas[position] as? SectionInfo
        val kid = sectionInfo?.kid
        val dataSize = mAdapter.data.size
        for (j in 0 until dataSize) {
            if (mAdapter.data[j] is SectionInfo) {
                val subKid = (mAdapter.data[j] as SectionInfo).kid
                if (kid != 0L && kid == subKid) {
                    return j
                }
            }
        }
        return -1
    }

    /**
     * The reverse mapping, from an adapter index to the mDatas index of the section with the same
     * nonzero kid, or -1 when none matches.
     */
    private fun getOutPosition(position: Int): Int {
        val sectionInfo = mAdapter.data[position] as? SectionInfo
        val kid = sectionInfo?.kid
        val dataSize = mDatas.size
        for (j in 0 until dataSize) {
            if (mDatas[j] is SectionInfo) {
                val subKid = (mDatas[j] as SectionInfo).kid
                if (subKid != 0L && subKid == kid) {
                    return j
                }
            }
        }
        return -1
    }

    /**
     * Must run before initView, which depends on mCourseInfo. The casts throw if either extra is
     * missing or of another type.
     */
    override fun initData() {

        refreshUserInfo()

        mCourseInfo = intent.getSerializableExtra("courseInfo") as CourseInfo

        mSectionInfo = intent.getSerializableExtra("sectionInfo") as SectionInfo
        mPosition = intent.getIntExtra("position", 0)
    }

    /**
     * Rebuilds the section list from the course entities, then fills the header texts, loads the
     * starting section into the player and attaches the progress and event callbacks.
     */
    private fun initPage() {
        mMultis.clear()
        mDatas.clear()

        val size = mCourseInfo.entities.size
        for (index in 0 until size) {
            val entity: CourseInfoEntity? = mCourseInfo.entities[index]
            // An untitled entity lists its sections directly and ends the list
            if (entity?.title.isNullOrEmpty()) {
                entity?.sections?.forEach {
                    mMultis.add(it as MultiItemEntity)
                }
                break
            }
            // Titled entities become numbered chapters whose sections are sub-items. The chapter
            // number is the 1-based entity index, so entities titled "A" and "B" become chapters 1
            // and 2.
            val chapterCourseInfo = ChapterCourseInfo()
            chapterCourseInfo.title = entity?.title
            chapterCourseInfo.chapter = index + 1
            chapterCourseInfo.subItems = entity?.sections
            mMultis.add(chapterCourseInfo)
        }

        // The adapter gets mMultis and expands every chapter. mDatas is filled only afterwards, so
        // it holds whatever the list contains after expansion, and later changes to the adapter's
        // data do not reach it.
        mAdapter.setNewData(mMultis)
        mAdapter.expandAll()
        mDatas.addAll(mMultis)
        notifyPlayerAdapter(mPosition)

        mTvTitleBar.text = mCourseInfo.theme ?: ""
        mTvTitle.text = mCourseInfo.theme ?: ""
        mTvName.text = mCourseInfo.shopName ?: ""
        // The count is drawn at 16 dp and the suffix at 12 dp. For joinCount 128, the text has
        // seven characters: indices 0 to 3 get 16 dp and 3 to 7 get 12 dp.
        val str = mCourseInfo.joinCount.toString() + "人观看"
        val span = SpannableString(str)
        span.setSpan(AbsoluteSizeSpan(16, true), 0, mCourseInfo.joinCount.toString().length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(12, true), mCourseInfo.joinCount.toString().length, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mTvHearNum.text = span

        // This hierarchy serves only videoPlayer's first thumbnail; the item-click path builds its
        // own.
        val builder = GenericDraweeHierarchyBuilder(resources)
        builder.setPlaceholderImage(ContextCompat.getDrawable(this, R.drawable.placeholder_round_corner4))
        builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        mHierarchyInflater = builder.build()
        videoPlayer(mSectionInfo)

        // Copies the player's progress value into the current section of both lists and refreshes
        // just that adapter row with the "video" payload, so the row updates without a full
        // rebind.
        mGSYPlayer.currentPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            if (mDatas[mPosition] is SectionInfo) {
                (mDatas[mPosition] as SectionInfo).playProgress = progress
            }
            val inPosition = getInPostion(mPosition)
            if (inPosition != -1) {
                if (mAdapter.data[inPosition] is SectionInfo) {
                    (mAdapter.data[inPosition] as SectionInfo).playProgress = progress
                    mAdapter.notifyItemChanged(inPosition, "video")
                }
            }
        }

        mGSYPlayer.currentPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                //开始播放了才能旋转和全屏
                orientationUtils?.isEnable = true
                mIsPlay = true
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                orientationUtils?.backToProtVideo()
            }

            // A failed play re-marks the current row with isClickPlay false, so a later section
            // switch no longer starts on its own.
            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                mIsClickPlay = false
                notifyPlayAdapter(mPosition)
            }

            // For a freeFlag 0 section of an unbought course, the tap is refused,
            // mStartPlayHasPaid is set and the purchase dialog opens. Otherwise the user is
            // recorded as having started playback and the row is marked current.
            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                super.onClickStartIcon(url, *objects)
                if (mDatas[mPosition] is SectionInfo) {
                    if ((mDatas[mPosition] as SectionInfo).freeFlag == 0) {
                        if (!mCourseInfo.buyFlag) {
                            mStartPlayHasPaid = true
                            showBuyCourseDialog()
                            return
                        }
                    }
                    mStartPlayHasPaid = false
                    mIsClickPlay = true
                    notifyPlayAdapter(mPosition)
                }
            }

            // Shows the purchase dialog only when the failed start followed a refused tap on a
            // locked section, as flagged by onClickStartIcon.
            override fun onClickStartError(url: String?, vararg objects: Any?) {
                super.onClickStartError(url, *objects)
                mIsClickPlay = false
                if (mDatas[mPosition] is SectionInfo) {
                    if ((mDatas[mPosition] as SectionInfo).freeFlag == 0) {
                        if (!mCourseInfo.buyFlag && mStartPlayHasPaid) {
                            showBuyCourseDialog()
                            return
                        }
                    }
                }
            }

            // Saves the pause point in seconds for a later switch back or submitProgress, and
            // shows the row as paused. The fullscreen stop callback below does the same.
            override fun onClickStop(url: String?, vararg objects: Any?) {
                super.onClickStop(url, *objects)
                val sectionInfo = mDatas[mPosition] as SectionInfo
                sectionInfo.progress = mGSYPlayer.currentPlayer.currentPositionWhenPlaying / 1000
                notifyPauseAdapter(mPosition)
            }

            override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                super.onClickStopFullscreen(url, *objects)
                val sectionInfo = mDatas[mPosition] as SectionInfo
                sectionInfo.progress = mGSYPlayer.currentPlayer.currentPositionWhenPlaying / 1000
                notifyPauseAdapter(mPosition)
            }

            override fun onSeekbarChangeStop(seekBar: SeekBar) {
                super.onSeekbarChangeStop(seekBar)
            }

            // When a video ends on its own, playback moves on to the next section.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                changeVideo()
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                super.onClickResume(url, *objects)
                mIsClickPlay = true
                notifyPlayAdapter(mPosition)
            }

            override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                super.onClickResumeFullscreen(url, *objects)
                mIsClickPlay = true
                notifyPlayAdapter(mPosition)
            }
        })
    }

    /**
     * Marks the finished section as fully watched, then looks for the next section after
     * mPosition, wrapping past the end and skipping chapter entries. Example: with mDatas
     * [chapter, S1, S2, chapter, S3] and mPosition 4, the index becomes -1, then 0, and the loop
     * steps on to 1 (S1). The loop is bounded by dataSize passes.
     */
    private fun changeVideo() {
        val oldSectionInfo = mDatas[mPosition] as SectionInfo
        oldSectionInfo.progress = oldSectionInfo.duration

        val dataSize = mDatas.size
        val oldPosition = mPosition
        if (mPosition == dataSize - 1) {
            // wrap around so that the increment below lands on the first item
            mPosition = -1
        }
        mPosition++
        for (i in 0 until dataSize) {
            if (mDatas[mPosition] is SectionInfo) {
                break
            }
            mPosition = (mPosition + 1) % dataSize
            if (mPosition < mDatas.size) {
                if (mDatas[mPosition] is SectionInfo) {
                    break
                }
            }
        }
        val sectionInfo = mDatas[mPosition] as SectionInfo
        // Same lock rule as a manual click: mPosition goes back to the finished section and the
        // purchase dialog replaces playback.
        if (!mCourseInfo.buyFlag) {
            if (sectionInfo.freeFlag == 0) {
                mPosition = oldPosition
                showBuyCourseDialog()
                return
            }
        }
        learnStatistic()
        notifyPlayerAdapter(mPosition)
        // A section already marked fully watched is reset so it plays from the start; any other
        // section resumes at its saved second.
        if (sectionInfo.progress == sectionInfo.duration) {
            sectionInfo.progress = 0
        }
        buryDot(sectionInfo)
        mGSYPlayer.currentPlayer.setUp(sectionInfo.sourceUrl, true, "")
        mGSYPlayer.currentPlayer.setSeekOnStart(sectionInfo.progress * 1000)
        mGSYPlayer.currentPlayer.startPlayLogic()
    }

    /**
     * Pauses playback and shows the row as paused before asking the user to buy. Confirming
     * requires a login and then starts the payment order for this course.
     */
    private fun showBuyCourseDialog() {
        mGSYPlayer.currentPlayer.onVideoPause()
        notifyPauseAdapter(mPosition)
        CommonDialog(this, "请购买收听完整课程", CommonDialog.OnMyPositiveListener {
            mIsBuyLogin = true
            isLogin(yes = {
                mIsBuyLogin = false
                startPayOrder(this@VideoCourseActivity, mCourseInfo, componentId)
            })
        }).show()
    }

    /**
     * Reacts to the login-change broadcast with code 1001 by re-reading the user. If the login
     * came from the purchase dialog, it sends the course-detail refresh event and closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if ("com.melmedor.login.change" == loginEvent.type && 1001 == loginEvent.code) {
            refreshUserInfo()
            if (mIsBuyLogin) {
                mIsBuyLogin = false
                EB.send(COURSE_PLAYER_TYPE, COURSE_DETAIL_REFRESH_SUCCESS)
                finish()
            }
        }
    }

    fun refreshUserInfo() {
        mUserInfo = DAOManager.getInstance().loginServ.loginUserInfo
    }

    /**
     * Builds a body with the course kid and one entry for each section in mDatas, holding its
     * chapter, section and progress in seconds. The current section's progress is first refreshed
     * from the player, but only if a video was prepared; otherwise the stored values are sent.
     */
    private fun submitProgress() {
        val body = RecordProgressBody()
        body.courseId = mCourseInfo.kid

        val datas = mDatas
        if (mIsPlay) {
            val sectionInfo = datas[mPosition] as SectionInfo
            sectionInfo.progress = mGSYPlayer.currentPlayer.currentPositionWhenPlaying / 1000
        }

        val progressDataList = mutableListOf<RecordProgressData>()
        datas.forEach { multiItemEntity ->
            if (multiItemEntity is SectionInfo) {
                val progressData = RecordProgressData()
                progressData.chapter = multiItemEntity.chapter
                progressData.progress = multiItemEntity.progress
                progressData.section = multiItemEntity.section
                progressDataList.add(progressData)
            }
        }
        body.data = progressDataList
        mPresenter.submitProgress(body)
    }

    /**
     * Reports study of the current section with its kid, the course kid and the lecturer. It is
     * called after mPosition moves and before the new video is set up.
     */
    private fun learnStatistic() {
        val sectionInfo = mDatas[mPosition] as SectionInfo
        val body = StatisticBody()
        body.chapterKid = sectionInfo.kid
        body.courseId = mCourseInfo.kid
        body.lecturerId = mCourseInfo.lecturer
        mPresenter.learnStatistic(body)
    }

    /**
     * Opens a comment dialog. Sending tracks an analytics event and submits the text against the
     * course kid with target type "lesson", tagged with COURSE_PLAYER_SUBMIT_COMMENT_CODE so
     * showError can recognise failures.
     */
    private fun replyComment(kid: Long?, createUserId: String) {
        val dialog = CommentDialog("写下您的评论...", object : CommentDialog.SendListener {
            override fun sendComment(comment: String) {
                val obj = JSONObject()
                obj.put("course_name", mCourseInfo.theme ?: "")
                obj.put("course_comment_content", comment)
                GrowingIOUtil.track("send_course_comment", obj)
                val body = MyCommentBody()
                body.content = comment
                body.targetKid = mCourseInfo.kid.toString()
                body.targetType = "lesson"
                body.targetUserId = createUserId
                mPresenter.submitComment(body, COURSE_PLAYER_SUBMIT_COMMENT_CODE)
            }
        })
        dialog.show(supportFragmentManager, "comment")
    }

    /**
     * Results are told apart by type. A Long is treated as a posted comment, which broadcasts the
     * comment-success event and shows a toast; a true Boolean is only logged.
     */
    override fun <K> showResponse(k: K, msg: Int) {
        if (k is Long) {
            EB.send(COMMENT_PLAYER_TYPE, COMMENT_PLAYER_SUCCESS)
            showResponseToast(true, "发表成功")
        } else if (k is Boolean) {
            if (k) {
                LogUtils.e("打点成功-------------")
            }
        }
    }

    /**
     * Only comment failures are shown: a BaseException supplies its own message, and anything else
     * gets a generic one. Errors from other requests are ignored here.
     */
    override fun showError(e: Throwable, loadType: Int) {
        if (loadType == COURSE_PLAYER_SUBMIT_COMMENT_CODE) {
            if (e is BaseException) {
                showResponseToast(false, e.error_msg)
            } else {
                showResponseToast(false, "发表失败")
            }
        }
    }

    /**
     * Configures the embedded player for a section: its thumbnail, a seek to its saved second,
     * touch gestures, no automatic rotation, and a lock button that switches rotation off while
     * locked.
     */
    private fun videoPlayer(sectionInfo: SectionInfo) {
        val url = sectionInfo.sourceUrl
        val thumb = sectionInfo.firstFramePicture

        val imageView = SimpleDraweeView(this, mHierarchyInflater)
        ImageLoader.loadImage(imageView, thumb)
        mGSYPlayer.currentPlayer.setSeekOnStart(sectionInfo.progress * 1000)
        mVideoBuilder.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setLockClickListener { view, lock ->
                    orientationUtils?.isEnable = !lock
                }
        mVideoBuilder.build(mGSYPlayer.currentPlayer)

        // The fullscreen button first lets OrientationUtils rotate the screen, then opens the
        // player in window fullscreen.
        mGSYPlayer.fullscreenButton.setOnClickListener {
            orientationUtils?.resolveByClick()
            mGSYPlayer.startWindowFullscreen(this, true, true)
        }

    }

    override fun getThis(): ICoursePlayerView {
        return this
    }

    /**
     * Resumes the player before the base class and pauses it in onPause. mIsPause keeps
     * onConfigurationChanged from acting while the screen is paused.
     */
    override fun onResume() {
        mGSYPlayer.currentPlayer.onVideoResume(false)
        super.onResume()
        mIsPause = false
    }

    override fun onPause() {
        mGSYPlayer.currentPlayer.onVideoPause()
        super.onPause()
        mIsPause = true
    }

    /**
     * The player is released only if a video was prepared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mIsPlay) {
            mGSYPlayer.currentPlayer.release()
        }
        if (orientationUtils != null) {
            orientationUtils?.releaseListener()
        }
    }

    /**
     * Returns to portrait first; if the player was in window fullscreen, the back press only exits
     * it. Otherwise a logged-in user's progress is submitted before the screen closes.
     */
    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        if (mUserInfo != null) {
            submitProgress()
        }
        super.onBackPressed()
    }

    /**
     * A rotation is passed to the player only while a video is loaded and the screen is not
     * paused; the two trailing true arguments concern the player's action bar and status bar.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (mIsPlay && !mIsPause) {
            mGSYPlayer.currentPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

}
