/*
 * Binds each CookingEntity to a list row. The cover image goes through ImageLoader, and the title
 * and view count are set. For type 1 it also shows a video icon and the duration formatted by
 * getVideoLength. Every row then gets a 14dp left margin and a 0 right margin through its
 * RecyclerView layout params.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.getVideoLength
import com.valdaren.discover.model.CookingEntity
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class HomeCookingAdapter : BaseQuickAdapter<CookingEntity, BaseViewHolder>(R.layout.item_np_home_cooking, null) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CookingEntity) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.dis_co_it_rv_it_drawee), item.coverImg)
        helper.setText(R.id.dis_co_it_rv_it_tv_title, item.title)
        // A null statisticResult leaves the view count empty.
        helper.setText(R.id.dis_hi_qu_it_tv_view_count, item.statisticResult?.viewCount?.toString() ?: "")
        val tvTime = helper.getView<TextView>(R.id.dis_co_it_rv_it_tv_time)
        val ivIcon = helper.getView<ImageView>(R.id.dis_co_it_rv_it_iv)
        // Type 0 hides the icon and the time, and type 1 shows both. For any other type, neither
        // branch runs, so a recycled holder keeps the visibility from its previous bind.
        if (item.type == 0) {
            ivIcon.visibility = View.GONE
            tvTime.visibility = View.GONE
        } else if (item.type == 1) {
            ivIcon.visibility = View.VISIBLE
            tvTime.visibility = View.VISIBLE
            tvTime.text = item.duration.getVideoLength()
        }
        // The cast relies on the row being attached to a RecyclerView. Setting the params back
        // makes the view request a layout with the new margins.
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.leftMargin = 14.dp2px()
        // Zero converts to zero pixels at any density, so the right margin is always cleared.
        layoutParams.rightMargin = 0.dp2px()
        helper.itemView.layoutParams = layoutParams
    }
}
