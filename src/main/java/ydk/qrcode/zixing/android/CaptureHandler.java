package ydk.qrcode.zixing.android;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;

import ydk.qrcode.zixing.camera.CameraManager;
import ydk.qrcode.zixing.decode.DecodeThread;
import ydk.qrcode.zixing.view.ViewfinderResultPointCallback;

/**
 * This class handles all the messaging which comprises the state machine for
 * capture.
 */
public final class CaptureHandler extends Handler {

    /**
     * The state
     */
    private enum State {
        /**
         * preview state
         */
        PREVIEW,
        /**
         * success state
         */
        SUCCESS,
        /**
         * done state
         */
        DONE
    }

    private static final String TAG = CaptureHandler.class.getSimpleName();

    private final ICaptureHandler iCaptureHandler;
    private final DecodeThread decodeThread;
    private State state;
    private final CameraManager cameraManager;

    /**
     * constructor
     *
     * @param iCaptureHandler i CaptureHandler
     * @param cameraManager   camera manager
     */
    public CaptureHandler(ICaptureHandler iCaptureHandler, CameraManager cameraManager) {
        this.iCaptureHandler = iCaptureHandler;
        decodeThread = new DecodeThread(iCaptureHandler, new ViewfinderResultPointCallback(
                iCaptureHandler.getViewfinderView()));
        // Started here because every frame request targets this thread's handler.
        decodeThread.start();
        // Must be SUCCESS so the restartPreviewAndDecode call below passes its guard and requests
        // the first frame.
        state = State.SUCCESS;
        // Start ourselves capturing previews and decoding.
        this.cameraManager = cameraManager;
        // The preview is started before the first frame request.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        int messageWhat = message.what;

        if (messageWhat == 6) {
            // restart preview
            restartPreviewAndDecode();
        } else if (messageWhat == 3) {
            // decode succeeded
            state = State.SUCCESS;
            // Set to SUCCESS first, so a later restart message resumes scanning.
            iCaptureHandler.handleDecode((Result) message.obj);
        } else if (messageWhat == 2) {
            // We're decoding as fast as possible, so when one decode fails, start another.
            state = State.PREVIEW;
            // Requests the next frame directly, without redrawing the viewfinder.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
        } else if (messageWhat == 7) {
            // return scan result
            iCaptureHandler.setScanResult((Intent) message.obj);

        } else if (messageWhat == 8) {
            iCaptureHandler.switchFlashImg(8);
        } else if (messageWhat == 9) {
            iCaptureHandler.switchFlashImg(9);
        }
    }

    /**
     * quitSynchronously
     */
    public void quitSynchronously() {
        // Setting DONE makes later restart messages no-ops.
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), 5);
        quit.sendToTarget();
        // The wait is bounded; an interrupt is swallowed and shutdown continues.
        try {
            // Wait at most half a second; should be enough time, and onPause()
            // will timeout quickly
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(3);
        removeMessages(2);
    }

    /**
     * restartPreviewAndDecode
     */
    public void restartPreviewAndDecode() {
        // Ignored while PREVIEW or DONE, so a restart cannot stack a second frame request or
        // resume after quitSynchronously.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
            iCaptureHandler.drawViewfinder();
        }
    }
}
