/*
 * Draws a round audio button whose icon and progress ring depend on an AudioStatus, and turns
 * clicks into start, stop or play callbacks registered through setOnAudioRecordListener. The host
 * owns the state changes: after handling a callback it calls toggleAudioStatus. For RECORDING or
 * PLAYING, that call starts an ObjectAnimator which drives mCurrentRecordLength by property name;
 * that property sets mProgress, and mProgress invalidates so onDraw sweeps a ring around the stop
 * icon. If the animator reaches its end without being cancelled, it calls the stop callback
 * itself, so recording stops at the time limit. The three icons are decoded and shrunk to
 * mIconSize once, during construction.
 */
package com.caldezo.chat.widget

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

import com.caldezo.chat.R
import com.caldezo.chat.common.Dimensions

import kotlin.math.max

class ChatAudioRecordView2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(ctx, attrs, defStyleAttr), View.OnClickListener {

    /**
     * 最后一次点击的时间
     */
    private var lastClickTime = 0L

    /**
     * 当前的录音时长，由录音动画通过属性名驱动
     */
    var mCurrentRecordLength: Float = 0F
        /**
         * ObjectAnimator finds the setter by reflection from the string "mCurrentRecordLength",
         * which becomes setMCurrentRecordLength; this annotation pins that JVM name, so renaming
         * either side stops the ring from advancing.
         */
        @JvmName("setMCurrentRecordLength")
        set(value) {
            field = value

            Log.e("------------", "Length field:$field")

            // Turns elapsed seconds into a fraction from 0 to 1, because the animator runs from 0
            // to mAnimationDuration; with the default 60 s, 15 s gives 0.25, which drawProgress
            // turns into a 90° sweep.
            mProgress = field / mAnimationDuration
        }

    /**
     * 最长录制的时间----单位 S
     */
    private var mMaxRecordLimit: Float = 60f

    /**
     * 画笔的宽度
     */
    var mProgressStrokeWidth: Int = Dimensions.dp2px(3)

    /**
     * 进度动画圆与图标之间的间隔
     */
    var mSpaceBetweenProgressAndIcon: Int = Dimensions.dp2px(5)

    /**
     * 动画时长
     */
    var mAnimationDuration: Float = mMaxRecordLimit

    /**
     * 图标的尺寸大小
     */
    private var mIconSize: Int = Dimensions.dp2px(72)

    /**
     * 画笔颜色
     */
    @ColorInt
    private var mProgressColor: Int = Color.WHITE

    /**
     * 当前按钮状态
     */
    var mCurrentStatus: AudioStatus = AudioStatus.STATUS_IDLE

    /**
     * 进度
     */
    private var mProgress: Float = 0F
        set(tmp) {
            field = tmp

            Log.e("------------", "field:$field")

            // Every write requests a redraw, so each animator frame repaints the ring.
            invalidate()
        }


    /**
     * 图标画笔
     */
    private val mIconPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 进度动画画笔
     */
    private val mProgressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 录音动画
     */
    private var mRecordAnimator: ObjectAnimator? = null

    /**
     * 开始录音的图标
     */
    private lateinit var mStartRecordBitmap: Bitmap

    /**
     * 停止录音的图标
     */
    private lateinit var mStopRecordBitmap: Bitmap

    /**
     * 播放的图标
     */
    private lateinit var mPlayRecordBitmap: Bitmap

    /**
     * 录音请求
     */
    private var mStartRequest: (() -> Unit)? = null

    /**
     * 请求停止
     */
    private var mStopRequest: (() -> Unit)? = null

    /**
     * 请求播放录音文件
     */
    private var mPlayRequest: (() -> Unit)? = null

