/*
 * Binds one nutrition category card per item in a grid with a title, an optional count label, an
 * image and a row of tags. The tags come from a JSON string array stored in the item's
 * description. Each bind also registers a child click on the card view for the host to handle, and
 * resets the card's grid margins.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.discover.R
import com.valdaren.discover.model.NpHomeNutritionInfo
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.flowlayout.FlowLayout
import com.valdaren.module_ui.widget.flowlayout.TagAdapter
import com.valdaren.module_ui.widget.flowlayout.TagFlowLayout
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class HomeQuestonnaireAdapter1 : BaseQuickAdapter<NpHomeNutritionInfo, BaseViewHolder>(R.layout.item_np_home_nutrition_qn1, null){
    override fun convert(helper: BaseViewHolder, item: NpHomeNutritionInfo) {
        helper.setText(R.id.np_home_nutrition_title, item.classifyName)
        val count = helper.getView<TextView>(R.id.np_home_nutrition_tv_count)
        // The count shows only when showCount is exactly 1, so 0 or 2 hide it. Both branches set
        // visibility because view holders are recycled between items.
        if (item.showCount != 1) {
            count.visibility = View.GONE
        } else {
            count.visibility = View.VISIBLE
            // For example, count 12 shows "共12种".
            count.text = "共" + item.count + "种"
        }
        ImageLoader.loadImage(helper.getView(R.id.np_home_nutrition_iv), item.imgUrl)
        val gson = Gson()
        // The description must be a JSON array of strings, so ["a","b"] gives two tags.
        var data = gson.fromJson<List<String>>(item.description, object : TypeToken<List<String>>() {}.type)
        val flowLayout = helper.getView<TagFlowLayout>(R.id.np_home_nutrition_flowlayout)
        // A new TagAdapter is set on every bind, so a recycled card never keeps the previous
        // item's tags.
        flowLayout.adapter = object : TagAdapter<String>(data) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                var view = mLayoutInflater.inflate(R.layout.item_np_home_nutrition_tag, flowLayout, false) as TextView
                view.text = t
                return view
            }
        }
        helper.addOnClickListener(R.id.np_home_nutrition_view)
        // The cast needs the RecyclerView to use a GridLayoutManager, or it throws
        // ClassCastException.
        val params = helper.itemView.layoutParams as GridLayoutManager.LayoutParams
        params.leftMargin = 16.dp2px()
        params.rightMargin = 5.dp2px()
        params.bottomMargin = 9.dp2px()
        params.topMargin = 9.dp2px()
        helper.itemView.layoutParams = params
    }

}
