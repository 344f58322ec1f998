package com.valdaren.module_video.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Tap on the lock button of a full screen player; lock is the new state. */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
