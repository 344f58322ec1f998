/*
 * Builds a 3-column keypad of twelve text cells, laid out row by row: digits 1-9, a blank cell, 0
 * and delete. A click passes the key's string to the one listener set by setOnKeyClick; delete
 * sends KEY_DELETE, not its symbol.
 */
package com.valdaren.module_ui.widget.password_dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import com.valdaren.module_ui.utils.extensions.dp2px

/** Number keypad (1-9, 0 and delete) for [PayPwdView]. */
class PwdInputMethodView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    private var onKeyClick: ((String) -> Unit)? = null

    init {
        columnCount = 3
        setBackgroundColor(Color.parseColor("#F5F5F5"))
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE)
        for (key in keys) {
            val tv = TextView(context).apply {
                text = if (key == KEY_DELETE) "⌫" else key
                textSize = 22f
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.WHITE)
                // The blank cell gets no listener, so tapping it sends nothing.
                if (key.isNotEmpty()) setOnClickListener { onKeyClick?.invoke(key) }
            }
            // Width 0 with column weight 1 splits each row evenly into three. The 1px margins
            // leave gaps where the grey background shows as lines.
            val lp = LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply {
                width = 0
                height = dp2px(54)
                setMargins(1, 1, 1, 1)
            }
            addView(tv, lp)
        }
    }

    fun setOnKeyClick(listener: (String) -> Unit) {
        onKeyClick = listener
    }

    companion object {
        const val KEY_DELETE = "delete"
    }
}
