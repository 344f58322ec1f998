/*
 * Renders a chat message whose attachment carries a goods model. inflateContentView looks up the
 * views once and records the price views' layout text colors. bindContentView fills the name,
 * prices and cover image from the attachment, then recolors every text view depending on whether
 * the message was received or sent. onItemClick reads the model stored by the last bind, so a
 * click always acts on the message currently shown in this holder.
 */
package com.valdaren.module_chat.yyjz.viewholder

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.GoodsAttachment
import com.valdaren.module_chat.model.GoodsModel
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.BannerLinkUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import kotlin.math.roundToLong
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class GoodsViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>)
    : MsgViewHolderBase(adapter), View.OnClickListener {

    private lateinit var mTips: TextView

    private lateinit var mGoodsInfo: TextView

    private lateinit var mGoodsCoverImg: SimpleDraweeView

    private lateinit var mCurrentPrice: TextView

    private lateinit var mOriginalPrice: TextView

    /**
     * Captured from the layout in inflateContentView so that received messages can restore it
     * after a recycled view was painted white for a sent message.
     */
    private lateinit var mCurrentPriceColors: ColorStateList

    private lateinit var mOriginalPriceColors: ColorStateList

    private var mGoodsModel: GoodsModel? = null

    override fun getContentResId(): Int {
        return R.layout.message_goods_layout
    }

    override fun inflateContentView() {
        mTips = findViewById(R.id.goods_msg_tips_tv)
        mGoodsInfo = findViewById(R.id.goods_msg_info_tv)
        mGoodsCoverImg = findViewById(R.id.goods_msg_cover_drawee)
        mCurrentPrice = findViewById(R.id.goods_msg_current_price_tv)
        mOriginalPrice = findViewById(R.id.goods_msg_original_price_tv)
        mCurrentPriceColors = mCurrentPrice.textColors
        mOriginalPriceColors = mOriginalPrice.textColors
    }

    override fun bindContentView() {
        // Set on every bind so a recycled view always strikes through the original price. The
        // flag is added to the paint's other flags, such as anti-aliasing.
        mOriginalPrice.paint.flags = mOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Any attachment that is not a GoodsAttachment gives null: the text fields then keep
        // whatever the recycled view last showed, but mGoodsModel is cleared, so clicks do
        // nothing.
        val goodsModel = (message.attachment as? GoodsAttachment)?.mGoodsModel
        goodsModel?.let {
            mTips.text = ""
            mGoodsInfo.text = it.goods_name
            mOriginalPrice.text = it.goods_original_price
            mCurrentPrice.text = it.goods_current_price
            ImageLoader.loadImage(mGoodsCoverImg, it.goods_img)
        }
        mGoodsModel = goodsModel
        // Colors are set on both branches because a recycled view may have been bound to a message
        // of the other direction.
        if (isReceivedMessage()) {
            mTips.text = "给您发送了一个商品"
            mTips.setTextColor(context.findColor(R.color.COLOR_333333))
            mGoodsInfo.setTextColor(context.findColor(R.color.COLOR_1F1F1F))
            mOriginalPrice.setTextColor(mOriginalPriceColors)
            mCurrentPrice.setTextColor(mCurrentPriceColors)
        } else {
            mTips.text = "您发送了一个商品"
            mTips.setTextColor(context.findColor(R.color.color_white))
            mGoodsInfo.setTextColor(context.findColor(R.color.color_white))
            mOriginalPrice.setTextColor(context.findColor(R.color.color_white))
            mCurrentPrice.setTextColor(context.findColor(R.color.color_white))
        }
    }

    override fun onItemClick() {
        mGoodsModel?.let {
            // The goods id string is parsed as a double and rounded, so "12.0" becomes "12" and
            // "3.6" becomes "4"; a null or non-numeric id falls back to "0".
            BannerLinkUtil.jumpTo(context, 0
                    , it.goods_kid?.toDoubleOrNull()?.roundToLong()?.toString() ?: "0", "")
        }
    }

    override fun onClick(v: View?) {
    }

}
