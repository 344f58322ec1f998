/*
 * Measures and draws its text with a copy of the paint set to textSizePx, centred vertically in
 * the line.
 */
package com.valdaren.module_ui.widget.font_text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/** Draws its text at [textSizePx], centred on the line's middle instead of sitting on the baseline. */
class VerticalAlignTextSpan(private val textSizePx: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        sized(paint).measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = sized(paint)
        val fm = p.fontMetricsInt
        // Shifts the baseline by the gap between the glyph middle and the line middle: top 0,
        // bottom 40, y 30, ascent -20 and descent 5 give 22 against 20, so the baseline is 28.
        val baseline = y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2)
        canvas.drawText(text, start, end, x, baseline.toFloat(), p)
    }

    private fun sized(paint: Paint): Paint = Paint(paint).apply { textSize = textSizePx.toFloat() }
}
