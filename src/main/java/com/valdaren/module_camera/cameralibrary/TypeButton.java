/*
 * Draws a round button of fixed pixel size, passed in by the caller, and scales all of its drawing
 * from that size. The type given at construction picks the look: TYPE_CONFIRM draws a white disc
 * with a green tick, and any other type draws a light grey disc with a black stroke pointing left.
 */
package com.valdaren.module_camera.cameralibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/** Round answer button of the camera: {@link #TYPE_CANCEL} draws a back arrow, {@link #TYPE_CONFIRM} a tick. */
public class TypeButton extends View {
    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_CONFIRM = 2;

    private final int mType;
    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public TypeButton(Context context, int type, int size) {
        super(context);
        mType = type;
        mSize = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always asks for a square of the given size. The
        // camera screen passes the same size in its layout params.
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = mSize / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mType == TYPE_CONFIRM ? Color.WHITE : 0xEEDCDCDC);
        canvas.drawCircle(r, r, r, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke width and every path point scale with the size. For a 72-pixel button the
        // stroke is 2.88 pixels, and the tick runs from (24, 36) to (32.4, 45) to (50.4, 27).
        mPaint.setStrokeWidth(mSize / 25f);
        mPaint.setColor(mType == TYPE_CONFIRM ? 0xFF00CC00 : Color.BLACK);
        mPath.reset();
        if (mType == TYPE_CONFIRM) {
            mPath.moveTo(r - mSize / 6f, r);
            mPath.lineTo(r - mSize / 20f, r + mSize / 8f);
            mPath.lineTo(r + mSize / 5f, r - mSize / 8f);
        } else {
            mPath.moveTo(r + mSize / 8f, r - mSize / 6f);
            mPath.lineTo(r - mSize / 8f, r);
            mPath.lineTo(r + mSize / 8f, r + mSize / 6f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
