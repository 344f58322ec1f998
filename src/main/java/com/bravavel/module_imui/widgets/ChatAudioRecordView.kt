/*
 * Draws a square, clickable record button whose centre icon and surrounding progress ring follow
 * an AudioStatus, and reports taps to the caller through the callbacks given to
 * setOnAudioRecordListener. The caller drives state with toggleAudioStatus. Entering recording or
 * playing starts an ObjectAnimator that moves mCurrentRecordLength from 0 up to mAnimationDuration
 * seconds, and its setter turns that into mProgress and redraws the ring. A tap never changes
 * state by itself: it only asks the caller to start, stop or play, so the caller must answer with
 * toggleAudioStatus. Icons are decoded once per resource and shrunk to mIconSize.
 */
package com.bravavel.module_imui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.facebook.react.bridge.UiThreadUtil
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.bravavel.module_imui.R
import com.bravavel.module_imui.common.dp2px

/**
 * 音频录制进度View
 */
class ChatAudioRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle), View.OnClickListener {

    /**
     * Picks both the icon drawn in onDraw and the request a tap sends in onClick; recording and
     * playing share the stop icon, the progress ring and the stop request.
     */
    enum class AudioStatus {
        //闲置
        STATUS_IDLE,

        //录音中
        STATUS_RECORDING,

        //完成
        STATUS_FINISH,

        //播放中
        STATUS_PLAYING
    }

    /*录制动画*/
    private var mRecordAnimator: ObjectAnimator? = null


    //当前音频时长及状态相关
    var mCurrentRecordLength: Float = 0f
        set(value) {
            field = value
            Log.e("------------", "Length field:$field")
            // Length and mAnimationDuration are both in seconds, so progress is their ratio: 15 s
            // of a 60 s limit gives 0.25, a quarter ring. The animator writes this property by
            // name, so renaming it breaks the animation.
            mProgress = field / mAnimationDuration
        }
    /**
     * Maximum recording length in seconds; the animator runs for this times 1000, so 60 gives
     * 60000 ms.
     */
    private var mMaxRecordLimit = 60f
    var mProgressStrokeWidth = dp2px(3)
    var mSpaceBetweenProgressAndIcon = dp2px(5)
    //动画时长
    var mAnimationDuration = mMaxRecordLimit
    //绘制时长相关
    private var mProgress = 0f
        set(value) {
            field = value
            Log.e("------------", "field:$field")
            // Each change redraws, so the ring follows every animation frame.
            invalidate()
        }
    /**
     * Icon edge in pixels; also the target size for decoded bitmaps and the base for the minimum
     * width in onMeasure.
     */
    private var mIconSize = dp2px(72)
    @ColorInt
    private var mProgressColor = Color.WHITE
    //开始/停止Bitmap资源
    private lateinit var mStartRecordBitmap: Bitmap
    private lateinit var mStopRecordBitmap: Bitmap
    private lateinit var mPlayRecordBitmap: Bitmap
    //当前状态
    var mCurrentStatus = AudioStatus.STATUS_IDLE
    //画笔
    private val mIconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //事件回调
    private var mStartRequest: (() -> Unit)? = null
    private var mStopRequest: (() -> Unit)? = null
    /**
     * Optional; if setOnAudioRecordListener gets no play callback, a tap in the finished state
     * does nothing.
     */
    private var mPlayRequest: (() -> Unit)? = null
    //上次点击时间
    private var lastClickTime: Long = 0
    //是否取消了录音
    private var isCancel = false

    /**
     * initAttrs must run first because it fills mProgressColor, which initPaint copies into the
     * ring paint; generateIconBitmap needs mIconSize, already set since the property initializers
     * above run before this block.
     */
    init {
        //初始化参数
        initAttrs(attrs)
        //初始化画笔
        initPaint()
        //响应点击事件
        setOnClickListener(this)
    }

    private fun initPaint() {
        mProgressPaint.apply {
            // Round caps give the open arc rounded ends.
            style = Paint.Style.STROKE
            color = mProgressColor
            strokeWidth = mProgressStrokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }
        mProgressPaint.apply {
            color = mProgressColor
            strokeWidth = mProgressStrokeWidth.toFloat()
        }
        mIconPaint.isFilterBitmap = true
    }

