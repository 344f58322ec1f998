/*
 * Draws a score gauge as a ring of rounded tick marks, with the current value and a max-score
 * caption in the middle, and animates every change. Construction reads styled attributes, builds
 * three paints, then animates from zero to the initial value. onSizeChanged fixes the radius,
 * centre and text baselines that onDraw reads. setValue clamps to the maximum and starts a
 * ValueAnimator from the on-screen fraction mPercent to the new one; each frame rewrites mPercent
 * and mValue and invalidates. mPercent is shared state: it decides how many ticks are highlighted
 * and is where the next animation starts.
 */
package com.melmedor.react.module.scale;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.melmedor.R;

public class ScaleProgress extends View {

    private static final String TAG = "ScaleProgress";
    private Context mContext;
    /**
     * 最大值
     */
    private float mMaxValue;
    /**
     * 精准度
     */
    private String mPrecisionFormat;
    /**
     * 当前数值
     */
    private float mValue;
    /**
     * 最近一次设置的数值，未按最大值截断
     */
    private float mSetValue;
    /**
     * 数值文字颜色
     */
    @ColorInt
    private int mValueColor;
    /**
     * 数值字体大小
     */
    private float mValueSize;
    /**
     * 刻度盘宽度
     */
    private float mArcWidth;
    /**
     * {@link #mUnit}文本大小
     */
    private float mUnitSize;
    /**
     * {@link #mUnit}文本颜色
     */
    private int mUnitColor;
    /**
     * 单位的y方向上的偏移
     */
    private float mUnitOffset;
    /**
     * {@link #mValue}文本y方向上的偏移
     */
    private float mValueOffset;
    /**
     * 起始角度
     */
    private float mStartAngle;
    /**
     * 扫过的角度
     */
    private float mSweepAngle;
    /**
     * 动画时长
     */
    private long mAnimTime;
    /**
     * 中心坐标
     */
    private Point mCenterPoint;
    /**
     * 半径
     */
    private float mRadius;
    /**
     * 画{@link #mValue}文字
     */
    private Paint mValuePaint;
    /**
     * 画{@link #mUnit}文字
     */
    private Paint mUnitPaint;
    /**
     * 单位
     */
    private CharSequence mUnit = "";
    /**
     * 百分比
     */
    private float mPercent;
    /**
     * 刻度宽度
     */
    private float mDialWidth;
    /**
     * One paint shared by every tick; drawDial sets its colour before each tick, so the colour
     * setters only need to store the field and invalidate.
     */
    private Paint mDialPaint;
    /**
     * 刻度盘一个刻度的角度
     */
    private int mDialIntervalDegree;
    /**
     * 已到达刻度的颜色
     */
    @ColorInt
    private int mCurrentDialColor;
    /**
     * 未到达刻度的颜色
     */
    @ColorInt
    private int mDialColor;
    /**
     * Animator from the latest startAnimator call; setMaxValue ends it so mPercent lands on its
     * target before the ratio is recomputed.
     */
    private ValueAnimator mAnimator;


    /**
     * Used by ScaleProgressViewManager; with null attributes initConfig takes every default: max
     * 100, value 0, start 135°, sweep 270° and 11° per tick.
     */
    public ScaleProgress(Context context) {
        this(context, null);
    }

