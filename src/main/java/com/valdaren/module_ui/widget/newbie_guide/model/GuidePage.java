/*
 * Holds one guide page's settings, which Controller reads when it builds that page's layer. These
 * are the highlights, in the order they are drawn and hit-tested, whether a background tap
 * advances, an optional layout resource, the dim colour and the inflation listener. Each setter
 * returns the page, so calls chain.
 */
package com.valdaren.module_ui.widget.newbie_guide.model;

import android.graphics.RectF;
import android.view.View;

import com.valdaren.module_ui.widget.newbie_guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: highlighted areas, an optional layout over them, the dim colour. */
public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;
    /**
     * 0 means no layout; Controller inflates one only when this is not 0.
     */
    public int layoutResId = 0;
    public int backgroundColor = 0xB2000000;
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        // A view highlight keeps the view, so its area is read from the view's current window
        // position each time the page is drawn or tapped.
        highLights.add(new HighLight(view, null, shape, round, padding, options));
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        return addHighLightWithOptions(view, shape, 0, 0, options);
    }

    public GuidePage addHighLightWithOptions(RectF rectF, HighLight.Shape shape, int round, HighlightOptions options) {
        // A fixed window rectangle with no padding; it is copied on every read.
        highLights.add(new HighLight(null, rectF, shape, round, 0, options));
        return this;
    }

    /** A tap outside the highlights goes to the next page (or ends the guide). */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }
}
