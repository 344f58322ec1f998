/*
 * Fills a header cell with a cover image and a title. Unlike the body adapter, it leaves the image
 * view's aspect ratio as the layout sets it.
 */
package com.valdaren.discover.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.api.entity.SpecialZoneSelectItemVO
import com.valdaren.discover.R
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class SpecialAreaHeaderAdapter : BaseQuickAdapter<SpecialZoneSelectItemVO, BaseViewHolder>(R.layout.layout_special_area_header) {
    override fun convert(helper: BaseViewHolder, item: SpecialZoneSelectItemVO) {
        val draweeBg = helper.getView<SimpleDraweeView>(R.id.layout_special_area_sdv)
        ImageLoader.loadImage(draweeBg, item.coverPhoto)
        val tv = helper.getView<TextView>(R.id.layout_special_area_tv)
        tv.text = item.title

    }
}
