package com.valdaren.module_ui.widget.newbie_guide.model;

import android.graphics.RectF;
import android.view.View;

/** A cut-out area of a guide page: around a view (grown by padding) or a fixed window rectangle. */
public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View mView;
    private final RectF mRect;
    public final Shape shape;
    public final int round;
    public final int padding;
    public final HighlightOptions options;

    HighLight(View view, RectF rect, Shape shape, int round, int padding, HighlightOptions options) {
        mView = view;
        mRect = rect;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /** The area in window coordinates. */
    public RectF getRectF() {
        if (mRect != null) return new RectF(mRect);
        int[] location = new int[2];
        mView.getLocationInWindow(location);
        return new RectF(location[0] - padding, location[1] - padding,
                location[0] + mView.getWidth() + padding, location[1] + mView.getHeight() + padding);
    }
}
