/*
 * Shows a Fresco-loaded image that can be clipped to the shape of a drawable mask. loadImage sets
 * or clears the mask, builds an image request from a file path or a URL, and can fix the view's
 * pixel size and aspect ratio. It then swaps in a new controller. Whenever a mask is set, onDraw
 * draws the image through it, and without one it draws normally.
 */
package com.bravavel.module_imui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

class ChatMsgDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : SimpleDraweeView(context, attrs, defStyle) {

    /**
     * Drawable whose alpha shapes the visible image. Null means the image is drawn unmasked, and
     * each loadImage call replaces it.
     */
    private var mMask: Drawable? = null
    /**
     * SRC_IN paint for the image layer: when that layer is merged, only pixels over the mask's
     * opaque area survive, scaled by the mask's alpha.
     */
    private val paintMask = createMaskPaint()

    private fun createMaskPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        return paint
    }


    override fun onDraw(canvas: Canvas) {
        if (mMask != null) {
            val width = width
            val height = height
            // The first layer receives the mask alone, so the SRC_IN blend acts only against the
            // mask and not against what the parent already drew.
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.MATRIX_SAVE_FLAG or Canvas.CLIP_SAVE_FLAG or
                    Canvas.HAS_ALPHA_LAYER_SAVE_FLAG or Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                    or Canvas.CLIP_TO_LAYER_SAVE_FLAG)
            // The mask is stretched to the full view size on every draw, so it follows size
            // changes.
            mMask?.setBounds(0, 0, width, height)
            mMask?.draw(canvas)
            // The second layer collects the image. When it is restored it is blended into the mask
            // layer through paintMask.
            canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(),
                    paintMask, Canvas.MATRIX_SAVE_FLAG or
                    Canvas.CLIP_SAVE_FLAG or
                    Canvas.HAS_ALPHA_LAYER_SAVE_FLAG or
                    Canvas.FULL_COLOR_LAYER_SAVE_FLAG or
                    Canvas.CLIP_TO_LAYER_SAVE_FLAG)
            super.onDraw(canvas)
            // The two restores undo the two saveLayer calls in reverse order. The first merges the
            // image into the mask, and the second puts the masked result onto the view's canvas.
            canvas.restore()
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }


    fun loadImage(url: String, isFile: Boolean, width: Int, height: Int, @DrawableRes maskId: Int) {
        // A maskId of zero removes any mask, and any other id replaces the previous one.
        mMask = if (maskId != 0) {
            resources.getDrawable(maskId)
        } else {
            null
        }
        val uri: Uri
        // With isFile set, url is used as the path of a file-scheme URI. Otherwise it is parsed as
        // a full URI string.
        uri = if (isFile) {
            Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME)
                    .path(url)
                    .build()
        } else {
            Uri.parse(url)
        }

        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
        // Decoded images are rotated according to their stored orientation.
        builder.rotationOptions = RotationOptions.autoRotate()
        // 禁用支持渐进式显示，不管图片类型为何种格式
        builder.isProgressiveRenderingEnabled = false
        // Resizing applies only when both sizes are positive. For example, 300 and 200 ask Fresco
        // to decode at about that size, while a zero or negative value keeps full size.
        if (width > 0 && height > 0) {
            builder.resizeOptions = ResizeOptions(width, height)
        }
        // Only local file URIs turn on Fresco's local thumbnail previews.
        if (UriUtil.isLocalFileUri(uri)) {
            builder.isLocalThumbnailPreviewsEnabled = true
        }
        val request = builder.build()
        if (width > 0 && height > 0) {
            // For example, width 300 and height 200 give an aspect ratio of 1.5.
            val aspectRatio = width.toFloat() / height.toFloat()
            // 设置image aspect ratio及其width与height并重新绘制
            this.aspectRatio = aspectRatio
            // The view must already have layout params here. They take the exact pixel size, and
            // requestLayout re-measures the view.
            val lp = layoutParams
            lp.width = width
            lp.height = height
            layoutParams = lp
            requestLayout()
        }

        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        // Passing the current controller lets Fresco reuse it instead of building one from
        // scratch.
        controllerBuilder.oldController = controller
        controllerBuilder.imageRequest = request
        // A failed load can be retried by tapping, and animated images do not start playing by
        // themselves.
        controllerBuilder.setTapToRetryEnabled(true)
        controllerBuilder.setAutoPlayAnimations(false)
        controller = controllerBuilder.build()
    }
}
