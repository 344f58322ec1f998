/*
 * Binds each ShopInfo into a related-product card: it loads the main picture, sets the name,
 * rebuilds a row of tag TextViews from grades and standard, and formats the sale and original
 * prices. The sale price is split at its decimal point so that the integer part can be drawn
 * larger than the currency sign and the fraction. Each bind also sets a 10dp right margin on the
 * item view.
 */
package com.valdaren.module_course.ui.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_course.R
import com.valdaren.module_course.model.ShopInfo
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class RelateShopAdapter : BaseQuickAdapter<ShopInfo, BaseViewHolder>(R.layout.item_relate_shop, null) {

    override fun convert(helper: BaseViewHolder, item: ShopInfo) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.relate_shop_sdv), item.mainPic)
        helper.setText(R.id.relate_shop_tv_name, item.productName)

        val layout = helper.getView<LinearLayout>(R.id.relate_shop_layout)

        // Holds at most two labels, grades first and then standard; a null field is skipped, so
        // zero, one or two tags are shown.
        val gradeList = ArrayList<String>()

        item.grades?.let { gradeList.add(it) }
        item.standard?.let { gradeList.add(it) }

        // Item views are recycled, so tags added for an earlier item must be cleared before this
        // item's are added, or they would pile up.
        layout.removeAllViews()

        for (grade in gradeList){
            val textView = TextView(mContext)
            textView.text = grade
            textView.textSize = 10f
            textView.setTextColor(mContext.resources.getColor(R.color.white))
            textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            // The params are read back and assigned again so the 5dp horizontal margins take
            // effect, spacing neighbouring tags apart.
            val params = textView.layoutParams as LinearLayout.LayoutParams
            params.setMargins(5.dp2px(), 0, 5.dp2px(), 0)
            textView.layoutParams = params
            textView.gravity = Gravity.CENTER
            layout.addView(textView)
        }


        val newPriceView = helper.getView<TextView>(R.id.relate_shop_new_price)
        //设置价格,前后附带符号处理
        var price = item.salePrice?.div(100)?.toString() ?: ""
        // price keeps only the integer digits and postString keeps the point plus the fraction; if
        // the text has no decimal point, postString stays empty and the whole text becomes the
        // large part.
        var postString = ""
        if (price.isNotEmpty()) {
            val splitPrice = price.split(".")
            if (splitPrice.size > 1) {
                price = if (splitPrice[0].isNotEmpty()) splitPrice[0] else ""
                postString = if (splitPrice[1].isNotEmpty()) ".${splitPrice[1]}" else ""
            }
        } else price = ""
        // Example: a text of 12.5 gives price 12 and postString .5, so priceStr is ¥12.5; a null
        // salePrice gives just ¥.
        val priceStr = "¥${price}${postString}"
        //给字体设置不同大小
        val svipPriceSS = SpannableString(priceStr)
        svipPriceSS.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Span ranges: index 0 is the currency sign at 12sp, the range from 1 up to 1 plus the
        // price length is the integer part at 18sp, and the rest is 12sp; for ¥12.5 that is 0..1,
        // 1..3 and 3..5. With an empty price the last two ranges shrink to empty spans at index 1.
        svipPriceSS.setSpan(AbsoluteSizeSpan(18, true), 1, 1 + price.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        svipPriceSS.setSpan(AbsoluteSizeSpan(12, true), 1 + price.length, svipPriceSS.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        newPriceView.text = svipPriceSS

        val oldPriceView = helper.getView<TextView>(R.id.relate_shop_old_price)
        // Assigning flags replaces the paint's whole flag set, which is why anti-aliasing is
        // switched back on in the next line.
        oldPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        oldPriceView.paint.isAntiAlias = true //抗锯齿
        oldPriceView.text = "¥${item.originalPrice?.div(100)}"

        // The card's right margin is set on its RecyclerView layout params at every bind, which
        // gives a 10dp gap after each card.
        val itemParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        itemParams.rightMargin = 10.dp2px()
        helper.itemView.layoutParams = itemParams
    }
}
