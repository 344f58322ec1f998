/*
 * Shows a lecturer image in the live review list with the lecturer's portrait, name and a picture
 * whose view is resized once the image has loaded. The picture's longer side is clamped between
 * imageMinEdge and imageMaxEdge, and the other side follows the aspect ratio. Both bounds are
 * recomputed from the screen width on each access. Tapping the picture opens the PhotoX viewer on
 * the same URL.
 */
package com.valdaren.module_course.ui.adapter.livereview

import android.graphics.drawable.Animatable
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.valdaren.module_course.R
import com.valdaren.module_course.model.LiveHistoryEntity
import com.valdaren.module_ui.widget.fresco_helper.ImageLoader
import com.valdaren.module_ui.widget.fresco_helper.photoview.PhotoX

/**
 *描述     ：录播图片类型
 */
class LiveReviewImageProvider : BaseItemProvider<LiveHistoryEntity, BaseViewHolder>() {
    override fun viewType(): Int = LiveReviewType.TYPE_IMAGE.type

    override fun layout(): Int = R.layout.live_review_image_item

    // 图片最大边长
    val imageMaxEdge: Int
        get() = (ScreenUtil.screenWidth * 0.515625).toInt()

    // 图片最小边长
    val imageMinEdge: Int
        get() = (ScreenUtil.screenWidth * 0.2375).toInt()

    override fun convert(helper: BaseViewHolder, data: LiveHistoryEntity, position: Int) {
        val portraitView = helper.getView<SimpleDraweeView>(R.id.live_review_image_item_portrait)
        val myImageView = helper.getView<SimpleDraweeView>(R.id.live_review_image_item_drawee)

        // The viewer starts at position 0 with animation enabled and uses the row's drawee as its
        // thumbnail view.
        myImageView.setOnClickListener {
            PhotoX.with(mContext)
                    .setOriginalUrl(data.content)
                    .setThumbnailView(myImageView)
                    .setCurrentPosition(0)
                    .enabledAnimation(true)
                    .start()
        }
        ImageLoader.loadImage(portraitView, data.lecturerIconImg)

        ImageLoader.loadImage(myImageView, data.content, object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                val view = myImageView
                val layoutParams = view.layoutParams
                if (imageInfo != null) {
                    // Ratios above 1 clamp the width, and all others, square included, clamp the
                    // height. On a 1080 px wide screen the bounds are 256 and 556, so a 2000×1000
                    // image becomes 556×278 and a 100×200 image becomes 128×256.
                    val ratio = imageInfo.width.toFloat() / imageInfo.height
                    val height: Float
                    val width: Float
                    val i: Int
                    if (ratio > 1) {
                        i = when {
                            imageInfo.width <= imageMinEdge -> imageMinEdge
                            imageInfo.width >= imageMaxEdge -> imageMaxEdge
                            else -> imageInfo.width
                        }
                        width = i * 1f
                        height = width / ratio
                    } else {
                        i = when {
                            imageInfo.height <= imageMinEdge -> imageMinEdge
                            imageInfo.height >= imageMaxEdge -> imageMaxEdge
                            else -> imageInfo.height
                        }
                        height = i * 1f
                        width = ratio * height
                    }
                    layoutParams.width = width.toInt()
                    layoutParams.height = height.toInt()
                }
                // When imageInfo is null, the existing size is assigned back unchanged.
                view.layoutParams = layoutParams
            }

        })
        helper.setText(R.id.live_review_image_item_nickname, data.lecturerName)

    }
}
