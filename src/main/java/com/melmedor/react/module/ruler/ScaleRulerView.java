/*
 * Draws a horizontally scrollable ruler with a fixed centre marker and turns drags and flings into
 * a selected value for a listener. Values are kept internally as tick counts: when the model is 1
 * the setters multiply by 10, so one tick is a tenth. Touch movement builds up a pixel offset in
 * mMove, changeMoveAndValue turns whole tick widths of it into value changes, and countMoveEnd
 * snaps what is left when the finger lifts or a fling ends. A Scroller fling is replayed through
 * computeScroll into the same two methods, and onDraw redraws the ticks around mValue shifted by
 * mMove. setModel must be called before the value setters, because they read the model.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ScaleRulerView extends View {
    private float mDensity;
    private int mWidth, mHeight;
    private static final int ITEM_TEXT_PADDING_BOTTOM = 12;
    private static final int TOP_PADDING = 4;

    private OnValueChangeListener mListener;

    /**
     * mLastX is the last touch or scroller x. mMove holds the pixels not yet turned into whole
     * ticks; a positive value shifts the scale left and raises the value.
     */
    private int mLastX, mMove;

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

    /**
     * Last value reported, before the special-scale mapping; it starts at 0, so a first computed
     * value of 0 sends no callback.
     */
    private float mCurrentValue;
    private boolean mSpecialScale;
    /**
     * Internal tick index under the centre marker; these initial values are overwritten by init.
     */
    private float mValue = 50;
    private float mMaxValue = 100;
    private float mDefaultMinValue = 0;
    private float mLineDivider = 7;
    /**
     * The underscored fields hold tick spacing in internal units, for example model 1 with
     * minDivider 0.5 gives long ticks every 10 and short ticks every 5.
     */
    private float mHighModel;
    private float mHighModel_;
    private float mShortModel;
    private float mShortModel_;

    private Paint mLinePaint = new Paint();
    private Paint mHeightLinePaint = new Paint();
    private Paint mSelectCapPaint = new Paint();
    private Paint mTriangleCapPaint = new Paint();
    private Paint mRulerPaint = new Paint();
    private Paint mLinearPaint = new Paint();
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMinVelocity;

    private Path trianglePath = new Path();
    private boolean mScore;

    public ScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected void init(Context context) {
        // Runs first, because setMaxValue, setMinValue and setDefaultValue scale by 10 only once
        // mHighModel is 1, turning max 100 into 1000.
        setModel(1, 0.5f);
        setMaxValue(100);
        setMinValue(0);
        setDefaultValue(0);
        // Must be set before initPant, since dip2px multiplies by mDensity.
        mDensity = context.getResources().getDisplayMetrics().density;
        initPant();

        mScroller = new Scroller(context);
        mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    /**
     * 设置几进制的参数，model 为 1 时按十进制处理
     *
     * @param model      模式
     * @param minDivider 每次变化的.x
     */
    public void setModel(float model, float minDivider) {
        this.mHighModel = model;
        this.mShortModel = minDivider;
        // In decimal mode both spacings are scaled into tenths, for example minDivider 0.1 gives a
        // short tick on every internal unit.
        if (mHighModel == 1) {
            mHighModel_ = 10f;
            mShortModel_ = minDivider * 10f;
        } else {
            mHighModel_ = mHighModel;
            mShortModel_ = minDivider;
        }
    }

    //设置默认值
    public void setDefaultValue(float value) {
        // For example, 2.5 in decimal mode is stored as tick 25.
        if (mHighModel == 1) {
            this.mValue = value * 10f;
        } else
            this.mValue = value;
    }

    //设置最大值
    public void setMaxValue(float max) {
        if (mHighModel == 1) {
            this.mMaxValue = max * 10f;
        } else
            this.mMaxValue = max;
    }

    //设置最小值
    public void setMinValue(float min) {
        if (mHighModel == 1) {
            this.mDefaultMinValue = min * 10f;
        } else
            this.mDefaultMinValue = min;
    }


    public void setLineDivider(float mLineDivider) {
        this.mLineDivider = mLineDivider;
    }

    public void setIteMaxHeight(int height) {
        ITEM_MAX_HEIGHT = height;
    }

    public void setIteMinHeight(int height) {
        ITEM_MIN_HEIGHT = height;
    }

    public void setScore(boolean score) {
        this.mScore = score;
    }

    /**
     * Inverse of the mapping in notifyValueChange: 0.25, about 1/3 and 0.5 go to ticks 5, 10 and
     * 15, 0 stays 0, and any other v goes to (v + 1) * 10, so 2 is stored as 30.
     */
    public void setSpecialScaleAndDefaultValue(float value) {
        this.mSpecialScale = true;
        if (mHighModel == 1) {
            if (value == 0.25f) {
                this.mValue = 0.5f * 10;
            } else if (value >= 0.33f && value <= 0.34f) {
                this.mValue = 1.0f * 10;
            } else if (value == 0.5f) {
                this.mValue = 1.5f * 10;
            } else if (value == 0f) {
                this.mValue = 0;
            } else
                this.mValue = (value + 1) * 10f;
        } else
            this.mValue = value;
    }

    public void setSpecialScale(boolean status) {
        this.mSpecialScale = status;
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cached for drawScaleLine and drawMiddleLine, which centre on mWidth / 2.
        mWidth = getWidth();
        mHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient is drawn last so it fades the ticks and labels near both edges.
        drawRulerRect(canvas);
        drawScaleLine(canvas);
        drawMiddleLine(canvas);
        drawLinearGradient(canvas);
    }


    private void drawLinearGradient(Canvas canvas) {
        int cw = getWidth();
        int ch = getHeight();

        float startY = dip2px(TOP_PADDING);
        float endX = cw / 2;
        float endY = ch;

        // Opaque white at x = 0 fades to transparent at 300 px; CLAMP keeps the rest of the left
        // half transparent, so wide views show the ruler clearly in the middle.
        LinearGradient linearGradient = new LinearGradient(0,0, 300,
                0, Color.parseColor("#ffffffff"),
                Color.parseColor("#00000000"), Shader.TileMode.CLAMP);
        mLinearPaint.setShader(linearGradient);
        canvas.drawRect(new RectF(0, startY, endX, endY), mLinearPaint);

        LinearGradient linearGradientRight = new LinearGradient(cw - 300,0, cw, 0
                , Color.parseColor("#00000000"), Color.parseColor("#ffffffff")
                , Shader.TileMode.CLAMP);
        mLinearPaint.setShader(linearGradientRight);
        canvas.drawRect(new RectF(endX, startY, cw, endY), mLinearPaint);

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
        // Adds 0.5 before truncating so the result rounds to the nearest pixel, for example 14 dp
        // at density 2.625 gives 36.75 + 0.5, which becomes 37.
        return (int) (dpValue * mDensity + 0.5f);
    }

    private int sp2px(float dpValue) {
        // Truncates without rounding, unlike dip2px.
        return (int) (dpValue * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 尺子的背景色
     */
    private void drawRulerRect(Canvas canvas) {
        float startY = dip2px(TOP_PADDING);
        canvas.drawRect(new RectF(0, startY, getWidth(),
                getHeight()), mRulerPaint);
    }


    /**
     * Label for an internal tick: decimal mode shows floor(value / 10), special scale shows the
     * fractions for ticks 5, 10 and 15 and otherwise the whole part minus one, never below 0.
     */
    private String formtText(float value) {
        int intValue;
        String result;
        if (mHighModel == 1) {
            if (mSpecialScale) {
                value = value / 10;
                if (value == 0.5f) {
                    result = "1/4";
                } else if (value == 1f) {
                    result = "1/3";
                } else if (value == 1.5f) {
                    result = "1/2";
                } else {
                    // For example, tick 30 gives 3.0, shown as "2", and tick 20 gives "1".
                    intValue = new Float(Math.floor(value)).intValue();
                    intValue--;
                    if (intValue <= 0) {
                        intValue = 0;
                    }
                    result = String.valueOf(intValue);
                }
            } else {
                intValue = new Float(Math.floor(value / 10f)).intValue();
                result = String.valueOf(intValue);
            }
        } else {
            intValue = new Float(Math.floor(value)).intValue();
            result = String.valueOf(intValue);
        }
        return result;
    }

    private void drawScaleLine(Canvas canvas) {
        canvas.save();
        int startX = mWidth;
        float startY = dip2px(TOP_PADDING);
        float longEndY = startY + dip2px(ITEM_MAX_HEIGHT);
        float shortEndY = startY + dip2px(ITEM_MIN_HEIGHT);
        int textY = getHeight() - dip2px(ITEM_TEXT_PADDING_BOTTOM);
        float caculateLine;
        float caculareValue;
        String caculatetext;
        int count = 0;
        float x;
        float leftCount = 0;
        // Each pass draws one tick on each side of the centre, and leftCount grows by two tick
        // widths, so the loop stops after roughly four view widths of ticks.
        while (leftCount <= startX * 4) {
            // Tick positions are measured from the centre, shifted left by the pending mMove,
            // count ticks apart, mLineDivider dp each.
            caculateLine = mWidth / 2 - mMove + (count * mLineDivider) * mDensity;
            caculareValue = mValue + count;
            // Ticks to the right are skipped once they pass the right padding or go above
            // mMaxValue.
            if (caculateLine + getPaddingRight() < mWidth && caculareValue <= mMaxValue) {
                // Only multiples of the long or short spacing are drawn; other internal units
                // leave a gap, so in decimal mode with minDivider 0.5, ticks 1 to 4 draw nothing.
                if (caculareValue % mHighModel_ == 0) {
                    canvas.drawLine(caculateLine, startY, caculateLine, longEndY, mHeightLinePaint);
                    if (caculareValue <= mMaxValue) {
                        caculatetext = formtText(caculareValue);
                        x = countLeftStart(caculatetext, caculateLine);
                        canvas.drawText(caculatetext, x, textY, mTextPaint);
                    }
                } else if (caculareValue % mShortModel_ == 0) {
                    canvas.drawLine(caculateLine, startY, caculateLine, shortEndY, mLinePaint);
                    // In special scale, short ticks up to 15 also get labels, so ticks 5 and 15
                    // show "1/4" and "1/2".
                    if (mSpecialScale && caculareValue <= 15) {
                        caculatetext = formtText(caculareValue);
                        x = countLeftStart(caculatetext, caculateLine);
                        canvas.drawText(caculatetext, x, textY, mTextPaint);
                    }
                }
            }

            // Mirror of the right side: stops at the left padding or below mDefaultMinValue.
            caculareValue = mValue - count;
            caculateLine = mWidth / 2 - mMove - (count * mLineDivider) * mDensity;
            if (caculateLine > getPaddingLeft() && caculareValue >= mDefaultMinValue) {
                if (caculareValue % mHighModel_ == 0) {
                    canvas.drawLine(caculateLine, startY, caculateLine, longEndY, mHeightLinePaint);
                    if (caculareValue >= 0) {
                        caculatetext = formtText(caculareValue);
                        x = countLeftStart(caculatetext, caculateLine);
                        canvas.drawText(caculatetext, x, textY, mTextPaint);
                    }
                } else if (caculareValue % mShortModel_ == 0) {
                    canvas.drawLine(caculateLine, startY, caculateLine, shortEndY, mLinePaint);
                    if (mSpecialScale && caculareValue <= 15) {
                        caculatetext = formtText(caculareValue);
                        x = countLeftStart(caculatetext, caculateLine);
                        canvas.drawText(caculatetext, x, textY, mTextPaint);
                    }
                }
            }
            leftCount += (mLineDivider * 2 * mDensity);
            count++;
        }

        canvas.restore();
    }

    private float countLeftStart(String textstr, float x) {
        // Centres the label on the tick by shifting it left by half its measured width.
        float textWidth = Layout.getDesiredWidth(textstr, mTextPaint);
        return x - textWidth / 2;
    }

    //画中间值的线
    private void drawMiddleLine(Canvas canvas) {
        canvas.save();
        trianglePath.reset();
        int startY = dip2px(TOP_PADDING);
        int centerX = mWidth / 2;
        // Triangle 18 dp wide and 13 dp tall, pointing down from the top padding to the centre
        // line.
        trianglePath.moveTo(centerX - dip2px(9), startY);
        trianglePath.lineTo(centerX + dip2px(9), startY);
        trianglePath.lineTo(centerX, startY + dip2px(13));
        trianglePath.close();
        canvas.drawPath(trianglePath, mTriangleCapPaint);
        int endY = startY + dip2px(mSelectHeight);
        canvas.drawLine(mWidth / 2, startY, mWidth / 2, endY, mSelectCapPaint);

        canvas.restore();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        // A tracker is obtained on the first event of each gesture and recycled on UP or CANCEL.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops any fling still running, so a touch catches the ruler where it is.
                mScroller.forceFinished(true);
                mLastX = x;
                mMove = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes mLastX - x positive, which raises the value.
                mMove = mMove + (mLastX - x);
                changeMoveAndValue();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Adds the final movement, snaps to a tick, then starts a fling from the release
                // velocity.
                mMove += (mLastX - x);
                countMoveEnd();
                countVelocityTracker(event);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Returning here skips mLastX = x, so mLastX keeps the 0 set by countMoveEnd,
                // which is where the fling's scroller x starts.
                return false;
        }
        mLastX = x;
        return true;
    }


    /**
     * 计算当前click之后的X轴的速度
     */
    private void countVelocityTracker(MotionEvent event) {
        // Velocity in pixels per second, measured against the system minimum fling velocity.
        mVelocityTracker.computeCurrentVelocity(1000);//初始化velocityTracker，传入的参数是统计多少毫秒，
        float xVelocity = mVelocityTracker.getXVelocity();
        if (Math.abs(xVelocity) > mMinVelocity) {
            // The fling starts at x = 0 with no bounds; the value clamp in changeMoveAndValue
            // stops it at the ruler ends.
            mScroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    private void changeMoveAndValue() {
        // Turns whole tick widths into value steps and keeps the remainder, for example 7 dp at
        // density 2 is 14 px, so mMove 30 adds 2 ticks and leaves 2 px.
        int tempValue = (int) (mMove / (mLineDivider * mDensity));
        mValue = mValue + tempValue;
        mMove = (int) (mMove - tempValue * mLineDivider * mDensity);
        // Clamps only after going one full tick past either end, then drops the offset and stops
        // the fling.
        if (mValue <= mDefaultMinValue - 1 || mValue >= mMaxValue + 1) {
            if (mValue <= mDefaultMinValue)
                mValue = mDefaultMinValue;
            else {
                mValue = mMaxValue;
            }
            mMove = 0;
            mScroller.forceFinished(true);
        }
        notifyValueChange();
        postInvalidate();
    }

    /**
     * @description 滑动结束后对齐到最近的刻度
     */
    private void countMoveEnd() {
        // Rounds the leftover pixels to the nearest tick, for example 9 px of 14 adds one tick.
        int roundValue = Math.round(mMove / (mLineDivider * mDensity));
        mValue = mValue + roundValue;
        if (mHighModel == 1f) {
            float tempModel = mValue / 10f;
            // Floors to a multiple of minDivider in public units, for example tick 37 is 3.7, 3.7
            // % 0.5 is 0.2, so the value becomes tick 35.
            mValue = (tempModel - tempModel % mShortModel) * 10f;
        }
        if (mValue <= mDefaultMinValue) {
            mValue = mDefaultMinValue;
        }
        if (mValue > mMaxValue) {
            mValue = mMaxValue;
        }
        // Resets the origin to 0 so a following fling, whose scroller x starts at 0, is measured
        // from it.
        mLastX = 0;
        mMove = 0;

        notifyValueChange();
        postInvalidate();
    }


    private void notifyValueChange() {
        if (mListener != null) {
            float curValue = mValue;
            if (mHighModel == 1f) {
                curValue = curValue / 10f;
                if (mShortModel == 0.1f) {
                    // Rounds to one decimal; the US symbols make the formatted text use a '.' that
                    // Float.valueOf can parse.
                    DecimalFormat df = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
                    curValue = Float.valueOf(df.format(curValue));
                } else {
                    // Floors to the nearest multiple of minDivider.
                    curValue = curValue - curValue % mShortModel;
                }
            }
            // Only changes from the last reported value trigger a callback, so small moves within
            // one step stay silent.
            if (mCurrentValue != curValue) {
                mCurrentValue = curValue;
                if (mSpecialScale) {
                    // Special scale maps ruler positions 0.5, 1.0 and 1.5 to 1/4, 1/3 and 1/2, and
                    // any other position n to n - 1, never below 0.
                    if (curValue == 0.5f) {
                        curValue = 0.25f;
                    } else if (curValue == 1.0f) {
                        curValue = 1f / 3f;
                    } else if (curValue == 1.5f) {
                        curValue = 0.5f;
                    } else {
                        curValue = curValue - 1;
                        if (curValue <= 0) {
                            curValue = 0;
                        }
                    }
                }
                mListener.onValueChange(curValue);
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // When the fling reaches its end, the leftover offset is snapped to a tick instead of
            // applied as one more step.
            if (mScroller.getCurrX() == mScroller.getFinalX()) {
                countMoveEnd();
            } else {
                int currX = mScroller.getCurrX();
                // The scroller's x grows in the fling direction, so the change is subtracted like
                // a finger move, and each step posts a redraw that calls computeScroll again.
                mMove += (mLastX - currX);
                changeMoveAndValue();
                mLastX = currX;
            }
        }
    }


    /**
     * Gets the value in public units after the decimal and special-scale conversions in
     * notifyValueChange.
     */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