    /**
     * initAttrs must run before initPaint, because initPaint copies mProgressColor, which
     * initAttrs reads from XML; icon decoding inside initAttrs relies on mIconSize, which the
     * property initialisers above have already set.
     */
    init {
        initAttrs(attrs)
        initPaint()
        //初始化监听
        setOnClickListener(this)
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        //进度画笔
        with(mProgressPaint) {
            style = Paint.Style.STROKE
            color = mProgressColor
            strokeWidth = mProgressStrokeWidth.toFloat()
            // Round caps give the arc rounded ends at both the 12 o'clock start and the moving
            // tip.
            strokeCap = Paint.Cap.ROUND
        }

        //设置画笔颜色
        mProgressPaint.color = mProgressColor
        //设置画笔宽度
        mProgressPaint.strokeWidth = mProgressStrokeWidth.toFloat()

        //设置Drawable不要滤镜
        mIconPaint.isFilterBitmap = false
    }

    /**
     * 解析来自xml里面的属性
     */
    private fun initAttrs(attrs: AttributeSet?) {
        //获取属性
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ChatAudioRecordView2)

        //获取画笔的颜色
        mProgressColor = typedArray.getColor(
            R.styleable.ChatAudioRecordView2_wave_color2,
            Color.parseColor("#FF3874F5")
        )

        //获取开启录制的图标
        mStartRecordBitmap = generateIconBitmap(
            typedArray.getResourceId(
                R.styleable.ChatAudioRecordView2_start_record_ref2,
                R.mipmap.ic_record_start
            )
        )

        //获取停止录制的图标
        mStopRecordBitmap = generateIconBitmap(
            typedArray.getResourceId(
                R.styleable.ChatAudioRecordView2_stop_record_ref2,
                R.mipmap.ic_record_stop
            )
        )

        //获取播放的图标
        mPlayRecordBitmap =
            generateIconBitmap(
                typedArray.getResourceId(
                    R.styleable.ChatAudioRecordView2_play_record_ref2,
                    R.mipmap.ic_record_play
                )
            )

