package com.valdaren.module_camera.cameralibrary.listener;

/** Answer on a taken picture or video: drop it or keep it. */
public interface TypeListener {
    void cancel();

    void confirm();
}
