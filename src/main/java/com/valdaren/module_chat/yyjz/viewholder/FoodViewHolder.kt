/*
 * Displays a meal-plan card with a title, description and image inside the chat bubble, and opens
 * the meal's page through RNUtil when the item is tapped. Binding fills those views from the
 * FoodAttachment's FoodModel when one is present. It then sets the tip wording and text colours by
 * direction: dark text on received messages and white text on sent ones. The model is kept in a
 * field so onItemClick can read food_kid at click time.
 */
package com.valdaren.module_chat.yyjz.viewholder

import android.os.Bundle
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valdaren.module_chat.R
import com.valdaren.module_chat.extensions.FoodAttachment
import com.valdaren.module_chat.model.FoodModel
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import kotlin.math.roundToLong

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

/**
 * description: 药膳子项
 */
class FoodViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : MsgViewHolderBase(adapter) {

    private lateinit var mFoodTips: TextView
    private lateinit var mFoodTitle: TextView
    private lateinit var mFoodInfo: TextView
    private lateinit var mDrawee: SimpleDraweeView
    /**
     * Null after binding a message without a FoodModel, which makes onItemClick return without
     * opening anything.
     */
    private var mFoodModel: FoodModel? = null

    override fun getContentResId(): Int {
        return R.layout.message_food_layout
    }

    override fun inflateContentView() {

        mFoodTips = findViewById(R.id.food_msg_tip_tv)
        mFoodTitle = findViewById(R.id.food_msg_kind_tv)
        mFoodInfo = findViewById(R.id.food_msg_intro)
        mDrawee = findViewById(R.id.food_msg_drawee)


    }

    override fun bindContentView() {
        val message = message
        val attachment = message
                .attachment as? FoodAttachment

        val mFoodModel = attachment?.mFoodModel

        //init data
        if(attachment!=null&&mFoodModel!=null)
        {

            mFoodTitle.text = mFoodModel.food_title
            mFoodInfo.text = mFoodModel.food_info
            // The image URL goes through toWebp(50) before loading; when food_img is null, null is
            // passed to the loader.
            ImageLoader.loadImage(mDrawee, mFoodModel.food_img?.toWebp(50))
        }


        // Assigned even when null, so a reused holder cannot open the previous message's meal.
        this.mFoodModel = mFoodModel

        //text colors for received vs. sent messages
        if (isReceivedMessage) {

            mFoodTips.text = "给您发送了一个配餐"
            mFoodTips.setTextColor(context.findColor(R.color.COLOR_333333))
            mFoodTitle.setTextColor(context.findColor(R.color.COLOR_1F1F1F))
            mFoodInfo.setTextColor(context.findColor(R.color.COLOR_1F1F1F))

        } else {
            mFoodTips.text = "您发送了一个配餐"
            mFoodTips.setTextColor(context.findColor(R.color.color_white))
            mFoodTitle.setTextColor(context.findColor(R.color.color_white))
            mFoodInfo.setTextColor(context.findColor(R.color.color_white))
        }

    }

    override fun onItemClick() {
        val mFoodModel = this.mFoodModel ?: return
        val bundle:Bundle =Bundle()
        // food_kid is parsed as a double and rounded: "7.5" gives 8, and null or non-numeric text
        // gives 0.
        bundle.putLong("kid", mFoodModel.food_kid?.toDoubleOrNull()?.roundToLong() ?: 0)
        RNUtil.openRNPage(context,"FoodsPackgeScreen",bundle)
    }


}
