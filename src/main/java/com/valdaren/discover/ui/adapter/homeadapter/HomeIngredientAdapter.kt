/*
 * Binds an ingredient card with its cover image, Chinese name, energy per 100g, and a single-line
 * flow of tags parsed from a JSON string array. The row's left margin is fixed at 14dp and its
 * right margin at 0.
 */
package com.valdaren.discover.ui.adapter.homeadapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdaren.discover.R
import com.valdaren.discover.model.FoodsInfo
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.flowlayout.FlowLayout
import com.valdaren.module_ui.widget.flowlayout.TagAdapter
import com.valdaren.module_ui.widget.flowlayout.TagFlowLayout
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * 食材
 */
class HomeIngredientAdapter : BaseQuickAdapter<FoodsInfo,BaseViewHolder>(R.layout.item_np_home_ingredient,null){
    /**
     * If energy is null, the elvis fallback makes the unit line read just "kcal（每100g）".
     */
    override fun convert(helper: BaseViewHolder, item: FoodsInfo) {
        //食材图片
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.np_home_ingredient_sdv),item.coverImgUrl)
        //食材名称
        helper.setText(R.id.np_home_ingredient_tv_name,item.chName)
        //能量
        helper.setText(R.id.np_home_ingredient_tv_unit,"${item.energy?:""}kcal（每100g）")

        //标签
        val layout = helper.getView<TagFlowLayout>(R.id.np_home_ingredient_layout)
        //最大行数
        layout.setMaxLine(1)
        // Old tag views are cleared first, so a recycled row never shows the previous item's tags,
        // even when the new item has no tags or its JSON does not parse.
        layout.removeAllViews()

        if (!item.tags.isNullOrEmpty()) {
            try {
                // The tags field holds a JSON array such as ["a","b"]. Any exception thrown while
                // parsing or building the adapter goes to the empty catch below, which leaves the
                // layout empty.
                val data = Gson().fromJson<List<String>>(item.tags, object : TypeToken<List<String>>() {

                }.type)
                val adapter: TagAdapter<String> = object : TagAdapter<String>(data) {
                    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                        // Each tag inflates its own TextView with attachToRoot false, so the
                        // returned view is not yet attached and the layout argument only supplies
                        // layout params.
                        return  mLayoutInflater.inflate(R.layout.layout_home_ingredient_tags, layout, false).apply {
                            (this as TextView).text = t
                        }
                    }
                }
                layout.adapter = adapter

            } catch (ex: Exception) {

            }

        }

        //margin
        val params = helper.itemView.layoutParams as RecyclerView.LayoutParams
        helper.itemView.layoutParams = params.apply{
            leftMargin = dp2px(14)
            rightMargin = dp2px(0)
        }


    }

}
