/*
 * Draws the box from getFramingRect on every pass and keeps itself animating: each onDraw moves
 * the scan line and asks for a redraw of the box area 20 ms later. Candidate points come in from
 * the decode thread through addPossibleResultPoint. They are kept in a list that onDraw reads
 * under the same lock, and drawViewfinder clears them.
 */
package ydk.qrcode.zixing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

import ydk.qrcode.scanner.ScannerConfig;

/**
 * The scan box over the camera picture: border, corner marks and a scan line, in the colours and
 * size of the ScannerConfig (0 width/height means two thirds of the view's width), with the points
 * the decoder has found.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possiblePoints = new ArrayList<>();
    private ScannerConfig config = new ScannerConfig();
    private int lineOffset;

    public ViewfinderView(Context context) {
        super(context);
    }

    public void setConfig(ScannerConfig config) {
        // A null config falls back to a default ScannerConfig, so onDraw never reads fields of a
        // null config.
        this.config = config == null ? new ScannerConfig() : config;
        invalidate();
    }

    public Rect getFramingRect() {
        float density = getResources().getDisplayMetrics().density;
        // Config sizes are in dp and are scaled by density. For a non-positive size, a 1080 px
        // wide view gives a 720 px side.
        int side = getWidth() * 2 / 3;
        int width = config.width > 0 ? (int) (config.width * density) : side;
        int height = config.height > 0 ? (int) (config.height * density) : side;
        // Always centred horizontally. A non-positive topOffset centres the box vertically too;
        // otherwise topOffset in dp is the top edge.
        int left = (getWidth() - width) / 2;
        int top = config.topOffset > 0 ? (int) (config.topOffset * density) : (getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    public void drawViewfinder() {
        synchronized (possiblePoints) {
            possiblePoints.clear();
        }
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possiblePoints) {
            possiblePoints.add(point);
        }
        // Uses postInvalidate because points arrive on the decode thread, not the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        // Colour strings are parsed on every draw, so they must be in a form Color.parseColor
        // accepts, such as #RRGGBB.
        paint.setColor(Color.parseColor(config.boxColor));
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(config.angleColor));
        // Each corner is two filled bars, 16 dp long and 3 dp thick, one along each edge meeting
        // there.
        int corner = (int) (16 * density);
        int thick = (int) (3 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        paint.setColor(Color.parseColor(config.lineColor));
        // The line moves 4 dp per frame and wraps at the box height. At density 3 it steps 12 px,
        // so a 720 px box wraps after 60 frames; a box of zero height keeps the line at the top.
        lineOffset = frame.height() > 0 ? (lineOffset + (int) (4 * density)) % frame.height() : 0;
        canvas.drawRect(frame.left, frame.top + lineOffset, frame.right, frame.top + lineOffset + density * 2, paint);

        synchronized (possiblePoints) {
            for (ResultPoint point : possiblePoints) {
                // Points are drawn at the coordinates the decoder reported, in the scan-line
                // colour.
                canvas.drawCircle(point.getX(), point.getY(), 3 * density, paint);
            }
        }
        // Redrawing only the box's rectangle every 20 ms keeps the scan line moving as long as the
        // view draws.
        postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
    }
}