    private fun initAttrs(attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ChatAudioRecordView)
        // Each attribute falls back to a default colour or a bundled icon when the XML does not
        // set it.
        mProgressColor = typeArray.getColor(R.styleable.ChatAudioRecordView_wave_color, Color.parseColor("#FF3874F5"))
        mStartRecordBitmap = generateIconBitmap(typeArray.getResourceId(R.styleable.ChatAudioRecordView_start_record_ref, R.mipmap.ic_record_start))
        mStopRecordBitmap = generateIconBitmap(typeArray.getResourceId(R.styleable.ChatAudioRecordView_stop_record_ref, R.mipmap.ic_record_stop))
        mPlayRecordBitmap = generateIconBitmap(typeArray.getResourceId(R.styleable.ChatAudioRecordView_play_record_ref, R.mipmap.ic_record_play))
        // Returns the TypedArray to the system; it must not be read after this.
        typeArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        // Room for the icon plus the gap and the stroke on both sides: with defaults 72 + (3 + 5)
        // × 2 = 88 dp.
        val minWidth = mIconSize + (mProgressStrokeWidth + mSpaceBetweenProgressAndIcon) * 2
        if (width < minWidth) {
            width = minWidth
        }
        Log.e("------------onMeasure", "width:$width minWidth:$minWidth")
        // Height is forced to equal the width so the view stays square and the ring is a circle;
        // the requested height is ignored.
        setMeasuredDimension(width, width)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // These offsets centre the icon in the view.
        val iconLeft = (width - mIconSize) / 2f
        val iconTop = (height - mIconSize) / 2f
        // Applies bitmap filtering and anti-aliasing to everything drawn on this canvas.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG);

