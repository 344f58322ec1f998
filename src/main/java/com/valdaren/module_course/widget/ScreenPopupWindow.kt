/*
 * Shows a near-full-height popup listing ProductCategory items in a four-column grid and reports
 * which one is tapped. The init block inflates the layout, wires up ScreenPopAdapter and sets the
 * window options. A tap passes the position to the registered Callback, stores it in the top-level
 * mSelectPosition, rebinds the grid and dismisses. setTypeInfos sets that same shared selection
 * from outside. The close icon and the background view dismiss without changing the selection.
 */
package com.valdaren.module_course.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.valdaren.api.entity.ProductCategory
import com.valdaren.module_core.common.extensions.gridLayoutManager
import com.valdaren.module_course.R
import com.valdaren.module_course.ui.adapter.ScreenPopAdapter
import com.valdaren.module_ui.utils.extensions.STATUS_BAR_HEIGHT
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.rv_item_decoration.GridOffsetsItemDecoration

/**
 * @title 筛选类型
 */
class ScreenPopupWindow(
    private var mContext: Context,
    private var mTypeInfos: List<ProductCategory>
) : PopupWindow(mContext) {
    lateinit var mScreenAdapter: ScreenPopAdapter

    /**
     * Optional; when it is null, a tap still updates the selection and dismisses.
     */
    var callbackClass: Callback? = null

    /**
     * @description 回调接口
     */
    interface Callback {
        fun setOnClick(index: Int)
    }

    /**
     * @description 回调界面点击事件，实现接口Callback中的setOnClick()
     */
    fun callbackActivity(callback: Callback) {
        callbackClass = callback
    }

    init {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_select_type, null)
        val closeIv = contentView.findViewById<ImageView>(R.id.pop_select_type_iv_close)!!
        val bgView = contentView.findViewById<View>(R.id.pop_select_type_view_bg)!!
        val rv = contentView.findViewById<RecyclerView>(R.id.pop_select_type_rv)!!
        rv.layoutManager = mContext.gridLayoutManager(4)
        mScreenAdapter = ScreenPopAdapter()
        rv.adapter = mScreenAdapter
        val divider = GridOffsetsItemDecoration(1)
        divider.setVerticalItemOffsets(dp2px(18))
        divider.setHorizontalItemOffsets(dp2px(14))
        divider.setOffsetEdge(false)
        divider.setOffsetLast(true)
        rv.addItemDecoration(divider)
        mScreenAdapter.setNewData(mTypeInfos)
        mScreenAdapter.setOnItemClickListener { adapter, view, position ->
            callbackClass?.setOnClick(position)
            mSelectPosition = position
            mScreenAdapter.notifyDataSetChanged()
            dismiss()
        }
        //设置弹出窗体的宽
        width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗体的高
        height = (mContext.resources.displayMetrics.heightPixels - dp2px(44) - STATUS_BAR_HEIGHT())
        //设置弹出窗体可点击
        isOutsideTouchable = true
        isFocusable = true
        //实例化一个ColorDrawable颜色为透明
        val dw = ColorDrawable(0x00000000)
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw)
        closeIv.setOnClickListener { dismiss() }
        bgView.setOnClickListener { dismiss() }
    }

    /**
     * Despite its name, this only changes the shared selection and rebinds the grid; the category
     * list is fixed at construction.
     */
    fun setTypeInfos(index: Int) {
        mSelectPosition = index
        mScreenAdapter.notifyDataSetChanged()
    }
}
