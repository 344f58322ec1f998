/*
 * Binds each completed service record to the shared list row. The row shows the nutritionist's
 * name (or the record's user name), the avatar or a default portrait, the product name and the end
 * date. The unread badge is always hidden.
 */
package com.bravavel.module_imui.adapter

import com.bravavel.module_imui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.api.entity.CooperationManagerUser
import com.valdaren.api.entity.HealthBiuniqueServiceVO

/**
 * 已完成的服务：营养师头像、名称、服务商品和结束日期
 */
class CompletedServeListAdapter :
    BaseQuickAdapter<HealthBiuniqueServiceVO<CooperationManagerUser>, BaseViewHolder>(R.layout.adapter_msg_list_item2) {

    override fun convert(helper: BaseViewHolder, item: HealthBiuniqueServiceVO<CooperationManagerUser>) {
        val nutritist = item.nutritistUser
        helper.setText(R.id.name_view, nutritist?.name ?: item.userName ?: "")
        val photo = helper.getView<SimpleDraweeView>(R.id.photo_view)
        // isNullOrEmpty covers both a missing nutritionist and a missing icon, so the !! below
        // only runs when both are present.
        if (nutritist?.headIcon.isNullOrEmpty()) {
            photo.setImageResource(R.mipmap.ic_chat_default_portrait)
        } else {
            photo.setImageURI(nutritist!!.headIcon)
        }
        helper.setText(R.id.text_msg_view, item.productName ?: "")
        helper.setText(R.id.text_time_view, item.serviceEndDate ?: "")
        helper.setGone(R.id.unread_num_view, false)
    }
}
