/*
 * Shows a narrow dropdown listing topic types; tapping a row hands that type to the caller's
 * callback and closes the popup. All setup happens once in the constructor: it inflates the
 * layout, sets the width to 91 dp and the height to fit the content, makes the popup focusable and
 * closable by an outside touch, and binds the list to the given types.
 */
package com.valdaren.module_group.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.valdaren.module_core.common.extensions.verticalLinearLayoutManager
import com.valdaren.module_group.R
import com.valdaren.module_group.model.TopicTypeInfo
import com.valdaren.module_group.ui.adapter.TopicPopAdapter
import com.valdaren.module_ui.utils.extensions.dp2px

class TopicPopupWindow(context: Context, types: List<TopicTypeInfo>, listen: (TopicTypeInfo) -> Unit) :
    PopupWindow(context) {

    private var mContext = context
    private var mTypeInfos = types
    /**
     * Public but assigned only in init, so it is ready as soon as the constructor returns.
     */
    lateinit var mTopciAdapter: TopicPopAdapter

    init {
        mContext = context
        mTypeInfos = types
        val view =
            LayoutInflater.from(context).inflate(R.layout.popupwindow_topic_type, null)
        contentView = view
        width = 91.dp2px()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<RecyclerView>(R.id.pop_select_type_rv)!!.apply {
            this.layoutManager = mContext.verticalLinearLayoutManager()
            mTopciAdapter = TopicPopAdapter()
            this.adapter = mTopciAdapter
            mTopciAdapter.setNewData(mTypeInfos)
            // The click position indexes mTypeInfos, the same list handed to setNewData, so row N
            // maps to type N.
            mTopciAdapter.setOnItemClickListener { adapter, view, position ->
                listen(mTypeInfos[position])
                this@TopicPopupWindow.dismiss()
            }
        }
        animationStyle
    }



}
