/*
 * Binds one recipe card: cover image, title, view count and, for video recipes, a play icon with
 * the duration.
 */
package com.valdaren.discover.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.getVideoLength
import com.valdaren.discover.model.CookingEntity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class RecommondCookingAdapter : BaseQuickAdapter<CookingEntity, BaseViewHolder>(R.layout.item_recommond_cooking, null) {
    override fun convert(helper: BaseViewHolder, item: CookingEntity) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.dis_co_it_rv_it_drawee), item.coverImg)
        helper.setText(R.id.dis_co_it_rv_it_tv_title, item.title)
        // A missing statistic result or view count shows empty text.
        helper.setText(R.id.dis_hi_qu_it_tv_view_count, item.statisticResult?.viewCount?.toString() ?: "")
        val playIcon = helper.getView<ImageView>(R.id.dis_co_it_rv_it_iv)
        val time = helper.getView<TextView>(R.id.dis_co_it_rv_it_tv_time)
        // Type 0 hides both the icon and the time, and type 1 shows them with the duration
        // formatted by getVideoLength. Any other type changes neither, so a recycled card keeps
        // the visibility its previous item left.
        if (item.type == 0) {
            playIcon.visibility = View.GONE
            time.visibility = View.GONE
        }else if(item.type == 1){
            playIcon.visibility = View.VISIBLE
            time.visibility = View.VISIBLE
            time.text = item.duration.getVideoLength()
        }
    }
}
