/*
 * Base class for animated loading drawables. A subclass supplies a ValueAnimator through
 * onCreateAnimator and paints in drawSelf. This class owns that animator's lifecycle and, before
 * each drawSelf, applies a translate offset. start registers this drawable as the update listener,
 * so each frame invalidates through the host callback. The Property objects let animators write
 * translateX/Y or their percentage forms, which draw then reads.
 */
package com.valdaren.module_ui.widget.loading_animation

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.Property
import android.util.TypedValue

/**
 * System display metrics, not those of any given Context.
 */
private val displayMetrics = Resources.getSystem().displayMetrics

/**
 * The result truncates toward zero: for example, 7dp at density 2.75 gives 19.25, stored as 19.
 */
fun getDp(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        displayMetrics
    ).toInt()
}

abstract class BaseDrawable : Drawable(), Animatable, Drawable.Callback,
    ValueAnimator.AnimatorUpdateListener{
    private var mPivotX: Float = 0f
    private var mPivotY: Float = 0f
    /**
     * Private and never reassigned, so every start uses a start delay of 0.
     */
    private var mDelayTime: Long = 0

    private var mAnimator: ValueAnimator? = null

    /**
     * Stored by setAlpha and returned by getAlpha; it starts at fully opaque.
     */
    private var mAlpha = 0xFF

    /**
     * In draw, a non-zero pixel offset here overrides the matching percentage field.
     */
    var translateX: Int = 0
    var translateY: Int = 0
    var translateXPercentage: Float = 0f
    var translateYPercentage: Float = 0f

    private fun resetProperties() {
    }

    /**
     * Removing every update listener keeps the listener count balanced, because obtainAnimator
     * adds one on each start.
     */
    override fun stop() {
        if (mAnimator.isStarted()) {
            mAnimator?.removeAllUpdateListeners()
            mAnimator?.end()
            resetProperties()
        }
    }

    abstract fun onCreateAnimator(): ValueAnimator?

    protected abstract fun drawSelf(canvas: Canvas)

    /**
     * The early return stops a started animator from being restarted or getting a second listener.
     */
    override fun start() {
        if (mAnimator.isStarted()) {
            return
        }
        mAnimator = obtainAnimator()
        // If the subclass returns no animator, start does nothing more and the drawable stays
        // still.
        mAnimator ?: return
        // nullable receiver: goes through the Animator?.start() extension
        mAnimator.start()
        invalidateSelf()
    }

    /**
     * Reuses the animator on later starts, so onCreateAnimator is called at most once per
     * instance.
     */
    private fun obtainAnimator(): ValueAnimator? {
        if (mAnimator == null) {
            mAnimator = onCreateAnimator()
        }
        mAnimator?.addUpdateListener(this)
        mAnimator?.startDelay = mDelayTime
        return mAnimator
    }

    override fun isRunning(): Boolean = mAnimator.isRunning()

    /**
     * Each animation frame asks the host callback to redraw this drawable; if no callback is set,
     * nothing happens.
     */
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        callback?.invalidateDrawable(this)
    }

    /**
     * As a Drawable.Callback for child drawables, any child invalidation redraws this drawable.
     * Scheduling requests are ignored.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {}

    override fun setAlpha(alpha: Int) {
        mAlpha = alpha
    }

    override fun getAlpha() = mAlpha

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * mDrawBounds refers to this empty Rect until bounds are first set.
     */
    private val ZERO_BOUNDS_RECT = Rect()

    protected var mDrawBounds = ZERO_BOUNDS_RECT

    /**
     * Used in draw's percentage offset as a ball diameter of twice this value.
     */
    protected var mBallRadius = getDp(7)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        setDrawBounds(bounds)
    }

    private fun setDrawBounds(drawBounds: Rect) {
        setDrawBounds(
            drawBounds.left,
            drawBounds.top,
            drawBounds.right,
            drawBounds.bottom
        )
    }

    /**
     * Replaces the Rect and recenters the pivot. For example, (0, 0, 100, 60) gives a pivot of
     * (50, 30).
     */
    fun setDrawBounds(left: Int, top: Int, right: Int, bottom: Int) {
        mDrawBounds = Rect(left, top, right, bottom)
        mPivotX = mDrawBounds.centerX().toFloat()
        mPivotY = mDrawBounds.centerY().toFloat()
    }

    /**
     * A non-zero translateX/translateY wins. Zero falls back to percentage × (bounds width, or
     * height for Y, − ball diameter). For example, width 100, radius 19 and 0.5 give (100−38)×0.5 = 31.
     */
    override fun draw(canvas: Canvas) {
        val translateX = if (translateX == 0) {
            ((bounds.width() - mBallRadius * 2) * translateXPercentage).toInt()
        } else {
            translateX
        }
        val translateY = if (translateY == 0) {
            ((bounds.height() - mBallRadius * 2) * translateYPercentage).toInt()
        } else {
            translateY
        }
        // drawSelf then paints in coordinates shifted by the chosen offsets.
        canvas.translate(
            translateX.toFloat(),
            translateY.toFloat()
        )
        drawSelf(canvas)
    }

    /**
     * Largest centered square inside rect. For example, 100×60 centred at (50, 30) gives (20, 0,
     * 80, 60). With an odd side, one pixel is lost, because halfWidth truncates.
     */
    fun clipSquare(rect: Rect): Rect {
        val min = rect.width().coerceAtMost(rect.height())
        val cx = rect.centerX()
        val cy = rect.centerY()
        val halfWidth = min / 2
        return Rect(cx - halfWidth, cy - halfWidth, cx + halfWidth, cy + halfWidth)
    }

    /**
     * get returns 0 for a null target.
     */
    val TRANSLATE_X: Property<BaseDrawable, Int> = @SuppressLint("Override") object : IntProperty<BaseDrawable>("translateX") {
        override fun setValue(t: BaseDrawable, value: Int) {
            t.translateX = value
        }

        override fun get(t: BaseDrawable?): Int {
            return t?.translateX ?: 0
        }
    }

    var TRANSLATE_Y: Property<BaseDrawable, Int> = @SuppressLint("Override") object : IntProperty<BaseDrawable>("translateY") {
        override fun setValue(t: BaseDrawable, value: Int) {
            t.translateY = value
        }

        override fun get(t: BaseDrawable?): Int {
            return t?.translateY ?: 0
        }
    }

    val TRANSLATE_X_PERCENTAGE: Property<BaseDrawable, Float> = @SuppressLint("Override") object :
        FloatProperty<BaseDrawable>("translateXPercentage") {
        override fun setValue(t: BaseDrawable, value: Float) {
            t.translateXPercentage = value
        }

        override fun get(t: BaseDrawable?): Float {
            return t?.translateXPercentage ?: 0f
        }
    }

    var TRANSLATE_Y_PERCENTAGE: Property<BaseDrawable, Float> = @SuppressLint("Override") object :
        FloatProperty<BaseDrawable>("translateYPercentage") {
        override fun setValue(t: BaseDrawable, value: Float) {
            t.translateYPercentage = value
        }

        override fun get(t: BaseDrawable?): Float {
            return t?.translateYPercentage ?: 0f
        }
    }
}
