/*
 * A popup with a save and a cancel text view, each running an optional callback and then
 * dismissing. Callers set callbacks with the chainable onConfirm and onCancel inside the lambda
 * given to show. That lambda runs before the window appears, so both callbacks are in place before
 * any click can happen.
 */
package com.valdaren.module_ui.widget.fresco_helper.photoview

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.valdaren.module_ui.R
import com.valdaren.module_ui.widget.popup.basepopup.BasePopupWindow

class SaveImagePopup(ctx: Context) : BasePopupWindow(ctx), View.OnClickListener {
    /**
     * Each callback stays null until onConfirm or onCancel sets it; a null callback is skipped,
     * and the click still dismisses.
     */
    private var mSaveImageCallback: (() -> Unit)? = null
    private var mCancelCallback: (() -> Unit)? = null
    private var mSaveTv: TextView
    private var mCancelTv: TextView

    /**
     * The two views are looked up in contentView, so the inflated layout must contain both ids.
     */
    init {
        mSaveTv = contentView.findViewById(R.id.save_image_tv)
        mCancelTv = contentView.findViewById(R.id.cancel_save_image_tv)
        mSaveTv.setOnClickListener(this)
        mCancelTv.setOnClickListener(this)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.save_image_layout)
    override fun onCreateShowAnimation(): Animation =
        getTranslateVerticalAnimation(1f, 0f, 360)

    /**
     * The reverse of the show animation, with the same arguments swapped.
     */
    override fun onCreateDismissAnimation(): Animation =
        getTranslateVerticalAnimation(0f, 1f, 360)

    /**
     * The callback runs before dismiss, so it fires while the popup is still showing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.save_image_tv -> {
                mSaveImageCallback?.invoke()
                dismiss()
            }
            R.id.cancel_save_image_tv -> {
                mCancelCallback?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Inline, so the caller's lambda may return from its enclosing function. Setup finishes before
     * showPopupWindow is called.
     */
    inline fun show(func: (SaveImagePopup) -> Unit): SaveImagePopup {
        func(this)
        showPopupWindow()
        return this
    }

    fun onCancel(callback: () -> Unit): SaveImagePopup {
        mCancelCallback = callback
        return this
    }

    fun onConfirm(callback: () -> Unit): SaveImagePopup {
        mSaveImageCallback = callback
        return this
    }
}