        when (mCurrentStatus) {
            AudioStatus.STATUS_IDLE -> {
                canvas.drawBitmap(mStartRecordBitmap, iconLeft, iconTop, mIconPaint)
            }
            AudioStatus.STATUS_RECORDING,
            AudioStatus.STATUS_PLAYING -> {
                // The ring is drawn before the icon, so the icon sits on top.
                drawProgress(canvas)
                canvas.drawBitmap(mStopRecordBitmap, iconLeft, iconTop, mIconPaint)
            }
            AudioStatus.STATUS_FINISH -> {
                canvas.drawBitmap(mPlayRecordBitmap, iconLeft, iconTop, mIconPaint)
            }
        }
    }

    private fun drawProgress(canvas: Canvas) {
        canvas.save()
        // The box is the icon square grown by mSpaceBetweenProgressAndIcon on every side. The
        // sweep starts at -90°, which is twelve o'clock, and runs clockwise for 360 × mProgress,
        // so 0.25 covers 90°.
        canvas.drawArc(
            RectF(
                (width - mIconSize) / 2f - mSpaceBetweenProgressAndIcon,
                (height - mIconSize) / 2f - mSpaceBetweenProgressAndIcon,
                (width + mIconSize) / 2f + mSpaceBetweenProgressAndIcon,
                (height + mIconSize) / 2f + mSpaceBetweenProgressAndIcon
            ),
            -90f,
            360 * mProgress,
            false,
            mProgressPaint
        )
        canvas.restore()
    }

    /**
     * Takes seconds and also resets mAnimationDuration, so it affects the next animation that
     * starts, not one already running.
     */
    fun setMaxRecordLimit(duration: Int) {
        mMaxRecordLimit = duration.toFloat()
        mAnimationDuration = mMaxRecordLimit
        invalidate()
    }

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val currentTimeMillis = System.currentTimeMillis()
        // A tap within 350 ms of the last accepted tap is dropped, so a quick double tap sends
        // only one request.
        if ((currentTimeMillis - lastClickTime) < 350) {
            return
        }
        lastClickTime = currentTimeMillis
        // This only forwards a request; mCurrentStatus changes when the caller responds with
        // toggleAudioStatus.
        when (mCurrentStatus) {
            AudioStatus.STATUS_IDLE -> mStartRequest?.invoke()
            AudioStatus.STATUS_RECORDING,
            AudioStatus.STATUS_PLAYING -> mStopRequest?.invoke()
            AudioStatus.STATUS_FINISH -> mPlayRequest?.invoke()
        }
    }

    fun toggleAudioStatus(status: AudioStatus, isCancel: Boolean = false) {
        // Runs the change through the UI thread helper, so this can be called from another thread;
        // the new state may only apply after this returns.
        UiThreadUtil.runOnUiThread {
            mCurrentStatus = status
            // Kept for the end listener: when true, reaching the end of the animation does not
            // send the stop request.
            this.isCancel = isCancel
            when (mCurrentStatus) {
                AudioStatus.STATUS_IDLE -> {
                    mRecordAnimator?.cancel()
                    // Zeroing the length also zeroes mProgress through its setter, so the ring
                    // starts empty next time.
                    mCurrentRecordLength = 0f
                }
                AudioStatus.STATUS_RECORDING,
                AudioStatus.STATUS_PLAYING -> {
                    startRecordAnimation()
                }
                AudioStatus.STATUS_FINISH -> {
                    mRecordAnimator?.cancel()
                    mCurrentRecordLength = 0f
                }
            }
            invalidate()
        }

    }

    private fun startRecordAnimation() {
        //清除之前的状态
        if (mRecordAnimator != null && mRecordAnimator!!.isRunning) {
            mRecordAnimator?.cancel()
        }
        //当前是录音中则使用最大录音时长
        if (mCurrentStatus == AudioStatus.STATUS_RECORDING) {
            mAnimationDuration = mMaxRecordLimit
        }
        mRecordAnimator = ObjectAnimator.ofFloat(
            this,
            "mCurrentRecordLength",
            0f,
            mAnimationDuration
        ).apply {
            // Converts seconds to milliseconds; the linear interpolator keeps the animated value
            // equal to the elapsed seconds.
            duration = (mAnimationDuration * 1000).toLong()
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    // When a run reaches its end, this stops recording or playback at the limit,
                    // unless the last status change set isCancel.
                    if (isCancel) return
                    //动画播放完毕，停止录制
                    mStopRequest?.invoke()
                }

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {

                }
            })
        }

        mRecordAnimator?.start()
    }

    /**
     * 获取图标bitmap
     */
    private fun generateIconBitmap(@DrawableRes origin: Int): Bitmap {
        val option = BitmapFactory.Options()
        // The first pass reads only the image size and allocates no pixels.
        option.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, origin, option)
        val raw = Math.max(option.outWidth, option.outHeight)
        // Uses integer division: a 300 px image with a 144 px icon gives 2, so it decodes at about
        // 150 px, and scaleIcon trims the rest.
        option.inSampleSize = if (raw > mIconSize) (raw / mIconSize) else 1
        option.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeResource(resources, origin, option)
        return scaleIcon(bitmap)
    }

    private fun scaleIcon(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        // Holds the longer edge. Only images longer than mIconSize are shrunk; smaller ones are
        // returned as they are and never enlarged.
        val minSize = Math.max(width, height)
        val iconSize = mIconSize
        if (minSize == iconSize) {
            return source
        }
        var scaleBitmap = source
        if (minSize > iconSize) {
            val scaleWidth: Int
            val scaleHeight: Int
            // A width over the limit becomes mIconSize and the height keeps the ratio: 200 × 100
            // with a 144 px icon gives 144 × 72. Otherwise the height is fitted instead.
            if (width > iconSize) {
                scaleWidth = iconSize
                scaleHeight = (iconSize * (height.toFloat() / width)).toInt()
            } else {
                scaleHeight = iconSize
                scaleWidth = (iconSize * (width.toFloat() / height)).toInt()
            }
            scaleBitmap = Bitmap.createScaledBitmap(source, scaleWidth, scaleHeight, true)
        }
        return scaleBitmap
    }

    /**
     * Replaces all three callbacks at once; leaving out the play callback clears any earlier one.
     */
    fun setOnAudioRecordListener(
        onRequestStartRecord: () -> Unit,
        onRequestStopRecord: () -> Unit,
        onRequestPlayRecord: (() -> Unit)? = null
    ) {
        mStartRequest = onRequestStartRecord
        mStopRequest = onRequestStopRecord
        mPlayRequest = onRequestPlayRecord
    }

    fun setProgressColor(@ColorInt color: Int) {
        mProgressColor = color
        mProgressPaint.color = mProgressColor
        invalidate()
    }

    /**
     * Each setter decodes and sizes the new resource the same way as the icons from XML.
     */
    fun setStartImage(@DrawableRes res: Int) {
        mStartRecordBitmap = generateIconBitmap(res)
        invalidate()
    }

    fun setStopImage(@DrawableRes res: Int) {
        mStopRecordBitmap = generateIconBitmap(res)
        invalidate()
    }

    fun setPlayImage(@DrawableRes res: Int) {
        mPlayRecordBitmap = generateIconBitmap(res)
        invalidate()
    }
}
