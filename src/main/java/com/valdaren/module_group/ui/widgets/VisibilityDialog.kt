/*
 * Bottom sheet offering public, private or cancel; each tap hands the matching string to the
 * registered callback and then closes the dialog. The callback must be set through
 * setVisibilityCallBack, before showDialog or inside its lambda, because taps before that reach
 * nothing. The rounded white backgrounds are built in code during initView.
 */
package com.valdaren.module_group.ui.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.valdaren.module_core.common.extensions.gradient
import com.valdaren.module_group.R
import com.valdaren.module_ui.utils.extensions.dp2px

class VisibilityDialog(ctx: Context) : Dialog(ctx, R.style.VISIBILITY_DIALOG), View.OnClickListener {

    /**
     * This stays null until setVisibilityCallBack is called; it receives "public", "private" or
     * "cancel".
     */
    private var mVisibilityCallback: ((String) -> Unit)? = null
    private lateinit var mVisibilityRoot: LinearLayout
    private lateinit var mPublicText: TextView
    private lateinit var mPrivateText: TextView
    private lateinit var mCancelText: TextView


    init {
        setContentView(R.layout.visibility_dialog_layout)
        initView()
    }

    override fun onStart() {
        super.onStart()
        //构建弹窗样式
        window?.run {
            setGravity(Gravity.BOTTOM)
            // The sheet spans the full width and its height wraps the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {

        mVisibilityRoot = findViewById(R.id.visibility_dialog_ll_root)!!
        mPublicText = findViewById(R.id.visibility_dialog_public_tv)!!
        mPrivateText = findViewById(R.id.visibility_dialog_private_tv)!!
        mCancelText = findViewById(R.id.visibility_dialog_cancel_tv)!!

        // The root and the cancel row get the same white background with a 10dp radius.
        mVisibilityRoot.background = gradient(radius = dp2px(10f), color = Color.WHITE)
        mCancelText.background = gradient(radius = dp2px(10f), color = Color.WHITE)



        mPublicText.setOnClickListener(this)
        mPrivateText.setOnClickListener(this)
        mCancelText.setOnClickListener(this)
    }

    @Instrumented
    override fun onClick(v: View) {
        // The analytics hook is notified before the click is dispatched.
        VdsAgent.onClick(this, v)
        when (v.getId()) {
            R.id.visibility_dialog_public_tv -> {
                mVisibilityCallback?.invoke("public")
            }
            R.id.visibility_dialog_private_tv -> {
                mVisibilityCallback?.invoke("private")
            }
            R.id.visibility_dialog_cancel_tv -> {
                // Cancel is reported too, so callers must tell "cancel" apart from a real choice.
                mVisibilityCallback?.invoke("cancel")
            }
        }
        // The dialog dismisses after any click, whichever id was tapped.
        dismiss()
    }

    fun showDialog(func: (VisibilityDialog.() -> Unit)? = null): VisibilityDialog {
        // The same guard as in CircleCategoryDialog: it shows once, then runs the optional
        // configuration.
        if (!this.isShowing) {
            super.show()
            VdsAgent.showDialog(this)
        }
        func?.invoke(this)
        return this
    }

    fun setVisibilityCallBack(visibilityCallback: (String) -> Unit) {
        // This replaces any earlier callback, so only the latest one receives results.
        this.mVisibilityCallback = visibilityCallback
    }
}
