/*
 * Shows a React Native component as an overlay on top of the activity's content view, with
 * slide-in and slide-out animations and optional dismissal on back. The constructor runs init,
 * which inflates the modal layout, mounts a ReactRootView in its inner frame and attaches the
 * back-key listener; nothing is visible yet. showModal then attaches the overlay and animates it
 * in, and dismissModal animates it out and detaches it once the animation ends.
 */
package ydk.navigation.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;

import ydk.navigation.R;

public class RNModalProxy {

    private ViewGroup mDecorView;
    private ViewGroup rootView;
    private FrameLayout contentView;
    private Activity context;

    private final String KEY_DismissOnBack = "dismissOnBack";

    private Boolean dismissOnBackPress=false;


    /**
     * Handles back only on ACTION_DOWN and always consumes it, so while the overlay holds focus
     * the back key never reaches the activity, even when dismissOnBackPress is false.
     */
    private View.OnKeyListener onKeyBackListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (dismissOnBackPress!=null&&dismissOnBackPress){
                    dismissModal();
                }
                return true;
            }
            return false;
        }
    };

    public RNModalProxy(Activity context, String componentName, Bundle params) {
        this.context = context;
        init(context,componentName,params);
        // params must be non-null here; getBoolean returns false when the key is absent, so by
        // default back does not dismiss.
        dismissOnBackPress = params.getBoolean(KEY_DismissOnBack);
    }


    /**
     * Call only while detached: adding rootView again while it still has a parent throws
     * IllegalStateException. Focus is requested so the key listener receives back presses.
     */
    public void showModal() {
        mDecorView.addView(rootView);
        rootView.requestFocus();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rn_modal_slide_in);
        contentView.startAnimation(animation);
    }

    public void dismissModal() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rn_modal_slide_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to a later pass of the message loop rather than done inside
                // the animation callback, which runs during drawing.
                mDecorView.post(new Runnable() {
                    @Override
                    public void run() {
                        mDecorView.removeView(rootView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animation);
    }


    public static void closePendingModal() {

    }
    /**
     * Overridable hook that builds the hosted view, starting the named component with params as
     * its initial props on the application's shared instance manager.
     */
    protected View prepareModal(Activity context, String componentName, Bundle initialProps){
        ReactRootView reactRootView = new ReactRootView(context);
        reactRootView.startReactApplication(getReactNativeHost(context).getReactInstanceManager(), componentName, initialProps);
        return reactRootView;
    }
    /**
     * Throws ClassCastException if the application does not implement ReactApplication.
     */
    protected ReactNativeHost getReactNativeHost(Activity context) {
        return ((ReactApplication) context.getApplication()).getReactNativeHost();
    }
    private void init(Activity context, String componentName, Bundle params) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Despite the field name, this is the activity's content frame (android.R.id.content), not
        // the window decor.
        mDecorView = (ViewGroup) context.findViewById(android.R.id.content);
        // The parent is passed only to resolve layout params; attaching is left to showModal.
        rootView = (ViewGroup)inflater.inflate(R.layout.layout_modal_page, mDecorView, false);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        contentView = (FrameLayout) rootView.findViewById(R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.addView(prepareModal(context,componentName,params), lp);
        // Focusable in touch mode lets requestFocus succeed on touch devices, which the back-key
        // listener depends on.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(onKeyBackListener);
    }


}
