/*
 * Draws a radar chart: a regular polygon web with dashed inner rings, a translucent filled shape
 * and a line with dots joining one value per vertex, plus text labels outside the vertices.
 * onLayout fixes the center and radius, and calculate() derives the offset of the next spoke's
 * tip. Each sector is then drawn in a frame where the current spoke points along +x and the next
 * spoke sits at that offset, and the canvas is rotated by one center angle per sector. drawRadar
 * draws the labels unrotated, then rotates odd polygons by -90 degrees and draws the fill, the
 * outline, then the rings, spokes and values. The setters only store state and never invalidate.
 */
package com.melmedor.react.module.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RadarView extends View {

    private int mHeight;
    private int mWidth;

    /**
     * Set in onLayout to half the view's width and height; every rotation and every point is
     * measured from it.
     */
    private Point mCenterPoint = new Point();// 中心点
    /**
     * The manager sets this to the number of values, so sides and values normally match.
     */
    private int mPolygon = 5;// 多边形的边数
    /**
     * Starts at 72 degrees for the default five sides and is replaced by setPolygon; canvas.rotate
     * takes this degree value, while the trig calls use the radian field below.
     */
    private float mCenterAngle = 360f / mPolygon;// 中心角的角度
    private double mCenterAngleRadian = (360f / mPolygon * Math.PI / 180);// 中心角的弧度 *Math.PI / 180
    /**
     * A 200 px placeholder until onLayout replaces it with the smaller of a third of the shorter
     * side and 120dp.
     */
    private int mLinelLength = 200;// 从中心点到边缘点的距离

    /**
     * One value per vertex, scaled against maxValue: maxValue reaches the outline and 0 the
     * center.
     */
    private float[] mValueArray;//内部数据

    /**
     * Float copy of mLinelLength made by calculate(); all drawing measures the radius from this.
     */
    private float pxLine;//中心点到边缘的距离
    /**
     * Offset from the center to the next spoke's tip, in the frame where the current spoke lies
     * along +x; scaling it by a fraction gives the point at that fraction of the next spoke.
     */
    private double endBorderX;
    private double endBorderY;

    private Paint mBisectorPaint = new Paint();// 中线的画笔
    private Paint mBoardPaint = new Paint();// 轮廓画笔
    private Paint mImaginaryPaint = new Paint();// 虚线画笔
    /**
     * Shared scratch path: each drawing step resets it before building its own shape.
     */
    private Path mImaginaryPath = new Path();

    private float mFilamentWidth = 1f;// 线的宽度
    private float mBoardWidth = 2f;//轮廓线的宽度
    private String mNomerColors = "#F2F2F2";// 基础颜色


    //中间部分参数
    private String[] mValueTextArray;
    private float maxValue = 100f;//最大值
    private float valueDivider = 20f;//最小划分
    /**
     * Initially 100 / 20 = 5, giving dashed rings at 20, 40, 60 and 80 percent of the radius; the
     * full radius is the solid outline.
     */
    private int dividerCount = (int) (maxValue / valueDivider);
    private Paint mValueCirclePaint = new Paint();//数值圆点画笔
    private Paint mValueLinePaint = new Paint();// 数值连接线画笔
    private TextPaint mValueTextPaint = new TextPaint();//数值描述画笔
    private Paint mBackPaint = new TextPaint();// 背景颜色画笔


    private String mValueColors = "#22D49E";//数值颜色
    /**
     * The dot is a 4dp colored disc drawn over a white disc 1.5dp larger, leaving a white ring
     * around it.
     */
    private float mValueRaidus = 4f;//数值园点大小
    private float mInterspaceWidth = 1.5f;//数值底点的间隙距离

    private float mTextSize = 14f;//字体大小
    private String mTextColor = "#000000";//字体颜色


    /**
     * Display density read in init(); dip2px multiplies by it.
     */
    private float mDensity;

    // 图形边缘的背景颜色是valueColor的颜色，bgAlpha是透明度
    private int bgAlpha = 0x29;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Adds 0.5 before truncating, so positive values round to nearest: 120dp at density 2.75 is
     * 330 + 0.5, truncated to 330; 1.5dp at density 3 is 4.5 + 0.5, giving 5.
     */
    private int dip2px(float dpValue) {
        return (int) (dpValue * mDensity + 0.5f);
    }

    /**
     * Truncates, without the rounding offset that dip2px adds.
     */
    private int sp2px(float dpValue) {
        return (int) (dpValue * mDensity);
    }


    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
     * color fails here and leaves the paints unchanged.
     */
    public void setNomerColors(String nomerColors) {
        mNomerColors = nomerColors;
        mBisectorPaint.setColor(Color.parseColor(nomerColors));
        mBoardPaint.setColor(Color.parseColor(nomerColors));
        mImaginaryPaint.setColor(Color.parseColor(nomerColors));
    }

    /**
     * The field has to change too, because drawValueCircle parses mValueColors again for every
     * dot; the fill paint gets the same RGB at the fixed bgAlpha.
     */
    public void setValueColors(String valueColors) {
        this.mValueColors = valueColors;
        mValueCirclePaint.setColor(Color.parseColor(valueColors));
        mValueLinePaint.setColor(Color.parseColor(valueColors));
        int[] rgb = colorOf(Color.parseColor(valueColors));
        // bgAlpha 0x29 is 41 of 255, about 16 percent opacity.
        mBackPaint.setARGB(bgAlpha, rgb[0], rgb[1], rgb[2]);
    }

    // 初始化画笔
    private void initPant() {
        //由中心点到结束点的线
        mBisectorPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths and text size are in dp and are converted once here, using the density
        // that init() reads first.
        mBisectorPaint.setStrokeWidth(dip2px(mFilamentWidth));
        mBisectorPaint.setAntiAlias(true);//抗锯齿
        mBisectorPaint.setColor(Color.parseColor(mNomerColors));

        //轮廓线
        mBoardPaint.setStyle(Paint.Style.STROKE);
        mBoardPaint.setStrokeWidth(dip2px(mBoardWidth));
        mBoardPaint.setStrokeJoin(Paint.Join.ROUND);
        mBoardPaint.setAntiAlias(true);//抗锯齿
        mBoardPaint.setColor(Color.parseColor(mNomerColors));

        //虚线
        mImaginaryPaint.setStyle(Paint.Style.STROKE);
        mImaginaryPaint.setStrokeWidth(dip2px(mFilamentWidth));
        // 设置虚线的间隔和点的长度，参数说明(float intervals[], float phase)
        // intervals：直线的长度和空白间隔的长度的宽度；
        // phase:偏移量；
        DashPathEffect pathEffect = new DashPathEffect(new float[]{20f, 20f}, 0f);
        // Dashes and gaps are 20 px each, with no density scaling.
        mImaginaryPaint.setPathEffect(pathEffect);
        mImaginaryPaint.setAntiAlias(true);//抗锯齿
        mImaginaryPaint.setColor(Color.parseColor(mNomerColors));

        //数值圆点
        mValueCirclePaint.setStyle(Paint.Style.FILL);// 填充画笔
        mValueCirclePaint.setAntiAlias(true);//抗锯齿
        mValueCirclePaint.setColor(Color.parseColor(mValueColors));

        //连接线
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        // Value lines are half the dot radius thick, 2dp.
        mValueLinePaint.setStrokeWidth(dip2px(mValueRaidus / 2));
        mValueLinePaint.setAntiAlias(true);//抗锯齿
        mValueLinePaint.setColor(Color.parseColor(mValueColors));

        //背景
        mBackPaint.setStyle(Paint.Style.FILL);
        //设置画笔属性
        mBackPaint.setAntiAlias(true);//抗锯齿
        int[] rgb = colorOf(Color.parseColor(mValueColors));
        mBackPaint.setARGB(bgAlpha, rgb[0], rgb[1], rgb[2]);

        //值
        mValueTextPaint.setAntiAlias(true);//抗锯齿
        mValueTextPaint.setColor(Color.parseColor(mTextColor));
        mValueTextPaint.setFakeBoldText(true); //设置是否为粗体文字
        mValueTextPaint.setTextSize(dip2px(mTextSize));//字体大小
    }

    // 将ARGB转换成ARGB[]
    private int[] colorOf(int color) {

        // The array order is red, green, blue, alpha; callers read indexes 0 to 2 and supply their
        // own alpha.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int a = (color >> 24) & 0xFF;

        return new int[]{r, g, b, a};
    }

    /**
     * onLayout and setPolygon call this so the next-spoke offset matches the current radius and
     * angle; for example, a pentagon with radius 100 gives cos 72° × 100 ≈ 30.9 and sin 72° × 100
     * ≈ 95.1.
     */
    private void calculate() {
        //圆点到边框的距离
        pxLine = (float) mLinelLength;

        //离果背景border需要画线的点
        endBorderX = (Math.cos(mCenterAngleRadian) * pxLine);
        endBorderY = (Math.sin(mCenterAngleRadian) * pxLine);
    }

    public void setPolygon(int polygon) {
        Float polygonFloat = new Float(polygon);
        this.mPolygon = polygon;
        this.mCenterAngle = 360f / polygonFloat;
        // 6.283185307179586 is 2π, so this equals the degree-based formula of the initial value. A
        // polygon of 0 makes both angles infinite, because float and double division by zero does
        // not throw.
        this.mCenterAngleRadian = (6.283185307179586D / polygonFloat);

        // Before the first layout this uses the 200 px placeholder radius.
        calculate();
    }

    public void setDividerConfig(float maxValue, float valueDivider) {
        this.maxValue = maxValue;
        this.valueDivider = valueDivider;
        // The count is truncated: maxValue 100 with step 30 gives 3, so rings sit at one and two
        // thirds of the radius, not at 30 and 60.
        this.dividerCount = (int) (maxValue / valueDivider);
    }

    public void setValueArray(float[] valueArray) {
        // The array is kept as given; drawValue skips any vertex index past its end.
        this.mValueArray = valueArray;
    }

    public void setValueTextArray(String[] mValueTextArray) {
        // Label i sits beside vertex i; drawText stops at whichever ends first, this array or the
        // side count.
        this.mValueTextArray = mValueTextArray;
    }

    private void init(Context context) {
        // 屏幕像素密度的比例
        mDensity = context.getResources().getDisplayMetrics().density;

        // The paints are set up after the density is known, because their widths and text size
        // depend on it.
        initPant();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The center and radius are recomputed on each layout pass; a 300 x 600 px view at density
        // 2 gets radius min(100, 240) = 100.
        mWidth = getWidth();
        mHeight = getHeight();
        // 获取中心点坐标
        mCenterPoint.set(mWidth / 2, mHeight / 2);
        // 计算半径这里做了适配，这个半径等于控件宽或高的三分之一
        mLinelLength = Math.min(Math.min(mWidth, mHeight) / 3, dip2px(120));

        calculate();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRadar(canvas);
    }

    //阴影部分
    private void drawBackround(Canvas canvas) {
        // With no values there is no filled shape; the outline and rings are still drawn.
        if (mValueArray == null || mValueArray.length == 0) {
            return;
        }

        // Rotates once per value. The canvas is saved and restored around the loop so the border
        // and axes drawn next start from the same frame whatever the value count.
        canvas.save();
        int drawLineIndex = 0;
        while (drawLineIndex < mValueArray.length) {
            float curBorder = mValueArray[drawLineIndex];
            //当前边界点
            float x1 = pxLine * (curBorder / maxValue) + mCenterPoint.x;

            float nextBorder = Float.MIN_VALUE;
            // The last value wraps to the first, closing the shape back on the starting spoke.
            if (drawLineIndex == mValueArray.length - 1) {
                nextBorder = mValueArray[0];
            } else {
                if (mValueArray.length > drawLineIndex + 1) {
                    nextBorder = mValueArray[drawLineIndex + 1];
                }
            }

            if (nextBorder != Float.MIN_VALUE) {
                double x2 = endBorderX * (nextBorder / maxValue) + mCenterPoint.x;
                double y2 = endBorderY * (nextBorder / maxValue) + mCenterPoint.y;

                //x1y1发生变化导致x2y2固定，就不需要还原到中心点位置了
                mImaginaryPath.reset();
                // Each wedge is a triangle from the center to this value's point and to the next
                // value's point on the next spoke; together the wedges tile the filled shape.
                mImaginaryPath.moveTo(mCenterPoint.x, mCenterPoint.y);
                mImaginaryPath.lineTo(x1, mCenterPoint.y);
                mImaginaryPath.lineTo((float) x2, (float) y2);
                mImaginaryPath.close();

                //绘制区域
                canvas.drawPath(mImaginaryPath, mBackPaint);
            }
            //共享坐标
            canvas.rotate(mCenterAngle, mCenterPoint.x, mCenterPoint.y);

            drawLineIndex++;
        }
        canvas.restore();
    }

    //绘制边缘
    private void drawRoundBorderLine(Canvas canvas) {
        // The path starts at vertex 0 on +x; step i goes to the vertex at i center angles, and i =
        // mPolygon lands back on the start, e.g. 5 × 72 = 360 degrees.
        float startX = mCenterPoint.x + pxLine;
        // 轮廓路径
        mImaginaryPath.reset();
        mImaginaryPath.moveTo(startX, mCenterPoint.y);
        // 计算各个端点路径
        for (int i = 1; i < mPolygon + 1; i++) {
            float itemX = (float) (Math.cos(mCenterAngleRadian * i) * pxLine);
            float itemY = (float) (Math.sin(mCenterAngleRadian * i) * pxLine);
            // 加上各中心点的坐标  连接路径
            itemX = itemX + mCenterPoint.x;
            itemY = itemY + mCenterPoint.y;
            mImaginaryPath.lineTo(itemX, itemY);
        }
        // The path is never closed, so this retraces the first edge; the starting vertex then sits
        // inside the path and gets the round join instead of the path's end caps.
        mImaginaryPath.lineTo(((float) endBorderX) + mCenterPoint.x, ((float) endBorderY) + mCenterPoint.y);
        // 绘制连接路径
        canvas.drawPath(mImaginaryPath, mBoardPaint);
    }

    private void drawValueAndLine(Canvas canvas) {
        // Each pass draws one sector in the rotated frame: the spoke along +x, dashed ring
        // segments to the next spoke, then the value line; mPolygon rotations add up to a full
        // turn.
        float endX = mCenterPoint.x + pxLine;
        //等分绘制
        for (int i = 0; i < mPolygon; i++) {
            //同一坐标系下的中线
            canvas.drawLine(mCenterPoint.x, mCenterPoint.y, endX, mCenterPoint.y, mBisectorPaint);

            //划分点
            for (int a = 0; a < dividerCount - 1; a++) {

                // Ring a sits at (a + 1) / dividerCount of the radius; the loop stops one short so
                // the outermost ring is left to the solid outline, e.g. 5 steps give 0.2, 0.4, 0.6
                // and 0.8.
                float dividerX = pxLine * ((a + 1f) / dividerCount);


                double x1 = dividerX + mCenterPoint.x;
                double x2 = endBorderX * ((a + 1f) / dividerCount) + mCenterPoint.x;
                double y2 = endBorderY * ((a + 1f) / dividerCount) + mCenterPoint.y;
                mImaginaryPath.reset();

                //同一坐标位置的虚线
                mImaginaryPath.moveTo((float) x1, mCenterPoint.y);
                mImaginaryPath.lineTo((float) x2, (float) y2);
                canvas.drawPath(mImaginaryPath, mImaginaryPaint);
            }
            //绘制连接线
            drawValue(canvas, i);
            //共享坐标
            canvas.rotate(mCenterAngle, mCenterPoint.x, mCenterPoint.y);
        }

        // drawValue skips dot 0, so it is drawn here once the full turn has returned the canvas to
        // the starting frame; it then lies on top of the last value line, which ends at that
        // point.
        if (mValueArray != null && mValueArray.length > 0) {
            float dividerX = pxLine * (mValueArray[0] / maxValue);
            //绘制第一个 点
            drawValueCircle(canvas, dividerX + mCenterPoint.x);
        }
    }

    /**
     * The labels are drawn before the rotation so their text stays upright; drawText works out the
     * rotated positions itself.
     */
    private void drawRadar(Canvas canvas) {
        //绘制示意文字
        drawText(canvas);

        //多边形的布局可能在旋转90度
        canvas.save();
        // Odd side counts rotate -90 degrees so vertex 0 points up (5 sides: -90); even counts
        // keep vertex 0 on the right.
        canvas.rotate(mPolygon % 2 == 0 ? 0 : -90, mCenterPoint.x, mCenterPoint.y);

        //绘制阴影部分
        drawBackround(canvas);

        //绘制边缘
        drawRoundBorderLine(canvas);

        //绘制等分线段和 点数值
        drawValueAndLine(canvas);

        canvas.restore();
    }

    //文字做示意图
    private void drawText(Canvas canvas) {
        if (mValueTextArray == null || mValueTextArray.length == 0) {
            return;
        }

        // The same -90 degree offset that drawRadar applies for odd side counts, here in radians.
        double startAngle = mPolygon % 2 == 0 ? 0 : -Math.PI / 2;
        // Labels sit 40 px beyond the outline.
        float radius = pxLine + 40f;

        for (int i = 0; i < mPolygon; i++) {
            //控制好文本数量
            if (i >= mValueTextArray.length) {
                break;
            }

            String description = mValueTextArray[i];

            Rect bounds = new Rect();
            // The text's pixel bounds are measured so it can be offset against its anchor point.
            mValueTextPaint.getTextBounds(description, 0, description.length(), bounds);
            int width = bounds.width();
            int height = bounds.height();

            double angle = mCenterAngleRadian * i + startAngle;

            double cos = Math.cos(angle);
            double sin = Math.sin(angle);

            float px = (float) (radius * cos);
            float py = (float) (radius * sin);

            float x = px + mCenterPoint.x;
            // Adding half the text height, in integer division, moves the baseline down so the
            // text is roughly centered vertically on the anchor.
            float y = py + mCenterPoint.y + height / 2;

            // On the left half (cos < 0) the text shifts a full width left so it grows away from
            // the chart; near the top (sin <= -0.9) it is centered. For 5 sides, label 0 has angle
            // -π/2: cos is a tiny positive double and sin is -1, so only the centering applies.
            if (cos < 0) {
                x -= width;
            }
            if (sin <= -0.9f) {
                x -= width / 2;
            }
            canvas.drawText(description, x, y, mValueTextPaint);
        }
    }

    private void drawValue(Canvas canvas, int drawLineIndex) {
        // Returns when vertex drawLineIndex has no value.
        if (mValueArray == null || mValueArray.length <= drawLineIndex) {
            return;
        }

        float curBorder = mValueArray[drawLineIndex];
        //当前边界点
        float x1 = pxLine * (curBorder / maxValue) + mCenterPoint.x;

        float nextBorder = Float.MIN_VALUE;
        if (drawLineIndex == mValueArray.length - 1) {
            nextBorder = mValueArray[0];
        } else {
            if (mValueArray.length > drawLineIndex + 1) {
                nextBorder = mValueArray[drawLineIndex + 1];
            }
        }
        if (nextBorder != Float.MIN_VALUE) {
            double x2 = endBorderX * (nextBorder / maxValue) + mCenterPoint.x;
            double y2 = endBorderY * (nextBorder / maxValue) + mCenterPoint.y;

            //x1y1发生变化导致x2y2固定，就不需要还原到中心点位置了
            mImaginaryPath.reset();
            // The line runs from this value's point on the current spoke to the next value's point
            // on the next spoke, both in the same rotated frame.
            mImaginaryPath.moveTo(x1, mCenterPoint.y);
            mImaginaryPath.lineTo((float) x2, (float) y2);
            //绘制连接线
            canvas.drawPath(mImaginaryPath, mValueLinePaint);
        }


        //绘制值所在的点
        if (drawLineIndex != 0) {
            drawValueCircle(canvas, x1);
        }
    }

    private void drawValueCircle(Canvas canvas, float x) {
        // The paint is shared, so it is set to white for the larger halo and then back to the
        // value color; the smaller colored disc covers the center and leaves a 1.5dp white ring.
        mValueCirclePaint.setColor(Color.WHITE);
        canvas.drawCircle(x, mCenterPoint.y, dip2px(mValueRaidus + mInterspaceWidth), mValueCirclePaint);

        mValueCirclePaint.setColor(Color.parseColor(mValueColors));
        canvas.drawCircle(x, mCenterPoint.y, dip2px(mValueRaidus), mValueCirclePaint);
    }
}
