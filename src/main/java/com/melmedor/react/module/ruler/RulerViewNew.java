/*
 * A horizontal ruler that draws ticks around a fixed centre marker and lets the user drag or fling
 * to change the value under that marker. mValue is the centre value and mMove the pixel drag not
 * yet turned into whole ticks. Touch moves add to mMove; changeMoveAndValue turns whole tick
 * widths into value steps, clamps, notifies and redraws. On release countMoveEnd snaps to the
 * nearest multiple of mShortModel, and a fast release starts a Scroller fling that computeScroll
 * feeds through the same path until it ends in countMoveEnd.
 */
package com.melmedor.react.module.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.math.BigDecimal;

public class RulerViewNew extends View {

    /**
     * Value step between tall, labelled ticks; drawScaleLine draws a tall tick wherever a value is
     * an exact multiple of it.
     */
    private float mHighModel;
    private float mShortModel;//小刻度值
    private int mShortModelCount;//两个大刻度之间小刻度的个数

    private String mSelectColor = "#FC5E01";
    private float mSelectWidth = 1.5f;
    private int mSelectHeight = 38;
    private String mHeightLineColor = "#BFC4DA";
    private int mHeightLineWidth = 1;
    private int ITEM_MAX_HEIGHT = 30;
    private String mNormalLineColor = "#BFC4DA";
    private int mNormalLineWidth = 1;
    private int ITEM_MIN_HEIGHT = 14;
    private int TEXT_SIZE = 14;
    private String mTextColor = "#979CB5";

    private float mDensity;
    /**
     * 每一项间距
     **/
    private float mLineDivider = 7;
    /**
     * 宽度/高度
     **/
    private int mWidth, mHeight;
    /**
     * 默认的值
     **/
    private float mValue = 50;
    /**
     * 最大滑动值
     **/
    private float mMaxValue = 100;
    /**
     * 默认的最小滑动值
     **/
    private float mDefaultMinValue = 0;
    private static final int ITEM_HEIGHT_DIVIDER = 7;

    private Paint mLinePaint = new Paint();
    private Paint mHeightLinePaint = new Paint();
    private Paint mSelectCapPaint = new Paint();
    private Paint mTriangleCapPaint = new Paint();
    private Paint mRulerPaint = new Paint();
    private Paint mLinearPaint = new Paint();
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private Path trianglePath = new Path();

    private static final int ITEM_TEXT_PADDING_BOTTOM = 12;

    private static final int TOP_PADDING = 4;

    public RulerViewNew(Context context) {
        this(context, null);

    }

