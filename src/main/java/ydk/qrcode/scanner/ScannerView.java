/*
 * Shows a camera preview with a viewfinder overlay and decodes codes from it through the capture
 * handler. Scanning is tied to the surface: surfaceCreated opens the camera on it and builds a
 * CaptureHandler around the capture adapter, and surfaceDestroyed tears both down. The adapter
 * gives the handler the shared camera, viewfinder and config. It passes each decoded text to the
 * result listener and then reschedules the handler.
 */
package ydk.qrcode.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.Result;

import java.io.IOException;

import ydk.qrcode.zixing.android.CaptureHandler;
import ydk.qrcode.zixing.android.ICaptureHandler;
import ydk.qrcode.zixing.bean.ZxingConfig;
import ydk.qrcode.zixing.camera.CameraManager;
import ydk.qrcode.zixing.view.ViewfinderView;

/**
 * A camera picture with the scan box over it. While its surface lives it scans; each code read
 * goes to the result listener, and scanning goes on two seconds later.
 */
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback {
    private static final long RESTART_DELAY = 2000;
    /**
     * One camera manager per view, reused each time the surface is created again.
     */
    private final CameraManager cameraManager = new CameraManager();
    private final ViewfinderView viewfinderView;
    private final ZxingConfig zxingConfig = new ZxingConfig();
    private CaptureHandler captureHandler;
    private ScannerResultListener resultListener;

    public ScannerView(Context context) {
        super(context);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewfinderView = new ViewfinderView(context);
        addView(viewfinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void setConfig(ScannerConfig config) {
        viewfinderView.setConfig(config);
    }

    public void setResultListener(ScannerResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * This is the adapter the capture handler calls back into. It reads captureHandler and
     * resultListener at call time, so both may change after it is created.
     */
    private final ICaptureHandler capture = new ICaptureHandler() {
        @Override
        public CameraManager getCameraManager() {
            return cameraManager;
        }

        @Override
        public void handleDecode(Result rawResult) {
            if (resultListener != null) {
                resultListener.onScannerResult(rawResult.getText());
            }
            if (captureHandler != null) {
                // Posts message 6 to the capture handler after RESTART_DELAY, 2000 ms; with no
                // handler there is no rescheduling.
                captureHandler.sendEmptyMessageDelayed(6, RESTART_DELAY);
            }
        }

        @Override
        public Handler getHandler() {
            return captureHandler;
        }

        @Override
        public ViewfinderView getViewfinderView() {
            return viewfinderView;
        }

        @Override
        public void drawViewfinder() {
            viewfinderView.drawViewfinder();
        }

        @Override
        public ZxingConfig getZxingConfig() {
            return zxingConfig;
        }

        @Override
        public void setScanResult(Intent intent) {
            if (resultListener != null) {
                // Results that arrive as an Intent are read from its EXTRA_TEXT.
                resultListener.onScannerResult(intent.getStringExtra(Intent.EXTRA_TEXT));
            }
        }

        @Override
        public void switchFlashImg(int flashState) {
            // Only flashState 8 turns the torch on; any other value turns it off.
            cameraManager.setTorch(flashState == 8);
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
            captureHandler = new CaptureHandler(capture, cameraManager);
        } catch (IOException | RuntimeException e) {
            Log.e("ScannerView", "camera unavailable", e);
            // Releases a camera that opened but could not attach to the surface or be handed to a
            // handler; captureHandler is not assigned, so no scanning runs on this surface.
            cameraManager.closeDriver();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (captureHandler != null) {
            // The handler is stopped before the camera is released below, and the camera is closed
            // even when no handler was made.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        cameraManager.closeDriver();
    }
}
