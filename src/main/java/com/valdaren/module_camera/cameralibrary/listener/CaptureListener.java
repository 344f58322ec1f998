package com.valdaren.module_camera.cameralibrary.listener;

/** The capture button was tapped: take a picture. */
public interface CaptureListener {
    void takePictures();
}
