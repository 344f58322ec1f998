/*
 * Shows a modal alert whose window is 70% of the screen width and whose height wraps its content.
 * It can be set up in one of two button modes. setCallback shows a cancel/confirm pair, and
 * singleConfirmCallback shows one confirm button. Whichever of the two is called last decides
 * which buttons are visible. All three buttons share one click handler, which runs the matching
 * callback and then always dismisses. show(func) displays the dialog first and then applies the
 * caller's setup to it.
 */
package com.valdaren.module_ui.widget.common_dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.valdaren.module_ui.R
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH
import kotlin.math.roundToInt

/**
 * 通用弹窗
 */
class CommonAlertDialog(context: Context) : Dialog(context, R.style.common_dialog), View.OnClickListener {

    init {
        setContentView(R.layout.common_alert_dialog_layout)
        window?.run {
            // The width is SCREEN_WIDTH() times 0.7, rounded; for example, 1080 becomes 756. This
            // is set after setContentView, so the window already holds the layout.
            setLayout((SCREEN_WIDTH() * 0.7f).roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
        initView()
    }

    private lateinit var mTitleText: TextView
    private lateinit var mContentText: TextView

    private lateinit var mConfirmText: TextView
    private lateinit var mCancelText: TextView

    private lateinit var mSingleConfirmText: TextView

    private lateinit var mTwoBtnGroup: Group
    /**
     * This only works after setContentView in init; before that, the ids would not resolve to
     * views.
     */
    private fun initView() {
        mTitleText = findViewById(R.id.common_dialog_title_tv)
        mContentText = findViewById(R.id.common_dialog_tv_content)

        mConfirmText = findViewById(R.id.common_dialog_tv_ok)
        mCancelText = findViewById(R.id.common_dialog_tv_cancel)

        mSingleConfirmText = findViewById(R.id.common_dialog_single_confirm)

        mTwoBtnGroup = findViewById(R.id.common_dialog_group)

        mCancelText.setOnClickListener(this)
        mSingleConfirmText.setOnClickListener(this)
        mConfirmText.setOnClickListener(this)
    }

    /**
     * An empty title hides the title view, so no blank row is left. The text is still assigned in
     * both cases.
     */
    fun title(title: String) {
        if (title.isEmpty()) {
            mTitleText.visibility = View.GONE
        } else {
            mTitleText.visibility = View.VISIBLE
        }
        mTitleText.text = title
    }

    fun content(content: String) {
        mContentText.text = content
    }

    fun canceledOnTouchOutside(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
    }

    private var mCancelCallback: (() -> Unit)? = null
    private var mConfirmCallback: (() -> Unit)? = null

    /**
     * Either callback may be null; clicking that button then only dismisses the dialog.
     */
    fun setCallback(cancelText: String = "取消", confirmText: String = "确定",
                    cancelCallback: (() -> Unit)? = null, confirmCallback: (() -> Unit)? = null) {
        mTwoBtnGroup.visibility = View.VISIBLE
        mSingleConfirmText.visibility = View.GONE
        this.mCancelText.text = cancelText
        this.mCancelCallback = cancelCallback
        this.mConfirmText.text = confirmText
        this.mConfirmCallback = confirmCallback
    }

    private var mSingleConfirmCallback: (() -> Unit)? = null

    /**
     * This undoes the visibility set by setCallback: the group is hidden and the single button is
     * shown.
     */
    fun singleConfirmCallback(confirmText: String = "确定", callback: () -> Unit) {
        mSingleConfirmCallback = callback
        mSingleConfirmText.text = confirmText
        mTwoBtnGroup.visibility = View.GONE
        mSingleConfirmText.visibility = View.VISIBLE
    }

    /**
     * The dialog is shown before func runs, so the setup is applied to a dialog that is already
     * visible. It returns this so calls can be chained.
     */
    inline fun show(func: CommonAlertDialog.() -> Unit): CommonAlertDialog {
        show()
        this.func()
        return this
    }

    /**
     * dismiss runs after every click, even when the callback is null or the id does not match.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_dialog_tv_ok -> mConfirmCallback?.invoke()
            R.id.common_dialog_tv_cancel -> mCancelCallback?.invoke()
            R.id.common_dialog_single_confirm -> mSingleConfirmCallback?.invoke()
        }
        dismiss()
    }
}