        //释放资源
        typedArray.recycle()
    }


    /**
     * 测量View
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size computed here is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Smallest side that holds the icon plus the gap and ring stroke on both sides; with the
        // defaults 72, 5 and 3 dp that is 72 + 2 × (5 + 3) = 88 dp.
        var minWidth = mIconSize + 2 * (mProgressStrokeWidth + mSpaceBetweenProgressAndIcon)


        val finalWidth = if (width < minWidth) {
            minWidth
        } else width

        Log.e("------------onMeasure", "width:$finalWidth minWidth:$minWidth")

        // The height spec is not used; width becomes both sides, so the view is square and the
        // centred icon and circular ring fit it.
        setMeasuredDimension(finalWidth, finalWidth)
    }

    /**
     * 绘制View
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //计算图标的坐标
        val startX = (width - mIconSize) / 2f
        // Top-left corner that centres an mIconSize square in the view; drawProgress builds its
        // ring around the same centre.
        val startY = (height - mIconSize) / 2f


        //设置
        val paintFlagsDrawFilter = PaintFlagsDrawFilter(
            0,
            Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        //设置抗锯齿
        canvas.drawFilter = paintFlagsDrawFilter

        //根据当前的状态绘制相应的按钮手型
        when (mCurrentStatus) {
            /**
             * 待录制
             */
            AudioStatus.STATUS_IDLE -> {
                // Idle shows only the start icon, with no ring.
                canvas.drawBitmap(mStartRecordBitmap, startX, startY, mIconPaint)
            }

            /**
             * 录制中
             */
            AudioStatus.STATUS_RECORDING,
            /**
             * 播放
             */
            AudioStatus.STATUS_PLAYING -> {
                //绘制进度
                drawProgress(canvas)
                // The ring is drawn first and the icon on top of it; recording and playing share
                // the same stop icon and ring.
                canvas.drawBitmap(mStopRecordBitmap, startX, startY, mIconPaint)
            }

            /**
             * 录制完成
             */
            AudioStatus.STATUS_FINISH ->
                canvas.drawBitmap(mPlayRecordBitmap, startX, startY, mIconPaint)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Continues an animator that was paused on detach from the elapsed time it had reached.
        mRecordAnimator?.resume()
    }

    override fun onDetachedFromWindow() {
        // Pausing freezes the animator's clock, so while the view is detached neither the ring nor
        // the end-of-limit stop callback advances.
        mRecordAnimator?.pause()
        super.onDetachedFromWindow()
    }

    /**
     * The arc's bounds are the icon square grown by mSpaceBetweenProgressAndIcon on every side. It
     * starts at -90° (12 o'clock) and sweeps clockwise by 360 × mProgress. The stroke is centred
     * on that square's edge, and the stroke widths added in onMeasure leave room for its outer
     * half.
     */
    private fun drawProgress(canvas: Canvas) {

        //canvas 进行保存
        canvas.save()

        //两个圆之间横向的间距
        val x = (width - mIconSize) / 2f - mSpaceBetweenProgressAndIcon
        //纵轴的间隔
        val y = (height - mIconSize) / 2f - mSpaceBetweenProgressAndIcon
        //弧宽
        val sweepAngle = 360 * mProgress

        canvas.drawArc(
            RectF(
                x,
                y,
                (width + mIconSize) / 2f + mSpaceBetweenProgressAndIcon,
                (height + mIconSize) / 2f + mSpaceBetweenProgressAndIcon
            ),
            -90f,
            sweepAngle,
            false,
            mProgressPaint
        )

        canvas.restore()
    }


    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        // Clicks within 350 ms of the last accepted click are dropped; only accepted clicks update
        // lastClickTime, so fast tapping gets through once every 350 ms.
        if (currentTime - lastClickTime < 350) {
            return
        }

        lastClickTime = currentTime

        // A click only raises a request and never changes mCurrentStatus; the host must call
        // toggleAudioStatus to move the button to its next state.
        when (mCurrentStatus) {

            AudioStatus.STATUS_RECORDING -> {
                mStopRequest?.invoke()
            }

            //播放或录制停止
            AudioStatus.STATUS_PLAYING -> {
                // Recording and playing both map to the same stop callback, so the host tells them
                // apart by its own state.
                mStopRequest?.invoke()
            }

            //录制完成,播放录制文件
            AudioStatus.STATUS_FINISH -> {
                // The play callback is optional; if it is null, clicks in FINISH do nothing.
                mPlayRequest?.invoke()
            }

            //空闲---开始录制
            AudioStatus.STATUS_IDLE -> {
                mStartRequest?.invoke()
            }


        }
    }

    /**
     * 切换状态
     */
    fun toggleAudioStatus(status: AudioStatus) {

        mCurrentStatus = status

        when (mCurrentStatus) {
            AudioStatus.STATUS_IDLE, AudioStatus.STATUS_FINISH -> {

                // Cancelling sets the listener's canceled flag, so the end callback that follows
                // does not fire a stop request.
                mRecordAnimator?.cancel()

                // Resets the length, which sets mProgress to 0, so the ring starts empty the next
                // time it is shown.
                mCurrentRecordLength = 0F

            }

            /**
             * 如果是录制中或播放中，就启动录制动画
             */
            AudioStatus.STATUS_PLAYING,
            AudioStatus.STATUS_RECORDING -> {
                // Each call starts a new animator from 0, so the ring restarts rather than
                // resuming.
                startRecordAnimation()
            }
        }

        // Redraws even when no animator runs, so the icon changes at once for IDLE and FINISH.
        invalidate()
    }


    private fun startRecordAnimation() {

        //如果动画已经在运行，就先取消
        if (mRecordAnimator?.isRunning == true) {
            // Cancelling the old animator marks its own listener canceled, so the stale animator
            // cannot send a stop request.
            mRecordAnimator?.cancel()
        }

        //如果当前处于录音模式
        if (mCurrentStatus == AudioStatus.STATUS_RECORDING) {
            // Recording always uses the limit; playing keeps whatever mAnimationDuration holds,
            // which is public, so the host can set the playback length before switching to
            // PLAYING.
            mAnimationDuration = mMaxRecordLimit
        }

        mRecordAnimator =
            ObjectAnimator.ofFloat(
                this,
                "mCurrentRecordLength",
                0f,
                mAnimationDuration
            ) //这里分别设置动画时长，就是按钮转动的时间，和最大录制的时间 一致

        mRecordAnimator?.let {
            // Seconds to milliseconds: the 60 s limit becomes 60000 ms.
            it.duration = (mAnimationDuration * 1000).toLong()
            // A linear curve makes the ring grow at a constant rate, matching the elapsed time.
            it.interpolator = LinearInterpolator()
            it.addListener(object : AnimatorListenerAdapter() {
                // Each animator gets a new listener, so this flag belongs to one run only.
                private var canceled = false

                override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {

                }

                override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {

                    //动画结束时请求停止
                    if (!canceled) {
                        // Reaching the end on its own asks the host to stop, which caps a
                        // recording at mMaxRecordLimit seconds.
                        mStopRequest?.invoke()
                    }

                }

                override fun onAnimationCancel(animation: Animator?) {
                    // On Android, onAnimationEnd still follows a cancel; this flag is what keeps a
                    // cancelled run from requesting a stop.
                    canceled = true
                }
            })

            it.start()
        }
    }


    /**
     * 生成图标
     */
    private fun generateIconBitmap(
        @DrawableRes origin: Int
    ): Bitmap {
        //解析
        val option = BitmapFactory.Options().apply {
            //只解析图片宽高信息
            inJustDecodeBounds = true
        }

        //解析图片宽高信息
        BitmapFactory.decodeResource(resources, origin, option)

        //最长边
        val maxEdge = max(option.outWidth, option.outHeight)

        //如果大于最大的边，进行压缩
        option.inSampleSize = if (maxEdge > mIconSize) {
            // Integer downsampling factor: with mIconSize at 216 px, a 500 px edge gives 2, which
            // decodes to about 250 px; scaleIcon then trims that to 216.
            maxEdge / mIconSize
        } else {
            1
        }

        //解析图片
        option.inJustDecodeBounds = false
        // The second decode reads pixels at the chosen sample size.
        val bitmap = BitmapFactory.decodeResource(resources, origin, option)

        return scaleIcon(bitmap)

    }


    /**
     * 图标压缩
     */
    private fun scaleIcon(bitmap: Bitmap): Bitmap {

        //图片的宽
        val iconWidth = bitmap.getWidth()
        //图片的高
        val iconHeight = bitmap.getHeight()

        val max = max(iconWidth, iconHeight)

        // Icons are only ever shrunk: an icon whose longer side already equals mIconSize, or one
        // that is smaller, is returned unchanged.
        return if (max == mIconSize) {
            bitmap
        } else if (max > mIconSize) {

            if (iconWidth >= iconHeight) {
                val scaleWidth = mIconSize
                // The longer side becomes mIconSize and the other side keeps the aspect ratio;
                // 250×125 with 216 gives 216×108.
                val scaleHeight = (mIconSize * (iconHeight.toFloat() / iconWidth)).toInt()
                //进行等比例压缩;
                Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false)
            } else {

                val dstWidth = (mIconSize * (iconWidth.toFloat() / iconHeight)).toInt()
                val dstHeight = mIconSize

                //进行等比例压缩;
                Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false)
            }

        } else {
            bitmap
        }
    }


    /**
     * 设置监听
     */
    fun setOnAudioRecordListener(
        onRequestStartRecord: () -> Unit,
        onRequestStopRecord: () -> Unit,
        onRequestPlayRecord: (() -> Unit)? = null
    ) {
        // Each call replaces all three callbacks; leaving out the play callback clears any earlier
        // one.
        mStartRequest = onRequestStartRecord
        mStopRequest = onRequestStopRecord
        mPlayRequest = onRequestPlayRecord
    }

    /**
     * 录音状态
     */
    enum class AudioStatus {

        /**
         * 空闲
         */
        STATUS_IDLE,

        /**
         * 录制中
         */
        STATUS_RECORDING,

        /**
         * 录制完成
         */
        STATUS_FINISH,

        /**
         * 播放中
         */
        STATUS_PLAYING
    }


}
