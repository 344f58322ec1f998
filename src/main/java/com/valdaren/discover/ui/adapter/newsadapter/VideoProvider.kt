/*
 * Binds video news rows in a multi-type list. Each bind fills the text fields, then sets up the
 * row's inline player through one option builder shared by all rows. Player callbacks hide the
 * duration label while a video prepares and show it again on completion. The fullscreen button
 * opens a fullscreen window with its own new thumbnail. Tapping the row opens the detail screen
 * and then releases the row's current player.
 */
package com.valdaren.discover.ui.adapter.newsadapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.valdaren.discover.R
import com.valdaren.discover.common.utils.getFriendlyTimeSpanByNow
import com.valdaren.discover.common.utils.getVideoLength
import com.valdaren.discover.common.utils.toWebp
import com.valdaren.discover.model.NewsEntity
import com.valdaren.module_ui.utils.RNUtil
import com.valdaren.module_ui.utils.extensions.dp2px
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_video.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.valdaren.module_video.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.valdaren.module_video.video_sample.NormalVideoPlayer

class VideoProvider: BaseItemProvider<NewsEntity, BaseViewHolder>() {
    /**
     * One builder is reused for every row, so any option not set in a bind keeps the value from
     * the previous bind before build applies it to the player.
     */
    private var mVideoBuilder = GSYVideoOptionBuilder()

    /** Start margin of the source text as inflated, read on the first bind. */
    private var mSourceMarginStart = -1


    /**
     * The adapter sends entities whose view type equals TYPE_VIDEO to this provider.
     */
    override fun viewType(): Int {
        return NewsViewType.TYPE_VIDEO.type
    }

    override fun layout(): Int {
        return R.layout.news_video_item
    }

    override fun convert(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        helper.setText(R.id.news_video_item_tv_title, data.title)
        helper.setText(R.id.news_video_item_tv_source, data.source)
        val tvSource = helper.getView<TextView>(R.id.news_video_item_tv_source)
        // The margin is captured before any branch below changes it, while the first bound view
        // still has its inflated value; later binds may meet recycled views whose margin is
        // already 0.
        if (mSourceMarginStart < 0) mSourceMarginStart = (tvSource.layoutParams as ConstraintLayout.LayoutParams).marginStart
        // Rows without the top badge (any hotFlag other than 1) pull the source text flush to the
        // start, and badge rows get the captured margin back, so a recycled view never keeps the
        // wrong margin.
        if (data.hotFlag != 1){
            val layoutParams = tvSource.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = 0
            tvSource.layoutParams = layoutParams
        } else {
            val layoutParams = tvSource.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = mSourceMarginStart
            tvSource.layoutParams = layoutParams
        }
        val videoRootView = helper.getView<NormalVideoPlayer>(R.id.news_video_item_video)

        // The top badge is visible only when hotFlag is exactly 1, matching the margin branch
        // above.
        helper.setGone(R.id.news_video_item_tv_top, data.hotFlag == 1)
        helper.setText(R.id.news_video_item_video_length, data.duration.getVideoLength())
        helper.setGone(R.id.news_video_item_video_length, true)
        // A null statisticResult or null count falls back to an empty string, so only the suffix
        // is shown.
        helper.setText(R.id.news_video_item_tv_comments, "${data.statisticResult?.commentCount ?: ""}评论")
        helper.setText(R.id.news_top_level_tv_time, data.createDate.getFriendlyTimeSpanByNow())

        // A new rounded, centre-cropped drawee hierarchy and thumbnail view are built on every
        // bind rather than reused from the holder.
        val hierarchy = GenericDraweeHierarchyBuilder
                .newInstance(mContext.resources)
                .setPlaceholderImage(ContextCompat.getDrawable(mContext, R.drawable.placeholder_round_corner4))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadius(4f.dp2px().toFloat()))
                .build()

        val videoThumbImageView = SimpleDraweeView(mContext, hierarchy)
        ImageLoader.loadImage(videoThumbImageView, data.coverImgUrl.toWebp(343))
        // The url serves as both the video source and the play tag, and the adapter position is
        // the play position. Together these tie the playing state to this row.
        mVideoBuilder.setIsTouchWiget(false)
                .setThumbImageView(videoThumbImageView)
                .setUrl(data.url)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setPlayTag(data.url)
                .setShowFullAnimation(false)
                .setAutoFullWithSize(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // The duration label is hidden as soon as preparing starts. It comes back
                    // in onAutoComplete, when the video finishes, or when the row is bound again.
                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                        super.onStartPrepared(url, *objects)
                        helper.setGone(R.id.news_video_item_video_length, false)
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)


                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                        super.onEnterFullscreen(url, *objects)
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        helper.setGone(R.id.news_video_item_video_length, true)
                    }


                }).build(videoRootView)

        // The start button is forced to 44dp square on every bind.
        val imageView = videoRootView.startButton
        val ivParams = videoRootView.startButton.layoutParams
        ivParams.width = 44.dp2px()
        ivParams.height = 44.dp2px()
        imageView.layoutParams = ivParams
        //标题隐藏
        videoRootView.titleTextView.visibility = View.GONE
        //全屏后的返回键 隐藏
        videoRootView.backButton.visibility = View.GONE

        videoRootView.fullscreenButton.setOnClickListener {
            // The fullscreen window gets a thumbnail view from getVideoThumbImageView rather than
            // videoThumbImageView, which this row's player already holds; the cover URL goes
            // through the same toWebp call as in convert.
            videoRootView.startWindowFullscreen(mContext,true,true).reloadeThumbImageView(getVideoThumbImageView(mContext,data.coverImgUrl.toWebp(343)))
        }
    }

    /**
     * Builds the same rounded, centre-cropped hierarchy as convert. Resources and the placeholder
     * come from mContext, while the view itself is created with the passed context. coverImg is
     * loaded as given, so callers must convert it first.
     */
    private fun getVideoThumbImageView(context: Context, coverImg : String):SimpleDraweeView {
        val hierarchy = GenericDraweeHierarchyBuilder
                .newInstance(mContext.resources)
                .setPlaceholderImage(ContextCompat.getDrawable(mContext, R.drawable.placeholder_round_corner4))
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRoundingParams(RoundingParams.fromCornersRadius(4f.dp2px().toFloat()))
                .build()

        val videoThumbImageView = SimpleDraweeView(context, hierarchy)
        ImageLoader.loadImage(videoThumbImageView,coverImg )
        return videoThumbImageView
    }

    override fun onClick(helper: BaseViewHolder, data: NewsEntity, position: Int) {
        val videoRootView = helper.getView<NormalVideoPlayer>(R.id.news_video_item_video)
                // The detail page receives kid as a string under the "kid" key.
                val pData = Bundle()
                pData.putString("kid", data.kid.toString())
                RNUtil.openRNPage(mContext, "NewsDetailScreen", pData)
        // After opening the detail page, whatever currentPlayer this row's player exposes is
        // released; nothing happens when it is null.
        videoRootView.run {
            if (currentPlayer != null ) {
                currentPlayer?.release()
            }
        }

    }

}
