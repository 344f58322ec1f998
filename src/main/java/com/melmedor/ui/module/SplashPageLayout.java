/*
 * Builds a first-run page in code once inflation finishes: a centred launcher logo and a green
 * 160×44dp button 60dp above the bottom. The view is inflated from the layout returned by
 * getLayoutResId and has only the constructor that inflation uses. A tap on the button walks the
 * context's wrapper chain to the first ActionCallback and calls its onDismiss. If no callback is
 * found, the tap does nothing.
 */
package com.melmedor.ui.module;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmedor.R;

/**
 * The first-run page shown by HomePageActivity before the home tabs. Tapping "立即体验" dismisses
 * it through the hosting activity's ActionCallback.
 */
public class SplashPageLayout extends FrameLayout {

    public interface ActionCallback {
        void onDismiss();

        void onOpenAD(String url);
    }

    public static int getLayoutResId() {
        return R.layout.extra_app_splash_page;
    }

    public SplashPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The views are added after inflation, so they come after, and draw above, any children
        // declared in the XML.
        super.onFinishInflate();
        ImageView logo = new ImageView(getContext());
        logo.setImageResource(R.mipmap.np_launcher);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView enter = new TextView(getContext());
        enter.setText("立即体验");
        enter.setTextColor(Color.WHITE);
        enter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        enter.setGravity(Gravity.CENTER);
        enter.setBackgroundColor(getResources().getColor(R.color.COLOR_41D282));
        float density = getResources().getDisplayMetrics().density;
        // Sizes are converted from dp with rounding; for example, 160dp at density 3 is 480 px.
        LayoutParams lp = new LayoutParams((int) (160 * density + 0.5f), (int) (44 * density + 0.5f), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (60 * density + 0.5f);
        addView(enter, lp);
        enter.setOnClickListener(v -> {
            ActionCallback callback = findCallback(getContext());
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    /**
     * The view's context can be a wrapper, such as a themed context around the activity, so the
     * loop unwraps ContextWrapper layers. It stops at the first context that is not a wrapper.
     */
    private static ActionCallback findCallback(Context context) {
        while (context != null) {
            if (context instanceof ActionCallback) {
                return (ActionCallback) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
