/*
 * Shows a chat image through Fresco and can clip it to the opaque shape of a mask drawable.
 * loadImage picks the mask and builds an ImageRequest from a file path or URL. When it is given
 * positive sizes, it also fixes the view's size and aspect ratio. It then swaps in a new
 * controller built over the old one. onDraw draws the mask into an offscreen layer and composites
 * the image over it with SRC_IN, so only pixels where the mask has alpha remain.
 */
package com.caldezo.chat.widget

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

class ChatMsgDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    /**
     * 表示蒙板
     */
    private var mMask: Drawable? = null

    /**
     * 绘图画笔
     */
    private val paintMask = createMaskPaint()

    /**
     * 创建图像蒙板，源层与目标层的混合模式--只显示源裁剪区域中与目标层重叠的区域,如果不是 PorterDuff.Mode.SRC_IN 模式是不起作用的
     */
    private fun createMaskPaint(): Paint {
        // SRC_IN keeps source (image) pixels only where the destination (mask) layer has alpha,
        // scaled by that alpha; this needs the mask to be drawn into its own layer first.
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true

            //SRC_IN 显示源裁剪区域中与目标层重叠的区域
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

        return paint
    }

    override fun onDraw(canvas: Canvas) {
        mMask?.let {
            val width = width
            val height = height

            // The outer layer holds only the mask, so SRC_IN compares the image against the mask
            // and not against what lies behind the view.
            canvas.saveLayer(
                0f, 0f, width.toFloat(),
                height.toFloat(),
                null,
                Canvas.ALL_SAVE_FLAG
            )

            // The mask is stretched to the full view bounds whatever its own size.
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
            //实际绘制的图像区域(需要通过画笔设置源层与目标层的结合方式)
            canvas.saveLayer(
                0F, 0F, width.toFloat(),
                height.toFloat(), paintMask, Canvas.ALL_SAVE_FLAG
            )

            // The image goes into the inner layer, which was opened with paintMask.
            super.onDraw(canvas)

            // Closing the inner layer composites the image onto the mask with SRC_IN, and the
            // second restore then puts the clipped result on the real canvas; the two restores
            // must come in this order.
            canvas.restore()
            canvas.restore()
        } ?: super.onDraw(canvas)
    }


    /**
     * 加载图片，可选蒙板
     */
    fun loadImage(
        url: String,
        isFile: Boolean,
        width: Int,
        height: Int,
        @DrawableRes maskId: Int
    ) {

        // A maskId of 0 means no mask and clears any mask from an earlier load.
        mMask =
            if (maskId != 0) resources.getDrawable(maskId) else null
        //如果是本地文件,使用 file://
        val uri: Uri = if (isFile) {
            Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME).path(url)
                .build()
        } else {
            Uri.parse(url)
        }

        // 设置请求
        val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
        imageRequestBuilder.setRotationOptions(RotationOptions.autoRotate())
        imageRequestBuilder.setProgressiveRenderingEnabled(false)
        if (width > 0 && height > 0){
            // Resizing is applied only when both sizes are positive, so Fresco decodes close to
            // the shown size.
            imageRequestBuilder.setResizeOptions(ResizeOptions(width, height))
        }

        if (UriUtil.isLocalFileUri(uri)) {
            // Local thumbnail previews are enabled only for file URIs.
            imageRequestBuilder.setLocalThumbnailPreviewsEnabled(true)
        }
        val imageRequest = imageRequestBuilder.build()
        //显示图片
        if (width > 0 && height > 0) {
            // Example: 300×200 gives an aspect ratio of 1.5. This block needs the view to already
            // have layout params, since it edits them in place.
            aspectRatio = width.toFloat() / height.toFloat()
            val layoutParams = layoutParams
            layoutParams.width = width
            layoutParams.height = height
            setLayoutParams(layoutParams)
            requestLayout()
        }


        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        // Passing the current controller lets Fresco reuse it rather than build a fresh one on
        // each load.
        controllerBuilder.setOldController(controller)

        controllerBuilder.setImageRequest(imageRequest)
        controllerBuilder.setTapToRetryEnabled(true)
        // Tapping a failed load retries it, and animated images are not played automatically.
        controllerBuilder.setAutoPlayAnimations(false)

        controller = controllerBuilder.build()
    }
}
