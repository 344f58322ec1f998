/*
 * Binds a nutrition questionnaire card with its title, an optional item count, a cover image and a
 * description built from a JSON string array. The type and free flag decide whether the card shows
 * one of two action labels or the enter button. Each visibility change is reported to GrowingIO's
 * VdsAgent right after it is set. The grid margins of 16dp left and 9dp top and bottom are
 * reapplied on every bind.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.growingio.android.sdk.autoburry.VdsAgent
import com.valdaren.discover.R
import com.valdaren.discover.model.NpHomeNutritionInfo
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class HomeQuestonnaireAdapter : BaseQuickAdapter<NpHomeNutritionInfo,BaseViewHolder>(R.layout.item_np_home_nutrition_qn,null) {
    override fun convert(helper: BaseViewHolder, item: NpHomeNutritionInfo) {
        helper.setText(R.id.np_home_nutrition_title,item.classifyName)
        val tv_count = helper.getView<TextView>(R.id.np_home_nutrition_tv_count)
        val tv_free = helper.getView<TextView>(R.id.np_home_nutrition_tv_start)
        val tv_enter = helper.getView<TextView>(R.id.np_home_nutrition_tv_enter)
        // The count appears only when showCount is 1; count 12 gives "共12种". Any other value,
        // including 0, hides it.
        when(item.showCount){
            1->{
                tv_count.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(tv_count, View.VISIBLE)
                tv_count.text = "共"+item.count+"种"
            }
            else->{
                tv_count.visibility = View.GONE
                VdsAgent.onSetViewVisibility(tv_count, View.GONE)
            }
        }
        //免费自测或者立即查看
        when{
            // The branches are checked in order. Type 1 shows the free self-test label only when
            // free is true, so a null or false free falls through. Type 3 shows the view-now
            // label. Every other case hides the label and shows the enter view instead.
            item.type==1 && item.free ==true ->{
                tv_free.text="免费自测"
                tv_free.visibility= View.VISIBLE
                VdsAgent.onSetViewVisibility(tv_free, View.VISIBLE)
                tv_enter.visibility= View.GONE
                VdsAgent.onSetViewVisibility(tv_enter, View.GONE) }
            item.type==3 -> {
                tv_free.text="立即查看"
                tv_free.visibility= View.VISIBLE
                VdsAgent.onSetViewVisibility(tv_free, View.VISIBLE)
                tv_enter.visibility= View.GONE
                VdsAgent.onSetViewVisibility(tv_enter, View.GONE)
            }
            else ->{
                tv_free.visibility= View.GONE
                VdsAgent.onSetViewVisibility(tv_free, View.GONE)
                tv_enter.visibility= View.VISIBLE
                VdsAgent.onSetViewVisibility(tv_enter, View.VISIBLE)
            }
        }
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.np_home_nutrition_iv),item.imgUrl)
        // description is parsed as a JSON string array, so ["蛋白质","钙","铁"] becomes "蛋白质、钙、铁", with
        // the separator only between items. A null result or an empty list leaves the text empty.
        val splitList: List<String>? = Gson().fromJson<List<String>>(item.description, object : TypeToken<List<String>>() {}.type)
        val sb = StringBuilder()
        splitList?.apply {
            if (splitList.isNotEmpty()){
                for (i in 0 until size){
                    sb.append(splitList[i])
                    if (i!=splitList.size-1)  sb.append("、")
                }
            }
        }

        helper.setText(R.id.np_home_nutrition_tv_content,sb.toString())
        val params = helper.itemView.layoutParams as GridLayoutManager.LayoutParams
        helper.itemView.layoutParams = params.apply{
            leftMargin = dp2px(16)
            bottomMargin = dp2px(9)
            topMargin = dp2px(9)
        }
    }

}
