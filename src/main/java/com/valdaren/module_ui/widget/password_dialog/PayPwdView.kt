/*
 * Shows a six-box password row and collects digits from the keypad it is wired to.
 * setInputMethodView routes each key into onKey, which edits the buffer and redraws. Only the
 * sixth digit fires the finish callback. Keys typed past six are dropped until a delete frees a
 * box.
 */
package com.valdaren.module_ui.widget.password_dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.valdaren.module_ui.utils.extensions.dp2px

/**
 * Six boxes of a payment password: one dot per digit typed on the [PwdInputMethodView] keypad.
 * The sixth digit hands the password to [InputCallBack.onFinish].
 */
class PayPwdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface InputCallBack {
        fun onFinish(result: String)
    }

    private val password = StringBuilder()
    private var callBack: InputCallBack? = null
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#DDDDDD")
        strokeWidth = dp2px(1).toFloat()
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    fun setInputMethodView(view: PwdInputMethodView?) {
        // The keypad holds a single listener, so wiring a second row to the same keypad replaces
        // this one.
        view?.setOnKeyClick { key -> onKey(key) }
    }

    fun setInputCallBack(callBack: InputCallBack?) {
        this.callBack = callBack
    }

    private fun onKey(key: String) {
        if (key == PwdInputMethodView.KEY_DELETE) {
            if (password.isNotEmpty()) password.deleteCharAt(password.length - 1)
        } else if (password.length < LENGTH) {
            password.append(key)
            // Fires exactly when the length goes from 5 to 6; a delete followed by a new digit
            // fires it again.
            if (password.length == LENGTH) callBack?.onFinish(password.toString())
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is a sixth of the given width, so each box is square: 360 wide gives 60 high.
        // The height spec is ignored.
        setMeasuredDimension(width, width / LENGTH)
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width.toFloat() / LENGTH
        for (i in 0 until LENGTH) {
            canvas.drawRect(i * cell, 0f, (i + 1) * cell, height.toFloat(), borderPaint)
            if (i < password.length) canvas.drawCircle(i * cell + cell / 2, height / 2f, cell / 8, dotPaint)
        }
    }

    companion object {
        private const val LENGTH = 6
    }
}
