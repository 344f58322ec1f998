/*
 * Drives a scroll-linked collapse of a large title toward a small title's spot on screen.
 * attachParallex converts the distance to pixels, records the views and listener, captures both
 * titles' screen positions after layout, and feeds every scroll delta into updateTranslate.
 * updateTranslate keeps the total scroll, clamps the offset to [0, maxTranslate], and reports it
 * with a 1-to-0 progress value. Once the positions exist, it also scales titleBig and moves it
 * along a quadratic curve. resetTranslate undoes the total scroll in one call.
 */
package com.valdaren.shopping.module;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ydk.core.utils.DensityUtils;

public class ParalexRecyclerViewHelper {
    public interface ParallexListener {
        /**
         * 移动距离 上限
         *
         * @param translate
         * @param scale     缩放进度 上限
         */
        void onParallexChange(int translate, float scale);
    }

    /**
     * Offset passed to the listener, pinned to 0 or maxTranslate whenever the total scroll passes
     * either end.
     */
    private int mTranslateY = 0;
    /**
     * Running total of every dy received, never clamped.
     */
    private int mScrollY = 0;
    private int maxTranslate = 0;


    private ParallexListener listener;


    private View titleBig;
    private float maxscale;


    private PointF startValue;
    private PointF endValue;
    private PointF controlPoint;


    public void attachParallex(Context context, RecyclerView recyclerView, int maxTranslateDp, float maxscale, View titleBig, View titleSmall, ParallexListener listener) {

        maxTranslate = DensityUtils.dip2px(context, maxTranslateDp);

        this.listener = listener;
        this.titleBig = titleBig;
        this.maxscale = maxscale;
        updateAnchor(recyclerView, titleBig, titleSmall);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                updateTranslate(dy);
            }
        });


    }

    public void resetTranslate() {
        // Subtracting the whole total brings mScrollY to 0, which forces the offset to 0 and
        // progress to 1, so the title goes back to full size at its start point.
        updateTranslate(-mScrollY);
    }

    private void updateTranslate(int dy) {
        mScrollY += dy;
        mTranslateY += dy;


        if (mScrollY >= maxTranslate) {
            mTranslateY = maxTranslate;
        }
        if (mScrollY <= 0) {
            mTranslateY = 0;
        }
        // Progress falls from 1 at rest to 0 at full collapse; with maxTranslate = 100px and 50px
        // scrolled it is 0.5.
        float value = 1 - mTranslateY * 1.0f / maxTranslate;
        listener.onParallexChange(mTranslateY, value);

        // The anchor points are filled in by a posted runnable, so until layout has run only the
        // listener is told and the title isn't moved.
        if (startValue == null || endValue == null || controlPoint == null) return;


        // Scale follows progress but never drops below maxscale; the top-left pivot keeps the
        // title's corner fixed while it shrinks.
        titleBig.setScaleX(Math.max(value, maxscale));
        titleBig.setScaleY(Math.max(value, maxscale));
        titleBig.setPivotX(0);
        titleBig.setPivotY(0);


        // value 0-1



        int xx = (int) (value * value * startValue.x + 2 * (1 - value) * value * controlPoint.x + (1 - value) * (1 - value) * endValue.x);
        // Quadratic Bezier with progress as t: t = 1 gives the start point and t = 0 the end
        // point. Because the control point equals the end, t = 0.5 lands at 0.25 × start + 0.75 ×
        // end.
        int yy = (int) (value * value * startValue.y + 2 * (1 - value) * value * controlPoint.y + (1 - value) * (1 - value) * endValue.y);

        // The translation is relative to titleBig's captured start position, so at progress 1 both
        // offsets are 0.
        titleBig.setTranslationY(yy - startValue.y);
        titleBig.setTranslationX(xx - startValue.x);


    }

    public void updateAnchor(RecyclerView recyclerView, View titleBig, View titleSmall) {

        if (titleBig == null || titleSmall == null) return;

        // Screen rectangles are only valid after layout, so the positions are read in a runnable
        // posted to the RecyclerView rather than right away.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                titleBig.getGlobalVisibleRect(rect);
                startValue = new PointF(rect.left, rect.top);

                titleSmall.getGlobalVisibleRect(rect);
                endValue = new PointF(rect.left, rect.top);

                controlPoint = new PointF(endValue.x, endValue.y);
            }
        });
    }

    public void dettachParallex() {

    }
}
