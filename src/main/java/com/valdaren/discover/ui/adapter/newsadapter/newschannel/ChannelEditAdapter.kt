/*
 * Drives a two-section channel-editing grid: rows of type 1 and 2 are section titles, type 3 rows
 * are the user's own channels and type 4 rows are the other channels. A shared mIsEdit flag,
 * switched by the type 1 title button or by a long press, shows delete icons on own channels and
 * add icons on other channels. Tapping one of those moves a channel across sections: the adapter
 * changes the item's itemViewType, passes its source and destination indices to
 * OnChannelDragListener to do the list move, and slides a bitmap snapshot toward the destination
 * cell. Drag start is also passed to the listener.
 */
package com.valdaren.discover.ui.adapter.newsadapter.newschannel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.discover.model.NewsChannel

class ChannelEditAdapter(channels: List<NewsChannel>) : BaseMultiItemQuickAdapter<NewsChannel, BaseViewHolder>(channels) {
    /**
     * Taken from the parent in onCreateViewHolder, so any click handler runs only after at least
     * one holder has been created.
     */
    private lateinit var mRecyclerView: RecyclerView
    private var mOnChannelDragListener: OnChannelDragListener? = null
    /**
     * Holds the type 1 title row so that a long press and startEditMode can update its edit
     * button.
     */
    private var mEditViewHolder: BaseViewHolder? = null
    private var mIsEdit = false
    /**
     * Time of the last ACTION_DOWN on an own channel in edit mode; reset to 0 on up or cancel.
     */
    private var mStartTime: Long = 0
    /**
     * Minimum milliseconds between down and a move before a touch in edit mode starts a drag.
     */
    private val mSpaceTime = 100L

    init {
        // Types 1 and 2 share one title layout and types 3 and 4 share one content layout, so rows
        // differ only in how convert binds them.
        addItemType(1, R.layout.news_channel_title_item2)
        addItemType(3, R.layout.news_channel_content_item2)
        addItemType(2, R.layout.news_channel_title_item2)
        addItemType(4, R.layout.news_channel_content_item2)
    }

