/*
 * Shows a product card in the chat list and opens its page in a React Native screen on tap. Both
 * bindContentView and onItemClick cast the attachment to GoodsAttachment, so the holder works only
 * for goods messages. The lateinit views come from inflateContentView and must be set before
 * binding.
 */
package com.bravavel.module_imui.viewholder

import android.os.Bundle
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.bravavel.module_imui.message.utils.ImageUtils
import com.valdaren.im.NIMClient
import com.valdaren.im.db.datatable.IMMessage
import com.valdaren.im.model.GoodsAttachment
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import java.text.DecimalFormat

import ydk.navigation.Navigation
import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class GoodsViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {

    private lateinit var goodsIcon: SimpleDraweeView
    private lateinit var goodsName: TextView
    private lateinit var goodsPrice: TextView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_goods
    }

    override fun inflateContentView() {
        goodsIcon = findViewById(R.id.chat_message_item_goods_icon)
        goodsName = findViewById(R.id.chat_message_item_goods_name)
        goodsPrice = findViewById(R.id.chat_message_item_goods_price)
    }

    override fun bindContentView() {
        layoutDirection()
        val goodsModel: GoodsAttachment.GoodsModel = message.attachment.let {
            it as GoodsAttachment
        }.goodsModel
        goodsName.text = goodsModel.productName
        // price is stored in cents
        val priceStr = DecimalFormat( "0.00").format(goodsModel.price.toFloat()/100)
        // productClass 2 puts the unit text after the number; any other class gets a ¥ prefix,
        // e.g. ¥19.99.
        if (goodsModel.productClass==2){
            goodsPrice.text = String.format("%s营养贝",priceStr)
        }else{
            goodsPrice.text = String.format("¥%s",priceStr)
        }
        // A null or empty mainPic shows the bundled placeholder instead of loading a URL.
        if (goodsModel.mainPic.isNullOrEmpty()) {
            ImageLoader.loadDrawable(goodsIcon, R.mipmap.ic_test_logo)
        } else {
            ImageLoader.loadImage(goodsIcon, ImageUtils.toWebp(goodsModel.mainPic, 50))
        }
    }

    override fun onItemClick() {
        // Only the YYYS app can open the detail page; other clients show a hint instead
        if (NIMClient.getCurrentApp()==NIMClient.YYYS){
            val params = Bundle()
            val goodsModel: GoodsAttachment.GoodsModel = message.attachment.let {
                it as GoodsAttachment
            }.goodsModel
            // The kid is required here, because a null kid throws NullPointerException before
            // navigation; GoodInfo receives it as a Long under the key kid.
            params.putLong("kid", goodsModel!!.kid!!)
            Navigation.openRNPage(context, "GoodInfo", params)
        }else{
            ToastUtils.showShort("客户端不支持查看，请去管理后台查看")
        }
    }

    private fun layoutDirection() {

    }
}
