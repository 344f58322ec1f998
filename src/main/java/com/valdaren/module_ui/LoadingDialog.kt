/*
 * A modal loading dialog that the caller shows and configures in one block through showDialog.
 * That block runs after show(), so onCreate has already bound the label before loadingText is
 * reached. The stored dismiss callback fires only through the listener installed in onCreate.
 */
package com.valdaren.module_ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent

/**
 *  @desc 加载框
 */
class LoadingDialog(ctx: Context) : Dialog(ctx, R.style.Loading_dialog) {

    private var onDismiss: (() -> Unit)? = null
    private lateinit var mLoadingText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_dialog_layout)
        mLoadingText = findViewById(R.id.loading_tv) as TextView
        setCanceledOnTouchOutside(false)
        // The field is read at dismiss time, so a callback registered later through onDismiss
        // still fires.
        setOnDismissListener { onDismiss?.invoke() }
    }

    fun showDialog(func: LoadingDialog.() -> Unit): LoadingDialog {
        // Showing only when hidden lets repeated calls just reconfigure an open dialog.
        if (!isShowing) {
            show()
            VdsAgent.showDialog(this)
        }
        this.func()
        return this
    }

    fun loadingText(text: String) {
        // An empty string hides the label instead of leaving a blank line.
        if (text.isEmpty()) {
            mLoadingText.visibility = View.GONE
            VdsAgent.onSetViewVisibility(mLoadingText, View.GONE)
        } else {
            mLoadingText.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(mLoadingText, View.VISIBLE)
            mLoadingText.text = text
        }
    }

    fun cancelable(isCancelable: Boolean) {
        this.setCancelable(isCancelable)
    }

    fun onDismiss(func: () -> Unit) {
        this.onDismiss = func
    }
}
