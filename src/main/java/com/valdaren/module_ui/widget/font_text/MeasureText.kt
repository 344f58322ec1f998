/*
 * Sets the text and makes the view square: the side is i.dp2px(), or the measured text width if
 * that is larger.
 */
package com.valdaren.module_ui.widget.font_text

import android.widget.TextView
import com.valdaren.module_ui.utils.extensions.dp2px

fun TextView.setTextAndWH(text: String, i: Int) {
    setText(text)
    val measureText: Float = paint.measureText(text)
    val px = if (measureText <= i.dp2px()) {
        i.dp2px()
    } else {
        measureText.toInt()
    }
    width = px
    height = px
}
