/*
 * Shows a fixed nutrition-table layout in a dialog that spans the screen width. A tap outside the
 * dialog or on the confirm button closes it.
 */
package com.valdaren.discover.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import com.valdaren.discover.R
import com.valdaren.module_ui.utils.extensions.SCREEN_WIDTH

class TableNutritionDialog @JvmOverloads constructor(context: Context) : Dialog(context, R.style.common_dialog) {

    init {
        setContentView(R.layout.layout_table_nutrition_dialog)
        // Sets the window width to the value that SCREEN_WIDTH() returns.
        window?.attributes?.width = SCREEN_WIDTH()
        initView()
    }

    private fun initView() {
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.dialog_tn_tv_confirm).setOnClickListener { dismiss() }
    }
}
