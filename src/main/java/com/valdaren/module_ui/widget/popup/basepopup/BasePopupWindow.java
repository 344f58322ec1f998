/*
 * Wraps a full-window PopupWindow around a dimmed FrameLayout that holds the subclass's content
 * view. The constructor calls onCreateContentView before the subclass's own fields are
 * initialised, so that method must not rely on them. showPopupWindow anchors the popup to the host
 * activity's decor view and starts any show animation and animator. dismiss plays the dismiss
 * animator, or else the dismiss animation, and closes the window when it ends. mDismissing blocks
 * a second dismiss while one plays.
 */
package com.valdaren.module_ui.widget.popup.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup shown over the whole window: the content from {@link #onCreateContentView()} sits on a
 * dimmed background; a tap on the background closes it (see {@link #setOutSideDismiss}).
 * Subclasses may give show/dismiss animations or animators.
 */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {

    private final Context mContext;
    private final View mContentView;
    private final FrameLayout mRoot;
    private final PopupWindow mPopupWindow;
    /**
     * Read on each background tap, so it can change while the popup shows.
     */
    private boolean mOutSideDismiss = true;
    /**
     * True only while a dismiss animation or animator runs; onDismiss clears it once the window
     * has closed.
     */
    private boolean mDismissing = false;

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x99000000);
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        // FrameLayout params are kept whole. Other params keep only their width and height, and
        // content without params gets full width and wrap-content height.
        FrameLayout.LayoutParams flp = lp instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) lp
                : new FrameLayout.LayoutParams(lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (flp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) flp.gravity = Gravity.CENTER;
        mRoot.addView(mContentView, flp);
        // Clickable content consumes its own taps, so they never reach the root's listener and
        // close the popup.
        mContentView.setClickable(true);
        mRoot.setOnClickListener(v -> {
            if (mOutSideDismiss) dismiss();
        });
        // The last argument makes the popup focusable, so it gets key input while shown.
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(this);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    protected Animator onCreateShowAnimator() {
        return null;
    }

    protected Animator onCreateDismissAnimator() {
        return null;
    }

    /** The view the animations run on; the content view unless a subclass names another. */
    protected View onCreateAnimateView() {
        return mContentView;
    }

    /** The view the show/dismiss animations move. */
    public View getDisplayAnimateView() {
        return onCreateAnimateView();
    }

    public View createPopupById(int layoutId) {
        // Inflated against a throwaway FrameLayout, so the root keeps its width, height and
        // gravity as FrameLayout params without being attached; the constructor then reuses those
        // params.
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    /** Vertical slide by fractions of the view's own height (1 = one height below). */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        // Fill-after holds the end position, so a slide-out stays off place until the window
        // closes.
        animation.setFillAfter(true);
        return animation;
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    /** Full screen: the popup also covers the status bar. */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        // If no Activity is found in the context's wrapper chain, or it is finishing, nothing is
        // shown.
        if (activity == null || activity.isFinishing()) return;
        View anchor = activity.getWindow().getDecorView();
        mDismissing = false;
        // The decor view supplies the window token; NO_GRAVITY at 0, 0 with full size covers the
        // window.
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        View animateView = onCreateAnimateView();
        Animation animation = onCreateShowAnimation();
        if (animation != null && animateView != null) animateView.startAnimation(animation);
        Animator animator = onCreateShowAnimator();
        if (animator != null) animator.start();
    }

    public void dismiss() {
        // Ignored when the popup is closed or already closing, so repeated background taps close
        // it once.
        if (!mPopupWindow.isShowing() || mDismissing) return;
        View animateView = onCreateAnimateView();
        Animation animation = onCreateDismissAnimation();
        Animator animator = onCreateDismissAnimator();
        // An animator takes precedence over an animation; the window closes when the animator
        // ends.
        if (animator != null) {
            mDismissing = true;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    mPopupWindow.dismiss();
                }
            });
            animator.start();
        } else if (animation != null && animateView != null) {
            mDismissing = true;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    // Closes the window on a later frame, after this animation callback has
                    // returned.
                    animateView.post(mPopupWindow::dismiss);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            animateView.startAnimation(animation);
        } else {
            // With neither, the window closes at once; onDismiss still runs.
            mPopupWindow.dismiss();
        }
    }

    /** Called once the popup has closed. */
    @Override
    public void onDismiss() {
        mDismissing = false;
    }

    private static Activity findActivity(Context context) {
        // Unwraps context wrappers until an Activity appears; a plain application context ends in
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
