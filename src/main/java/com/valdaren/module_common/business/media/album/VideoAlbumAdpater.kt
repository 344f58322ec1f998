/*
 * Binds picker media items into square grid cells that show a thumbnail, a duration label, a mask
 * for long videos and a selected border, and registers cell clicks so the adapter's child-click
 * listener receives them.
 */
package com.valdaren.module_common.business.media.album

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.luck.picture.lib.entity.LocalMedia
import com.valdaren.module_common.R
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

class VideoAlbumAdpater(var convertViewWidth: Int) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.layout_item_video_album, null) {
    /**
     * Both formats use UTC so that a millisecond duration formats as elapsed time with no local
     * offset added.
     */
    private val minuteSecondFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val hourMinuteSecondFormat = SimpleDateFormat("HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        val videoTh = helper.getView<SimpleDraweeView>(R.id.simple_drawee_video_th)
        val videoAlpha = helper.getView<View>(R.id.view_alpha)
        // Uses the thumbnail only when it names an existing file, which only a MyLocalMedia can
        // hold; otherwise it loads the media path itself.
        ImageLoader.loadFile(videoTh,
            if (!TextUtils.isEmpty(item.thumbPath) && File(item.thumbPath).exists())
                item.thumbPath else
                item.path
        )
        val duration = item.duration
        // For example, 3,725,000 ms reads 01:02:05 and 65,000 ms reads 01:05; a zero or negative
        // duration leaves the label empty.
        val durationTxt = if (duration >= 1 * 60 * 60 * 1000) {
            //大于等于1小时
            hourMinuteSecondFormat.format(duration)
        } else if (duration > 0) {
            minuteSecondFormat.format(duration)
        } else "";
        //超过90秒时显示遮罩
        videoAlpha.visibility = if (duration <= 60 * 1500f) {
            View.GONE
        } else {
            View.VISIBLE
        }
        VdsAgent.onSetViewVisibility(videoAlpha, videoAlpha.visibility)
        helper.setText(R.id.tv_video_time, durationTxt)
        helper.addOnClickListener(R.id.cl_album_item)
        val viewBorder = helper.getView<View>(R.id.fl_border)
        viewBorder.isSelected = item.isChecked
        helper.convertView.apply {
            // Sets both height and width to convertViewWidth, so every cell is square.
            val layoutParams = helper.convertView.layoutParams
            layoutParams.height = convertViewWidth
            layoutParams.width = convertViewWidth
            helper.convertView.layoutParams = layoutParams
        }
    }
}
