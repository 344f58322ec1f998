/*
 * Draws a white rounded card with a drop shadow behind its children, inset by the shadow size on
 * every side.
 */
package com.valdaren.module_ui.widget.fp_shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valdaren.module_ui.utils.extensions.dp2px

/** Frame with a soft shadow around its rounded content area. */
class FpShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val shadowSize = dp2px(4)
    private val radius = dp2px(6).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(shadowSize.toFloat(), 0f, shadowSize / 3f, 0x33000000)
    }
    private val rect = RectF()

    init {
        // FrameLayout skips onDraw unless this is cleared.
        setWillNotDraw(false)
        // The software layer lets the paint's shadow layer draw under the round rect.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The padding keeps children inside the card and off the shadow band.
        setPadding(shadowSize, shadowSize, shadowSize, shadowSize)
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(shadowSize.toFloat(), shadowSize.toFloat(), (width - shadowSize).toFloat(), (height - shadowSize).toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        super.onDraw(canvas)
    }
}
