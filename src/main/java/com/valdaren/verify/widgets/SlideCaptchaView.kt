package com.valdaren.verify.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.valdaren.verify.model.CaptchaResourceData
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The captcha picture: the image with a hole at the cut position (relativeCutAt) and the cut-out
 * piece drawn where the slider puts it (setCurrentSwipeValue, in view pixels). matchCaptcha
 * reports whether the piece was left over the hole.
 */
class SlideCaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCaptchaMatchCallback {
        fun matchSuccess(slideCaptcha: SlideCaptchaView)
        fun matchFailed(slideCaptcha: SlideCaptchaView)
    }

    private var mBitmap: Bitmap? = null
    private var mData: CaptchaResourceData? = null
    private var mCallback: OnCaptchaMatchCallback? = null
    private var mSwipeValue = 0
    private val mHolePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    fun setOnCaptchaMatchCallback(callback: OnCaptchaMatchCallback) {
        mCallback = callback
    }

    fun setImageBitmap(bmp: Bitmap) {
        mBitmap = bmp
        invalidate()
    }

    fun createCaptcha(data: CaptchaResourceData) {
        mData = data
        mSwipeValue = ((data.relativeInitAt?.x ?: 0f) * getMWidth()).roundToInt()
        invalidate()
    }

    fun resetCaptcha() {
        mData = null
        mSwipeValue = 0
        invalidate()
    }

    fun getMWidth(): Int = width

    /** The furthest the piece can go: the view width less the piece width. */
    fun getMaxSwipeValue(): Int = (getMWidth() - pieceWidth()).coerceAtLeast(0)

    fun setCurrentSwipeValue(value: Int) {
        mSwipeValue = value
        invalidate()
    }

    /** The piece matches when it lies within 3% of the width (at least 4 px) of the hole. */
    fun matchCaptcha() {
        val target = mData?.relativeCutAt?.x ?: return
        val tolerance = (getMWidth() * 0.03f).coerceAtLeast(4f)
        if (abs(mSwipeValue - target * getMWidth()) <= tolerance) {
            mCallback?.matchSuccess(this)
        } else {
            mCallback?.matchFailed(this)
        }
    }

    private fun scale(): Float {
        val imageWidth = mData?.imageWidth ?: mBitmap?.width ?: 0
        return if (imageWidth > 0) getMWidth().toFloat() / imageWidth else 1f
    }

    private fun pieceWidth(): Int = ((mData?.absCutAt?.w ?: 0) * scale()).roundToInt()

    private fun pieceHeight(): Int = ((mData?.absCutAt?.h ?: 0) * scale()).roundToInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val imageWidth = mData?.imageWidth ?: mBitmap?.width ?: 0
        val imageHeight = mData?.imageHeight ?: mBitmap?.height ?: 0
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || imageWidth == 0) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            width * imageHeight / imageWidth
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = mBitmap ?: return
        val dst = Rect(0, 0, width, height)
        canvas.drawBitmap(bitmap, null, dst, null)
        val data = mData ?: return
        val cutX = (data.relativeCutAt?.x ?: return) * width
        val cutY = (data.relativeCutAt?.y ?: 0f) * height
        val hole = RectF(cutX, cutY, cutX + pieceWidth(), cutY + pieceHeight())
        canvas.drawRect(hole, mHolePaint)
        // The piece shows the picture under the hole, drawn at the slider position on the same row.
        val sx = bitmap.width.toFloat() / width
        val sy = bitmap.height.toFloat() / height
        val src = Rect((hole.left * sx).toInt(), (hole.top * sy).toInt(), (hole.right * sx).toInt(), (hole.bottom * sy).toInt())
        val piece = RectF(mSwipeValue.toFloat(), cutY, mSwipeValue.toFloat() + pieceWidth(), cutY + pieceHeight())
        canvas.drawBitmap(bitmap, src, piece, null)
        canvas.drawRect(piece, mBorderPaint)
    }
}
