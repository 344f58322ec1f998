/*
 * Wraps the deprecated android.hardware.Camera for the scanner: it opens the camera and attaches
 * it to a surface, starts and stops the preview, delivers one preview frame per request to a
 * Handler, and switches the torch. The previewing flag keeps start and stop from repeating, and
 * frame requests only work while the preview runs.
 */
package ydk.qrcode.zixing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera shown on a surface; hands single preview frames to the decoder.
 */
@SuppressWarnings("deprecation")
public class CameraManager {
    private Camera camera;
    private boolean previewing;

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null on a device that
            // has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public boolean isOpen() {
        return camera != null;
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Releasing the camera ends its preview, so the flag is reset to match.
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the one-shot callback keeps a pending frame request from firing after the
            // stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what: obj the YUV bytes, arg1 width,
     * arg2 height.
     */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // The callback fires for a single frame only, so the decoder must ask again for every
            // frame.
            camera.setOneShotPreviewCallback((data, cam) -> {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            });
        }
    }

    public void setTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }
}
