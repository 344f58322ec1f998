/*
 * Draws one filled circle and animates its horizontal position as a fraction. drawSelf fills a
 * circle centered in mDrawBounds, with a diameter equal to the shorter side. onCreateAnimator
 * builds an endless, reversing keyframe animator on the TRANSLATE_X_PERCENTAGE property. That
 * value runs from 0 to 1 when isLeft is true and from 1 to 0 otherwise.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt
import kotlin.math.min

class LoadingBallsDrawable(@ColorInt var mColor:Int=Color.WHITE,var isLeft:Boolean=true):BaseDrawable() {

    private val mPaint=Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style=Paint.Style.FILL
        color=mColor
    }


    override fun drawSelf(canvas: Canvas) {
        mPaint.color=mColor //要写在这里，不然设置颜色没反映到画笔走
        // Taking half the shorter side keeps the circle inside the bounds; for example, draw
        // bounds of 20 by 16 give a radius of 8.
        val radius=min(mDrawBounds.width(),mDrawBounds.height())/2f
        canvas.drawCircle(mDrawBounds.exactCenterX(),mDrawBounds.exactCenterY(),radius,mPaint)
    }

    override fun onCreateAnimator(): ValueAnimator? {
        // The keyframes are evenly spaced and linear, so a left ball and a right ball driven at
        // the same time always move in opposite directions and cross at 0.5.
        val keyframe0 = Keyframe.ofFloat(0.0f,if (isLeft)0f else 1f)
        val keyframe2 = Keyframe.ofFloat(0.2f,if (isLeft)0.2f else 0.8f)
        val keyframe4 = Keyframe.ofFloat(0.4f,if (isLeft)0.4f else 0.6f)
        val keyframe6 = Keyframe.ofFloat(0.6f,if (isLeft)0.6f else 0.4f)
        val keyframe8 = Keyframe.ofFloat(0.8f,if (isLeft)0.8f else 0.2f)
        val keyframe10 = Keyframe.ofFloat(1.0f,if (isLeft)1f else 0f)
        val ofKeyframe = PropertyValuesHolder.ofKeyframe(TRANSLATE_X_PERCENTAGE, keyframe0, keyframe2, keyframe4, keyframe6, keyframe8, keyframe10)
        return ObjectAnimator.ofPropertyValuesHolder(this, ofKeyframe).apply {
            // REVERSE plays each 600 ms pass backwards on the next repeat, so a full
            // there-and-back cycle takes 1200 ms and never jumps.
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
    }
}
