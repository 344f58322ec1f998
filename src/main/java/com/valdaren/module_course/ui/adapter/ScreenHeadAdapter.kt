/*
 * Binds each TypeInfo to a header item: it shows classifyName and copies the isSelect flag into
 * the TextView's selected state, so the layout's selector styling can show which entry is chosen.
 */
package com.valdaren.module_course.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_course.R
import com.valdaren.module_course.model.TypeInfo

class ScreenHeadAdapter : BaseQuickAdapter<TypeInfo, BaseViewHolder>(R.layout.item_screen_head, null) {

    override fun convert(helper: BaseViewHolder, item: TypeInfo) {
        helper.setText(R.id.screen_head_tv, item.classifyName)
        helper.getView<TextView>(R.id.screen_head_tv).isSelected = item.isSelect
    }
}
