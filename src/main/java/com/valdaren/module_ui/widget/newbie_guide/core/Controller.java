/*
 * Puts a guide's pages over the activity one at a time, each as a full-size layer added to the
 * window's decor view. Each start of a guide is counted in private preferences under the builder's
 * label. show() checks that count and opens page 0. showPage() removes the current layer before
 * adding the next, so this controller has at most one layer attached. A tap off every highlight on
 * a cancelable page moves through showPage(mIndex + 1), and stepping past the last page ends the
 * guide.
 */
package com.valdaren.module_ui.widget.newbie_guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valdaren.module_ui.widget.newbie_guide.model.GuidePage;
import com.valdaren.module_ui.widget.newbie_guide.model.HighLight;
import com.valdaren.module_ui.widget.newbie_guide.model.RelativeGuide;

/**
 * Shows the pages of a guide over the activity, one after the other. The guide of a label is
 * shown at most showCounts times (unless alwaysShow); each showing is counted in preferences.
 */
public class Controller {
    /**
     * One preferences file for all guides; each label is its own int key, so guides that share a
     * label share one count.
     */
    private static final String PREFS = "NewbieGuide";

    private final Builder mBuilder;
    private final SharedPreferences mPrefs;
    /**
     * The attached page layer, or null when no page shows; show() tests it to refuse a second
     * start while a guide runs.
     */
    private GuideLayout mCurrentLayout;
    private int mIndex = -1;

    Controller(Builder builder) {
        mBuilder = builder;
        mPrefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        // With no pages, or with a guide already on screen, nothing is shown and nothing is
        // counted.
        if (mBuilder.pages.isEmpty() || mCurrentLayout != null) return;
        int shown = mPrefs.getInt(mBuilder.label, 0);
        // With showCounts 1, the first call reads 0, shows the guide and stores 1; later calls
        // read 1 >= 1 and return. alwaysShow skips this test, but the count still grows.
        if (!mBuilder.alwaysShow && shown >= mBuilder.showCounts) return;
        mPrefs.edit().putInt(mBuilder.label, shown + 1).apply();
        showPage(0);
    }

    /** Shows page index (the guide ends past the last page). */
    public void showPage(int index) {
        // The old layer goes first, even for an out-of-range index, so an index equal to the page
        // count ends the guide and resets mIndex.
        removeLayout();
        if (index < 0 || index >= mBuilder.pages.size()) {
            mIndex = -1;
            return;
        }
        mIndex = index;
        Activity activity = mBuilder.activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mCurrentLayout = new GuideLayout(activity, mBuilder.pages.get(index));
        decor.addView(mCurrentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Ends the guide. */
    public void remove() {
        removeLayout();
        mIndex = -1;
    }

    private void removeLayout() {
        if (mCurrentLayout != null && mCurrentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCurrentLayout.getParent()).removeView(mCurrentLayout);
        }
        mCurrentLayout = null;
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final GuidePage mPage;
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            mPage = page;
            setWillNotDraw(false);
            // A software layer gives this view its own bitmap, so the CLEAR paint erases only this
            // view's dim fill.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            LayoutInflater inflater = LayoutInflater.from(context);
            if (page.layoutResId != 0) {
                View view = inflater.inflate(page.layoutResId, this, false);
                addView(view);
                if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view, Controller.this);
            }
            // Posted to run after layout, because the relative guides need this layer's size and
            // position and the highlighted views' window positions.
            post(() -> {
                for (HighLight highLight : mPage.highLights) {
                    RelativeGuide guide = highLight.options == null ? null : highLight.options.relativeGuide;
                    if (guide != null) addRelativeGuide(inflater, highLight, guide);
                }
            });
        }

        private void addRelativeGuide(LayoutInflater inflater, HighLight highLight, RelativeGuide guide) {
            View view = inflater.inflate(guide.layout, this, false);
            RectF rect = rectInLayout(highLight);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The guide goes on the named side of the highlight. For TOP: layer height 1000,
            // highlight top 600 and padding 20 give a bottom margin of 420, so the guide ends 20
            // above the highlight. LEFT works the same from the right edge; RIGHT and every other
            // gravity measure from the top-left.
            switch (guide.gravity) {
                case Gravity.TOP:
                    lp.gravity = Gravity.BOTTOM;
                    lp.bottomMargin = (int) (getHeight() - rect.top) + guide.padding;
                    lp.leftMargin = (int) rect.left;
                    break;
                case Gravity.LEFT:
                    lp.gravity = Gravity.END;
                    lp.rightMargin = (int) (getWidth() - rect.left) + guide.padding;
                    lp.topMargin = (int) rect.top;
                    break;
                case Gravity.RIGHT:
                    lp.leftMargin = (int) rect.right + guide.padding;
                    lp.topMargin = (int) rect.top;
                    break;
                default:
                    lp.topMargin = (int) rect.bottom + guide.padding;
                    lp.leftMargin = (int) rect.left;
                    break;
            }
            addView(view, lp);
        }

        /**
         * Moves the window rectangle into this layer's coordinates: with the layer at window y 50,
         * a top of 300 becomes 250. getRectF returns a fresh rect, so the offset never changes a
         * stored one.
         */
        private RectF rectInLayout(HighLight highLight) {
            RectF rect = highLight.getRectF();
            int[] location = new int[2];
            getLocationInWindow(location);
            rect.offset(-location[0], -location[1]);
            return rect;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(mPage.backgroundColor);
            for (HighLight highLight : mPage.highLights) {
                RectF rect = rectInLayout(highLight);
                switch (highLight.shape) {
                    case CIRCLE:
                        // The circle's diameter is the longer side: a 100 x 60 area gets radius
                        // 50, which spills past the shorter sides.
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, mClearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, mClearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.round, highLight.round, mClearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, mClearPaint);
                        break;
                }
            }
            super.onDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Down and move events are swallowed too, so nothing beneath reacts; only the up is
            // acted on.
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            for (HighLight highLight : mPage.highLights) {
                // The first highlight that contains the tap wins. The tap is consumed even without
                // a listener and never advances the page.
                if (rectInLayout(highLight).contains(event.getX(), event.getY())) {
                    if (highLight.options != null && highLight.options.onClickListener != null) {
                        highLight.options.onClickListener.onClick(this);
                    }
                    return true;
                }
            }
            // On the last page, mIndex + 1 equals the page count, so showPage ends the guide.
            if (mPage.everywhereCancelable) showPage(mIndex + 1);
            return true;
        }
    }
}
