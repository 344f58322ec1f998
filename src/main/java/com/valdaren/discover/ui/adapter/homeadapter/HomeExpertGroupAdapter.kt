/*
 * Binds lecturer names into grid cells, showing an empty string when userName is null, and sets
 * each cell's left margin from its adapter position.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.module_course.model.LecturerEntity
import com.valdaren.module_ui.utils.extensions.dp2px

class HomeExpertGroupAdapter : BaseQuickAdapter<LecturerEntity, BaseViewHolder>(R.layout.item_np_home_header_expert_group){

    override fun convert(helper: BaseViewHolder, item: LecturerEntity) {
        //名称
        helper.setText(R.id.np_home_header_tv_expert_group,item.userName?:"")
        //设置margin
        val params = helper.itemView.layoutParams as GridLayoutManager.LayoutParams
        helper.itemView.layoutParams = params.apply {
            // Positions 0, 5, 10 and so on get 19dp and every other position gets 10dp. Both
            // branches write the margin, so a recycled view never keeps an old value.
            if (helper.adapterPosition % 5==0){
                leftMargin= dp2px(19)
            }else{
                leftMargin= dp2px(10)
            }
        }
    }

}
