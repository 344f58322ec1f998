/*
 * Shows a row of circular member avatars followed by a total-count label. setNewData rebuilds the
 * children: one SimpleDraweeView per member, then a trailing TextView, then a layout request.
 * onMeasure and onLayout apply the same overlap rule. Each portrait except the last advances the
 * row by only half its width, so neighbours overlap, while the last portrait and the label take
 * their full width. Children must carry MarginLayoutParams, which the generateLayoutParams
 * overrides supply.
 */
package com.valdaren.module_chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.valdaren.module_chat.R
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

import kotlin.math.max

class AudiencePortraitView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ViewGroup(ctx, attrs, defStyle) {

    /**
     * Holds the count passed to setNewData; it is shown in the label and need not equal the number
     * of avatars.
     */
    var mCurrentNumber = 0

    fun setNewData(data: List<ChatRoomMember>, count: Int) {
        mCurrentNumber = count
        // Clears the previous avatars and label so repeated calls do not stack children.
        removeAllViews()

        data.forEachIndexed { index, info ->
            val portraitView = generatePortraitView()
            // A freshly created view has no layout params, so the 23dp square margin params are
            // used; only the first avatar gets a start margin.
            portraitView.layoutParams = portraitView.layoutParams ?: (MarginLayoutParams(dp2px(23), dp2px(23)).apply {
                if (index == 0) marginStart = dp2px(6)
            })
            val holderData = R.mipmap.head_login_full

            // The "temp_holder" avatar value is treated as a marker and loads the local default
            // head image instead of a URL.
            if (info.avatar == "temp_holder") {
                ImageLoader.loadDrawable(portraitView, holderData)
            } else {
                ImageLoader.loadImage(portraitView, info.avatar)
            }

            addView(portraitView)
        }
        // The label is added last, so it is always the final child; the childCount - 2 checks in
        // measure and layout rely on this order.
        TextView(context).apply {
            textSize = 11f
            setTextColor(findColor(R.color.COLOR_CCCCCC))
            layoutParams = layoutParams ?: (MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = dp2px(9)
                marginEnd = dp2px(9)
            })
            // Formats the count with the default locale.
            text = String.format("共%d人", count)
            addView(this)
        }
        requestLayout()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val selfWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        val selfHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val childCount = childCount
        var totalWidth = 0
        var totalHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            var childWidth: Int
            // measureChild passes the parent specs without subtracting margins; the margins are
            // added separately below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val layoutParams = child.layoutParams as MarginLayoutParams
            childWidth = child.measuredWidth + layoutParams.marginStart + layoutParams.marginEnd
            totalHeight = max(child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin, totalHeight)
            // all portraits except the last one overlap by half
            if (index < childCount - 2) {
                // Subtracting measuredWidth minus its half leaves the floor half, matching
                // onLayout; e.g. with three 69 px avatars and a label, indices 0 and 1 count 34 px
                // each plus margins, index 2 counts 69.
                childWidth -= child.measuredWidth - child.measuredWidth / 2
            }
            totalWidth += childWidth
        }
        // An EXACTLY spec is kept as given; otherwise the view wraps to the summed row width and
        // the tallest child, plus padding.
        setMeasuredDimension(
                if (selfWidthMode == MeasureSpec.EXACTLY) selfWidth else totalWidth + paddingStart + paddingEnd,
                if (selfHeightMode == MeasureSpec.EXACTLY) selfHeight else totalHeight + paddingTop + paddingBottom
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {


        val childCount = childCount
        // Children are placed left to right from the start padding.
        var currentWidth = paddingStart

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val layoutParams = child.layoutParams as MarginLayoutParams
            // A portrait before the last advances the row by half its width but is still laid out
            // at full width, so the next portrait covers its right half.
            var childMeasuredWidth = if (index < childCount - 2) child.measuredWidth / 2 else child.measuredWidth
            val childMeasuredHeight = child.measuredHeight
            val childWidth = child.measuredWidth

            // Centres each child vertically in the measured height, then shifts it down by its top
            // margin.
            val currentHeight = measuredHeight / 2 - childMeasuredHeight / 2
            child.layout(currentWidth + layoutParams.marginStart,
                    currentHeight + layoutParams.topMargin,
                    currentWidth + layoutParams.marginStart + childWidth,
                    currentHeight + layoutParams.topMargin + childMeasuredHeight
            )

            currentWidth += childMeasuredWidth + layoutParams.marginStart + layoutParams.marginEnd
        }
    }

    /**
     * Each avatar is a circular Fresco view with a 1dp white border and centre-crop scaling for
     * both placeholder and image.
     */
    private fun generatePortraitView(): SimpleDraweeView {

        val builder = GenericDraweeHierarchyBuilder(resources)
                .setPlaceholderImage(ContextCompat.getDrawable(context, R.drawable.placeholder_round))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.asCircle().setBorder(findColor(R.color.color_white), dp2px(1f)))

        return SimpleDraweeView(context, builder.build())
    }

    /**
     * These overrides give children added from XML or elsewhere MarginLayoutParams, which the
     * casts in onMeasure and onLayout require.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }
}
