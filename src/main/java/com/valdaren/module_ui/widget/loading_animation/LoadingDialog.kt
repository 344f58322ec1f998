/*
 * Builds a dialog with no title and a transparent, wrap-content window. Its only content is a
 * LoadingAnimatedView with a white background, centered at 100 by 100 dp. showDialog shows the
 * dialog once, reports it to VdsAgent and then runs an optional configuration block. loadingText
 * and cancelable pass their values on to the view and to the dialog.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.valdaren.module_ui.R

class LoadingDialog(context: Context): Dialog(context, R.style.Loading_Dialog) {

    var mLoadingAnimatedView:LoadingAnimatedView = LoadingAnimatedView(context)
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE) // 隐藏标题
        window?.let {
            it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT) //设置窗口大小
            it.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00FFFFFF"))) //背景透明
        }
       mLoadingAnimatedView.setBackgroundColor(Color.WHITE)
        setContentView(mLoadingAnimatedView)
        // The cast depends on setContentView having already placed the view in a FrameLayout
        // parent and given it layout params, so these lines must come after that call.
        val layoutParams = mLoadingAnimatedView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity=Gravity.CENTER
        layoutParams.width=getDp(100)
        layoutParams.height=getDp(100)
        mLoadingAnimatedView.layoutParams=layoutParams
    }

    /**
     * The block runs even when the dialog is already showing, so callers can reconfigure a visible
     * dialog; returning this allows chaining.
     */
    fun showDialog(func: (LoadingDialog.() -> Unit)? =null): LoadingDialog {
        if (!isShowing){
            show()
            VdsAgent.showDialog(this)
        }
        func?.invoke(this)
        return this
    }


    fun loadingText(loadingText:String?){
        mLoadingAnimatedView.updateTitle(loadingText)
    }

    fun cancelable(cancelable:Boolean){
        setCancelable(cancelable)
    }
}