    fun setOnChannelDragListener(onChannelDragListener: OnChannelDragListener) {
        mOnChannelDragListener = onChannelDragListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mRecyclerView = parent as RecyclerView
        return super.onCreateViewHolder(parent, viewType)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, channel: NewsChannel) {
        when (helper.itemViewType) {
            1 -> {
                // The edit button is bound only here, so this is the holder that the other rows
                // and startEditMode update.
                mEditViewHolder = helper
                helper.setText(R.id.tv_channel_title, channel.classifyName)
                helper.getView<TextView>(R.id.tv_edit_channel).setOnClickListener {
                    if (!mIsEdit) {
                        startEditMode(true)
                        // The button label follows the new mode; startEditMode has already flipped
                        // mIsEdit.
                        helper.setText(R.id.tv_edit_channel, "完成")
                    } else {
                        startEditMode(false)
                        helper.setText(R.id.tv_edit_channel, "编辑")
                    }
                }
            }
            2 -> {
                // The second title row hides the edit button.
                helper.setText(R.id.tv_channel_title, channel.classifyName).setGone(R.id.tv_edit_channel, false)
            }
            3 -> {
                // The view's tag carries recommendFlag, and the text is selected when
                // recommendFlag is 1.
                helper.itemView.setTag(channel.recommendFlag)
                val tvChannel = helper.getView<TextView>(R.id.tv_channel)
                tvChannel.isSelected = channel.recommendFlag == 1
                // In edit mode the delete icon shows on every own channel except those whose
                // recommendFlag is 1.
                helper.setVisible(R.id.iv_delete_channel, mIsEdit && channel.recommendFlag != 1)
                // A long press enters edit mode if needed and then always asks the listener to
                // start a drag; returning true consumes the event.
                helper.getView<TextView>(R.id.tv_channel).setOnLongClickListener {
                    if (!mIsEdit) {
                        startEditMode(true)
                        mEditViewHolder?.setText(R.id.tv_edit_channel, "完成")
                    }
                    mOnChannelDragListener?.onStarDrag(helper)
                    true
                }
                helper.getView<TextView>(R.id.tv_channel).setOnTouchListener { _, event ->
                    if (!mIsEdit) {
                        return@setOnTouchListener false
                    }
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mStartTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Example: down at t=1000 and a move at t=1150 gives 150 > 100, so a
                            // drag starts; a move at t=1050 does nothing.
                            if (System.currentTimeMillis() - mStartTime > mSpaceTime) {
                                mOnChannelDragListener?.onStarDrag(helper)
                            }
                        }

                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            mStartTime = 0
                        }

                    }
                    false
                }
                helper.setText(R.id.tv_channel, channel.classifyName)
                helper.getView<ImageView>(R.id.iv_delete_channel).setOnClickListener {
                    if (mIsEdit) {
                        // Destination is the first other channel, found by scanning mData; -1 when
                        // there are none.
                        var target = getOtherFirstPosition()
                        // Subtracting headerLayoutCount turns the adapter position into an index
                        // in mData.
                        val position = helper.adapterPosition - headerLayoutCount
                        val moveView = mRecyclerView.layoutManager!!.findViewByPosition(target)
                        val currentView = mRecyclerView.layoutManager!!.findViewByPosition(position)
                        if (currentView == null) {
                            // Throws if the tapped item's own view isn't laid out.
                            throw NullPointerException()
                        } else {
                            // indexOfChild returns -1 for a null or detached moveView, so the
                            // animated path runs only when the destination cell is on screen.
                            if (mRecyclerView.indexOfChild(moveView) >= 0 && target != -1) {
                                val intervalCount = (mRecyclerView.layoutManager as GridLayoutManager).spanCount
                                val targetX = moveView!!.left
                                var targetY = moveView.top
                                val currentCount = getMyChannelSize()
                                // The own-channel count still includes the tapped item. With
                                // spanCount 4 and 5 own channels, 5 % 4 == 1, so removing one
                                // empties a row and the other section moves up, which makes the
                                // target one row higher.
                                if (currentCount % intervalCount == 1) {
                                    targetY -= moveView.height
                                }
                                channel.itemViewType = 4
                                // target - 1 because removing the tapped item from before the
                                // other section shifts that section's first index down by one.
                                mOnChannelDragListener?.onMoveToOtherChannel(position, target - 1)
                                startAnimation(currentView, targetX, targetY)
                            } else {
                                channel.itemViewType = 4
                                if (target == -1) {
                                    // With no other channels, target becomes mData.size, so the
                                    // item goes to the last index, mData.size - 1.
                                    target = mData.size
                                }
                                mOnChannelDragListener?.onMoveToOtherChannel(position, target - 1)
                            }
                        }
                    }
                }
            }
            4 -> {
                helper.setText(R.id.tv_channel, channel.classifyName).setVisible(R.id.iv_delete_channel, false)
                // The add icon is shown only in edit mode, matching what startEditMode sets on
                // views that are already bound.
                helper.setGone(R.id.iv_add_channel, mIsEdit)
                if (mIsEdit) {
                    helper.getView<TextView>(R.id.tv_channel).post { }
                }
                helper.getView<TextView>(R.id.tv_channel).setOnClickListener {
                    if (!mIsEdit) {
                        return@setOnClickListener
                    }
                    // Destination is the cell after the last own channel, found by scanning mData
                    // backward.
                    var target = getMyLastPosition()
                    val position = helper.adapterPosition - headerLayoutCount
                    val moveView = mRecyclerView.layoutManager!!.findViewByPosition(target)
                    val currentView = mRecyclerView.layoutManager!!.findViewByPosition(position)
                    if (currentView == null) {
                        throw NullPointerException()
                    } else {
                        if (mRecyclerView.indexOfChild(moveView) >= 0 && target != -1) {
                            val intervalCount = (mRecyclerView.layoutManager as GridLayoutManager).spanCount
                            // The default target is the right edge of the last own cell, which is
                            // the next cell in the same row.
                            var targetX = moveView!!.left + moveView.width
                            var targetY = moveView.top
                            // A count that divides evenly means the last own row is full, so the
                            // item lands at the start of a new row. The code uses the view three
                            // positions before the last own channel and places the target at its
                            // left edge, one row height below it.
                            if (getMyChannelSize() % intervalCount == 0) {
                                val view = mRecyclerView.layoutManager!!.findViewByPosition(getMyLastPosition() - 3)
                                        ?: throw NullPointerException()
                                targetX = view.left
                                targetY = view.top + view.height
                            }
                            channel.itemViewType = 3
                            mOnChannelDragListener?.onMoveToMyChannel(position, target + 1)
                            startAnimation(currentView, targetX, targetY)
                        } else {
                            channel.itemViewType = 3
                            if (target == -1) {
                                // With no own channels, target becomes 0, so the listener is asked
                                // to insert at index 1.
                                target = 0
                            }
                            mOnChannelDragListener?.onMoveToMyChannel(position, target + 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * 开启动画，将当前view覆盖到目标view上
     */
    private fun startAnimation(currentView: View, targetX: Int, targetY: Int) {
        // The snapshot is added to the RecyclerView's parent, not to the list, so it can move
        // freely over rows that rebind during the move.
        val parent = mRecyclerView.parent
        val containerView = parent as ViewGroup
        val mirrorView = addMirrorView(containerView, currentView)
        // The translation is the distance from the tapped view's current left and top to the
        // target cell.
        val animator = getTranslateAnimator(targetX - currentView.left * 1.0f,
                targetY - currentView.top * 1.0f)
        // The real view stays hidden while the snapshot moves and is shown again once the
        // animation ends.
        currentView.visibility = View.INVISIBLE
        mirrorView?.startAnimation(animator)
        animator.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Removing the snapshot also clears the fill-after end position.
                containerView.removeView(mirrorView)
                if (currentView.visibility == View.INVISIBLE) {
                    currentView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationStart(animation: Animation) {}
        })
    }

    /**
     * 添加一个镜像到屏幕，用于做动画
     */
    private fun addMirrorView(parent: ViewGroup, view: View?): ImageView? {
        var mirrorView: ImageView? = null
        view?.let {
            // The drawing cache is rebuilt, copied with createBitmap so the copy stays valid after
            // the cache is disabled, and then turned off again.
            it.destroyDrawingCache()
            it.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(it.drawingCache)
            mirrorView = ImageView(it.context)
            mirrorView?.setImageBitmap(bitmap)
            it.isDrawingCacheEnabled = false
            val locations = IntArray(2)
            it.getLocationOnScreen(locations)
            val parenLocation = IntArray(2)
            mRecyclerView.getLocationOnScreen(parenLocation)
            val width = bitmap.width
            val height = bitmap.height
            val lp = FrameLayout.LayoutParams(width, height)
            // The left margin is the view's screen x minus the container's start padding. The top
            // margin is the view's offset below the RecyclerView's top on screen. The FrameLayout
            // params assume the container accepts them.
            lp.setMargins(locations[0] - parent.paddingStart, locations[1] - parenLocation[1], 0, 0)
            parent.addView(mirrorView, lp)
        }
        return mirrorView
    }
    private fun getTranslateAnimator(targetX: Float, targetY: Float): TranslateAnimation {
        // Moves from the view's own position by an absolute pixel distance on each axis.
        val translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, targetX, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, targetY)
        translateAnimation.setDuration(320)
        // fillAfter keeps the snapshot at the target until onAnimationEnd removes it.
        translateAnimation.setFillAfter(true)
        return translateAnimation
    }

    /**
     * Only rows with a bound view are updated here. Rows without one get the same state from
     * convert, which reads mIsEdit when they bind.
     */
    private fun startEditMode(isEdit: Boolean) {
        // 通知可以编辑标题的显示
        mOnChannelDragListener?.onEditChangeListener(isEdit)
        mIsEdit = isEdit
        // 编辑按钮状态
        mEditViewHolder?.getView<TextView>(R.id.tv_edit_channel)?.isSelected = mIsEdit
        val size = itemCount
        for (i in 0 until size) {
            when {
                //我的
                getItemViewType(i) == 3 -> {
                    getViewByPosition(i, R.id.iv_delete_channel)?.let {
                        // Invisible rather than gone, so own-channel cells keep their size when
                        // the mode changes.
                        it.visibility = if (mData[i].recommendFlag != 1 && isEdit) View.VISIBLE else View.INVISIBLE
                    }
                }
                getItemViewType(i) == 4 -> {
                    val addView = getViewByPosition(i, R.id.iv_add_channel)
                    getViewByPosition(i, R.id.tv_channel)?.let {
                        if (it is TextView) {
                            it.post {
                                if (!isEdit) {
                                    // Leaving edit mode puts other-channel text back to 14sp after
                                    // the view's pending layout.
                                    it.textSize = 14f
                                }
                            }
                        }
                    }
                    addView?.let {
                        it.visibility = if (isEdit) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    private fun changeTextSize(tv: TextView) {
        tv.post {
            tv.layout?.let { it ->
                val lineCount = it.lineCount
                if (lineCount > 0) {
                    if (it.getEllipsisCount(lineCount - 1) > 0) {
                        tv.textSize = 10f
                    }
                }
            }
            tv.requestLayout()
        }
    }

    private fun getOtherFirstPosition(): Int {
        val size = mData.size
        for (i in 0 until size) {
            // Scans the channel items' itemViewType in mData, which convert changes in place.
            if (4 == mData[i].itemViewType) {
                return i
            }
        }
        return -1
    }

    private fun getMyLastPosition(): Int {
        // A backward scan finds the last own channel; -1 when there is none.
        for (i in mData.size - 1 downTo 0) {
            if (3 == mData[i].itemViewType) {
                return i
            }
        }
        return -1
    }

    /**
     * Counts own channels from their current itemViewType, so a call made after a type change
     * already counts the moved item in its new section.
     */
    fun getMyChannelSize(): Int {
        var result = 0
        mData.forEach {
            if (it.itemViewType == 3) result++
        }
        return result
    }
}
