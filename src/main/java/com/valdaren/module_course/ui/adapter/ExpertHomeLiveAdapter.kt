/*
 * Binds each HomeLiveEntity into a list row showing the host's portrait and name, the session
 * title and description, a colored status badge and a count line. The adapter calls convert for
 * every bound row with a recycled holder, so each status branch sets the views it relies on
 * explicitly. The numeric status picks the badge: 1 shows a scheduled start time, 2 shows the live
 * pointer and 3 shows a replay label. Tapping the host area opens a React Native page for that
 * host.
 */
package com.valdaren.module_course.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_course.R
import com.valdaren.module_course.common.CourseCommonUtil
import com.valdaren.module_course.model.HomeLiveEntity
import com.valdaren.module_course.widget.LivePointerView
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader

/**
 * Rows inflate item_expert_home_live, and the item list and mContext come from BaseQuickAdapter.
 */
class ExpertHomeLiveAdapter : BaseQuickAdapter<HomeLiveEntity, BaseViewHolder>(R.layout.item_expert_home_live) {

    /**
     * Each branch sets the tag, status text, pointer and live label visibility together because
     * holders are reused across items of different status.
     */
    override fun convert(helper: BaseViewHolder, item: HomeLiveEntity) {
        ImageLoader.loadImage(helper.getView<SimpleDraweeView>(R.id.home_live_sdv_portrait), item.userImg)
        helper.setText(R.id.home_live_tv_name, item.userName)

        val clPerson = helper.getView<ConstraintLayout>(R.id.home_live_cl_person)
        val tvTitle = helper.getView<TextView>(R.id.home_live_tv_title)
        val tvDesc = helper.getView<TextView>(R.id.home_live_tv_desc)
        val tvTag = helper.getView<TextView>(R.id.home_live_tv_tag)
        val clStatus = helper.getView<ConstraintLayout>(R.id.home_live_cl_status)
        val tvStatus = helper.getView<TextView>(R.id.home_live_tv_status)
        val livePointer = helper.getView<LivePointerView>(R.id.home_live_lpv_live)
        val tvLiveStatus = helper.getView<TextView>(R.id.home_live_tv_live_status)
        val tvNum = helper.getView<TextView>(R.id.home_live_tv_num)

        // A null title or remark becomes an empty string, which also replaces text left from a
        // reused row.
        tvTitle.text = item.name ?: ""
        tvDesc.text = item.remark ?: ""
        // This throws ClassCastException if the status container's background is not a
        // GradientDrawable. It is mutated so other rows keep their own color.
        val background = clStatus.background.mutate() as GradientDrawable
        // A status other than 1, 2 or 3 matches no branch, so these views keep whatever
        // visibility, text and badge color the holder last had.
        when {
            item.status == 1 -> {
                tvTag.visibility = View.VISIBLE
                tvStatus.visibility = View.VISIBLE
                livePointer.visibility = View.GONE
                tvLiveStatus.visibility = View.GONE

                // The badge text is the dayShow result and the getHourMinuties result for the same
                // beginTime, joined by one space.
                val dayShow = CourseCommonUtil.dayShow(item.beginTime)
                val hourMinuties = CourseCommonUtil.getHourMinuties(item.beginTime)
                background.setColor(mContext.findColor(R.color.COLOR_409AFF))
                tvStatus.text = "$dayShow $hourMinuties"
                tvNum.text = "${item.online.toString()}人已报名"
            }
            item.status == 2 -> {
                livePointer.visibility = View.VISIBLE
                tvLiveStatus.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
                tvTag.visibility = View.GONE
                // start() is called on every bind of a live row, while the other branches only
                // hide the pointer.
                livePointer.start()
                background.setColor(mContext.findColor(R.color.COLOR_41D282))
                tvStatus.text = "正在直播"
                tvNum.text = "${item.online.toString()}正在收听"
            }
            item.status == 3 -> {
                tvTag.visibility = View.GONE
                livePointer.visibility = View.GONE
                tvLiveStatus.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "回放课程"
                background.setColor(mContext.findColor(R.color.COLOR_FFB100))
                tvNum.text = "${item.online.toString()}人已听讲"
            }
        }

        clPerson.setOnClickListener {
            // A null userId makes the tap do nothing. Otherwise the id is converted with toLong
            // and passed under the key uid to the MasterMainPage route.
            val uid = item.userId ?: return@setOnClickListener
            val bundle = Bundle().apply {
                putLong("uid", uid.toLong())
            }
            RNUtil.openRNPage(mContext, "MasterMainPage", bundle)
        }

    }

}
