/*
 * Binds each ProductCategory as a selectable text item: it shows the name, marks the item selected
 * only when its adapter position equals the shared mSelectPosition, and draws names longer than
 * four characters at 13sp instead of 14sp.
 */
package com.valdaren.module_course.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.api.entity.ProductCategory
import com.valdaren.module_course.R
import com.valdaren.module_course.widget.mSelectPosition

class ScreenPopAdapter : BaseQuickAdapter<ProductCategory, BaseViewHolder>(R.layout.item_screen_pop, null) {
    override fun convert(helper: BaseViewHolder, item: ProductCategory) {
        helper.setText(R.id.screen_pop_tv, item.categoryName)
        helper.getView<TextView>(R.id.screen_pop_tv).isSelected = helper.adapterPosition == mSelectPosition
        // A null name counts as length 0 and gets 14sp; a five-character name gets 13sp.
        if (item.categoryName?.length ?: 0 > 4){
            helper.getView<TextView>(R.id.screen_pop_tv).setTextSize(13f)
        }else{
            helper.getView<TextView>(R.id.screen_pop_tv).setTextSize(14f)
        }
    }
}
