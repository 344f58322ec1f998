/*
 * Lists NounExplainEntity items with the noun name, shown in both the name and title views, plus
 * its explanation text. Null fields become empty strings. The name view's background marks the
 * first three rows by adapter position.
 */
package com.valdaren.discover.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.discover.R
import com.valdaren.discover.model.NounExplainEntity

/***
 ************@Description 关注食材营养适配器
 ************
 *******************/

class FollowNutritionAdapter :
    BaseQuickAdapter<NounExplainEntity, BaseViewHolder>(R.layout.item_follow_nutrition, null) {

    /**
     * adapterPosition counts any header views added to this adapter. With a header, the first
     * three data items would not fall on positions 0 to 2.
     */
    override fun convert(helper: BaseViewHolder, item: NounExplainEntity) {
        helper.setText(R.id.fol_nut_tv_name, item.nounName ?: "")
        helper.setText(R.id.fol_nut_tv_title, item.nounName ?: "")
        helper.setText(R.id.fol_nut_tv_desc, item.explainContent ?: "")
        // Positions 3 and later clear the background so a recycled holder does not keep
        // the one it was last given.
        when (helper.adapterPosition){
            0-> {//前三项各用一个背景，其余不设置
                helper.getView<TextView>(R.id.fol_nut_tv_name)
                    .background = ContextCompat.getDrawable(mContext, R.drawable.shape_element_name_one_bg)
            }
            1-> {
                helper.getView<TextView>(R.id.fol_nut_tv_name)
                    .background = ContextCompat.getDrawable(mContext, R.drawable.shape_element_name_two_bg)
            }
            2-> {
                helper.getView<TextView>(R.id.fol_nut_tv_name)
                    .background = ContextCompat.getDrawable(mContext, R.drawable.shape_element_name_three_bg)
            }
            else -> {
                helper.getView<TextView>(R.id.fol_nut_tv_name).background = null
            }

        }
    }


}
