/*
 * Binds each encyclopedia card. It sets the title and description text, then tints the description
 * text, the title background and the card background with colors resolved from the item. Last, it
 * sets the card's margins according to its column. The cast to GridLayoutManager.LayoutParams
 * means this adapter only works inside a RecyclerView that uses a GridLayoutManager.
 */
package com.valdaren.module_course.ui.adapter

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.model.NpHomeWrapEntity
import com.valdaren.module_course.R
import com.valdaren.module_ui.utils.extensions.dp2px
import android.widget.TextView

class EncyclopediaAdapter : BaseQuickAdapter<NpHomeWrapEntity, BaseViewHolder>(R.layout.item_encyclopedia) {
    override fun convert(helper: BaseViewHolder, item: NpHomeWrapEntity) {
        var title = helper.getView<TextView>(R.id.encyclopedia_tv_title)
        var desc = helper.getView<TextView>(R.id.encyclopedia_tv_desc)
        title.text = item.title
        desc.text = item.desc


        // Both backgrounds are mutated before setColor so the tint changes only this view and not
        // every view that shares the same drawable state. Both must be GradientDrawables, or the
        // cast throws.
        desc.setTextColor(mContext.findColor(item.txtContentColor))
        (title.background.mutate() as GradientDrawable).setColor(mContext.findColor(item.titleBgColor))

        (helper.itemView.background.mutate() as GradientDrawable).setColor(mContext.findColor(item.itemBgColor))

        // If the holder has no position yet, adapterPosition is -1, and -1 % 2 is -1, so the else
        // branch runs.
        val position = helper.adapterPosition
        val layoutParams = helper.itemView.layoutParams as GridLayoutManager.LayoutParams

        // Even positions form the left column, odd positions the right column
        if (position % 2 == 0) {
            helper.itemView.apply {
                // The outer edge gets 20dp and the inner side 7dp. With the right column's 7dp
                // left margin, that gives a 14dp gap between the columns.
                layoutParams.leftMargin = dp2px(20)
                layoutParams.rightMargin = dp2px( 7)
                layoutParams.bottomMargin = dp2px(6)
                layoutParams.topMargin = dp2px(6)
                // The params are assigned back to the view so the new margins take effect in the
                // next layout.
                this.layoutParams = layoutParams
            }
        } else {
            helper.itemView.apply {
                layoutParams.leftMargin = dp2px(7)
                layoutParams.rightMargin = dp2px( 20)
                layoutParams.bottomMargin = dp2px(6)
                layoutParams.topMargin = dp2px(6)
                this.layoutParams = layoutParams
            }
        }
    }

}
