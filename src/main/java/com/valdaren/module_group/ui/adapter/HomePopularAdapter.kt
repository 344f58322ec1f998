/*
 * Binds group cards in three layouts chosen by the constructor's mType. Type 5 is a ranked list
 * with two-digit numbering, colored top-three ranks and a latest-chat line. Types 6 and 7 hide the
 * chat and time and toggle the divider. Type 6 also hides the join button, and type 7 shows it and
 * adds rounded first and last backgrounds. Join button and chat-line taps are only registered as
 * child clicks, so the owning screen handles them.
 */
package com.valdaren.module_group.ui.adapter

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.utils.CommonUtil
import com.valdaren.module_group.R
import com.valdaren.module_group.model.PopularGroupEntitiy
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class HomePopularAdapter(private val mType: Int) : BaseQuickAdapter<PopularGroupEntitiy, BaseViewHolder>(R.layout.item_home_popular) {

    override fun convert(helper: BaseViewHolder, item: PopularGroupEntitiy) {
        val tvSection = helper.getView<TextView>(R.id.home_popular_tv_section)
        val sdvPortrait = helper.getView<SimpleDraweeView>(R.id.home_popular_sdv)
        ImageLoader.loadImage(sdvPortrait, item.groupImage)

        helper.setText(R.id.home_popular_tv_title, item.groupName)
        helper.setText(R.id.home_popular_tv_desc, item.groupDescribe)
        helper.setText(R.id.home_popular_tv_num, item.groupUserCount.toString() + "个" + item.groupUserNickname)
        val btJoin = helper.getView<Button>(R.id.home_popular_bt_join)
        // The selected state and the text both follow wasJoin. A value other than 0 or 1 leaves
        // the button unselected and keeps whatever text and color the recycled view last had.
        btJoin.isSelected = item.wasJoin == 1
        when (item.wasJoin) {
            0 -> {
                btJoin.text = "加入"
                btJoin.setTextColor(ContextCompat.getColor(mContext, R.color.color_white))
            }
            1 -> {
                btJoin.text = "已加入"
                btJoin.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_999999))
            }
        }

        helper.addOnClickListener(R.id.home_popular_bt_join)

        val tvNewestChat = helper.getView<TextView>(R.id.home_popular_tv_newest_chat)
        val tvTime = helper.getView<TextView>(R.id.home_popular_tv_time)

        helper.addOnClickListener(R.id.home_popular_tv_newest_chat)

        // A Group sets the visibility of all the views it references at once. The ranked layout
        // shows them and the other layouts hide them.
        val cl = helper.getView<Group>(R.id.home_popular_group)
        if (mType == 5) {
            cl.visibility = View.VISIBLE
            tvTime.visibility = View.VISIBLE
            btJoin.visibility = View.VISIBLE
            tvTime.text = CommonUtil.getFriendlyTimeSpanByNow(item.createDate)
            val index = helper.adapterPosition
            // The rank is the position plus one, padded to two digits. Position 0 shows "01",
            // position 8 shows "09", and position 9 shows "10".
            if (index + 1 > 9) {
                tvSection.text = (index + 1).toString()
            } else {
                tvSection.text = "0" + (index + 1)
            }

            // Only positions 0 to 2 get the highlight colors and the latest-chat line. Every later
            // position gets the grey rank and no chat line.
            if (index in 0..2) {
                if (index == 0) {
                    tvSection.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_F46247))
                } else if (index == 1) {
                    tvSection.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FFBF42))
                } else if (index == 2) {
                    tvSection.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FF995B))
                }

                val title = item.title
                // With no title the time is hidden along with the chat line. Later positions hide
                // only the chat line, so their time stays visible.
                if (title.isNullOrEmpty()) {
                    LogUtils.e("---------------------------tvNewestChat")
                    tvNewestChat.visibility = View.GONE
                    tvTime.visibility = View.GONE
                } else {
                    tvNewestChat.visibility = View.VISIBLE
                    tvNewestChat.text = "最新热聊：" + item.title
                }
            } else {
                tvSection.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_CCCCCC))
                tvNewestChat.visibility = View.GONE

            }
        } else {
            when (helper.adapterPosition) {
                // The divider is hidden on the row whose position equals the data count, and shown
                // on all others.
                data.size -> helper.getView<View>(R.id.home_popular_dlv).visibility = View.GONE
                else -> helper.getView<View>(R.id.home_popular_dlv).visibility = View.VISIBLE
            }

            tvNewestChat.visibility = View.GONE
            cl.visibility = View.GONE
            tvTime.visibility = View.GONE
            // Types other than 6 and 7 leave the join button's visibility and the row background
            // as the recycled view had them.
            when (mType) {
                6 -> btJoin.visibility = View.GONE
                7 -> {
                    btJoin.visibility = View.VISIBLE
                    when (helper.adapterPosition) {
                        // Position 1 gets top corners and position data.size gets bottom corners.
                        // With a single item both cases are 1, and the first branch wins.
                        1 -> helper.itemView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_top_corner12_bg)
                        data.size -> helper.itemView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_bottom_corner12_bg)
                        else -> helper.itemView.background = ContextCompat.getDrawable(mContext, R.color.color_white)
                    }
                }
            }
        }
    }
}
