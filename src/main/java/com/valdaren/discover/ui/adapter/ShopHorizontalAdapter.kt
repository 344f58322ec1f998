/*
 * Binds a horizontal product card: image and name, a row of tag labels built at bind time from
 * grades and standard, a sale price whose yuan sign and decimals are drawn smaller than the
 * integer part, and a struck-through original price. Both prices are divided by 100 before
 * display.
 */
package com.valdaren.discover.ui.adapter

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.model.ShopInfo
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class ShopHorizontalAdapter : BaseQuickAdapter<ShopInfo, BaseViewHolder>(R.layout.item_shop_horizontal, null) {
    override fun convert(helper: BaseViewHolder, item: ShopInfo) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.shop_horizontal_sdv),item.mainPic)
        helper.setText(R.id.shop_horizontal_name,item.productName)

        val pictureContainer = helper.getView<LinearLayout>(R.id.shop_horizontal_layout)
        val list = mutableListOf<String>()
        // Empty or null fields add no label, so a card may show zero, one or two tags.
        if(!item.grades.isNullOrEmpty()){
            list.add(item.grades)
        }
        if(!item.standard.isNullOrEmpty()) {
            list.add(item.standard)
        }
        // The tag row is cleared first because recycled cards still hold the labels of their
        // previous product.
        pictureContainer.removeAllViews()
        list.forEach {
            val tv = TextView(mContext).apply {
                this.text = it
                textSize = 10f
                setTextColor(mContext.resources.getColor(R.color.white))
                background = ContextCompat.getDrawable(mContext,R.drawable.shape_shop_horizontal_background_green)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(dp2px(5),0,dp2px(5),0)
                }
                gravity = Gravity.CENTER
            }
            pictureContainer.addView(tv)
        }

        val shopNewPrice = helper.getView<TextView>(R.id.shop_horizontal_new_price)
        var shopNewPriceInteger =""
        var shopNewPriceDecimal =""
        // For salePrice 1990 the quotient prints as 19.9, splitting into integer part 19 and
        // decimal part .9; 2000 gives 20.0, so the decimal part is .0.
        val shopNewPriceNum = (item.salePrice/100.00).toString()
        if (!shopNewPriceNum.isNullOrEmpty()) {
            shopNewPriceInteger = shopNewPriceNum
            shopNewPriceNum.split(".").apply {
                if(this.size > 1){
                    shopNewPriceInteger = if(this[0].isNullOrEmpty()) "" else this[0]
                    shopNewPriceDecimal = if(this[1].isNullOrEmpty()) "" else ".${this[1]}"
                }
            }
        }
        val newShopPriceString = "¥${shopNewPriceInteger}${shopNewPriceDecimal}"
        val spm = SpannableString(newShopPriceString)
        // The spans size text in dp: the sign at index 0 gets 12, the integer digits (indices 1 to
        // 3 in ¥19.9) get 18, and everything from the decimal point on gets 12.
        spm.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spm.setSpan(AbsoluteSizeSpan(18, true), 1, 1+shopNewPriceInteger.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spm.setSpan(AbsoluteSizeSpan(12, true), 1+shopNewPriceInteger.length, spm.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        shopNewPrice.text = spm

        val shopOldPrice = helper.getView<TextView>(R.id.shop_horizontal_old_price)
        // Assigning flags replaces every paint flag with strike-through alone, which is why
        // anti-aliasing is switched back on afterwards.
        shopOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        shopOldPrice.paint.isAntiAlias = true
        shopOldPrice.text = "¥${item.originalPrice/100.0}"
    }

}
