/*
 * Shows a service-plan card whose label is a fixed string, independent of the message content or
 * attachment. The name view must be set by inflateContentView before bindContentView writes to it.
 */
package com.bravavel.module_imui.viewholder

import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.bravavel.module_imui.R
import com.valdaren.im.db.datatable.IMMessage

import ydk.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ydk.ui.recyclerview.holder.BaseViewHolder

class ServicePlanViewHolder(adapter: BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>) : ChatMsgViewHolderBase(adapter) {
    private lateinit var servicePlanIcon: SimpleDraweeView
    private lateinit var servicePlanName: TextView

    override fun getContentResId(): Int {
        return R.layout.chat_message_item_service_plan
    }

    override fun inflateContentView() {
        servicePlanIcon = findViewById(R.id.chat_message_item_service_plan_icon)
        servicePlanName = findViewById(R.id.chat_message_item_service_plan_name)
    }

    override fun bindContentView() {
        layoutDirection()
        // No attachment is read here, so this holder cannot fail on an unexpected attachment type,
        // unlike the card holders that cast it.
        servicePlanName.text = "营养干预服务方案"
    }

    private fun layoutDirection() {

    }

    override fun onItemClick() {

    }

}
