/*
 * Binds a selection entry into a special-area cell: the cover image's aspect ratio comes from the
 * w and h values in its URL, and the title goes into the text view below it.
 */
package com.valdaren.discover.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.model.SelectEntity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class SpecialAreaAdapter : BaseQuickAdapter<SelectEntity, BaseViewHolder>(R.layout.layout_special_area) {
    override fun convert(helper: BaseViewHolder, item: SelectEntity) {

        val draweeBg = helper.getView<SimpleDraweeView>(R.id.layout_special_area_sdv)
        val url = item.coverPhoto ?: ""
        // 图片长宽比
        val start = url.lastIndexOf("w=")
        val end = url.lastIndexOf("&h")
        val hStart = url.lastIndexOf("h=")
        val hEnd = url.lastIndex
        val w = if (start == -1 || end == -1) 0F else url.slice(start..end).removeSurrounding("w=", "&").toFloatOrNull() ?: 0F
        // Text after a later & is cut off, so h=400&x=1 still parses as 400; with w=600 the ratio
        // is 1.5.
        val h = if (hStart == -1 || hEnd == -1) 0F else url.slice(hStart..hEnd).removePrefix("h=").substringBefore('&').toFloatOrNull() ?: 0F
        // A null cover gives an empty URL, so both values are 0 and the cell stays square. Any
        // other ratio is held within 0.66 to 1.76.
        if (w == 0F || h == 0F) {
            draweeBg.aspectRatio = 1F
        } else {
            var aspectRatio = w / h
            if (aspectRatio <= 0.66) {
                aspectRatio = 0.66F
            } else if (aspectRatio >= 1.76) {
                aspectRatio = 1.76F
            }
            draweeBg.aspectRatio = aspectRatio
        }
        ImageLoader.loadImage(draweeBg, url)

        val tv = helper.getView<TextView>(R.id.layout_special_area_tv)
        tv.text = item.title
    }
}
