/*
 * Runs a channel editor in a RecyclerView laid out by a FlexboxLayoutManager, with a title row and
 * "mine" channels, then a second title row and "other" channels, told apart by each NewsChannel's
 * itemViewType. A title button or a long press on a mine channel toggles an edit mode, which shows
 * delete icons on mine items and add icons on other items. Deleting or adding flips the item's
 * type and passes from/to positions to OnChannelDragListener. When both views are on screen,
 * adding also slides a bitmap copy of the tapped item toward the end of the mine section.
 */
package com.valdaren.discover.ui.adapter.newsadapter.newschannel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import com.valdaren.discover.R
import com.valdaren.discover.model.NewsChannel
import com.valdaren.module_ui.utils.extensions.dp2px

/**
 * Description: Channel编辑适配器2 处理频道添加动画
 */
class ChannelEditAdapter2(channels: List<NewsChannel>, layoutManager: FlexboxLayoutManager) :
    BaseMultiItemQuickAdapter<NewsChannel, BaseViewHolder>(channels) {
    /**
     * Used to find item views by position and to read flex lines, so the lookups below assume it
     * is the manager laying out this adapter's list.
     */
    var layoutManager: FlexboxLayoutManager = layoutManager

    companion object {
        /**
         * 标题 频道管理
         */
        private const val TYPE_TITLE_MANAGER = 1

        /**
         * 标题 其他频道
         */
        private const val TYPE_TITLE_OTHER = 2

        /**
         * 我的频道
         */
        private const val TYPE_CONTENT_MINE = 3

        /**
         * 其他频道
         */
        private const val TYPE_CONTENT_OTHER = 4
    }

    /**
     * Both title types share one layout and both content types share another; only convert sets
     * them apart.
     */
    init {
        addItemType(TYPE_TITLE_MANAGER, R.layout.news_channel_title_item2)
        addItemType(TYPE_CONTENT_MINE, R.layout.news_channel_content_item2)
        addItemType(TYPE_TITLE_OTHER, R.layout.news_channel_title_item2)
        addItemType(TYPE_CONTENT_OTHER, R.layout.news_channel_content_item2)
    }

    /**
     * Gates the delete, add and drag handlers; views bound later read it in convert, and views
     * already on screen are updated by startEditMode.
     */
    private var mIsEdit = false
    /**
     * Keeps the manager title holder so a long press on a mine channel can update the title button
     * as well.
     */
    private var mEditViewHolder: BaseViewHolder? = null
    private var mOnChannelDragListener: OnChannelDragListener? = null

    fun setOnChannelDragListener(onChannelDragListener: OnChannelDragListener) {
        mOnChannelDragListener = onChannelDragListener
    }

    /**
     * Set on ACTION_DOWN and reset to 0 on up or cancel; a move more than mSpaceTime (100 ms)
     * after the press starts a drag.
     */
    private var mStartTime: Long = 0
    private val mSpaceTime: Long = 100
    private lateinit var mRecyclerView: RecyclerView

    /**
     * 记录所属的RecyclerView
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Captured here because startAnimation and addMirrorView need the list and its parent; the
        // cast holds only while this adapter is attached to a RecyclerView.
        mRecyclerView = parent as RecyclerView
        return super.onCreateViewHolder(parent, viewType)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, channel: NewsChannel) {
        when (helper.itemViewType) {
            TYPE_TITLE_MANAGER -> {
                // Stored on every bind of the manager title, so the field always points at the
                // latest holder for that row.
                mEditViewHolder = helper
                helper.setText(R.id.tv_channel_title, channel.classifyName)
                val tvEdit = helper.getView<TextView>(R.id.tv_edit_channel)
                // The same button toggles both ways, and isSelected is set from mIsEdit afterwards
                // so the button's selected state follows the mode.
                tvEdit.setOnClickListener {
                    if (!mIsEdit) {
                        startEditMode(true)
                        helper.setText(R.id.tv_edit_channel, "完成")
                    } else {
                        startEditMode(false)
                        helper.setText(R.id.tv_edit_channel, "编辑")
                    }
                    helper.getView<TextView>(R.id.tv_edit_channel).isSelected = mIsEdit
                }
            }
            TYPE_TITLE_OTHER -> {
                //  隐藏“编辑”按钮及设置"item间距"
                helper.setText(R.id.tv_channel_title, channel.classifyName).setGone(R.id.tv_edit_channel, false)
                helper.itemView.setPadding(0, dp2px(37), dp2px(16), dp2px(24))
                // An empty listener still consumes clicks on this row.
                helper.itemView.setOnClickListener {
                    // 仅拦截点击事件
                }
            }
            TYPE_CONTENT_MINE -> {
                // setVisible hides with INVISIBLE, so the delete icon keeps its space and the chip
                // width does not change when edit mode toggles; the name check keeps the
                // recommended channel from being deleted.
                helper.itemView.tag=channel.recommendFlag
                //  推荐频道选中状态
                helper.getView<TextView>(R.id.tv_channel).isSelected = channel.recommendFlag == 1
                //  隐藏item编辑按钮：编辑状态且不为推荐频道显示item编辑按钮
                val showDeleteIcon = mIsEdit && "推荐" != channel.classifyName
                helper.setVisible(R.id.iv_delete_channel, showDeleteIcon)
                //  长按文字
                helper.getView<TextView>(R.id.tv_channel).setOnLongClickListener {
                    if (!mIsEdit) {
                        startEditMode(true)
                        mEditViewHolder?.setText(R.id.tv_edit_channel, "完成")
                        mEditViewHolder?.getView<TextView>(R.id.tv_edit_channel)?.isSelected = mIsEdit
                    }
                    mOnChannelDragListener?.onStarDrag(helper)
                    true
                }
                //  处理拖动事件
                helper.getView<TextView>(R.id.tv_channel).setOnTouchListener { _, event ->
                    if (!mIsEdit) return@setOnTouchListener false
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> mStartTime = System.currentTimeMillis()
                        MotionEvent.ACTION_MOVE -> {
                            // Down at t=1000 and a move at t=1150 give 150 > 100, so the drag
                            // starts; every path returns false, so click and long-press detection
                            // still run.
                            if (System.currentTimeMillis() - mStartTime > mSpaceTime) {
                                mOnChannelDragListener?.onStarDrag(helper)
                                return@setOnTouchListener false
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mStartTime = 0
                    }
                    false
                }
                helper.setText(R.id.tv_channel, channel.classifyName)
                //  取消我的频道事件
                helper.getView<ImageView>(R.id.iv_delete_channel).setOnClickListener {
                    if (mIsEdit) {
                        // toPos is an index in mData of the first other item, or -1 when there is
                        // none; position subtracts headers to line up with it.
                        val toPos = getOtherFirstPosition() // 要移动到的位置
                        val position = helper.adapterPosition - headerLayoutCount
                        val currentView: View? = layoutManager.findViewByPosition(toPos)
                        val targetView: View? = layoutManager.findViewByPosition(position)
                        //  第一个可见postion
                        val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        //  最后一个可见postion
                        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // 如果不在可视区域呢，就直接把数据取给他，刷新列表即可
                        if (firstPosition > toPos || lastPosition < toPos || null == currentView || null == targetView) {
                            // The type flips before notifying, so the position helpers and
                            // getMyChannelSize already count this item as other.
                            channel.itemViewType = TYPE_CONTENT_OTHER
                            // With no other items, the target comes from the list size: 8 items
                            // give nextPos 8 and a target of 7, the last index; a first other item
                            // at index 6 gives 5.
                            val  nextPos= if (toPos == -1) mData.size else toPos
                            mOnChannelDragListener?.onMoveToOtherChannel(position, nextPos - 1)
                        } else {
                            currentView.left
                            currentView.top
                            channel.itemViewType = TYPE_CONTENT_OTHER
                            mOnChannelDragListener?.onMoveToOtherChannel(position, toPos - 1)
                        }
                    }

                }

            }
            TYPE_CONTENT_OTHER -> {
                // Other channels never show a delete icon, and their add icon appears only in edit
                // mode.
                helper.setText(R.id.tv_channel, channel.classifyName).setVisible(R.id.iv_delete_channel, false)
                helper.setGone(R.id.iv_add_channel, mIsEdit)

                //  频道添加事件:动画
                helper.getView<TextView>(R.id.tv_channel).setOnClickListener {
                    if (!mIsEdit) return@setOnClickListener
                    // Hides the add icon on the tapped item at once, before the move is reported.
                    helper.setGone(R.id.iv_add_channel, false)
                    //  目标移动位置：我的频道最后一条
                    var toPos = getMyLastPosition()
                    val position = helper.layoutPosition - headerLayoutCount

                    val currentView = layoutManager.findViewByPosition(toPos)
                    val targetView = layoutManager.findViewByPosition(position)

                    //  第一个可见postion
                    val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    //  最后一个可见postion
                    val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // 如果不在可视区域呢，就直接把数据取给他，刷新列表即可
                    if (firstPosition > toPos || lastPosition < toPos || currentView == null || targetView == null) {
                        channel.itemViewType = TYPE_CONTENT_MINE
                        if (toPos == -1) {
                            // An empty mine section makes toPos 0, so the listener receives 1.
                            toPos = 0
                        }
                        mOnChannelDragListener?.onMoveToMyChannel(position, toPos + 1)
                    } else {
                        // With a list width of 1000, a line mainSize of 900 and a tapped width of
                        // 150, the sum 1050 exceeds 1000, so the target is x=0 and y=top+height;
                        // otherwise x is the last mine item's right edge and y is its top.
                        var x = 0
                        //目标item移动y偏移量
                        var y = currentView.top
                        val right = currentView.right
                        val width = targetView.width
                        // A null line, for a position outside every flex line, falls to the else
                        // branch and places the item right after the last mine item.
                        val line = getViewFlexLine(toPos)
                        // 当前行放不下时移到下一行行首，否则紧跟在最后一条之后
                        if (line != null && line.mainSize + width > layoutManager.width) {
                            y += currentView.height
                        } else {
                            x = right
                        }
                        channel.itemViewType = TYPE_CONTENT_MINE
                        // Coordinates were read before the listener is told, so the animation aims
                        // at where the last mine item stood before the move.
                        mOnChannelDragListener?.onMoveToMyChannel(position, toPos + 1)
                        // The tapped view is the one animated, and its own left and top serve as
                        // the starting point.
                        startAnimation(targetView, x, y)
                    }
                }

            }

        }
    }

    /**
     * item动画过度
     */
    private fun startAnimation(
        currentView: View,//基准view
        targetX: Int,//X
        targetY: Int//Y
    ) {
        // The mirror goes into the RecyclerView's parent, so it can draw over the list while the
        // list rebinds.
        val mParentLayout = mRecyclerView.parent as ViewGroup
        val mirrorView = addMirrorView(mParentLayout, currentView)
        // The offsets are the target minus the view's current left and top within the list.
        val animator = getTranslateAnimator(
            (targetX - currentView.left).toFloat(), (targetY - currentView.top).toFloat()
        )
        // Hides the real view so only the mirror appears to move; onAnimationEnd shows it again
        // and removes the mirror.
        currentView.visibility = View.INVISIBLE
        mirrorView?.startAnimation(animator)
        animator.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }
            override fun onAnimationEnd(animation: Animation) {
                mParentLayout.removeView(mirrorView)
                if (currentView.visibility == View.INVISIBLE) {
                    currentView.visibility = View.VISIBLE
                }
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 添加拖动View
     */
    private fun addMirrorView(mParentLayout: ViewGroup, view: View?): ImageView? {
        var mirrorView: ImageView? = null
        if (view != null) {
            // Clears any stale cache before enabling it, so the snapshot reflects the view as
            // drawn now.
            view.destroyDrawingCache()
            view.isDrawingCacheEnabled = true
            //获得Item的镜像
            val bitmap: Bitmap = Bitmap.createBitmap(view.drawingCache)
            val context: Context = view.context
            mirrorView = ImageView(context)
            mirrorView.scaleType = ImageView.ScaleType.FIT_XY
            mirrorView.setImageBitmap(bitmap)
            view.isDrawingCacheEnabled = false
            //获取Item在屏幕中的位置
            val mLocation = IntArray(2)
            view.getLocationOnScreen(mLocation)
            //获得mRecyclerView在屏幕中的位置
            val mParentLocation = IntArray(2)
            mRecyclerView.getLocationOnScreen(mParentLocation)
            LogUtils.eTag("fcol", "left:" + mLocation[0] + "  parentLeft" + mParentLocation[0])
            //设置镜像位置
            val width: Int = bitmap.width
            val height: Int = bitmap.height
            val layoutParams =
                FrameLayout.LayoutParams(width, height)
            // The left margin is the screen x minus the parent's start padding, and the top margin
            // is the screen y relative to the list's top. An item at screen y 600 with the list
            // top at 200 gets a top margin of 400.
            layoutParams.setMargins(
                mLocation[0] - mParentLayout.paddingStart,
                mLocation[1] - mParentLocation[1],
                0,
                0
            )
            // The view is null-checked above, so a null input adds nothing and returns null, and
            // startAnimation then has no mirror to animate.
            mParentLayout.addView(mirrorView, layoutParams)
        }
        return mirrorView
    }

    /**
     * 设置镜像移动的偏移量
     */
    private fun getTranslateAnimator(targetX: Float, targetY: Float): TranslateAnimation {
        // Starts at the mirror's own position and ends at absolute pixel offsets; fillAfter keeps
        // it at the end point until onAnimationEnd removes it.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, targetX,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, targetY
        )
        translateAnimation.duration = 320
        translateAnimation.fillAfter = true
        return translateAnimation
    }

    /**
     * 开启编辑模式
     * @param isEdit true开启编辑模式
     */
    private fun startEditMode(isEdit: Boolean) {
        mIsEdit = isEdit
        // getViewByPosition gives views only for items currently bound, so off-screen items pick
        // up the new state from mIsEdit when convert binds them.
        for (i in 0 until itemCount) {
            if (getItemViewType(i) == TYPE_CONTENT_MINE) {
                val deleteIcon = getViewByPosition(i, R.id.iv_delete_channel)
                if (deleteIcon != null) {
                    deleteIcon.visibility =
                        if (mData[i].recommendFlag != 1 && isEdit) View.VISIBLE else View.INVISIBLE
                }
            } else if (getItemViewType(i) == TYPE_CONTENT_OTHER) {
                val addIcon = getViewByPosition(i, R.id.iv_add_channel)
                if (addIcon != null) {
                    addIcon.visibility = if (isEdit) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * 根据pos，获取该pos上的view属于哪一行
     */
    private fun getViewFlexLineIndex(pos: Int): Int {
        // Each line covers a running range of items; with lines of 4, 3 and 5 items, pos 5 falls
        // in 4..6 and returns 1. A pos past every line returns -1.
        val lines = layoutManager.flexLines
        var index = 0
        var item_index = 0
        for (lineIndex in lines.indices) {
            item_index += lines[lineIndex].itemCount

            if (index <= pos && item_index - 1 >= pos) {
                return lineIndex
            }
            index = item_index
        }
        return -1
    }

    /**
     * 获取我的频道结束所在的行
     */
    private fun getMyFlexLineCount(): Int {
        // Returns the index of the line where the running item count equals the mine size minus
        // one. A size of 5 with lines of 2 and 2 items reaches 4 at index 1 and returns 1; -1 if
        // no line matches.
        val lines =layoutManager.flexLines
        val size = getMyChannelSize()
        var item_index = 0
        var index = 0

        for (flexLine in lines) {
            item_index += flexLine.itemCount
            if (item_index == size - 1) {
                return index
            }
            index++
        }

        return -1
    }

    /**
     * 获取pos所在的行
     */
    private fun getViewFlexLine(pos: Int): FlexLine? {
        val lineIndex = getViewFlexLineIndex(pos)
        // Null when the position lies in no current flex line.
        return if (lineIndex != -1) layoutManager.flexLines[lineIndex] else null
    }

    /**
     * 获取其他频道第一条instace  的position
     */
    private fun getOtherFirstPosition(): Int {
        // Scans from the start and returns the first index of an other item, or -1 when none
        // exists.
        mData.let {
            for (i in mData.indices) {
                if (TYPE_CONTENT_OTHER == mData[i].itemViewType) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 获取我的频道最后一条instance的 position
     */
    private fun getMyLastPosition(): Int {
        // Scans backwards, so the first match is the last mine item; -1 when the section is empty.
        for (i in mData.size - 1 downTo 0) {
            if (TYPE_CONTENT_MINE == mData[i].itemViewType ) {
                return i
            }
        }
        return -1
    }

    /**
     * 获取我的频道长度
     */
    fun getMyChannelSize(): Int {
        // Counts by itemViewType, so items flipped by the delete or add handlers are counted in
        // their new section at once.
        var i = 0
        for (channel in mData) {
            if (channel.itemViewType == TYPE_CONTENT_MINE) {
                i++
            }
        }
        return i
    }
}