    public ScaleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    /**
     * Order matters: the paints read the sizes and colours set by initConfig, and setValue needs
     * mMaxValue and mAnimTime; it animates from mPercent 0 to the initial value's fraction.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mCenterPoint = new Point();
        initConfig(context, attrs);
        initPaint();
        setValue(mValue);
    }

    private void initConfig(Context context, AttributeSet attrs) {
        // 按 DialProgress 属性索引读取
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DialProgress);
        // The numbers are positional indices into the DialProgress styleable array; each getter
        // returns its second argument when the attribute is absent.
        mMaxValue = typedArray.getFloat(6, 100);
        mValue = typedArray.getFloat(13, 0);
        mValueSize = typedArray.getDimension(15, MiscUtil.sp2px(getContext(), 42F));
        mValueColor = typedArray.getColor(14, Color.WHITE);
        mDialIntervalDegree = typedArray.getInt(4, 11);
        int precision = typedArray.getInt(7, 0);
        // drawText later passes this format string to String.format with the float mValue.
        mPrecisionFormat = MiscUtil.getPrecisionFormat(precision);

        // 单位
        mUnit = typedArray.getString(10);
        // An absent or empty unit attribute falls back to this caption prefix; drawText appends
        // the integer maximum and 分 to it.
        if (TextUtils.isEmpty(mUnit)) mUnit = "满分为";
        mUnitColor = typedArray.getColor(11, Color.WHITE);
        mUnitSize = typedArray.getDimension(12, MiscUtil.sp2px(getContext(), 14F));

        mArcWidth = typedArray.getDimension(1, MiscUtil.dipToPx(getContext(), 10F));
        mStartAngle = typedArray.getFloat(8, 135F);
        mSweepAngle = typedArray.getFloat(9, 270F);
        mAnimTime = typedArray.getInt(0, 1000);

        mDialWidth = typedArray.getDimension(5, MiscUtil.dipToPx(getContext(), 4F));
        mDialColor = typedArray.getColor(2, Color.WHITE);
        mCurrentDialColor = typedArray.getColor(3, Color.WHITE);

        // Recycled only after the last read, because the TypedArray can't be used once recycled.
        typedArray.recycle();
    }


    private void initPaint() {
        mValuePaint = new Paint();
        mValuePaint.setAntiAlias(true);
        mValuePaint.setTextSize(mValueSize);
        mValuePaint.setColor(mValueColor);
        mValuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mValuePaint.setTextAlign(Paint.Align.CENTER);

        mUnitPaint = new Paint();
        mUnitPaint.setAntiAlias(true);
        mUnitPaint.setTextSize(mUnitSize);
        mUnitPaint.setColor(mUnitColor);
        mUnitPaint.setTextAlign(Paint.Align.CENTER);
        mUnitPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mDialPaint = new Paint();
        mDialPaint.setAntiAlias(true);
        mDialPaint.setColor(mDialColor);
        mDialPaint.setStrokeWidth(mDialWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        // The radius comes from the width only: horizontal padding and two arc widths are
        // subtracted, then integer division runs before the float assignment. Width 301, no
        // padding and arc 10 give (301 - 20) / 2 = 140. The (int) cast binds to mArcWidth alone,
        // so a 10.6 px arc counts as 10.
        mRadius = (getMeasuredWidth() - paddingLeft - paddingRight - (int) mArcWidth * 2) / 2;
        // The centre ignores padding, so padding shrinks the ring but doesn't shift it.
        mCenterPoint.x = getMeasuredWidth() / 2;
        mCenterPoint.y = getMeasuredHeight() / 2;
        mValueOffset = getMeasuredHeight() / 2;
        // The unit baseline is three quarters down, raised by half the unit text height at this
        // moment; a later setUnitSize doesn't move it until the size changes again.
        mUnitOffset = getMeasuredHeight() * 3 / 4 - getBaselineOffsetFromY(mUnitPaint);
    }

    private float getBaselineOffsetFromY(Paint paint) {
        return MiscUtil.measureTextHeight(paint) / 2.0F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks are drawn first and the text second, so the numbers paint over any tick they
        // overlap.
        drawDial(canvas);
        drawText(canvas);
    }

    private void drawDial(Canvas canvas) {
        // With the default 270° sweep and 11° step, 270 / 11 = 24.54, which gives 25 ticks. At
        // mPercent 0.5, count = (int) 12.27 = 12, so ticks 0 to 12 take the reached colour.
        // Because the test is i <= count, tick 0 is highlighted even at 0.
        int totalCount = (int) (mSweepAngle / mDialIntervalDegree) + 1;
        int count = (int) ((mSweepAngle / mDialIntervalDegree) * mPercent);
        canvas.save();
        // Rotating about the centre lets each tick be a plain rectangle on the positive x axis;
        // save and restore keep the accumulated rotation away from drawText.
        canvas.rotate(mStartAngle, mCenterPoint.x, mCenterPoint.y);
        for (int i = 0; i < totalCount; i++) {
            if (i <= count) {
                mDialPaint.setColor(mCurrentDialColor);
            } else {
                mDialPaint.setColor(mDialColor);
            }
            // Each tick runs outward from the radius by mArcWidth and extends mDialWidth below the
            // ray, with 10 px corners.
            canvas.drawRoundRect(new RectF(mCenterPoint.x + mRadius
                            , mCenterPoint.y
                            , mCenterPoint.x + mRadius + mArcWidth
                            , mCenterPoint.y + mDialWidth)
                    , 10
                    , 10
                    , mDialPaint);
            // Advances one step for the next tick, clockwise on screen because canvas y points
            // down.
            canvas.rotate(mDialIntervalDegree, mCenterPoint.x, mCenterPoint.y);
        }
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        //绘制数值
        canvas.drawText(String.format(mPrecisionFormat, mValue), mCenterPoint.x, mValueOffset, mValuePaint);
        // The caption is the unit prefix, the maximum truncated to an int, and 分: the default max
        // 100 gives 满分为100分, and a max of 99.9 shows 99.
        String unit = String.format("%s%d%s", mUnit, Float.valueOf(mMaxValue).intValue(), "分");
        canvas.drawText(unit, mCenterPoint.x, mUnitOffset, mUnitPaint);
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(float max) {
        // The running animator is ended first, and then mSetValue is re-applied rather than the
        // clamped value. This lets a raised maximum reveal a value that was cut off: set 120 with
        // max 100 and 100 shows; setMaxValue(150) then animates to 0.8 of the dial.
        if (mAnimator != null) mAnimator.end();
        this.mMaxValue = max;
        setValue(mSetValue);
    }

    public void setValue(float value) {
        mSetValue = value;
        // Only the upper bound is clamped; starting from the current mPercent makes a new value
        // continue from what is on screen.
        if (value > mMaxValue) {
            value = mMaxValue;
        }
        startAnimator(mPercent, value / mMaxValue, mAnimTime);
    }


    /** A removed colour prop (null) goes back to the view's starting white, as the setters below. */
    public void setValueColor(String color) {
        this.mValueColor = color == null ? Color.WHITE : Color.parseColor(color);
        // One prop colours both the value and the unit text; nothing invalidates here, so the
        // change appears at the next draw.
        this.mUnitColor = mValueColor;
        mValuePaint.setColor(mValueColor);
        mUnitPaint.setColor(mUnitColor);
    }

