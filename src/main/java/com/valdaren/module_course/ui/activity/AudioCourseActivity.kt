/*
 * Drives a single-track audio player for one course, with a chapter and section list dialog, seek
 * and skip controls, resume positions, paywall prompts and progress reporting. initData reads the
 * course, the starting section and its list index from the intent; initView then binds views,
 * builds the list dialog, wires listeners, creates the MediaPlayer and fills mDatas. Each section
 * switch goes through resetPlay, and playback starts again only in the prepared callback. A
 * Handler ticker keeps the seek bar and the dialog's progress in step each second. On exit,
 * per-section positions in seconds are sent to the presenter.
 */
package com.valdaren.module_course.ui.activity

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.database.DAOManager
import com.valdaren.database.entity.UserInfo
import com.valdaren.module_core.base.activity.BaseActivity
import com.valdaren.module_core.common.EB
import com.valdaren.module_core.common.exception.BaseException
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.isLogin
import com.valdaren.module_core.common.extensions.showResponseToast
import com.valdaren.module_course.R
import com.valdaren.module_course.common.COMMENT_PLAYER_SUCCESS
import com.valdaren.module_course.common.COMMENT_PLAYER_TYPE
import com.valdaren.module_course.common.COURSE_DETAIL_REFRESH_SUCCESS
import com.valdaren.module_course.common.COURSE_LEARN_STATISTIC_CODE
import com.valdaren.module_course.common.COURSE_PLAYER_SUBMIT_COMMENT_CODE
import com.valdaren.module_course.common.COURSE_PLAYER_TYPE
import com.valdaren.module_course.common.ms2Minute
import com.valdaren.module_course.common.startPayOrder
import com.valdaren.module_course.model.ChapterCourseInfo
import com.valdaren.module_course.model.CourseInfo
import com.valdaren.module_course.model.RecordProgressBody
import com.valdaren.module_course.model.RecordProgressData
import com.valdaren.module_course.model.SectionInfo
import com.valdaren.module_course.model.StatisticBody
import com.valdaren.module_course.presenter.CoursePlayerPresenter
import com.valdaren.module_course.ui.views.ICoursePlayerView
import com.valdaren.module_course.widget.SingleDialog
import com.valdaren.module_ui.LoginChangeEvent
import com.valdaren.module_ui.model.MyCommentBody
import com.valdaren.module_ui.utils.GrowingIOUtil
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.comment_dialog.CommentDialog
import com.valdaren.module_ui.widget.common_dialog.CommonDialog
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.share.SharePopupWindow
import com.valdaren.network.NetworkConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import ydk.core.YdkConfigManager
import ydk.share.ShareModel

/**
 * describe :音频课程播放页
 */
