/*
 * Builds each row of the newest-posts feed from a NewestTopicEntity: author avatar, name and
 * relative time, group tag, title, an image area, counters, and three click targets that open
 * pages through RNUtil. convert picks the row's rounded background by adapter position, so
 * setCount must be called with the position of the last row before rows bind. Like and favorite
 * taps are only registered as child clicks, so they reach whatever item-child click listener the
 * owner sets on the adapter. Avatar, group and comment taps are handled here.
 */
package com.valdaren.module_group.ui.adapter

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.utils.CommonUtil
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_group.R
import com.valdaren.module_group.model.NewestTopicEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class HomeNewestAdapter : BaseQuickAdapter<NewestTopicEntity, BaseViewHolder>(R.layout.item_home_newest) {

    /**
     * Adapter position of the row that gets the bottom-rounded background and no divider. It stays
     * 0 until setCount is called, so no row from position 1 onward matches.
     */
    private var mCount = 0

    fun setCount(count: Int) {
        mCount = count
    }

    /**
     * The branches are checked in order, so if mCount is 1 the single row takes the top-corner
     * style and keeps its divider. Every branch sets both the divider and the background, so a
     * recycled row never keeps an old style.
     */
    override fun convert(helper: BaseViewHolder, item: NewestTopicEntity) {
        when (helper.adapterPosition) {
            1 -> {
                helper.getView<View>(R.id.home_newest_divider).visibility = View.VISIBLE
                helper.itemView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_top_corner12_bg)
            }
            mCount -> {
                helper.getView<View>(R.id.home_newest_divider).visibility = View.GONE
                helper.itemView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_bottom_corner12_bg)
            }
            else -> {
                helper.getView<View>(R.id.home_newest_divider).visibility = View.VISIBLE
                helper.itemView.background = ContextCompat.getDrawable(mContext, R.color.color_white)
            }
        }
        // 头像
        val sdvAvatar = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_portrait)
        ImageLoader.loadImage(sdvAvatar, item.userImg)
        // 昵称
        val name = if (item.userName.isNullOrEmpty()) item.userNickName else item.userName
        helper.setText(R.id.home_newest_tv_name, name)
        // 时间
        val formatTime = CommonUtil.getFriendlyTimeSpanByNow(item.createDate)
        helper.setText(R.id.home_newest_tv_time, formatTime)
        helper.setText(R.id.home_newest_tv_group_title, "# " + item.groupName)
        helper.setText(R.id.home_newest_tv_trends_title, item.title)
        val clImg = helper.getView<ConstraintLayout>(R.id.home_newest_cl_img)
        val sdvBig = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_big)
        val clImgs = helper.getView<ConstraintLayout>(R.id.home_newest_cl_imgs)
        val gpCount = helper.getView<Group>(R.id.home_newest_cl_group)
        // 图片
        val images = item.images.split(",")

        if (!images.isEmpty() && images[0].isNotEmpty()) {
            clImg.visibility = View.VISIBLE
            // One or two URLs show only the first as a single large image. For example,
            // "a.jpg,b.jpg" has size 2 and only a.jpg is loaded.
            if (images.size < 3) {
                // 大图
                sdvBig.visibility = View.VISIBLE
                clImgs.visibility = View.GONE
                ImageLoader.loadImage(sdvBig, images[0].toWebp(317))
            } else {
                // 三个小图
                clImgs.visibility = View.VISIBLE
                sdvBig.visibility = View.GONE
                val sdvLeft = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_left)
                val sdvRightUp = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_right_up)
                val sdvRightBelow = helper.getView<SimpleDraweeView>(R.id.home_newest_sdv_right_below)
                ImageLoader.loadImage(sdvLeft, images[0].toWebp(180))
                ImageLoader.loadImage(sdvRightUp, images[1].toWebp(130))
                ImageLoader.loadImage(sdvRightBelow, images[2].toWebp(130))

                // The badge shows how many images are not displayed. For example, five URLs show
                // three thumbnails and the badge reads "2".
                if (images.size > 3) {
                    gpCount.visibility = View.VISIBLE
                    val num = images.size - 3
                    helper.setText(R.id.home_newest_tv_right_num, num.toString())
                } else {
                    gpCount.visibility = View.GONE
                }
            }

        } else {
            clImg.visibility = View.GONE
        }

        // 点赞评论
        val tvThumbsUp = helper.getView<TextView>(R.id.home_newest_tv_thumbs_up)
        val tvMessage = helper.getView<TextView>(R.id.home_newest_tv_message)
        val tvFavorite = helper.getView<TextView>(R.id.home_newest_tv_favorite)
        // The selected state is driven only by a flag equal to 1. Any other value, including 0,
        // shows the unselected state.
        tvThumbsUp.isSelected = item.likeFlag == 1
        tvFavorite.isSelected = item.favoriteFlag == 1
        // A zero or negative like count is shown as "0". Comment and favorite counts are printed
        // as they are.
        tvThumbsUp.text = if (item.likes > 0) item.likes.toString() else "0"
        tvMessage.text = item.comments.toString()
        tvFavorite.text = item.favorites.toString()

        // These views are not handled here. Their taps go to the adapter's item-child click
        // listener, which tells the two views apart by id.
        helper.addOnClickListener(R.id.home_newest_tv_thumbs_up)
        helper.addOnClickListener(R.id.home_newest_tv_favorite)

        // 点击个人主页
        helper.getView<ConstraintLayout>(R.id.home_newest_cl_person)
                .setOnClickListener {
                    val bundle = Bundle()
                    bundle.putLong("uid", item.userId)
                    RNUtil.openRNPage(mContext, "MasterMainPage", bundle)
                }

        // 点击圈子
        helper.getView<TextView>(R.id.home_newest_tv_group_title)
                .setOnClickListener {
                    val bundle = Bundle()
                    bundle.putLong("kid", item.groupKid)
                    RNUtil.openRNPage(mContext, "CircleHomepageScreen", bundle)
                }

        // 点击评论，打开动态详情
        helper.getView<TextView>(R.id.home_newest_tv_message)
                .setOnClickListener {
                    val bundle = Bundle()
                    bundle.putLong("kid", item.kid)
                    // The fromComment flag is what sets this path apart from other ways of opening
                    // the same detail page with the same kid.
                    bundle.putBoolean("fromComment", true)
                    RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
                }


    }

}
