/*
 * Binds each merchant item into item_store_sort with the shop name, score text, a star rating view
 * and the service scope. It also fills a one-line tag row with coupon labels. The star view shows
 * only when a score exists, and the tag row is hidden when the item has no coupons. Coupon amounts
 * in cents are divided by 100, truncated and shown as labels through an anonymous TagAdapter.
 */
package com.bravavel.moudle_store.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravavel.moudle_store.R
import com.bravavel.moudle_store.widget.StarScoreLayout
import com.valdaren.api.entity.MerchantListItemVO
import com.valdaren.module_ui.widget.flowlayout.FlowLayout
import com.valdaren.module_ui.widget.flowlayout.TagAdapter
import com.valdaren.module_ui.widget.flowlayout.TagFlowLayout

class StoreSortAdapter: BaseQuickAdapter<MerchantListItemVO,BaseViewHolder>(R.layout.item_store_sort,null) {
    override fun convert(helper: BaseViewHolder, item: MerchantListItemVO) {
        helper.setText(R.id.store_sort_tv_title,item.shopName)
        // A null score shows an empty string instead of the text "null".
        helper.getView<TextView>(R.id.store_sort_tv_score).text = (item.score?:"").toString()
        helper.getView<StarScoreLayout>(R.id.store_sort_ssl).run {

            // Both branches set visibility because recycled rows keep the state of the previous
            // item.
            item.score?.let {
                visibility = View.VISIBLE
                refreshView(it.toDouble())
            } ?:
            run {
                visibility = View.GONE
            }

        }
        helper.getView<TextView>(R.id.store_sort_tv_content).text = item.serviceScope
        helper.getView<TagFlowLayout>(R.id.store_sort_flowlayout).run {


         // The row is hidden for both null and empty coupon lists, and return@run leaves only this
         // block, so the old adapter is left in place.
         if (  item.coupons==null||item.coupons!!.isEmpty()){
             visibility = View.GONE
             return@run
         }
            visibility = View.VISIBLE
            maxLine = 1
            val list :ArrayList<String> = ArrayList()
            val datas = item.coupons ?: throw NullPointerException()

            datas.forEach {

                // Amounts are stored in cents and shown in whole units
                val str = it.run {

                    when(useCondition){
                        // For useCondition 1 the label shows a spend threshold and a discount;
                        // conditionPrice 10000 and faceValue 1550 give 满100减15. Any other value
                        // shows only the discount.
                        1 -> "满${conditionPrice?.let { price -> (price / 100).toInt() }}减${faceValue?.let { value -> (value / 100).toInt() }}"
                        else -> "立减${faceValue?.let { value -> (value / 100).toInt() }}"
                    }

                }
                list.add(str)




            }

            // A fresh TagAdapter is built on every bind from this item's labels.
            adapter = object :TagAdapter<String>(list){
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    // Inflates against the TagFlowLayout with attachToRoot false, so its layout
                    // params apply. The layout's root must be a TextView, or the cast fails.
                    return LayoutInflater.from(mContext).inflate(R.layout.layout_home_store_coupon_tags, this@run, false).apply {
                        val groupTv: TextView  = this as TextView
                        groupTv.text = t

                    }

                }

            }
        }
    }
}