    public void setValueSize(int value) {
        this.mValueSize = value;
        // The prop number is treated as sp and converted to pixels for the paint, while mValueSize
        // keeps the unconverted number.
        mValuePaint.setTextSize(MiscUtil.sp2px(getContext(), mValueSize));
    }

    public void setUnitSize(int value) {
        this.mUnitSize = value;
        // Converted the same way; mUnitOffset still reflects the old text height until
        // onSizeChanged runs again.
        mUnitPaint.setTextSize(MiscUtil.sp2px(getContext(), mUnitSize));
    }

    public void setDialColor(String dialColor) {
        // Only the field changes; drawDial copies it into mDialPaint for each unreached tick on
        // the redraw that invalidate schedules.
        this.mDialColor = dialColor == null ? Color.WHITE : Color.parseColor(dialColor);
        invalidate();
    }

    public void setCurrentDialColor(String currentDialColor) {
        // Same as setDialColor, but for the ticks up to the reached count.
        this.mCurrentDialColor = currentDialColor == null ? Color.WHITE : Color.parseColor(currentDialColor);
        invalidate();
    }

    /**
     * 开始动画
     */
    private void startAnimator(float start, float end, long animTime) {
        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(animTime);
        mAnimator.addUpdateListener(animation -> {
            // Each frame derives mValue from the fraction times the current maximum, so the shown
            // number follows the animation: value 37 with max 100 ends at 0.37 and prints 37 in
            // the precision format.
            mPercent = (float) animation.getAnimatedValue();
            mValue = mPercent * mMaxValue;
            invalidate();
        });
        //开始动画
        mAnimator.start();
    }


    /**
     * 恢复到初始状态
     */
    public void reset() {
        // Uses a fixed 1000 ms, not mAnimTime. mSetValue is left as it was, so a later setMaxValue
        // brings the last value back.
        startAnimator(mPercent, 0, 1000);
    }

}
