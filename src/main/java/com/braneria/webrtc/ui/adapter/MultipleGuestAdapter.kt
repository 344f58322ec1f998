/*
 * Binds reservation entries into guest list rows, choosing a layout by each entry's itemType.
 * convert hands item.data to one of two binders. onDefault fills an invite row with photo, name,
 * time range and a status tip, and styles the apply button from bespeakStatus. onCall fills a call
 * row and leaves the status display to BespeakStatusView. Clicks on the apply button and the
 * re-invite tip are registered as child clicks, so the host's child click listener gets them.
 */
package com.braneria.webrtc.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.braneria.webrtc.BespeakStatus

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.braneria.webrtc.R
import com.braneria.webrtc.model.Reservation
import com.braneria.webrtc.model.ReservationMultiItemEntity
import com.braneria.webrtc.widgets.BespeakStatusView
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

class MultipleGuestAdapter(data: List<ReservationMultiItemEntity>) : BaseMultiItemQuickAdapter<ReservationMultiItemEntity, BaseViewHolder>(data) {
    /**
     * Item type ids must match the itemType values of ReservationMultiItemEntity; types 1 and 2
     * share one layout, so they render the same way.
     */
    init {
        //邀请类型
        addItemType(0, R.layout.layout_guest_defult_item)
        addItemType(1, R.layout.layout_guest_call_item)
        addItemType(2, R.layout.layout_guest_call_item)
    }

    override fun convert(helper: BaseViewHolder, item: ReservationMultiItemEntity) {
        var data = item.data
        // Types 1 and 2 both go to onCall. Only type 0 gets the invite row with its apply button.
        when(item.itemType){
            0->{//邀请
                onDefault(helper,data)
            }
            1->{
                onCall(helper,data)
            }
            2->{
                onCall(helper,data)
            }
        }



    }

    private fun onDefault(helper: BaseViewHolder,data:Reservation) {

        var viewLine = helper.getView<View>(R.id.view_line)
        var llTip = helper.getView<LinearLayout>(R.id.ll_tip)
        var tvTip = helper.getView<TextView>(R.id.tv_tip)
        var tvTipApply = helper.getView<TextView>(R.id.tv_tip_apply)
        var tvApply = helper.getView<TextView>(R.id.tv_apply)

        val ivPhoto = helper.getView<SimpleDraweeView>(R.id.iv_photo)
        ImageLoader.loadImage(ivPhoto, data.userImg)
        helper.setText(R.id.tv_name, data.userName)
                .setText(R.id.tv_time,data.startTimeRange+"~"+data.endTimeRangeStr)

        // Both the main apply button and the re-invite text in the tip report clicks through the
        // adapter's child click listener, not through their own listeners.
        helper.addOnClickListener(R.id.tv_apply,R.id.tv_tip_apply)


        // Rows are recycled, so every branch sets tip visibility, the tip line and the apply
        // button's color and background again; leaving one out would keep the last row's look. In
        // consultation and the fallback hide the tip and use white text on the default background.
        // The five ended statuses show the tip with the re-invite label and use orange text on the
        // unchecked background.
        when(data.bespeakStatus){
            BespeakStatus.TYPE_IN_CONSULTATION->{ //咨询中
                tvTip.text= "咨询中"
                viewLine.visibility = View.GONE
                llTip.visibility = View.GONE
                tvApply.setTextColor(Color.parseColor("#FFFFFF"))
                tvApply.setBackgroundResource(R.drawable.live_bg_apply_default)

            }
            BespeakStatus.TYPE_VISIT_COMPLETED->{//完成
                viewLine.visibility = View.VISIBLE
                llTip.visibility = View.VISIBLE
                tvTip.text= "已完成"
                tvTipApply.text= "重新邀请"

                tvApply.setTextColor(Color.parseColor("#FF4B00"))
                tvApply.setBackgroundResource(R.drawable.live_bg_apply_unchecked)


            }
            BespeakStatus.TYPE_APPOINTMENT_EXPIRED->{//已过期
                viewLine.visibility = View.VISIBLE
                llTip.visibility = View.VISIBLE
                tvTip.text= "已过期"
                tvTipApply.text= "重新邀请"

                tvApply.setTextColor(Color.parseColor("#FF4B00"))
                tvApply.setBackgroundResource(R.drawable.live_bg_apply_unchecked)
            }
            BespeakStatus.TYPE_NOT_ONLINE_ON_TIME->{//未按时上线
                viewLine.visibility = View.VISIBLE
                llTip.visibility = View.VISIBLE
                tvTip.text= "未按时上线"
                tvTipApply.text= "重新邀请"

                tvApply.setTextColor(Color.parseColor("#FF4B00"))
                tvApply.setBackgroundResource(R.drawable.live_bg_apply_unchecked)
            }
            BespeakStatus.TYPE_OFFLINE_IN_CONSULTATION->{//视频中掉线
                viewLine.visibility = View.VISIBLE
                llTip.visibility = View.VISIBLE
                tvTip.text= "视频中掉线"
                tvTipApply.text= "重新邀请"

                tvApply.setTextColor(Color.parseColor("#FF4B00"))
                tvApply.setBackgroundResource(R.drawable.live_bg_apply_unchecked)
            }
            BespeakStatus.TYPE_TIMEOUT_SERVICE->{//超时服务
                viewLine.visibility = View.VISIBLE
                llTip.visibility = View.VISIBLE
                tvTip.text= "超时服务"
                tvTipApply.text= "重新邀请"

                tvApply.setTextColor(Color.parseColor("#FF4B00"))
                tvApply.setBackgroundResource(R.drawable.live_bg_apply_unchecked)
            }
            else->{
                // Any status not listed above, including a null one if the type allows it, is
                // shown as awaiting invitation.
                tvTip.text= "待邀请"
                viewLine.visibility = View.GONE
                llTip.visibility = View.GONE
                tvApply.setTextColor(Color.parseColor("#FFFFFF"))
                tvApply.setBackgroundResource(R.drawable.live_bg_apply_default)
            }
        }
    }

    private fun onCall(helper: BaseViewHolder,data:Reservation) {
        helper.setText(R.id.tv_name, data.userName).setText(R.id.tv_time,data.startTimeRange+"~"+data.endTimeRangeStr)
        // The cast throws ClassCastException if the bsv view in the call layout is not a
        // BespeakStatusView.
        var bsb = helper.getView<View>(R.id.bsv) as BespeakStatusView
        // How each status looks on the call row is decided entirely inside BespeakStatusView.
        bsb.setBespeakStatus(data.bespeakStatus)

    }
}
