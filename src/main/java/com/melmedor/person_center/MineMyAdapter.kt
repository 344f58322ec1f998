/*
 * Binds a MineItem into the item_mine_my layout by loading its icon through ImageLoader and
 * setting its title.
 */
package com.melmedor.person_center

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.melmedor.R
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class MineMyAdapter : BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_mine_my) {

    override fun convert(helper: BaseViewHolder, item: MineItem) {
        // A null icon falls back to 0 instead of throwing, unlike MineItemAdapter1.
        ImageLoader.loadDrawable(helper.getView<SimpleDraweeView>(R.id.item_mine_my_sdv), item.icon ?: 0)

        helper.getView<TextView>(R.id.item_mine_my_tv).apply {
            text = item.title
        }
    }
}
