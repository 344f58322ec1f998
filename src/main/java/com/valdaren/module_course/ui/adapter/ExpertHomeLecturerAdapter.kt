/*
 * Binds a lecturer row: the avatar, the name, the description and a follow button. The button's
 * selected state and label come from followFlag, and its visibility comes from isHideFollow. The
 * button is registered as a child click target, so taps on it go to the listener set with
 * setOnItemChildClickListener.
 */
package com.valdaren.module_course.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_course.R
import com.valdaren.module_course.model.LecturerEntity
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class ExpertHomeLecturerAdapter : BaseQuickAdapter<LecturerEntity, BaseViewHolder>(R.layout.item_expert_home_lecturer) {
    override fun convert(helper: BaseViewHolder, item: LecturerEntity) {
        val sdv = helper.getView<SimpleDraweeView>(R.id.expert_home_lecturer_sdv)
        // Null fields become empty strings, so a recycled holder never keeps the previous
        // lecturer's text or image.
        ImageLoader.loadImage(sdv, item.userImg ?: "")

        helper.setText(R.id.expert_home_lecturer_tv_name, item.userName ?: "")

        helper.setText(R.id.expert_home_lecturer_tv_desc, item.userDesc ?: "")

        val tvFollow = helper.getView<TextView>(R.id.expert_home_lecturer_tv_follow)

        // Follow flags 1 and 3 both mean the lecturer is already followed
        val flag = item.followFlag == 1 || item.followFlag == 3
        // Setting the selected state lets any state-list resources on the view style the followed
        // case.
        tvFollow.isSelected = flag
        when {
            // Any flag other than 1 or 3, such as 2 or null, gets the plain follow label.
            item.followFlag == 1 || item.followFlag == 3 -> tvFollow.text = "已关注"
            else -> tvFollow.text = "关注"
        }

        // The test is against true, so a null isHideFollow leaves the button visible.
        if (item.isHideFollow == true) {
            tvFollow.visibility = View.GONE
        } else {
            tvFollow.visibility = View.VISIBLE
        }

        helper.addOnClickListener(R.id.expert_home_lecturer_tv_follow)

        // The margins are set on every bind because holders are reused.
        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
        helper.itemView.apply {
            layoutParams.leftMargin = dp2px(16)
            layoutParams.rightMargin = dp2px( 0)
            this.layoutParams = layoutParams
        }
    }
}
