/*
 * Shows a full-width popup inflated from the orange background layout, which does not take focus
 * and ignores outside touches.
 */
package com.bravavel.moudle_store.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.bravavel.moudle_store.R

class OrangeBgPopupwindow (context: Context) :PopupWindow(context){

    init {
        var orangeBgLayout = LayoutInflater.from(context).inflate(R.layout.popupwindow_orange_bg, null)
        contentView = orangeBgLayout
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(0))

         // Inside this class, the button in the layout is the only thing that dismisses the popup.
         orangeBgLayout.findViewById<TextView>(R.id.orange_bg_bt)!!.setOnClickListener {
            dismiss()
        }
    }

}
