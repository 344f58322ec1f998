/*
 * A single no-argument callback that its holder invokes as onClick().
 */
package com.valdaren.module_camera.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
