/*
 * Controls drag reordering of channel items through ItemTouchHelper. Items whose view tag is the
 * Int 1 are pinned, and all others may move in any direction. Swiping and long-press drag are both
 * off, so a drag only starts through an explicit startDrag call. Each accepted move passes the
 * adapter positions to the listener.
 */
package com.valdaren.discover.ui.adapter.newsadapter.newschannel

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Description: 栏目拖拽回调
 */

class ItemTouchHelperCallback(var mOnChannelDragListener: OnChannelDragListener?) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val tag = viewHolder.itemView.tag
        // A tag of 1 marks a fixed item, and zero flags make it neither draggable nor swipeable.
        if (tag is Int && tag == 1) {
            return makeMovementFlags(0, 0)
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // 不同Type之间不可移动
        if (viewHolder.itemViewType != target.itemViewType) {
            // Returning false holds the dragged item in place when it crosses into a section of
            // another view type.
            return false
        }
        val fromPos = viewHolder.itemView.tag
        val toPos = target.itemView.tag
        if (fromPos is Int && fromPos == 1 || toPos is Int && toPos == 1) {
            return false
        }
        if (mOnChannelDragListener != null) {
            // ItemTouchHelper does not move the data itself, so the listener has to reorder the
            // list and notify the adapter.
            mOnChannelDragListener!!.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
