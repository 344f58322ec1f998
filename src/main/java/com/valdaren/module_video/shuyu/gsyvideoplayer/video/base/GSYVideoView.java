/*
 * Gives callers one readable playback state per player view: subclasses write mCurrentState using
 * the integer constants above, and getCurrentState returns it unchanged.
 */
package com.valdaren.module_video.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the players: the playback states. */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Starts as CURRENT_STATE_NORMAL, so a player that has never been started reads as idle, which
     * ScrollCalculatorHelper treats as ready to autoplay.
     */
    protected int mCurrentState = CURRENT_STATE_NORMAL;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
