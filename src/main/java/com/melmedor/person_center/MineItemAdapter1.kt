/*
 * Binds each MineItem1 into one menu row: the icon and title, an optional message-count badge and
 * hint text, and then either a spacer of the item's spaceHeight or a divider line. Row clicks are
 * throttled to one per 800 ms and passed to the listener stored by setOnItemClickListener,
 * together with the row's current position and its item. The listener field is read when a click
 * arrives, so it may be set before or after rows are bound.
 */
package com.melmedor.person_center

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melmedor.R
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.widget.font_text.setTextAndWH
import java.util.concurrent.TimeUnit

class MineItemAdapter1 : BaseQuickAdapter<MineItem1, BaseViewHolder>(R.layout.layout_item_mine, null) {

    private var onClickItemListener: ((position: Int, mineItem1: MineItem1) -> Unit)? = null

    fun setOnItemClickListener(listener: ((position: Int, mineItem1: MineItem1) -> Unit)?) {
        onClickItemListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: MineItem1) {
        // icon must be non-null here. A null icon throws NullPointerException while the row is
        // bound.
        helper.setImageResource(R.id.iv_icon, item.icon!!)
        helper.setText(R.id.tv_title, item.title)

        val spaceView = helper.getView<View>(R.id.view_space)
        val lineView = helper.getView<View>(R.id.view_line)
        val mssageCountTv = helper.getView<TextView>(R.id.tv_message_count)
        val itemHintTv = helper.getView<TextView>(R.id.tv_item_hint)
        // A null or empty count hides the badge. The text is also cleared because a recycled row
        // can still hold the previous item's count.
        if (TextUtils.isEmpty(item.mssageCount)) {
            mssageCountTv.text = ""
            mssageCountTv.visibility = View.GONE
        } else {
            mssageCountTv.visibility = View.VISIBLE
            mssageCountTv.setTextAndWH(item.mssageCount!!, 16)
        }

        // The hint follows the same rule as the badge: it is hidden and cleared when null or
        // empty.
        if (TextUtils.isEmpty(item.hint)) {
            itemHintTv.text = ""
            itemHintTv.visibility = View.GONE
        } else {
            itemHintTv.visibility = View.VISIBLE
            itemHintTv.text = item.hint
        }

        // A null or zero spaceHeight counts as no spacer. A positive value, such as the dp2px(12)
        // entries, shows a gap of that many pixels and hides the divider.
        if ((item.spaceHeight ?: 0) > 0) {
            spaceView.visibility = View.VISIBLE
            lineView.visibility = View.GONE

            val layoutParam = spaceView.layoutParams
            layoutParam.height = item.spaceHeight!!
            spaceView.layoutParams = layoutParam

        } else {
            spaceView.visibility = View.GONE
            lineView.visibility =
                if (helper.layoutPosition == data.size - 1) View.GONE else View.VISIBLE
            val layoutParam = spaceView.layoutParams
            // The height is reset to 0 so that a recycled row does not keep an earlier item's
            // spacer height.
            layoutParam.height = 0
            spaceView.layoutParams = layoutParam
        }

        // throttleFirst passes the first click and drops any further clicks during the next 800
        // ms.
        RxView.clicks(helper.getView<View>(R.id.cl_item_view))
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe(object : RxCommonObserver<Unit>() {
                override fun onNext(t: Unit) {
                    try {
                        // adapterPosition is read at click time, so it gives the row's position at
                        // that moment. Any exception from the listener goes to the observer's
                        // onError.
                        onClickItemListener?.invoke(helper.adapterPosition, item)
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            })
    }
}