class AudioCourseActivity :
    BaseActivity<ICoursePlayerView, CoursePlayerPresenter>(), ICoursePlayerView, SingleDialog.Callback,
    OnCompletionListener {
    //标题栏
    private lateinit var mClTiltleBar: ConstraintLayout
    private lateinit var mIvBack: ImageView
    private lateinit var mIvShare: ImageView
    private lateinit var mClPlayer: ConstraintLayout
    private lateinit var mTvTitle: TextView
    private lateinit var mSdvPreview: SimpleDraweeView
    private lateinit var mTvHearNum: TextView
    private lateinit var mClPerson: ConstraintLayout
    private lateinit var mTvName: TextView
    //悬浮进度
    private lateinit var mTvFinishTime: TextView
    private lateinit var mTvAllTime: TextView
    private lateinit var mSeekBar: SeekBar
    private lateinit var mIvPlay: ImageView
    //悬浮按钮点击
    private lateinit var mClAgain: ConstraintLayout
    private lateinit var mIvAgain: ImageView
    private lateinit var mIvLast: ImageView
    private lateinit var mIvNext: ImageView
    private lateinit var mClList: ConstraintLayout
    private lateinit var mIvList: ImageView
    //底部标题
    private lateinit var mTvBottomTitle: TextView

    /**
     * Course loaded from the intent extra "courseInfo"; it is read for buyFlag, entities, theme
     * and ids throughout.
     */
    private lateinit var mCourseInfo: CourseInfo
    /**
     * Section now loaded in the player; the skip and list handlers replace it before resetPlay
     * reloads the data source.
     */
    private lateinit var mSectionInfo: SectionInfo
    /**
     * Single MediaPlayer reused for every section through reset() and prepareAsync(), never
     * recreated per track.
     */
    private lateinit var mPlayer: MediaPlayer
    private lateinit var mSingleDialog: SingleDialog
    /**
     * Index into mDatas of the current item; most handlers cast mDatas[mPosition] to SectionInfo,
     * so it is expected to point at a section.
     */
    private var mPosition = 0
    /**
     * Logged-in user from the local database, or null; progress is submitted on exit only when
     * this is non-null.
     */
    private var mUserInfo: UserInfo? = null
    private var mIsPrepared = false//是否初始化
    private var mIsClickPlay = false//是否点击播放
    /**
     * Set while the buy dialog's login step is pending, so that a login event that arrives then
     * finishes the page instead of only refreshing the user.
     */
    internal var mIsBuyLogin = false

    /**
     * Filled by initPage with either chapter header entries or the flat sections of an untitled
     * entity.
     */
    private var mMultis: MutableList<MultiItemEntity> = ArrayList()//原始数据 带有章节标题
    private var mDatas: MutableList<MultiItemEntity> = ArrayList()//展示数据
    /**
     * Posts countDownRunnable on the main thread; the same instance must be used to remove it on
     * pause and destroy.
     */
    private var handler = Handler()

    /**
     * Layout inflated by BaseActivity for this page.
     */
    override fun getLayout(): Int {
        return R.layout.activity_audio_course
    }

    /**
     * Transparent status bar with dark icons, so the title bar below has to reserve the status bar
     * height itself.
     */
    override fun initStatusBar() {
        BarUtils.setStatusBarColor(this, findColor(R.color.transparent_0))
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Binds every view, then creates the list dialog before initListener, because initListener
     * registers this activity as the dialog callback; initMediaPlayer then reads mSectionInfo and
     * initPage fills mDatas.
     */
    override fun initView() {
        mClTiltleBar = findViewById<ConstraintLayout>(R.id.audio_course_titlebar_cl)!!
        // Title bar height is 40dp plus the status bar height, and its top padding is the status
        // bar height, so the icons sit below the transparent status bar.
        val params = mClTiltleBar.layoutParams as ConstraintLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = dp2px(40) + STATUS_BAR_HEIGHT()
        mClTiltleBar.layoutParams = params
        mClTiltleBar.setPadding( 0, STATUS_BAR_HEIGHT(), 0, 0)
        mIvBack = findViewById<ImageView>(R.id.audio_course_iv_back)!!
        mIvShare = findViewById<ImageView>(R.id.audio_course_iv_share)!!
        mClPlayer = findViewById<ConstraintLayout>(R.id.audio_course_cl_player)!!
        mTvTitle = findViewById<TextView>(R.id.audio_course_tv_title)!!
        mSdvPreview = findViewById<SimpleDraweeView>(R.id.audio_course_sdv_preview)!!
        mTvHearNum = findViewById<TextView>(R.id.audio_course_tv_hearing_num)!!
        mClPerson = findViewById<ConstraintLayout>(R.id.audio_course_cl_person_info)!!
        mTvName = findViewById<TextView>(R.id.audio_course_tv_name)!!
        mTvFinishTime = findViewById<TextView>(R.id.audio_course_tv_finish_time)!!
        mTvAllTime = findViewById<TextView>(R.id.audio_course_tv_all_time)!!
        mSeekBar = findViewById<SeekBar>(R.id.audio_course_seekbar)!!
        mIvPlay = findViewById<ImageView>(R.id.audio_course_iv_play)!!
        mIvLast = findViewById<ImageView>(R.id.audio_course_iv_last)!!
        mIvNext = findViewById<ImageView>(R.id.audio_course_iv_next)!!
        mIvList = findViewById<ImageView>(R.id.audio_course_iv_list)!!
        mIvAgain = findViewById<ImageView>(R.id.audio_course_iv_again)!!
        mClAgain = findViewById<ConstraintLayout>(R.id.audio_course_cl_again)!!
        mClList = findViewById<ConstraintLayout>(R.id.audio_course_cl_list)!!
        mTvBottomTitle = findViewById<TextView>(R.id.audio_course_sdv_bottom_title)!!

        // Seek bar units are milliseconds (max is duration seconds times 1000, set in onPrepared),
        // so its progress goes straight to seekTo.
        mSeekBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils.e("--------------")
            }

            // Only user drags seek the player; ticker updates have fromUser false and so do not
            // seek back into the stream.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                try {
                    if(fromUser) {
                        // The shown time is rebuilt from the player's position in whole seconds;
                        // any failure here is logged and swallowed.
                        mPlayer.seekTo(seekBar.progress)
                        mTvFinishTime.text = (mPlayer.currentPosition / 1000).ms2Minute()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e("--------------seekTo")
                }
            }
        })

        // The dialog gets the same mMultis and mDatas list instances, so the clear and add calls
        // in initPage are seen by it as well.
        mSingleDialog = SingleDialog(this, mMultis, mDatas, mCourseInfo.buyFlag)

        initListener()
        initMediaPlayer()
        initPage()
    }

    /**
     * Click handlers for back, share, play, replay, previous, next and list; previous and next
     * store the current position in seconds on the section before changeAudio moves away from it.
     */
    private fun initListener() {
        // Saves progress before finishing, but only for a logged-in user.
        mIvBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mUserInfo != null)
                    submitProgress()

                finish()
            }
        })

        // Shares the current section title with the course introduction and cover, using a link
        // built from the configured web base URL, "/voiceband/share/" and the course kid.
        mIvShare.setOnClickListener ( object : View.OnClickListener {
            override fun onClick(v: View?) {
                val config = YdkConfigManager.getConfig(NetworkConfig::class.java)
                val shareModel = ShareModel()
                shareModel.type = "auto"
                shareModel.title = mSectionInfo.title
                shareModel.content = mCourseInfo.introduction
                shareModel.url = config.webBaseUrl+"/voiceband/share/"+mCourseInfo.kid
                shareModel.imgUrl = mCourseInfo.coverPhoto

                val sharePopupWindow = SharePopupWindow(this@AudioCourseActivity)
                sharePopupWindow.dismissOnTouchOutside(true)
                sharePopupWindow.shareModel(shareModel)
                sharePopupWindow.eventName("course_audio_share_to")
                sharePopupWindow.setShareCallback({ ToastUtils.showShort("分享成功") }, { }, { })
                sharePopupWindow.showPopupWindow()
            }
        })

        mClPerson.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

            }
        })

        mIvPlay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                playOrPause()
            }
        })

        // Replay clears the stored position on both mSectionInfo and the list entry, so onPrepared
        // seeks to 0 after resetPlay reloads the same source.
        mClAgain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mSectionInfo.progress = 0
                (mDatas[mPosition] as SectionInfo).progress = 0
                resetPlay()
            }
        })

        // Stores the current position in seconds on the list entry, then steps backwards to the
        // previous playable section.
        mIvLast.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (mDatas[mPosition] as SectionInfo).progress = mPlayer.currentPosition / 1000
                changeAudio(true)
            }
        })

        // Same as previous, but steps forwards through mDatas.
        mIvNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (mDatas[mPosition] as SectionInfo).progress = mPlayer.currentPosition / 1000
                changeAudio(false)
            }
        })

        // Opens the chapter and section list; picks made there come back through setOnClick.
        mClList.setOnClickListener(object  : View.OnClickListener {
            override fun onClick(v: View?) {
                mSingleDialog.show()
            }
        })

        // Registers this activity as the dialog's callback, which calls setOnClick when the user
        // picks a section.
        mSingleDialog.callbackActivity(this)
    }

    /**
     * Toggles playback once the player is prepared; before that it only checks whether the current
     * section is locked for this user.
     */
    private fun playOrPause() {
        try {
            // mIsPrepared is true only between onPrepared and the next resetPlay.
            if (mIsPrepared) {
                // Pausing stores the position in seconds, flips the play icon, stops the ticker
                // and tells the dialog the item is paused.
                if(mPlayer.isPlaying) {
                    val sectionInfo = mDatas[mPosition] as SectionInfo
                    sectionInfo.progress = mPlayer.currentPosition / 1000
                    mPlayer.pause()
                    mIvPlay.isSelected = false
                    handler.removeCallbacks(countDownRunnable)
                    mSingleDialog.notifyPauseAdapter(mPosition)
                }else {
                    // Starting sends analytics and sets mIsClickPlay, which is never cleared in
                    // this class, so from then on every newly prepared section starts by itself.
                    buryDot()
                    mIsClickPlay = true
                    mSingleDialog.setClickPlay(mIsClickPlay)
                    mSingleDialog.notifyPlayerAdapter(mPosition)
                    mIvPlay.isSelected = true
                    mPlayer?.start()
                }
                // Called on both branches, so a pause posts one tick that updates the UI once and
                // schedules another; only the removeCallbacks above stops the one before it.
                updatePlayer()
            } else {
                // With the player still preparing, only a locked section (course not bought and
                // freeFlag 0) gets a reaction: the buy dialog; otherwise the click does nothing.
                if(mDatas[mPosition] is SectionInfo) {
                    val sectionInfo = mDatas[mPosition] as SectionInfo
                    if(!mCourseInfo.buyFlag && sectionInfo.freeFlag == 0) {//未购买&&收费
                        showBuyCourseDialog()
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("--------------playOrPause")
        }
    }

    /**
     * Sends two GrowingIO events, start of play and play duration, each carrying the course theme
     * (empty when null), the section view count and the owner name.
     */
    private fun buryDot() {
        val jsonObject = JSONObject()
        jsonObject.put("course_name", if(mCourseInfo.theme == null) "" else mCourseInfo.theme)
        jsonObject.put("part_join_number", mSectionInfo.viewCount.toString())
        jsonObject.put("master_name", mCourseInfo.user?.userName)
        GrowingIOUtil.track("start_play_number",jsonObject)
        val durationJsonObject = JSONObject()
        durationJsonObject.put("course_name", if(mCourseInfo.theme == null) "" else mCourseInfo.theme)
        durationJsonObject.put("play_duration", mSectionInfo.duration.toString())
        durationJsonObject.put("master_name", mCourseInfo.user?.userName)
        durationJsonObject.put("part_join_number", mSectionInfo.viewCount)
        GrowingIOUtil.track("course_play_duration",durationJsonObject)
    }

    /**
     * One-second ticker that copies the player position to the seek bar in ms and to the section
     * in seconds, then works out a percentage for the dialog.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            mSeekBar.progress = mPlayer.currentPosition
            mTvFinishTime.text = (mPlayer.currentPosition / 1000).ms2Minute()

            if(mDatas[mPosition] is SectionInfo) {
                val sectionInfo = mDatas[mPosition] as SectionInfo
                sectionInfo.progress = mPlayer.currentPosition / 1000
                // Percentage of the section heard, guarded against zero duration; for example
                // progress 45 s of a 180 s section gives 45*100/180 = 25.
                sectionInfo.playProgress = if(sectionInfo.duration == 0) 0 else (sectionInfo.progress.toFloat()*100/sectionInfo.duration).toInt()
                mSingleDialog.notifyPlayerProgress(mPosition)
                // Reschedules itself only while the current item is a SectionInfo, so pointing at
                // a chapter header ends the loop.
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Posts one immediate tick; later ticks come from the runnable rescheduling itself.
     */
    private fun updatePlayer() {
            handler.post(countDownRunnable)
    }

    /**
     * Reads the user, course, starting section and its index in the list; the index defaults to 0
     * when the extra is absent.
     */
    override fun initData() {
        refreshUserInfo()
        mCourseInfo = intent.getSerializableExtra("courseInfo") as CourseInfo
        mSectionInfo = intent.getSerializableExtra("sectionInfo") as SectionInfo
        mPosition = intent.getIntExtra("position",0)
    }

    /**
     * Builds the list data from course entities, then fills the header views and the title. For
     * entities [titled A, titled B] it adds two chapter entries numbered 1 and 2 that carry their
     * sections as sub items; the first untitled entity instead adds its sections flat and ends the
     * loop, so entities after it are ignored.
     */
    @SuppressLint("SetTextI18n")
    private fun initPage() {
        mMultis.clear()
        mDatas.clear()
        val size = mCourseInfo.entities.size
        for (index in 0 until size) {
            val courseInfoEntity = mCourseInfo.entities[index]
            if(courseInfoEntity?.title.isNullOrEmpty()) {//不是标题
                val sections = courseInfoEntity?.sections
                if(sections != null)
                    for (sectionInfo in sections) {
                        mMultis.add(sectionInfo as MultiItemEntity)
                    }
                // break stops the walk at the first untitled entity, even if more entities follow
                // it.
                break
            } else {
                val chapterCourseInfo = ChapterCourseInfo()
                chapterCourseInfo.title = courseInfoEntity?.title
                chapterCourseInfo.chapter = index+1//章节
                chapterCourseInfo.subItems = courseInfoEntity?.sections
                mMultis.add(chapterCourseInfo)
            }
        }
        // Dialog state is set before mDatas is filled and handed over with the start index.
        mSingleDialog.setClickPlay(mIsClickPlay)
        mSingleDialog.setMultis(mMultis)
        mDatas.addAll(mMultis)
        mSingleDialog.initNotifyPlayerAdapter(mDatas,mPosition)

        // Null shop name and theme are shown as empty text.
        mTvName.text = if(mCourseInfo.shopName == null) "" else mCourseInfo.shopName
        mTvHearNum.text = "${ mCourseInfo.joinCount }人听讲"
        ImageLoader.loadImage(mSdvPreview, mCourseInfo.coverPhoto)
        mTvBottomTitle.text = if(mCourseInfo.theme == null) "" else mCourseInfo.theme

        if(mSectionInfo != null) {
            pageUpdate(mSectionInfo)
        }
    }

    /**
     * Creates the player for the starting section and begins preparing it; the prepared callback,
     * not this method, sets the seek range and resume point.
     */
    private fun initMediaPlayer() {
        mPlayer = MediaPlayer()
        mPlayer.setDataSource(mSectionInfo.sourceUrl)
        mPlayer.setOnCompletionListener(this)
        // prepareAsync returns at once; onPrepared arrives later on the main thread, so the
        // listener set just after it is in place by then.
        mPlayer.prepareAsync()//准备（异步）
        mPlayer.setOnPreparedListener(object : OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer?) {
                mIsPrepared = true

                // A section that was heard to the end (progress equal to duration) starts again
                // from 0 instead of at its very end.
                if(mSectionInfo.progress == mSectionInfo.duration) {
                    mSectionInfo.progress = 0
                    (mDatas[mPosition] as SectionInfo).progress = 0
                }

                // Durations and progress are stored in seconds, so they are multiplied by 1000 for
                // the seek bar and seekTo.
                mSeekBar.max = mSectionInfo.duration*1000//总时长
                mSeekBar.progress = mSectionInfo.progress*1000//当前播放进度
                mTvFinishTime.text = mSectionInfo.progress.ms2Minute()
                mTvAllTime.text = mSectionInfo.duration.ms2Minute()
                mp!!.seekTo(mSectionInfo.progress*1000)//设置进度

                mSingleDialog.setClickPlay(mIsClickPlay)
                mSingleDialog.notifyPlayerAdapter(mPosition)
                // Auto-starts only after the user has pressed play once on this page; the first
                // load waits for a click.
                if(mIsClickPlay) {
                    buryDot()
                    mp.start()
                    mIvPlay.isSelected = true
                    updatePlayer()
                }
            }
        })
        // Returning true marks the error as handled, so the player does not also call onCompletion
        // for it.
        mPlayer?.setOnErrorListener(object : OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                LogUtils.e("what >>>  " + what + " extra >>> " + extra)
                return true
            }

        })
    }

    /**
     * List dialog callback: stores the current position first, then ignores a tap on the item
     * already playing, and for a locked section shows the buy dialog without switching.
     */
    override fun setOnClick(index: Int, sectionInfo: SectionInfo) {
        val currentSectionInfo = mDatas[mPosition] as SectionInfo
        currentSectionInfo.progress = mPlayer.currentPosition / 1000
        try {
            if (mPosition != index) {
                if(!mCourseInfo.buyFlag && sectionInfo.freeFlag == 0) {//未购买&&收费
                    showBuyCourseDialog()
                    return
                }
                // Title, section and index are updated before resetPlay, which reads mSectionInfo
                // for the new data source.
                pageUpdate(sectionInfo)
                mSectionInfo = sectionInfo
                mPosition = index
                resetPlay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("--------------setOnClick")
        }
    }

    /**
     * Moves mPosition to the neighbouring SectionInfo in the given direction, wrapping at both
     * ends and stepping over chapter entries. With mDatas [chapter, S1, S2] and mPosition 1,
     * "last" goes to 0 (a chapter), steps to -1, continues, and the next pass wraps it to 2,
     * giving S2.
     */
    private fun changeAudio(isLast:Boolean) {
        // Saved index that is restored when the target section is locked, so a refused skip leaves
        // the list position unchanged.
        val position = mPosition
        if (isLast) {
            mPosition--
        } else {
            mPosition++
        }
        // The loop is bounded by the list size, so a list with no playable sections stops after
        // that many passes instead of spinning.
        val size = mDatas.size
        for (index in 0 until size) {
            // Wraps past either end: one past the last index goes to 0 and -1 goes to the last
            // index.
            if (mPosition == mDatas.size) {
                mPosition = 0
            } else if (mPosition == -1) {
                mPosition = mDatas.size -1
            }
            // Landing on a section: a locked one restores the index, shows the buy dialog and
            // returns without resetPlay; an open one updates the title and ends the search.
            if (mDatas[mPosition] is SectionInfo) {
                mSectionInfo = mDatas[mPosition] as SectionInfo
                if(!mCourseInfo.buyFlag && mSectionInfo.freeFlag == 0) {//未购买&&收费
                    mPosition = position
                    showBuyCourseDialog()
                    return
                }
                pageUpdate(mSectionInfo)
                break
            } else {
                // On a non-section entry it moves one more step; an index at or beyond an end
                // skips to the next pass, where the wrap code above brings it back into range.
                if (isLast) {
                    mPosition--
                    if (mPosition <= 0) {
                        continue
                    }
                    if (mDatas[mPosition] is SectionInfo) {
                        mSectionInfo = mDatas[mPosition] as SectionInfo
                        if (mSectionInfo != null) {
                            if(!mCourseInfo.buyFlag && mSectionInfo.freeFlag == 0) {//未购买&&收费
                                mPosition = position
                                showBuyCourseDialog()
                                return
                            }
                            pageUpdate(mSectionInfo)
                        }
                        break
                    }
                } else {
                    mPosition++
                    if (mPosition >= mDatas.size) {
                        continue
                    }
                    if (mDatas[mPosition] is SectionInfo) {
                        mSectionInfo = mDatas[mPosition] as SectionInfo
                        if (mSectionInfo != null) {
                            if(!mCourseInfo.buyFlag && mSectionInfo.freeFlag == 0) {//未购买&&收费
                                mPosition = position
                                showBuyCourseDialog()
                                return
                            }
                            pageUpdate(mSectionInfo)
                        }
                        break
                    }
                }
            }
        }
        // Reached after a section was chosen or all passes ran out; either way the player reloads
        // whatever mSectionInfo now holds.
        resetPlay()
    }

    /**
     * Reports a learning statistic, then reloads the player with the current section's URL;
     * playback resumes from onPrepared only if play was clicked earlier.
     */
    private fun resetPlay() {
        learnStatistic()//打点
        if(mPlayer == null) {
            mPlayer = MediaPlayer()
            mPlayer.setOnCompletionListener(this)
        }
        try {
            mPlayer.reset()
            mPlayer.setDataSource(mSectionInfo.sourceUrl)
            mPlayer.prepareAsync()//重新设置要播放的音频
            // Cleared here so play clicks during preparation go to the not-prepared branch of
            // playOrPause.
            mIsPrepared = false
        } catch (e: Exception) {
            e.printStackTrace()
            mIvPlay.isSelected = false
            LogUtils.e("--------------reset")
        }
    }

    /**
     * Shows the section number padded to two digits with its title: section 3 with title "Intro"
     * shows "03 Intro", and section 12 shows "12 Intro".
     */
    private fun pageUpdate(sectionInfo: SectionInfo) {
        val section = if (sectionInfo.section < 10) "0" + sectionInfo.section else sectionInfo.section.toString()
        mTvTitle.text = "$section ${if(sectionInfo.title == null) "" else sectionInfo.title}"
    }

    /**
     * Marks the finished section as fully heard, so it restarts from 0 when opened again, then
     * advances to the next section.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        LogUtils.e("----------onCompletion")
        val sectionInfo = mDatas[mPosition] as SectionInfo
        sectionInfo.progress = (mDatas[mPosition] as SectionInfo).duration
        changeAudio(false)
    }

    /**
     * Pauses a playing track, saving its position, then asks the user to buy; confirming sets
     * mIsBuyLogin and passes the payment step to isLogin.
     */
    private fun showBuyCourseDialog() {
        if(mIsPrepared) {
            if(mPlayer.isPlaying) {
                val sectionInfo = mDatas[mPosition] as SectionInfo
                sectionInfo.progress = mPlayer.currentPosition / 1000
                mPlayer.pause()
                mIvPlay.isSelected = false
                handler.removeCallbacks(countDownRunnable)
                mSingleDialog.notifyPauseAdapter(mPosition)
            }
        }
        CommonDialog(this@AudioCourseActivity,"请购买收听完整课程",object : CommonDialog.OnMyPositiveListener {
            override fun onPositiveListener() {
                mIsBuyLogin = true
                // The lambda clears the flag before opening the payment order for this course and
                // component.
                isLogin({
                    mIsBuyLogin = false
                    startPayOrder(this@AudioCourseActivity,mCourseInfo,componentId)
                })
            }
        }).show()
    }

    /**
     * Reacts on the main thread to login changes with the given type and code 1001 by reloading
     * the user; when the login came from the buy dialog it asks the course detail page to refresh
     * and closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(loginEvent: LoginChangeEvent) {
        if ("com.melmedor.login.change" == loginEvent.type && 1001 == loginEvent.code) {
            refreshUserInfo()
            if(mIsBuyLogin) {
                mIsBuyLogin = false
                EB.send(COURSE_PLAYER_TYPE, COURSE_DETAIL_REFRESH_SUCCESS)
                finish()
            }
        }
    }

    /**
     * Reads the logged-in user from the local login service; the result can be null.
     */
    fun refreshUserInfo() {
        val dm = DAOManager.getInstance()
        val loginServ = dm.getLoginServ()
        mUserInfo = loginServ.loginUserInfo
    }

    /**
     * Stores the live position on the current section first, then sends chapter, section and
     * progress in seconds for every section in mDatas under the course kid.
     */
    private fun submitProgress() {
        val recordProgressBody = RecordProgressBody()
        recordProgressBody.courseId = mCourseInfo.kid

        val sectionInfo = mDatas[mPosition] as SectionInfo
        sectionInfo.progress = mPlayer.currentPosition / 1000
        val recordProgressData = ArrayList<RecordProgressData>()
        for (multiItemEntity in mDatas) {
            if(multiItemEntity is SectionInfo) {
                val progressData = RecordProgressData()
                progressData.chapter = multiItemEntity.chapter
                progressData.progress = multiItemEntity.progress
                progressData.section = multiItemEntity.section
                recordProgressData.add(progressData)
            }
        }
        recordProgressBody.data = recordProgressData

        mPresenter.submitProgress(recordProgressBody)
    }

    /**
     * Sends the current section kid, course kid and lecturer; the reply comes back through
     * showResponse under COURSE_LEARN_STATISTIC_CODE.
     */
    private fun learnStatistic() {
        val statisticBody = StatisticBody()
        statisticBody.chapterKid = mSectionInfo.kid
        statisticBody.courseId = mCourseInfo.kid
        statisticBody.lecturerId = mCourseInfo.lecturer

        mPresenter.learnStatistic(statisticBody,COURSE_LEARN_STATISTIC_CODE)
    }

    /**
     * Opens a comment dialog, and on send tracks an analytics event and posts a "lesson" comment
     * on the course aimed at the given reviewer.
     */
    private fun replyComment(reviewerId: String) {
            val commentDialog = CommentDialog("写下您的评论...", object : CommentDialog.SendListener {
                override fun sendComment(comment: String) {
                    val jsonObject = JSONObject()
                    jsonObject.put("course_name", if(mCourseInfo.theme == null) "" else mCourseInfo.theme)
                    jsonObject.put("course_comment_content", comment)
                    GrowingIOUtil.track("send_course_comment",jsonObject)

                    val myCommentBody = MyCommentBody()
                    myCommentBody.content = comment
                    myCommentBody.targetKid = mCourseInfo.kid.toString()
                    myCommentBody.targetType = "lesson"
                    myCommentBody.targetUserId = reviewerId
                    mPresenter.submitComment(myCommentBody,COURSE_PLAYER_SUBMIT_COMMENT_CODE)
            }
        })
        commentDialog.show(supportFragmentManager, "comment")
    }

    /**
     * Presenter results are routed by request code: a Boolean for the statistic is only logged,
     * while a Long for a comment broadcasts success on the event bus and shows a toast.
     */
    override fun <K : Any?> showResponse(k: K, msg: Int) {
        when (msg) {
            COURSE_LEARN_STATISTIC_CODE -> {//学习统计
                if(k is Boolean) {
                    LogUtils.e("打点成功-------------")
                }
            }
            COURSE_PLAYER_SUBMIT_COMMENT_CODE -> {//发表评论成功
                if(k is Long) {
                    EB.send(COMMENT_PLAYER_TYPE, COMMENT_PLAYER_SUCCESS)
                    showResponseToast(true, "发表成功")
                }
            }
            else -> {

            }
        }
    }

    /**
     * Only comment failures are shown, with the server message when the error is a BaseException
     * and a fixed text otherwise.
     */
    override fun showError(e: Throwable, loadType: Int) {
        when (loadType) {
            COURSE_PLAYER_SUBMIT_COMMENT_CODE -> {
                if (e is BaseException)
                    showResponseToast(false, e.error_msg)
                else
                    showResponseToast(false, "发表失败")
            }
            else -> {

            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * When the player is playing, this goes through playOrPause, which saves the position, pauses
     * and stops the ticker; otherwise nothing changes.
     */
    override fun onResume() {
        super.onResume()
        try {
            if(mPlayer.isPlaying) {
                playOrPause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("--------------onResume")
        }
    }

    /**
     * Leaving the page pauses through playOrPause as well, so the position is saved on the section
     * before the activity goes to the background.
     */
    override fun onPause() {
        super.onPause()
        try {
            if(mPlayer.isPlaying) {
                playOrPause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("--------------onPause")
        }

    }

    /**
     * Progress is submitted after the default back handling, and only for a logged-in user.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (mUserInfo != null)
            submitProgress()

    }

    /**
     * The ticker is removed before the player is released, so no queued tick reads a released
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(countDownRunnable)
        if(mPlayer != null) {
            if (mPlayer.isPlaying) {
                mPlayer.stop()
            }
            // onPause has already paused a playing player, so it is released whether or not it plays.
            mPlayer.release()
        }
    }

    /**
     * Returns this activity as the view interface for BaseActivity and its presenter.
     */
    override fun getThis(): ICoursePlayerView {
        return this
    }
}
