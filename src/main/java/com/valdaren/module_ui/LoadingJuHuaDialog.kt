/*
 * A modal loading spinner with optional text, set up through a lambda. showDialog shows the dialog
 * first and then runs the lambda, so onCreate has assigned mLoadingText before loadingText touches
 * it. Calling loadingText before the first show would hit an uninitialized view.
 */
package com.valdaren.module_ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

class LoadingJuHuaDialog(ctx: Context) : Dialog(ctx, R.style.Loading_juhua_dialog) {

    private lateinit var mLoadingText: TextView
    private var onDismiss: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_dialog_layout)
        mLoadingText = findViewById(R.id.loading_tv)
        setCanceledOnTouchOutside(false)
        // The callback field is read when the dialog is dismissed, so an onDismiss set after show
        // still fires.
        setOnDismissListener {
            onDismiss?.invoke()
        }

    }

    fun showDialog(func: LoadingJuHuaDialog.() -> Unit): LoadingJuHuaDialog {
        if (!isShowing) {
            show()
        }
        func(this)
        return this
    }

    fun loadingText(text: String) {
        // An empty string hides the text view, which leaves only the spinner.
        if (text.isEmpty()) {
            mLoadingText.visibility = View.GONE
        } else {
            mLoadingText.visibility = View.VISIBLE
            mLoadingText.text = text
        }
    }

    fun cancelable(isCancelable: Boolean) {
        setCancelable(isCancelable)
    }

    fun onDismiss(func: () -> Unit) {
        this.onDismiss = func
    }

}
