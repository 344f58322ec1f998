/*
 * Binds each followed circle's image, requested through toWebp(60), and its name into a row.
 * Tapping a row opens the circle homepage with the circle's id and sets the shared
 * shouldRefreshFocus flag.
 */
package com.valdaren.module_group.ui.adapter

import android.os.Bundle

import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_group.R
import com.valdaren.module_group.model.MyFollowedCircleEntity
import com.valdaren.module_group.ui.fragment.shouldRefreshFocus
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 关注的圈子列表
 */
class FocusCircleAdapter : BaseQuickAdapter<MyFollowedCircleEntity, BaseViewHolder>(
    R.layout.community_focus_circle_item
) {

    override fun convert(helper: BaseViewHolder, item: MyFollowedCircleEntity) {
        val drawee: SimpleDraweeView = helper.getView(R.id.community_focus_circle_drawee)
        ImageLoader.loadImage(
            drawee,
            (item.imgUrl ?: "").toWebp(60)
        )

        helper.setText(R.id.community_focus_circle_name, item.circleName ?: "")
        helper.itemView.setOnClickListener {
            val bundle = Bundle()
            // A null circleKid is sent as -1.
            bundle.putLong("circleId", item.circleKid ?: -1)
            RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
            //进入圈子主页，置为需要刷新
            shouldRefreshFocus = true
        }
    }
}
