/*
 * Draws a record button whose icon follows an AudioStatus: a start icon when idle, a stop icon
 * with expanding, fading rings while recording, and a play icon when finished. The three icons are
 * decoded once at construction from styleable attributes and scaled so their longer side is at
 * most mIconSize. toggleAudioStatus sets the status and invalidates. In the recording state each
 * onDraw grows the rings and schedules the next frame, so the animation runs only while that state
 * holds. onMeasure derives mMaxRadius, on which both the view size and the ring alpha depend.
 */
package com.valdaren.module_chat.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.valdaren.module_chat.R
import com.valdaren.module_core.common.extensions.findColor
import com.valdaren.module_ui.utils.extensions.dp2px

import kotlin.math.pow
import kotlin.math.sqrt

class AudioRecordView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(ctx, attrs, defStyle) {

    /**
     * Set in initAttrs during construction, before any draw.
     */
    private lateinit var mStartRecordBitmap: Bitmap
    private lateinit var mStopRecordBitmap: Bitmap
    private lateinit var mPlayRecordBitmap: Bitmap

    /**
     * Holds two rings, each with its radius in pixels and the alpha matching it.
     */
    private val mCircleWaves = mutableListOf<CircleWave>()
    private var mIconSize: Int = dp2px(80)

    @ColorInt
    private var mWaveColor: Int = Color.WHITE
    private var mMaxRadius = 0
    private var mCurrentStatus = AudioStatus.STATUS_IDLE


    private val mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mWavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This block follows the property initializers, so mIconSize and both paints already exist
     * when attributes and paints are set up. The first ring starts 28 px inside the icon radius so
     * the two rings stay apart; their alphas are recomputed in onMeasure once mMaxRadius is known.
     */
    init {
        initAttrs(attrs)
        initPaint()
        mCircleWaves.add(CircleWave(mIconSize / 2 - 28, calculateAlpha(mIconSize / 2 - 28)))
        mCircleWaves.add(CircleWave(mIconSize / 2, calculateAlpha(mIconSize / 2)))
    }

