/*
 * Draws a line chart in code on an Android View. setData and centerViewTo recompute each axis
 * range from the data's bounds. The visible window is the range divided by the scale minima; it
 * starts at viewX and viewY and is kept inside the range by clampView. px and py map data values
 * into the content rectangle, which onDraw recomputes on every pass from the padding and the
 * enabled axes. onDraw then draws the grid, the clipped data sets, axis lines and labels, and the
 * border. A horizontal drag shifts viewX by the dragged share of the visible span; y is never
 * dragged.
 */
package com.valdaren.libchart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.valdaren.libchart.components.AxisBase;
import com.valdaren.libchart.components.Description;
import com.valdaren.libchart.components.Legend;
import com.valdaren.libchart.components.XAxis;
import com.valdaren.libchart.components.YAxis;
import com.valdaren.libchart.data.Entry;
import com.valdaren.libchart.data.LineData;
import com.valdaren.libchart.data.LineDataSet;
import com.valdaren.libchart.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A line chart view: grid, axes with labels, and the data sets as straight or horizontally
 * smoothed lines, optionally filled down to the bottom and marked with circles. With scale minima
 * above 1 only part of the range is shown at a time; dragging moves the view over it, and
 * centerViewTo places it.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Plot area in pixels, set at the start of each onDraw. px, py and the drag handler read it,
     * so before the first draw it is empty and drags change nothing.
     */
    private final RectF content = new RectF();
    /**
     * Multiplier from dp to pixels, applied to paddings, line widths, text sizes and circle radii.
     */
    private final float density;

    private LineData data;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private boolean scaleEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * Zoom factors, at least 1 once set through setScaleMinima; the visible span on each axis is
     * its range divided by the factor.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    /** Lowest x and y value currently shown. */
    private float viewX;
    private float viewY;
    /**
     * X of the previous touch event, so each move shifts the view only by the distance since that
     * event.
     */
    private float lastTouchX;

    public LineChart(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    /**
     * Ranges are recomputed before the redraw so axes, clamping and mapping follow the new data;
     * null data gives both axes the range 0 to 1.
     */
    public void setData(LineData data) {
        this.data = data;
        calculateRanges();
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** The least zoom: scaleX 5 shows a fifth of the x range at a time. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // Values below 1 are raised to 1, so the window is never wider than the full range; 0.5
        // becomes 1.
        this.scaleX = Math.max(1f, scaleX);
        this.scaleY = Math.max(1f, scaleY);
        // A larger scale shrinks the visible span and moves the highest allowed start, so the view
        // is clamped again.
        clampView();
        invalidate();
    }

    /** Moves the view so that (xValue, yValue) is in its middle. */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        // Ranges are refreshed first so centering uses the current data. For x from 0 to 100 with
        // scaleX 5, the span is 20: centering on 50 gives viewX 40 (showing 40 to 60), and
        // centering on 5 gives -5, which is clamped to 0 (showing 0 to 20).
        calculateRanges();
        viewX = xValue - visibleX() / 2f;
        viewY = yValue - visibleY() / 2f;
        clampView();
        invalidate();
    }

    /** The lowest x value shown. */
    public float getLowestVisibleX() {
        return viewX;
    }

    private float visibleX() {
        // Full range over scale: an axis from 0 to 100 at scaleX 5 shows 20 units at a time.
        return (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) / scaleX;
    }

    private float visibleY() {
        return (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) / scaleY;
    }

    private void calculateRanges() {
        // The bounds array is read as min x, max x, min y, max y; without data each axis falls
        // back to 0 to 1.
        float[] b = data == null ? null : data.bounds();
        xAxis.calculate(b == null ? 0f : b[0], b == null ? 1f : b[1]);
        axisLeft.calculate(b == null ? 0f : b[2], b == null ? 1f : b[3]);
        // The right axis gets the same y bounds as the left one; py maps values with the left axis
        // range.
        axisRight.calculate(b == null ? 0f : b[2], b == null ? 1f : b[3]);
        clampView();
    }

    private void clampView() {
        // Keeps each window start between the axis minimum and maximum minus the visible span. At
        // scale 1 both limits are the minimum, so the view is pinned there.
        viewX = clamp(viewX, xAxis.getAxisMinimum(), xAxis.getAxisMaximum() - visibleX());
        viewY = clamp(viewY, axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum() - visibleY());
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private float px(float x) {
        // Linear map of the window onto the content width: with viewX 40, span 20, left 100 and
        // width 400, x = 50 maps to 100 + 10 / 20 * 400 = 300.
        return content.left + (x - viewX) / visibleX() * content.width();
    }

    private float py(float y) {
        // Subtracted from the bottom because screen y grows downward: with viewY 0, span 10,
        // bottom 500 and height 400, y = 5 maps to 300.
        return content.bottom - (y - viewY) / visibleY() * content.height();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what lets this view receive the following move events.
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content.width() > 0) {
                    // Dragging right moves the window toward lower x: 100px over a width of 400
                    // with span 20 lowers viewX by 5.
                    viewX -= (event.getX() - lastTouchX) / content.width() * visibleX();
                    clampView();
                    invalidate();
                }
                lastTouchX = event.getX();
                return true;
            default:
                // Every other action is consumed too, so this view claims the whole gesture.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 36dp is reserved beside each enabled y axis and half that beside the x axis labels;
        // sides without labels get 8dp. At density 2, 36dp is 72px.
        float labelSpace = 36 * density;
        content.set(getPaddingLeft() + (axisLeft.isEnabled() ? labelSpace : 0),
                getPaddingTop() + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelSpace / 2 : 8 * density),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelSpace : 8 * density),
                getHeight() - getPaddingBottom() - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelSpace / 2 : 8 * density));
        // A view too small for any plot area draws nothing at all, not even axes.
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        // Grid lines go under the data when behind-data is set, otherwise over it further down.
        // Only the x axis and the left axis draw grids.
        if (xAxis.isDrawGridLinesBehindDataEnabled()) drawGrid(canvas, xAxis);
        if (axisLeft.isDrawGridLinesBehindDataEnabled()) drawGrid(canvas, axisLeft);
        canvas.save();
        // The clip keeps lines and fills of points outside the window, as when scrolled, off the
        // label margins. restore lifts it before the axes are drawn, because labels lie outside
        // the content.
        canvas.clipRect(content);
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                drawDataSet(canvas, set);
            }
        }
        canvas.restore();
        if (!xAxis.isDrawGridLinesBehindDataEnabled()) drawGrid(canvas, xAxis);
        if (!axisLeft.isDrawGridLinesBehindDataEnabled()) drawGrid(canvas, axisLeft);
        drawAxis(canvas, xAxis);
        drawAxis(canvas, axisLeft);
        drawAxis(canvas, axisRight);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth * density);
            canvas.drawRect(content, paint);
        }
    }

    private void drawGrid(Canvas canvas, AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(axis.getGridLineWidth() * density);
        // Label values cover the whole axis range rather than the window, so when zoomed only
        // those inside content are drawn. A range of 0 to 100 has lines at 0, 20, through 100; a
        // window of 40 to 60 shows the lines at 40 and 60.
        for (float value : axis.labelValues()) {
            if (axis == xAxis) {
                float x = px(value);
                if (x >= content.left && x <= content.right) canvas.drawLine(x, content.top, x, content.bottom, paint);
            } else {
                float y = py(value);
                if (y >= content.top && y <= content.bottom) canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    private void drawAxis(Canvas canvas, AxisBase axis) {
        if (!axis.isEnabled()) return;
        boolean isX = axis == xAxis;
        boolean right = axis == axisRight;
        boolean top = isX && xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(axis.getAxisLineWidth() * density);
            if (isX) {
                // The x axis line goes along the top for TOP position and along the bottom for any
                // other position.
                float y = top ? content.top : content.bottom;
                canvas.drawLine(content.left, y, content.right, y, paint);
            } else {
                float x = right ? content.right : content.left;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        for (float value : axis.labelValues()) {
            String label = axis.getValueFormatter().getAxisLabel(value, axis);
            // A formatter can return null to leave out one label.
            if (label == null) continue;
            if (isX) {
                float x = px(value);
                // A 1px tolerance keeps labels at the exact edges from being lost to float
                // rounding.
                if (x < content.left - 1 || x > content.right + 1) continue;
                paint.setTextAlign(Paint.Align.CENTER);
                // Top labels have their baseline 4dp above the content. Bottom labels have their
                // baseline a text height plus 4dp below it, so the text clears the axis line.
                canvas.drawText(label, x, top ? content.top - 4 * density : content.bottom + paint.getTextSize() + 4 * density, paint);
            } else {
                float y = py(value);
                if (y < content.top - 1 || y > content.bottom + 1) continue;
                paint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                // Right labels are left-aligned 4dp right of the content, and left labels are
                // right-aligned 4dp left of it. The baseline drops a third of the text size so the
                // text sits roughly centered on its grid line.
                canvas.drawText(label, right ? content.right + 4 * density : content.left - 4 * density, y + paint.getTextSize() / 3, paint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        // Empty sets are skipped, which also guarantees that prev is set when the fill is built.
        if (entries.isEmpty()) return;
        Path line = new Path();
        Entry prev = null;
        // Points are joined in list order, so entries not sorted by x would make the line double
        // back.
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (prev == null) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float prevX = px(prev.getX());
                float midX = (prevX + x) / 2f;
                // Both control points sit at the midpoint x, the first at the previous y and the
                // second at the current y, so the curve leaves and enters each point horizontally.
                // Points at 100px and 200px get controls at 150px.
                line.cubicTo(midX, py(prev.getY()), midX, y, x, y);
            } else {
                line.lineTo(x, y);
            }
            prev = e;
        }
        // The fill copies the line and closes it down to the content bottom under the last and
        // first points. It is drawn before the stroke so the line stays on top.
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(prev.getX()), content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            // setAlpha after setColor overrides the color's own alpha; resetting to 255 keeps the
            // shared paint opaque for later drawing.
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, paint);
        // Circles are drawn after the line so they cover it; a hole is a second, smaller circle in
        // the hole color drawn over each one.
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleHoleRadius() * density, paint);
                }
            }
        }
    }
}
