package com.valdaren.module_group.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_group.R
import com.valdaren.module_group.model.CircleCategoryEntity

class CircleCategoryAdapter : BaseQuickAdapter<CircleCategoryEntity, BaseViewHolder>(R.layout.circle_category_dialog_rv_item) {
    override fun convert(helper: BaseViewHolder, item: CircleCategoryEntity) {
        // A null circleName shows as an empty label.
        helper.setText(R.id.circle_category_dialog_tv, item.circleName
                ?: "")
        // The view's selected state follows item.isSelected, so a changed flag needs a rebind to
        // show.
        helper.getView<TextView>(R.id.circle_category_dialog_tv).isSelected = item.isSelected
    }
}
