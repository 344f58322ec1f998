/*
 * Sets the activity's requested orientation for a player from two sources: a tilt sensor listener
 * started in the constructor, and manual toggles through resolveByClick. mIsLand holds the
 * orientation last requested, and mClick stops the sensor from switching after a manual toggle
 * until the tilt agrees with it. setEnable stops and restarts the listener. releaseListener
 * disables it and drops it for good, so a later setEnable(true) no longer restarts it.
 */
package com.valdaren.module_video.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.valdaren.module_video.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the page to landscape and back for a player: by the device's tilt while enabled, or by
 * {@link #resolveByClick()}.
 */
public class OrientationUtils {

    private final Activity mActivity;
    private final StandardGSYVideoPlayer mVideoPlayer;
    private OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    private boolean mIsLand = false;
    private boolean mClick = false;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mVideoPlayer = player;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) return;
                // The portrait and landscape bands leave gaps (31–49, 131–229, 311–329) where
                // neither is true, so a tilt near 45° keeps the current orientation and the screen
                // doesn't flip back and forth at the border.
                boolean portrait = rotation >= 0 && rotation <= 30 || rotation >= 330;
                boolean landscape = rotation >= 230 && rotation <= 310 || rotation >= 50 && rotation <= 130;
                if (mClick) {
                    // a manual switch holds until the device's tilt matches it
                    if (mIsLand ? landscape : portrait) mClick = false;
                    return;
                }
                if (portrait && mIsLand) {
                    mIsLand = false;
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (landscape && !mIsLand) {
                    mIsLand = true;
                    // A tilt of 50–130 gives reverse landscape and 230–310 gives landscape.
                    // Example: 90 gives reverse landscape, 270 gives landscape.
                    mActivity.setRequestedOrientation(rotation <= 130
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    /** Switches between portrait and landscape. */
    public void resolveByClick() {
        mIsLand = !mIsLand;
        // Set after the flip, so the sensor leaves the new orientation alone until the tilt
        // reaches the matching band.
        mClick = true;
        mActivity.setRequestedOrientation(mIsLand
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait; returns the time in ms the turn takes (0 when already portrait). */
    public int backToProtVideo() {
        // Makes no request when mIsLand is already false.
        if (!mIsLand) return 0;
        mIsLand = false;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        // Null after releaseListener, so only the flag changes then.
        if (mOrientationEventListener != null) {
            if (enable) mOrientationEventListener.enable();
            else mOrientationEventListener.disable();
        }
    }

    public void releaseListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
    }
}
