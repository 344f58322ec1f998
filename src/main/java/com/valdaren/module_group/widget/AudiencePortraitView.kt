/*
 * Shows a row of round avatar images followed by a text label, with each earlier avatar overlapped
 * by half its width by the next one. setNewData rebuilds the children: one SimpleDraweeView per
 * URL, then a TextView, then a layout request. onMeasure and onLayout apply the same rule. Every
 * child before the last two advances the row by half its measured width, while the last avatar and
 * the label advance it by their full width. The layout-param overrides give every child
 * MarginLayoutParams, which both passes cast to.
 */
package com.valdaren.module_group.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_group.R
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class AudiencePortraitView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ViewGroup(ctx, attrs, defStyle) {
  
  private var currentNumber = 0L

  /**
   * Each URL in data becomes one avatar, in list order, and count only feeds the label. With an
   * empty list only the label remains, and it takes its full width.
   */
  fun setNewData(data: List<String>, count: Long) {
    currentNumber = count
    removeAllViews()
    for (i in 0 until data.size) {
      val view = generatePortraitView()
      val layParam = view.layoutParams
      if (layParam == null) {
        // Freshly built views carry no layout params, so this branch is the one taken. Every
        // avatar is a 21dp square, and only the first gets a 6dp start margin.
        val params = MarginLayoutParams(dp2px(21), dp2px(21))
        if (i == 0) {
          params.marginStart = dp2px(6)
        }
        view.layoutParams = params
      } else {
        view.layoutParams = layParam
      }
      ImageLoader.loadImage(view, data[i])
      addView(view)
    }

    val tv = TextView(context)
    tv.textSize = 11f
    tv.setTextColor(tv.findColor(R.color.COLOR_F9F9F9))
    val layParamTv = tv.layoutParams
    if (layParamTv == null) {
      MarginLayoutParams(dp2px(21), dp2px(21))
      // The label wraps its text and keeps 2dp on each side.
      val params = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
      params.marginStart = dp2px(2)
      params.marginEnd = dp2px(2)
      tv.layoutParams = params
    } else {
      tv.layoutParams = layParamTv
    }

    tv.text = String.format("%d人加入", count)
    addView(tv)
    // Makes measure and layout run again for the new set of children.
    requestLayout()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)

    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)

    var width = 0

    var height = 0

    val childCount = childCount

    for (index in 0 until childCount) {
      val childView = getChildAt(index)
      // Children are measured against this view's own specs, so margins are not subtracted from
      // the space offered to them.
      measureChild(childView, widthMeasureSpec, heightMeasureSpec)
      val layoutParams = childView.layoutParams as MarginLayoutParams

      var childWidth = childView.measuredWidth + layoutParams.marginStart + layoutParams.marginEnd//头像的宽
      val childHeight = childView.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
      height = Math.max(childHeight, height)

      // The last two children (last avatar and the label) count at full width; earlier avatars
      // count half their width plus full margins. Three 21dp avatars (first with 6dp start margin)
      // give 6 + 10.5 + 10.5 + 21 dp before the label.
      if (index < childCount - 2) {
        childWidth -= childView.measuredWidth - childView.measuredWidth / 2//最后一位头像正常显示，其余都显示一半
      }
      width += childWidth
    }
    // Any mode other than EXACTLY reports the summed content size plus padding.
    setMeasuredDimension(
      if (widthMode == MeasureSpec.EXACTLY) widthSize else width + paddingStart + paddingEnd,
      if (heightMode == MeasureSpec.EXACTLY) heightSize else height + paddingTop + paddingBottom
    )
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    val childCount = childCount

    // A running horizontal cursor that starts at the start padding and moves right after each
    // child.
    var paddingStart = paddingStart

    for (index in 0 until childCount) {
      val childView = getChildAt(index)
      val layoutParams = childView.layoutParams as MarginLayoutParams
      val childWidth =
        if (index < childCount - 2) childView.measuredWidth / 2 else childView.measuredWidth

      val measuredHeight = childView.measuredHeight
      val measuredWidth = childView.measuredWidth
      // centre the child vertically within this view
      val childTop = this.measuredHeight / 2 - measuredHeight / 2


        // Every child is drawn at its full measured width even when the cursor advances by only
        // half. Later children draw on top, so each one covers the right half of the avatar before
        // it.
        childView.layout(
            paddingStart + layoutParams.marginStart,
            childTop + layoutParams.topMargin,
            paddingStart + layoutParams.marginStart + measuredWidth,
            childTop + layoutParams.topMargin + measuredHeight
        )

      // This matches onMeasure's integer halving. A 63px avatar advances the cursor 31px here and
      // adds 31px plus its margins there.
      paddingStart += childWidth + layoutParams.marginStart + layoutParams.marginEnd
    }
  }

  /**
   * Builds a circular avatar with a 1dp white border, a centre-cropped image and a round
   * placeholder.
   */
  private fun generatePortraitView(): SimpleDraweeView {
    val builder = GenericDraweeHierarchyBuilder(resources)
    builder
        .setPlaceholderImage(ContextCompat.getDrawable(context, R.drawable.placeholder_round))
        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        .setRoundingParams(
            RoundingParams.asCircle().setBorder(findColor(R.color.color_white), dp2px(1f).toFloat()))
    return SimpleDraweeView(context, builder.build())
  }

  /**
   * These three overrides produce MarginLayoutParams for children added from XML, added without
   * params, or added with plain params. That keeps the casts in onMeasure and onLayout from
   * failing.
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
