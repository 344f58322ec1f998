/*
 * Bottom dialog that lists course sections in an expandable adapter and keeps their play and pause
 * markers in step with the caller's playlist. It holds two lists: mMultis feeds the adapter, while
 * mDatas is the playlist whose indexes callers pass in. Positions in the two lists are matched
 * through SectionInfo.kid. A row click dismisses the dialog and reports the playlist index with
 * its section to the Callback.
 */
package com.valdaren.module_course.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_course.R
import com.valdaren.module_course.model.SectionInfo
import com.valdaren.module_course.ui.adapter.CoursePlayerAdapter
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.HorizontalItemDecoration

class SingleDialog @JvmOverloads constructor(
    context: Context,
    private var mMultis: List<MultiItemEntity>,
    private var mDatas: List<MultiItemEntity>,
    private val bugFlag: Boolean
) : Dialog(context, R.style.bottom_dialog) {
    /**
     * Set directly or through callbackActivity; while null, a row click only dismisses the dialog.
     */
    var callbackClass: Callback? = null
    lateinit var mAdapter: CoursePlayerAdapter
    /**
     * Read only when notifyPlayerAdapter runs, so setClickPlay affects the next selection, not the
     * current one.
     */
    private var mIsClickPlay: Boolean = false
    private lateinit var mCourseRv: RecyclerView

    init {
        // Runs during construction, so the lateinit mAdapter and mCourseRv are ready before any
        // public method is called.
        init()
    }

    fun init() {
        setContentView(R.layout.layout_single_dialog)
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // Fixed height of 480 dp at full width; the attributes are assigned back so the window
        // applies them.
        attributes.height = dp2px(480)
        window!!.attributes = attributes
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setBackgroundDrawableResource(R.color.transparent_10)
        initView()
    }

    private fun initView() {
        mCourseRv = findViewById<RecyclerView>(R.id.audio_course_rv)!!
        val close = findViewById<ConstraintLayout>(R.id.single_dialog_cl_close)!!
        mAdapter = CoursePlayerAdapter(bugFlag)
        mCourseRv.layoutManager = context.verticalLinearLayoutManager()
        mCourseRv.addItemDecoration(
            HorizontalItemDecoration.Builder(context)
                .color(context.findColor(R.color.COLOR_ECECEC)).size(1).build()
        )
        mCourseRv.adapter = mAdapter
        mAdapter.setNewData(mMultis)
        // Expanding after setNewData turns child sections into rows, so adapter indexes count
        // expanded items.
        mAdapter.expandAll()
        close.setOnClickListener {
            dismiss()
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            dismiss()
            // The click gives an adapter row, which is converted to an mDatas index (-1 if no kid
            // matches) before the callback.
            val outPosition = getOutPosition(position)
            val sectionInfo = adapter.data[position] as SectionInfo
            if (callbackClass != null) {
                callbackClass?.setOnClick(outPosition, sectionInfo)
            }
        }
    }


    fun callbackActivity(callback: Callback) {
        this.callbackClass = callback
    }

    // 更新选中状态
    fun notifyPlayerAdapter(position: Int) {
        // The selected playlist item gets pointerStatus 1 and the current click flag, and every
        // other SectionInfo gets 0.
        for (i in mDatas.indices) {
            if (mDatas[i] is SectionInfo) {
                if (i == position) {
                    (mDatas[i] as SectionInfo).isClickPlay = mIsClickPlay
                    (mDatas[i] as SectionInfo).pointerStatus = 1
                } else {
                    (mDatas[i] as SectionInfo).pointerStatus = 0
                }
            }
        }
        // For example, if mDatas[3] has kid 42 and adapter row 5 holds kid 42, row 5 is marked.
        // With -1, every row is reset to 0.
        val inPostion = getInPostion(position)
        for (i in 0 until mAdapter.data.size) {
            if (mAdapter.data[i] is SectionInfo) {
                if (i == inPostion) {
                    (mAdapter.data[i] as SectionInfo).isClickPlay = mIsClickPlay
                    (mAdapter.data[i] as SectionInfo).pointerStatus = 1
                } else {
                    (mAdapter.data[i] as SectionInfo).pointerStatus = 0
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    // 更新暂停状态
    fun notifyPauseAdapter(position: Int) {
        // Only the given item is set to 2; other items keep their status, and only the matching
        // row is redrawn.
        if (mDatas[position] is SectionInfo) {
            (mDatas[position] as SectionInfo).pointerStatus = 2
        }
        val inPostion = getInPostion(position)
        if (inPostion != -1) {
            if (mAdapter.data[inPostion] is SectionInfo) {
                (mAdapter.data[inPostion] as SectionInfo).pointerStatus = 2
            }
            mAdapter.notifyItemChanged(inPostion)
        }

    }


    /**
     * 获取Dialog视图position
     */
    fun getInPostion(position: Int): Int {
        // A row matches when its kid equals the clicked kid and that kid is not 0. A kid of 0
        // never matches, and a null kid matches a row whose kid is also null.
        val clickChapterId = (mDatas[position] as? SectionInfo)?.kid
        for (i in 0 until mAdapter.data.size) {
            if (mAdapter.data[i] is SectionInfo) {
                val sectionInfo = mAdapter.data[i] as SectionInfo
                if ((clickChapterId == null || clickChapterId != 0L) && clickChapterId == sectionInfo.kid) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 获取到播放列表的 position
     */
    private fun getOutPosition(position: Int): Int {
        // Inverse of getInPostion: it maps an adapter row back to a playlist index using the same
        // kid rule.
        val clickChapterId = (mAdapter.data[position] as? SectionInfo)?.kid
        for (i in 0 until mDatas.size) {
            if (mDatas[i] is SectionInfo) {
                val kid = (mDatas[i] as SectionInfo).kid
                if ((kid == null || kid != 0L) && kid == clickChapterId) {
                    return i
                }
            }
        }
        return -1
    }

    fun setMultis(multis: List<MultiItemEntity>) {
        this.mMultis = multis
        // New data arrives collapsed, so expandAll is called again to show the sections.
        mAdapter.setNewData(mMultis)
        mAdapter.notifyDataSetChanged()
        mAdapter.expandAll()
    }

    fun initNotifyPlayerAdapter(datas: List<MultiItemEntity>, position: Int) {
        // The playlist is swapped before marking so that position indexes the new list.
        this.mDatas = datas
        notifyPlayerAdapter(position)
    }

    interface Callback {
        /**
         * index is the playlist position, or -1 when the clicked row's kid is not found there.
         */
        fun setOnClick(index: Int, sectionInfo: SectionInfo)
    }

    fun notifyPlayerProgress(position: Int) {
        val inPostion = getInPostion(position)
        if (inPostion != -1) {
            // Passes the payload "audio" so the adapter's payload-aware bind can update the row
            // without a full rebind.
            mAdapter.notifyItemChanged(inPostion, "audio")
        }
    }


    fun setClickPlay(isClickPlay: Boolean) {
        this.mIsClickPlay = isClickPlay
    }
}
