package com.valdaren.module_camera.cameralibrary.listener;

/** Listener of the camera bar's return action. */
public interface ReturnListener {
}
