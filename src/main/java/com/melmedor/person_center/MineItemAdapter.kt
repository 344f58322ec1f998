/*
 * Binds MineItem rows into a list layout. Each bind sets the icon and title and shows or hides the
 * count badge and hint. It then picks either a spacer of the item's height or a divider line, and
 * a background from bgType. A throttled click forwards the position and item to the listener given
 * through setOnItemClickListener. Because rows are recycled, every branch resets the views it
 * hides.
 */
package com.melmedor.person_center

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melmedor.R
import com.valdaren.module_core.rx.RxCommonObserver
import com.valdaren.module_core.rx.RxView
import com.valdaren.module_ui.widget.font_text.setTextAndWH

import java.util.concurrent.TimeUnit

class MineItemAdapter : BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.layout_item_mine, null) {

    /**
     * While null, clicks are received but ignored.
     */
    private var onClickItemListener: ((position: Int, item: MineItem) -> Unit)? = null

    fun setOnItemClickListener(listener: ((position: Int, item: MineItem) -> Unit)?) {
        this.onClickItemListener = listener
    }


    override fun convert(helper: BaseViewHolder, item: MineItem) {

        // icon must be non-null here, or the non-null assertion throws.
        helper.setImageResource(R.id.iv_icon, item.icon!!)
        helper.setText(R.id.tv_title, item.title)

        val viewSapce: View = helper.getView(R.id.view_space)
        val viewLine: View = helper.getView(R.id.view_line)
        val tvCount: TextView = helper.getView(R.id.tv_message_count)
        val tvHint: TextView = helper.getView(R.id.tv_item_hint)

        // A null or empty count hides the badge, and clearing its text keeps a recycled row from
        // showing an old count.
        if (TextUtils.isEmpty(item.mssageCount)) {
            tvCount.text = ""
            tvCount.visibility = View.GONE
        } else {
            tvCount.visibility = View.VISIBLE
            tvCount.setTextAndWH(item.mssageCount!!, 16)
        }

        if (TextUtils.isEmpty(item.hint)) {
            tvHint.text = ""
            tvHint.visibility = View.GONE
        } else {
            tvHint.visibility = View.VISIBLE
            tvHint.text = item.hint
        }

        // Null counts as 0, so only a positive height shows the spacer and hides the divider. For
        // example, spaceHeight 20 gives a spacer 20 pixels tall.
        if (item.spaceHeight ?: 0 > 0) {
            viewSapce.visibility = View.VISIBLE
            viewLine.visibility = View.GONE

            val spaceParams = viewSapce.layoutParams
            spaceParams.height = item.spaceHeight!!
            viewSapce.layoutParams = spaceParams
        } else {
            viewSapce.visibility = View.GONE
            // The last row has no divider: with 5 items, position 4 hides it.
            viewLine.visibility =
                if (helper.layoutPosition == data.size - 1) View.GONE else View.VISIBLE

            //间隔不显示的话，给该控件高度设置为0
            val spaceParams = viewSapce.layoutParams
            spaceParams.height = 0
            viewSapce.layoutParams = spaceParams
        }

        val layout = helper.getView<ConstraintLayout>(R.id.cl_item_view)
        // Values outside 0 to 3, including null, set no background, so a recycled row keeps its
        // previous one.
        when(item.bgType){
            0 -> layout.background = ContextCompat.getDrawable(mContext,R.drawable.shape_round_corner8_top_bg)
            1 -> layout.background = ContextCompat.getDrawable(mContext,R.drawable.shape_round_corner0_bg)
            2 -> layout.background = ContextCompat.getDrawable(mContext,R.drawable.shape_round_corner8_bottom_bg)
            3 -> layout.background = ContextCompat.getDrawable(mContext,R.drawable.shape_round_corner8_bg)
        }

        // throttleFirst passes the first tap and drops further taps within 800 ms.
        RxView.clicks(helper.getView<View>(R.id.cl_item_view))
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(object : RxCommonObserver<Unit>() {
                    override fun onNext(t: Unit) {
                        try {
                            // adapterPosition is read at click time, so it reflects moves made
                            // after binding.
                            onClickItemListener?.invoke(helper.adapterPosition, item)
                        } catch (e: Exception) {
                            // A listener exception goes to the observer's onError instead of
                            // ending in onNext.
                            onError(e)
                        }
                    }
                })
    }

}