    public RulerViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RulerViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Defaults go through the public setters, and density is read before initPant, because dip2px
     * and sp2px scale by mDensity and would yield 0 while it is still unset.
     */
    protected void init(Context context) {
        //初始化大刻度间的距离，和数量
        //初始化小刻度间的距离，和数量
        setModel(1000, 1000);
        setMaxValue(10000);
        setMinValue(0);
        setDefaultValue(0);
        mDensity = context.getResources().getDisplayMetrics().density;

        initPant();

        mScroller = new Scroller(context);
        mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    public void setModel(float highModel, float shortModel) {
        this.mHighModel = highModel;
        this.mShortModel = shortModel;
        // Truncated count: highModel 10 and shortModel 1 give 9; equal models, as in init, give 0,
        // and drawScaleLine then draws only tall ticks.
        this.mShortModelCount = new Float(mHighModel / mShortModel).intValue() - 1;

    }

    public void setDefaultValue(float defaultValue) {
        this.mValue = defaultValue;
    }

    public void setMaxValue(float maxValue) {
        this.mMaxValue = maxValue;
    }

    public void setMinValue(float maxValue) {
        this.mDefaultMinValue = maxValue;
    }

    public void setLineDivider(float lineDivider) {
        this.mLineDivider = lineDivider;
    }

    public void setIteMaxHeight(int maxHeight) {
        this.ITEM_MAX_HEIGHT = maxHeight;
    }

    public void setIteMinHeight(int minHeight) {
        this.ITEM_MIN_HEIGHT = minHeight;
    }

    private boolean mSpecialScale;

    private boolean mScore;

    public void setScore(boolean score) {
        mScore = score;
    }

    /**
     * Turns on labels for short ticks with values up to 15 (see drawScaleLine) and sets the centre
     * value in the same call.
     */
    public void setSpecialScaleAndDefaultValue(float defaultValue) {
        mSpecialScale = true;
        this.mValue = defaultValue;
    }

    public void setSpecialScale(boolean specialScale) {
        mSpecialScale = specialScale;
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private OnValueChangeListener mListener;

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cached for drawScaleLine and drawMiddleLine, which place the ticks and the marker from
        // mWidth; it is 0 until the first layout.
        mWidth = getWidth();
        mHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background first, then ticks and the centre marker, and the edge fades last so they lie
        // over the ticks beneath them.
        drawRulerRect(canvas);
        drawScaleLine(canvas);
        drawMiddleLine(canvas);
        drawLinearGradient(canvas);

    }

    /**
     * 直接在刻度尺上左右两边进行渐变效果
     *
     * @param canvas
     */
    private void drawLinearGradient(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float top = dip2px(TOP_PADDING);
        // Opaque white at x 0 fading to transparent at x 300, in raw pixels; CLAMP repeats the
        // transparent end colour up to the middle, so only the outer 300 px of the left half fade.
        LinearGradient linearGradient = new LinearGradient(0, 0, 300, 0, Color.parseColor("#ffffffff"), Color.parseColor("#00000000"),
                Shader.TileMode.CLAMP);
        mLinearPaint.setShader(linearGradient);
        RectF rect = new RectF(0, top, width / 2, height);//左半部分渐变
        canvas.drawRect(rect, mLinearPaint);
        // Mirror image for the right half: transparent until width - 300, then fading to opaque
        // white at the right edge.
        LinearGradient linearGraDient2 = new LinearGradient(width - 300, 0, width, 0, Color.parseColor("#00000000"), Color.parseColor("#ffffffff"),
                Shader.TileMode.CLAMP);//右半部分渐变
        mLinearPaint.setShader(linearGraDient2);
        RectF rect2 = new RectF(width / 2, top, width, height);
        canvas.drawRect(rect2, mLinearPaint);
    }


    private void initPant() {
        mLinePaint.setStrokeWidth(dip2px(mNormalLineWidth));
        mLinePaint.setColor(Color.parseColor(mNormalLineColor));

        mHeightLinePaint.setStrokeWidth(dip2px(mHeightLineWidth));
        mHeightLinePaint.setColor(Color.parseColor(mHeightLineColor));

        mRulerPaint.setColor(Color.parseColor("#F5F6FA"));

        mSelectCapPaint.setStrokeWidth(dip2px(mSelectWidth));
        mSelectCapPaint.setAntiAlias(true);
        mSelectCapPaint.setStyle(Paint.Style.STROKE);
        mSelectCapPaint.setColor(Color.parseColor(mSelectColor));

        mTriangleCapPaint.setAntiAlias(true);
        // Rounds the triangle's corners with a 14 px radius.
        mTriangleCapPaint.setPathEffect(new CornerPathEffect(14));
        mTriangleCapPaint.setColor(Color.parseColor(mSelectColor));

        mTextPaint.setTextSize(sp2px(TEXT_SIZE));
        mTextPaint.setColor(Color.parseColor(mTextColor));
        mTextPaint.setAntiAlias(true);
    }


    private int dip2px(float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 4 dp at density 2.75 is
        // 11.0 + 0.5, giving 11; 1.5 dp gives 4.125 + 0.5, giving 4.
        return (int) (dpValue * mDensity + 0.5f);
    }

    private int sp2px(float sp) {
        // Truncates without the half-pixel rounding of dip2px: 14 sp at density 2.75 is 38.5,
        // giving 38.
        return (int) (sp * mDensity);
    }

    private void drawRulerRect(Canvas canvas) {
        float top = dip2px(TOP_PADDING);
        RectF rectF = new RectF(0, top, getWidth(), getHeight());
        //该方法用于在画布上绘制矩形
        canvas.drawRect(rectF, mRulerPaint);
    }

    private String formtText(float value) {
        // Floors before dropping the fraction, so 49.9 is labelled 49 and -0.5 is labelled -1.
        Float f = new Float(Math.floor(value));
        return String.valueOf(f.intValue());
    }

    private void drawScaleLine(Canvas canvas) {
        canvas.save();
        float right = mWidth;

        float top = dip2px(TOP_PADDING);
        // Tall ticks run from the top padding down ITEM_MAX_HEIGHT dp; short ticks stop at min,
        // ITEM_MIN_HEIGHT dp down.
        float bottom = top + dip2px(ITEM_MAX_HEIGHT);
        float textBottom;

        // Labels sit on a baseline 12 dp above the bottom edge.
        textBottom = getHeight() - dip2px(ITEM_TEXT_PADDING_BOTTOM);

        float min = top + dip2px(ITEM_MIN_HEIGHT);

        /**
         *  最后乘的数字是滑动的最大范围.此时我定的是2倍屏幕大小
         */
        int mid = 2;
        int count = 0;
        // Each pass draws one tick on each side of the centre, des ticks away, with ticks
        // mLineDivider * mDensity px apart; i steps by twice that, so the loop reaches about 2 *
        // mWidth px per side. Example: width 1080, divider 7, density 3 gives 21 px ticks, i
        // stepping by 42 up to 4320, so 103 passes. Ticks past the edges are skipped by the x
        // checks below.
        for (float i = 0; i <= mWidth * 2 * mid; i += mLineDivider * 2 * mDensity, count++) {
            float des = count;
            /**
             * x轴绘制填入的间隔,注意有些机型mWidth/2.0f (即小数点后的0)可能在刻度尺的滑动上有细微的差别
             */
            float x = mWidth / 2 - mMove + mLineDivider * des * mDensity;
            //右边
            float value = mValue + des;

            // The right side stops at the right edge less padding and at mMaxValue.
            if (x + getPaddingRight() < right && value <= mMaxValue) {
                // A tall tick takes precedence over a short one; with high 10, short 5 and mValue
                // 50, 50 is tall and labelled, 55 is short, and 51 to 54 draw nothing because they
                // are multiples of neither.
                if (value % mHighModel == 0) {
                    //大刻度
                    canvas.drawLine(x, top, x, bottom, mHeightLinePaint);
                    if (value > mMaxValue) {

                    } else {
                        String text = formtText(value);
                        float start = countLeftStart(text, x);
                        // 绘制文本
                        canvas.drawText(text, start, textBottom, mTextPaint);
                    }
                } else if (mShortModelCount > 0) {
                    if (value % mShortModel == 0) {
                        //短刻度
                        canvas.drawLine(x, top, x, min, mLinePaint);
                        // With special scale on, short ticks with values up to 15 are labelled
                        // too.
                        if (mSpecialScale) {
                            if (value > 15) {
                            } else {
                                String text = formtText(value);
                                float start = countLeftStart(text, x);
                                // 绘制文本
                                canvas.drawText(text, start, textBottom, mTextPaint);
                            }
                        }
                    }
                }
            }

            //左边
            float value2 = mValue - des;
            // Mirror of the right side; at des 0 both sides resolve to the same centre tick.
            float x2 = mWidth / 2 - mMove - des * mLineDivider * mDensity;

            // The left side stops at the left padding and at mDefaultMinValue.
            if (x2 > getPaddingLeft() && value2 >= mDefaultMinValue) {
                if (value2 % mHighModel == 0) {
                    //大刻度
                    canvas.drawLine(x2, top, x2, bottom, mHeightLinePaint);
                    if (value2 < 0) {
                    } else {
                        String text = formtText(value2);
                        float start = countLeftStart(text, x2);
                        // 绘制文本
                        canvas.drawText(text, start, textBottom, mTextPaint);
                    }
                } else if (mShortModelCount > 0) {
                    if (value2 % mShortModel == 0) {
                        //短刻度
                        canvas.drawLine(x2, top, x2, min, mLinePaint);
                        if (mSpecialScale) {
                            if (value2 > 15) {
                            } else {
                                String text = formtText(value2);
                                float start = countLeftStart(text, x2);
                                // 绘制文本
                                canvas.drawText(text, start, textBottom, mTextPaint);
                            }
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * 计算文本所在宽度的起始点
     *
     * @return
     */
    private float countLeftStart(String text, float x) {
        // Centres the label on the tick by moving it left by half its measured width.
        float length = Layout.getDesiredWidth(text, mTextPaint);
        return x - length / 2;
    }

    private void drawMiddleLine(Canvas canvas) {
        canvas.save();
        trianglePath.reset();
        int top = dip2px(TOP_PADDING);
        // The marker is a downward triangle 18 dp wide and 13 dp tall at the top padding, with a
        // vertical line mSelectHeight dp long through the centre.
        int x = mWidth / 2;
        trianglePath.moveTo(x - dip2px(9), top);
        trianglePath.lineTo(x + dip2px(9), top);
        trianglePath.lineTo(x, top + dip2px(13));
        trianglePath.close();
        canvas.drawPath(trianglePath, mTriangleCapPaint);
        int bottom = top + dip2px(mSelectHeight);
        canvas.drawLine(mWidth / 2, top, mWidth / 2, bottom, mSelectCapPaint);
        canvas.restore();
    }

    /**
     * Last x seen from touch or from the Scroller; each move adds the difference from it to mMove.
     */
    private int mLastX;
    /**
     * Pixels dragged but not yet turned into whole ticks; a positive value shifts the ticks left
     * and raises mValue.
     */
    private int mMove;

    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMinVelocity;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        int x = (int) event.getX();
        if (mVelocityTracker == null) {
            //若为null，则创建一个VelocityTracker对象
            mVelocityTracker = VelocityTracker.obtain();
        }
        //把事件传递给VelocityTracker对象
        mVelocityTracker.addMovement(event);
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                // Stops any running fling so the finger takes over, and starts the drag offset
                // from 0.
                mScroller.forceFinished(true);
                mLastX = x;
                mMove = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging left makes this positive, which raises the value.
                mMove += (mLastX - x);
                changeMoveAndValue();
                break;
            // Handled the same way as ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                mMove += (mLastX - x);
                //计算滑动到刻度
                countMoveEnd();
                countVelocityTracker(event);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return false;
            case MotionEvent.ACTION_UP:
                mMove += (mLastX - x);
                //计算滑动到刻度
                countMoveEnd();
                // The snap runs before the fling starts; countMoveEnd sets mLastX to 0, which
                // matches the fling's start x of 0, so computeScroll measures its deltas from
                // there.
                countVelocityTracker(event);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return false;
        }
        // Only DOWN and MOVE reach this point, so the next MOVE measures from this position.
        mLastX = x;
        return true;
    }

    /**
     * 获取手指在View上的速度
     *
     * @param event
     */
    private void countVelocityTracker(MotionEvent event) {
        mVelocityTracker.computeCurrentVelocity(1000);//计算1000毫秒的速度
        float xVelocity = mVelocityTracker.getXVelocity();//获取横向速度，大于0向右滑动，反之向左
        // Flings only above the system minimum speed; the Scroller x starts at 0 with no bounds,
        // and the value range is kept by the clamping in changeMoveAndValue.
        if (Math.abs(xVelocity) > mMinVelocity) {
            //调用滑动
            mScroller.fling(0, 0, (int) xVelocity, 0,
                    Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }

    }

    private void changeMoveAndValue() {
        // Turns whole tick widths into value steps, truncating toward zero: with 21 px ticks,
        // mMove 50 gives 2, mValue + 2 and mMove 50 - 42 = 8; mMove -50 gives -2 and leaves -8.
        // The compound assignment below truncates the result to int.
        int tempValue = (int) (mMove / (mLineDivider * mDensity));
        if (Math.abs(tempValue) > 0) {
            mValue = mValue + tempValue;
            mMove -= tempValue * mLineDivider * mDensity;
        }
        // Clamps only once the value is a full unit past a limit: with min 0, mValue -1 becomes 0,
        // and the leftover offset and any fling are dropped.
        if (mValue <= mDefaultMinValue - 1 || mValue >= mMaxValue + 1) {
            if (mValue <= mDefaultMinValue) {
                mValue = mDefaultMinValue;
            } else {
                mValue = mMaxValue;
            }
            // 当超过最大值或小于最小值
            mMove = 0;
            mScroller.forceFinished(true);
        }
        notifyValueChange();
        postInvalidate();
    }

    /**
     * 之后微调整,刻度尺最终停留的位置
     */
    private void countMoveEnd() {
        //回弹
        int sign = Math.round(mMove / (mLineDivider * mDensity));
        // Rounds the leftover offset to the nearest tick: mMove 12 with 21 px ticks is 0.57, which
        // adds 1.
        mValue = mValue + sign;
        // Then rounds to the nearest multiple of mShortModel, with halves going up: with short 5,
        // 52 gives 10.4 and becomes 50, and 53 gives 10.6 and becomes 55.
        BigDecimal bigDecimal = new BigDecimal(mValue / mShortModel);
        float floatValue = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        mValue = floatValue * mShortModel;

        // The result is kept within mDefaultMinValue..mMaxValue.
        if (mValue <= mDefaultMinValue) {
            mValue = mDefaultMinValue;
        }
        if (mValue > mMaxValue) {
            mValue = mMaxValue;
        }
        // Resets the drag state; mLastX 0 matches the start x of a fling begun right after.
        mLastX = 0;
        mMove = 0;
        notifyValueChange();
        postInvalidate();
    }

    private float mCurrentValue;

    private void notifyValueChange() {
        if (mListener != null) {
            float currentValue = mValue;
            // Reports a value only when it falls on a short tick and differs from the last one
            // reported; mCurrentValue starts at 0, so a first value of 0 is not reported.
            if (currentValue % mShortModel == 0 && mCurrentValue != currentValue) {
                mCurrentValue = currentValue;
                mListener.onValueChange(currentValue);
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a fling runs, reaching its final x snaps through countMoveEnd; otherwise the x
        // delta goes through the drag path, whose postInvalidate brings the next computeScroll. A
        // clamp in changeMoveAndValue stops the Scroller, which leaves the value at the limit
        // without a snap.
        if (mScroller.computeScrollOffset()) {
            if (mScroller.getCurrX() == mScroller.getFinalX()) { // over
                countMoveEnd();
            } else {
                int xPosition = mScroller.getCurrX();
                mMove += (mLastX - xPosition);
                changeMoveAndValue();
                mLastX = xPosition;
            }
        }
    }

}