    private fun initPaint() {
        mWavePaint.apply {
            style = Paint.Style.FILL
            color = mWaveColor
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioRecordView)
        mWaveColor = typedArray.getColor(R.styleable.AudioRecordView_wave_color, findColor(R.color.COLOR_41D282))

        mStartRecordBitmap = generateIconBitmap(typedArray.getResourceId(R.styleable.AudioRecordView_start_record_ref, R.mipmap.ic_record_start))
        mStopRecordBitmap = generateIconBitmap(typedArray.getResourceId(R.styleable.AudioRecordView_stop_record_ref, R.mipmap.ic_record_stop))
        mPlayRecordBitmap = generateIconBitmap(typedArray.getResourceId(R.styleable.AudioRecordView_play_record_ref, R.mipmap.ic_record_play))
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes half the diagonal of a square whose side is the width spec; e.g. a width of 300
        // gives sqrt(180000) ≈ 424.26, truncated to 424, then 212, and the view measures 424 by
        // 424. The height spec is not used.
        mMaxRadius = sqrt(MeasureSpec.getSize(widthMeasureSpec).toDouble().pow(2.0) + MeasureSpec.getSize(widthMeasureSpec).toDouble().pow(2.0)).toInt() / 2
        mCircleWaves.forEach { it.alpha = calculateAlpha(it.width) }
        setMeasuredDimension(mMaxRadius * 2, mMaxRadius * 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each icon is centred in the view.
        when (mCurrentStatus) {
            AudioStatus.STATUS_IDLE -> {
                canvas.drawBitmap(mStartRecordBitmap, (width - mStartRecordBitmap.width) / 2f, (height - mStartRecordBitmap.height) / 2f, mIconPaint)
            }
            AudioStatus.STATUS_RECORDING -> {
                drawCircleWave(canvas)
                canvas.drawBitmap(mStopRecordBitmap, (width - mStopRecordBitmap.width) / 2f, (height - mStopRecordBitmap.height) / 2f, mIconPaint)
            }
            AudioStatus.STATUS_FINISH -> {
                //绘制图片
                canvas.drawBitmap(mPlayRecordBitmap, (width - mPlayRecordBitmap.width) / 2f, (height - mPlayRecordBitmap.height) / 2f, mIconPaint)
            }
        }
    }

    /**
     * Switching to STATUS_RECORDING starts the ring animation through onDraw; switching away stops
     * it, because no further frames are posted.
     */
    fun toggleAudioStatus(status: AudioStatus) {
        mCurrentStatus = status
        invalidate()
    }

    private fun drawCircleWave(canvas: Canvas) {
        canvas.save()
        for (index in mCircleWaves.indices) {
            val wave = mCircleWaves[index]
            mWavePaint.alpha = wave.alpha
            // The drawing uses the alpha stored before this step, so the fade lags the growth by
            // one frame.
            canvas.drawCircle(width / 2f, height / 2f, (wave.width - mWavePaint.strokeWidth), mWavePaint)
            // A ring grown past mMaxRadius is replaced by a new one at the icon radius, which
            // keeps the count at two.
            if (wave.width > mMaxRadius) {
                mCircleWaves[index] = CircleWave(mIconSize / 2, calculateAlpha(mIconSize / 2))
            } else {
                wave.alpha = calculateAlpha(wave.width)
                wave.width++
            }
        }
        // Schedules the next frame about 30 ms later; this repeated post drives the animation.
        postInvalidateDelayed(30)
        canvas.restore()
    }

    private fun calculateAlpha(width: Int): Int {
        // Fades linearly from 255 at radius 0 to 0 at mMaxRadius; e.g. with mMaxRadius 212, radius
        // 106 gives 255 - 106 × 1.2028 ≈ 127.5, truncated to 127.
        return (255 - width * (255 / mMaxRadius.toDouble())).toInt()
    }

    /**
     * 对图标进行采样缩放
     */
    private fun generateIconBitmap(@DrawableRes origin: Int): Bitmap {
        // The first pass only reads the bounds. The integer ratio of the longer side to mIconSize
        // then sets the sample size for the real decode; e.g. a 500 px side with mIconSize 240
        // gives 2.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(resources, origin, options)
        val imageMaxSize = kotlin.math.max(options.outWidth, options.outHeight)
        options.inSampleSize = if (imageMaxSize > mIconSize) imageMaxSize / mIconSize else 1
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeResource(resources, origin, options)
        return scaleIcon(bitmap)
    }

    private fun scaleIcon(origin: Bitmap): Bitmap {
        val width = origin.width
        val height = origin.height
        val maxImageSize = kotlin.math.max(width, height)
        return when {
            // Icons already at the target size or smaller are returned unscaled.
            maxImageSize == mIconSize -> origin
            maxImageSize > mIconSize -> {
                // Sets the longer side to mIconSize and the other in proportion; e.g. 300 by 150
                // with mIconSize 240 becomes 240 by 120.
                if (width >= height) {
                    val newWidth = mIconSize
                    val newHeight = ((height.toFloat() / width) * mIconSize).toInt()
                    Bitmap.createScaledBitmap(origin, newWidth, newHeight, false)
                } else {
                    val newWidth = ((width.toFloat() / height) * mIconSize).toInt()
                    val newHeight = mIconSize
                    Bitmap.createScaledBitmap(origin, newWidth, newHeight, false)
                }
            }
            else -> origin
        }
    }

    enum class AudioStatus {
        STATUS_IDLE,
        STATUS_RECORDING,
        STATUS_FINISH
    }

    /**
     * width is a ring radius in pixels; alpha is the 0 to 255 value applied to mWavePaint.
     */
    data class CircleWave(var width: Int, var alpha: Int)
}
