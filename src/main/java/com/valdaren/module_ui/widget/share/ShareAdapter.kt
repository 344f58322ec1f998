/*
 * Binds each ShareBean to a share item row, taking its icon from the drawable resource id and its
 * label from the name.
 */
package com.valdaren.module_ui.widget.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valdaren.module_ui.R

class ShareAdapter(data: ArrayList<ShareBean>) : BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.share_pop_up_rv_item, data) {

    override fun convert(helper: BaseViewHolder, item: ShareBean) {
        helper.setImageResource(R.id.share_item_ib, item.imageSrc)
        helper.setText(R.id.share_item_tv, item.name)
        helper.addOnClickListener()
    }
}
