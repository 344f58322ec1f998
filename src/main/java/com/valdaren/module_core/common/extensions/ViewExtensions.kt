/*
 * Provides view helpers: one-shot pre-draw and global-layout callbacks, a soft keyboard open/close
 * watcher, centred short toasts built from inflated layouts, and GradientDrawable builders. The
 * two one-shot helpers register a listener on the view's ViewTreeObserver and unregister it on the
 * first callback. The keyboard watcher stays registered and reports only changes of state. Both
 * toast functions go through showCustomShort, which inflates the layout with the application
 * context and shows it, then returns the view so the caller can fill in its image and text.
 */
package com.valdaren.module_core.common.extensions

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ToastUtils
import com.valdaren.module_core.R
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px


/**
 * Describe : view树结构在onPreDraw完成后回调,在onPreDraw中return true表示视图已经准备好
 * @return false 在绘制视图前取消这次绘制
 */
fun View.waitingPreDraw(func: View.() -> Boolean) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener is removed before func runs, so it fires only once, and func's result
            // becomes the pre-draw result.
            viewTreeObserver.removeOnPreDrawListener(this)
            return func(this@waitingPreDraw)
        }
    })
}


/**
 * Describe : view树结构在onGlobalLayout完成后回调
 */
fun View.onGlobalLayout(func: View.() -> Unit) {
    val view = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.func()
            // Removal comes after func, so func sees only the first layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

    })
}

/**
 * 监听软键盘状态改变
 * @param open 软键盘是否开启，keyboardHeight 软键盘高度，realHeight页面高度
 */
fun Activity.addOnKeyBoardStateChangeListener(onKeyBoardStateChange: (open: Boolean, keyboardHeight: Int, realHeight: Int) -> Unit): ViewTreeObserver.OnGlobalLayoutListener? {
    val decorView = window.decorView
    var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // This starts as false, so a first layout with the keyboard closed reports nothing; the first
    // callback comes only when the keyboard is seen open.
    var isVisibleForLast: Boolean = false
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rect = Rect()
            //获取View可视区域
            decorView.getWindowVisibleDisplayFrame(rect)
            val displayHeight = rect.bottom - rect.top
            val height = decorView.height
            // For example, a decor height of 2000, a visible frame of 1100 and a status bar of 80
            // give 2000 - 1100 - 80 = 820.
            val keyboardHeight = height - displayHeight - STATUS_BAR_HEIGHT()
            // The keyboard counts as open when the visible area is under 80% of the decor height:
            // 1100/2000 = 0.55 is open, and 1920/2000 = 0.96 is closed.
            val isVisible = displayHeight.toDouble() / height < 0.8
            // Only changes are reported, so repeated layouts with the same state stay silent.
            if (isVisible != isVisibleForLast) {
                onKeyBoardStateChange(isVisible, keyboardHeight, displayHeight)
            }
            isVisibleForLast = isVisible
            onGlobalLayoutListener = this

        }

    }
    onGlobalLayoutListener = listener
    decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // The listener is returned so the caller can pass it to removeOnGlobalLayoutListener on the
    // decor view's observer; this function never removes it.
    return onGlobalLayoutListener

}

/**
 * 展示公共Toast
 * @param response 是否正确 绿色true，红色false
 */
fun showResponseToast(response: Boolean, content: String? = null) {
    val view = showCustomShort(R.layout.toast_layout)
    // The `!!` throws if the inflated layout has no view with this id.
    val iv = view.findViewById<ImageView>(R.id.toast_iv)!!
    // The image's selected state mirrors response, so a state-dependent drawable can show success
    // or failure.
    iv.isSelected = response
    val tv = view.findViewById<TextView>(R.id.toast_tv)!!
    tv.text = content
}

/**
 * 展示黄色警告Toast
 *
 */
fun showResponseToastWarning(content: String? = null){
    val view = showCustomShort(R.layout.toast_layout_warning)
    val tv = view.findViewById<TextView>(R.id.toast_tv)!!
    tv.text = content
}

/** A short toast in the screen centre showing [layoutId]; returns its view for filling in. */
private fun showCustomShort(@LayoutRes layoutId: Int): View {
    val view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null)
    // The toast is shown before the caller sets its text, which works because the caller fills in
    // this same returned view instance.
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(view)
    return view
}

/**
 * 纯色圆角背景，可分别指定四个角是否为圆角
 */
fun gradient(leftTop: Boolean = true, rightTop: Boolean = true, leftBottom: Boolean = true, rightBottom: Boolean = true, radius: Float, @ColorInt color: Int): GradientDrawable {
    val top_right = if (rightTop) radius else 0f
    val bottom_right = if (rightBottom) radius else 0f
    val bottom_left = if (leftBottom) radius else 0f
    val top_left = if (leftTop) radius else 0f
    return GradientDrawable().apply {
        setColor(color)
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, and each radius is doubled so that corners stay circular; with
        // leftTop=false and radius 8 the array is [0,0,8,8,8,8,8,8].
        cornerRadii = floatArrayOf(top_left, top_left, top_right, top_right, bottom_right, bottom_right, bottom_left, bottom_left)
    }
}

/**
 * Builds a multi-colour gradient, sets it as this view's background and returns it; the default
 * gradientType 0 is GradientDrawable.LINEAR_GRADIENT.
 */
fun View.gradient(@ColorInt colors: IntArray, gradientType: Int = 0, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM): GradientDrawable {
    10.dp2px()
    val bgDrawable: GradientDrawable = GradientDrawable().apply {
        setColors(colors)
        this.gradientType = gradientType
        this.orientation = orientation
    }
    this.background = bgDrawable
    return bgDrawable
}
