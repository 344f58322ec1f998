/*
 * Callbacks that CaptureHandler relies on: it reads the camera manager and viewfinder view, and
 * passes back decode results, scan-result intents, viewfinder redraws and flash codes.
 */
package ydk.qrcode.zixing.android;

import android.content.Intent;
import android.os.Handler;

import com.google.zxing.Result;

import ydk.qrcode.zixing.bean.ZxingConfig;
import ydk.qrcode.zixing.camera.CameraManager;
import ydk.qrcode.zixing.view.ViewfinderView;

public interface ICaptureHandler {
    CameraManager getCameraManager();

    void handleDecode(Result rawResult);

    Handler getHandler();

    ViewfinderView getViewfinderView();

    void drawViewfinder();

    ZxingConfig getZxingConfig();

    void setScanResult(Intent intent);

    /**
     * CaptureHandler passes 8 or 9 here, matching the message code it received.
     */
    void switchFlashImg(int flashState);
}
