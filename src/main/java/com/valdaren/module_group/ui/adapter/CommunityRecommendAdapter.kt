/*
 * Binds community topic posts into rows that use one of two layouts: text-only posts get a colored
 * card, and posts with images get a picture sized from the width and height in the first image
 * spec. A full bind goes through convert, while a "thumbs_up" payload refreshes only the like
 * views. The text-card counter is shared across binds, so card colors follow bind order until
 * resetTextCount sets the counter back to zero. Taps on the like, name and avatar views go to the
 * adapter's child-click listener, and topic and row taps open screens through RNUtil.
 */
package com.valdaren.module_group.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.gradient
import com.valdaren.module_core.common.utils.toWebp
import com.valdaren.module_group.R
import com.valdaren.module_group.model.CommunityTopicEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.utils.extensions.px2dp
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class CommunityRecommendAdapter :
    BaseQuickAdapter<CommunityTopicEntity, BaseViewHolder>(R.layout.recommend_topic_image_item, null) {

    /**
     * Counts the text-only rows bound so far; taken modulo 5, it picks the card and fade colors,
     * so the first text row uses index 0 and the sixth wraps back to index 0.
     */
    private var mOnlyTextCount = 0
    /**
     * Fill colors for text-only cards, indexed in step with mAlphaColors.
     */
    private val mColors = arrayOf("#E98BAE", "#73C8B9", "#8BBF7F", "#DFBC84", "#84A0DF")
    /**
     * Bottom color of the fade behind the user bar on text-only rows, chosen by the same index as
     * the card color.
     */
    private val mAlphaColors = arrayOf("#D77197", "#5FB9A9", "#78B26A", "#CCA668", "#6A88CC")
    /**
     * When false, the pinned marker stays hidden even for items whose topIndexFlag is 1.
     */
    private var mShowTopFlag: Boolean = true

    fun setShowTopFlag(state: Boolean) {
        mShowTopFlag = state
    }

    /**
     * Partial rebind: with no payloads it falls back to a full bind; otherwise it reads only the
     * first payload, as a String, and acts only on "thumbs_up".
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val type = payloads[0] as String
            // Reads the item at position - 1, so adapter positions are treated as one ahead of
            // data indices.
            val item = getData()[position - 1]
            when (type) {
                "thumbs_up" -> {
                    //帖子点赞
                    val flCheck =
                        holder.getView<FrameLayout>(R.id.community_recommend_item_fl_thumb_up)
                    val ivCheck =
                        holder.getView<ImageView>(R.id.community_recommend_item_iv_thumb_up)
                    val tvCount =
                        holder.getView<TextView>(R.id.community_recommend_item_tv_thumb_up_count)
                    ivCheck.isSelected = item.likeFlag == 1
                    flCheck.isSelected = item.likeFlag == 1
                    // Null, zero or negative likes all show "0", and 12 shows "12".
                    val count = item.likes?.let {
                        if (it > 0) it.toString()
                        else
                            "0"
                    } ?: "0"
                    tvCount.text = count
                }
            }
        }

    }

    /**
     * Full bind; the layout depends on whether images is null or empty.
     */
    override fun convert(helper: BaseViewHolder, item: CommunityTopicEntity) {
        val drawee =
            helper.getView<SimpleDraweeView>(R.id.community_recommend_item_drawee)
        val mHead =
            helper.getView<SimpleDraweeView>(R.id.community_recommend_item_portrait)

        val rootLayout =
            helper.getView<ConstraintLayout>(R.id.community_recommend_item_only_text_root_cl)
        val noImgFlag = item.images.isNullOrEmpty() //是否无图片
        // These four views report taps through the adapter's child-click listener, which receives
        // the view and the position.
        helper.addOnClickListener(R.id.community_recommend_item_fl_thumb_up)
        helper.addOnClickListener(R.id.community_recommend_item_iv_thumb_up)
        helper.addOnClickListener(R.id.community_recommend_item_tv_name)
        helper.addOnClickListener(R.id.community_recommend_item_portrait)
        if (noImgFlag) {
            //说明是文字内容
            drawee.visibility = View.GONE
            helper.setGone(R.id.community_recommend_item_top, false)
            rootLayout.visibility = View.VISIBLE
            rootLayout.background =
                generateGradientDrawable(false, Color.parseColor(mColors[mOnlyTextCount % 5]))
            helper.setGone(R.id.community_recommend_item_tv_content, false)
            // In the text-only layout the pinned marker is the top_text view, because the top view
            // was hidden just above.
            val flag = mShowTopFlag && item.topIndexFlag == 1
            helper.setGone(R.id.community_recommend_item_top_text, flag)
            helper.setText(R.id.community_recommend_item_tv_only_content, item.texts)
            helper.getView<View>(R.id.community_recommend_item_cl_user_root).gradient(
                intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor(mAlphaColors[mOnlyTextCount % 5])
                )
            )
            // Only text-only rows advance the counter, so image rows do not move the color cycle.
            mOnlyTextCount++
        } else {
            //显示图片内容的view
            drawee.visibility = View.VISIBLE
            rootLayout.visibility = View.GONE
            helper.setGone(R.id.community_recommend_item_tv_content, item.texts.isNullOrEmpty().not())

            //说明是图片内容，默认取第一张
            val imageSpec = item.images!!.split(",")[0]
            var flag: Boolean = mShowTopFlag && item.topIndexFlag == 1
            helper.setGone(R.id.community_recommend_item_top, flag)
            // The spec is expected to end in "w=<width>&h=<height>". For "...?w=750&h=1000", the
            // slice "w=750&" yields 750 and "h=1000" yields 1000. Non-numeric values give 0, so a
            // square.
            val widthStartIndex = imageSpec.lastIndexOf("w=")
            val widthEndIndex = imageSpec.lastIndexOf("&h")
            val heightStartIndex = imageSpec.lastIndexOf("h=")
            // The height slice runs to the end of the spec, so any text after the height number
            // makes it non-numeric.
            val heightEndIndex = imageSpec.lastIndex
            val width =
                if (widthStartIndex != -1 && widthEndIndex != -1) imageSpec.slice(
                    widthStartIndex..widthEndIndex
                ).removeSurrounding(
                    "w=",
                    "&"
                ).toFloatOrNull() ?: 0F else 0F
            val height =
                if (heightStartIndex != -1 && heightEndIndex != -1) imageSpec.slice(
                    heightStartIndex..heightEndIndex
                ).removePrefix(
                    "h="
                ).toFloatOrNull() ?: 0F else 0F
            
            if (width == 0F || height == 0F) {
                //说明没取到宽高,就设置正方形
                drawee.setAspectRatio(1f)
            } else {
                //根据image大小调整drawee的宽高比
                val ratio = width / height
                // Tall images are clamped: 750x1000 gives 0.75, which is below the limit, so the
                // ratio becomes 0.8048, while 1000x750 gives about 1.33 and is used as is. The
                // aspect ratio is width over height, so the clamp caps the row height.
                if (ratio <= 0.8048f) {
                    //这个比例是约定的，因为多给1px误差
                    drawee.setAspectRatio(0.8048f)
                } else {
                    drawee.setAspectRatio(ratio)
                }
            }
            // Half the screen width in dp after 32 dp of margins; a 360 dp screen gives 164, which
            // is passed to toWebp for the loaded image.
            val columnWidth = (px2dp(SCREEN_WIDTH()) - 32) / 2
            ImageLoader.loadImage(drawee, imageSpec.toWebp(columnWidth))
            helper.setText(R.id.community_recommend_item_tv_content, item.texts)


            helper.getView<View>(R.id.community_recommend_item_cl_user_root).gradient(
                intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor("#66000000")
                )
            )
            // Radii run top-left, top-right, bottom-right, bottom-left; the bottom corners stay
            // square when text or a topic name sits below the image, and only an image with
            // neither gets all four corners rounded by 5 dp.
            if (item.texts.isNullOrEmpty()) {
                if (item.topicName.isNullOrEmpty()) {
                    drawee.hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                        dp2px(5f),
                        dp2px(5f),
                        dp2px(5f),
                        dp2px(5f)
                    )
                } else {
                    drawee.hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                        dp2px(5f),
                        dp2px(5f),
                        0f,
                        0f
                    )
                }
            } else {
                //说明是有文字的，默认左下右下为0
                drawee.hierarchy.roundingParams =
                    RoundingParams.fromCornersRadii(dp2px(5f), dp2px(5f), 0f, 0f)
            }
        }
        //统一设置的,根据是否有话题名来设
        if (item.topicName.isNullOrEmpty()) {
            //没有话题名,不显示
            helper.setGone(R.id.community_recommend_item_tv_topic, false)
        } else {
            //有话题名就显示
            helper.setGone(R.id.community_recommend_item_tv_topic, true)
            helper.setText(R.id.community_recommend_item_tv_topic, item.topicName.toString())
        }
        // Set on every bind so the listener captures the current item; a missing topicId is sent
        // as 0.
        helper.getView<TextView>(R.id.community_recommend_item_tv_topic)
            .setOnClickListener {
                val bundle = Bundle()
                bundle.putLong(
                    "topicId",
                    item.topicId
                        ?: 0
                )
                RNUtil.openRNPage(mContext!!, "TopicScreen", bundle)
            }

        //通用的设置
        helper.setText(
            R.id.community_recommend_item_tv_name,
            item.userName ?: item.userNickName ?: ""
        )
        // Unlike the payload path, this shows likes as they are, and only null becomes "0".
        helper.setText(
            R.id.community_recommend_item_tv_thumb_up_count,
            item.likes?.toString() ?: "0"
        )
        val flCheck =
            helper.getView<FrameLayout>(R.id.community_recommend_item_fl_thumb_up)
        // Both the frame and the icon carry the selected state, and the payload path updates the
        // same two views.
        flCheck.isSelected = item.likeFlag == 1
        val ivCheck =
            helper.getView<ImageView>(R.id.community_recommend_item_iv_thumb_up)
        ivCheck.isSelected = item.likeFlag == 1
        ImageLoader.loadImage(mHead, item.userImg)
        // A row tap opens the post details with the item's kid, or with 0 when kid is null.
        helper.itemView.setOnClickListener {
            //如果点击父布局的话，打开详情
            val bundle = Bundle()
            bundle.putLong(
                "kid",
                item.kid ?: 0
            )
            RNUtil.openRNPage(mContext, "CircleDynamicDetails", bundle)
        }
    }

    /**
     * 非圆角时左上右上为5dp，左下右下为0
     */
    private fun generateGradientDrawable(
        round: Boolean = true,
        @ColorInt color: Int
    ): GradientDrawable {
        // The shown code calls this only with round false; in that case cornerRadii holds x/y
        // pairs for top-left, top-right, bottom-right and bottom-left, so the top corners get 5 dp
        // and the bottom corners 0. With round true, all corners would be 10 dp.
        val dra = GradientDrawable()
        dra.setColor(color)
        if (round) {
            //说明是圆角
            dra.cornerRadius = dp2px(10).toFloat()
        } else {
            dra.cornerRadii = floatArrayOf(
                dp2px(5).toFloat(), dp2px(5).toFloat(),
                dp2px(5).toFloat(), dp2px(5).toFloat(), 0F, 0F, 0F, 0F
            )
        }
        return dra
    }

    /**
     * 重置只有文字没有图片的话题个数
     */
    fun resetTextCount() {
        // After this, the next text-only row bound takes the index 0 colors again.
        mOnlyTextCount = 0
    }

}
