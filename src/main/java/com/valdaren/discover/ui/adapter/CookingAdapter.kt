/*
 * Binds CookingEntity items into a two-column grid cell showing a cover image, a title and a view
 * count. Video items also get a play icon and a formatted duration. Side margins depend on
 * position parity and dividerType, so alternating items get a wide outer margin and a narrow inner
 * one.
 */
package com.valdaren.discover.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.getVideoLength
import com.valdaren.discover.model.CookingEntity
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * 烹饪 适配器
 *
 */
class CookingAdapter(var dividerType: Int) :
    BaseQuickAdapter<CookingEntity, BaseViewHolder>(
        R.layout.discover_cook_item_rv_item
    ) {

    override fun convert(helper: BaseViewHolder, item: CookingEntity) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.dis_co_it_rv_it_drawee), item.coverImg)
        helper.setText(R.id.dis_co_it_rv_it_tv_title, item.title)
        // A null statisticResult or viewCount leaves the view count empty.
        helper.setText(R.id.dis_hi_qu_it_tv_view_count, item.statisticResult?.viewCount?.toString() ?: "")
        val imageAction = helper.getView<ImageView>(R.id.dis_co_it_rv_it_iv)
        val tvTime = helper.getView<TextView>(R.id.dis_co_it_rv_it_tv_time)
        // Type 0 hides the icon and the duration, and type 1 shows both. Any other type changes
        // neither view's visibility.
        if (item.type == 0) {
            imageAction.visibility = View.GONE
            tvTime.visibility = View.GONE
        } else if (item.type == 1) {
            imageAction.visibility = View.VISIBLE
            tvTime.visibility = View.VISIBLE
            tvTime.text = item.duration.getVideoLength()
        }

        val adapterPosition = helper.adapterPosition
        // The cast requires the RecyclerView to use a GridLayoutManager. The params object read
        // from itemView is edited and then assigned back.
        val params =
            helper.itemView.layoutParams as GridLayoutManager.LayoutParams
        // With dividerType 0, position 4 gives 4 % 2 == 0, so it gets 16dp left and 5dp right, and
        // position 5 gets the mirror. dividerType 1 swaps the sides, and any other value sends
        // every item to the else branch.
        if (adapterPosition % 2 == dividerType) {
            helper.itemView.run {
                params.leftMargin = dp2px(16)
                params.rightMargin = dp2px(5)
                params.bottomMargin = dp2px(9)
                params.topMargin = dp2px(9)
                layoutParams = params
            }

        } else {
            helper.itemView.run {
                params.leftMargin = dp2px(5)
                params.rightMargin = dp2px(16)
                params.bottomMargin = dp2px(9)
                params.topMargin = dp2px(9)
                layoutParams = params
            }
        }
    }

}
