/*
 * Binds one cell of a grid of popular circle categories, showing an image and the category name.
 * The cell at adapter position 9 always shows a bundled drawable instead of the item's image, and
 * every cell gets the same horizontal margins.
 */
package com.valdaren.module_group.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.dp2px
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_group.R
import com.valdaren.module_group.model.HomeHotGroupEntity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * @Description  首页热门圈子类别
 */
class HomeHotGroupAdapter : BaseQuickAdapter<HomeHotGroupEntity, BaseViewHolder>(R.layout.item_home_hot_group) {

    override fun convert(helper: BaseViewHolder, item: HomeHotGroupEntity) {
        val sdv = helper.getView<SimpleDraweeView>(R.id.home_hot_group_sdv)
        // Position 9 is the tenth cell; its item's imgUrl is ignored there.
        if(helper.adapterPosition == 9){
            ImageLoader.loadDrawable(sdv, R.mipmap.icon_gengduo)
        }else{
            ImageLoader.loadImage(sdv, item.imgUrl.toWebp(63))
        }
        helper.setText(R.id.home_hot_group_tv_title,item.classifyName)
        // The cast requires the RecyclerView to use a GridLayoutManager, otherwise it throws
        // ClassCastException. Every cell gets a 14dp left margin and no right margin.
        with(helper.itemView.layoutParams as GridLayoutManager.LayoutParams){
            this.leftMargin  = dp2px(14)
            this.rightMargin = dp2px(0)
            helper.itemView.layoutParams = this
        }
    }
}
