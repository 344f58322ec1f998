/*
 * Scans a QR code, either from the camera or from a picked picture, and returns the text to the
 * caller. onCreate builds the screen in code: a full-screen SurfaceView for the preview and a text
 * button that opens the image picker. When the surface exists, the camera starts and streams
 * preview frames to onPreviewFrame, which decodes each frame with ZXing. A picked picture is
 * decoded in onActivityResult. The first success goes through finishWithResult, which sets done,
 * returns the nested result bundle and finishes. Back returns the same layout with state false.
 * The camera is released when the surface or the activity is destroyed.
 */
package com.melmedor.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * QR scanner started by EmptyCaptureQrActivity: decodes camera preview frames, or a picture picked
 * from the album, and returns the text as data.data.result (state true) with fromNative.
 */
public class CaptureQrActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request code for the album pick; onActivityResult ignores every other code.
     */
    private static final int REQUEST_ALBUM = 0x52;

    private Camera camera;
    /**
     * Set on the first success so frames already on their way don't decode or finish a second
     * time.
     */
    private boolean done;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(this);
        surface.getHolder().addCallback(this);
        // -1 is MATCH_PARENT, so the preview fills the screen.
        root.addView(surface, new FrameLayout.LayoutParams(-1, -1));
        TextView album = new TextView(this);
        album.setText("相册");
        album.setTextColor(Color.WHITE);
        album.setTextSize(16);
        // 16 dp in pixels: at density 2.0 that is 32 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        album.setPadding(pad, pad, pad, pad);
        album.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_ALBUM);
        });
        // -2 is WRAP_CONTENT; the button sits in the top-end corner above the preview.
        root.addView(album, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    /** Decodes one picture; null when it holds no code. */
    static String decode(LuminanceSource source) {
        try {
            // With no hints, MultiFormatReader tries every format it supports, so barcodes other
            // than QR are also accepted.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 4000 × 3000 picture needs 12,000,000 ints, or 48 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Frames keep arriving after a success until finish takes effect; done stops them here.
        if (done || data == null) return;
        // Read on every frame so the size always matches the buffer being decoded.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text;
        try {
            // Uses the whole frame as the scan area, without mirroring. Only the luminance bytes
            // at the start of the buffer are read, and the 90° display rotation does not rotate
            // this data.
            text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false));
        } catch (RuntimeException e) {
            // A frame that doesn't fit the luminance source counts as "no code", and scanning goes
            // on.
            text = null;
        }
        if (text != null) {
            finishWithResult(text);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request or an empty Uri leaves the scanner open.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        // Try-with-resources closes the stream. Any failure while opening or decoding leaves text
        // null, so the user gets the toast instead of a crash.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                text = decode(bitmap);
            }
        } catch (Exception ignored) {
        }
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        } else {
            finishWithResult(text);
        }
    }

    private void finishWithResult(String text) {
        // Set before finishing so preview frames still in flight return early.
        done = true;
        Bundle result = new Bundle();
        // Result shape: extras fromNative=true and data = {data: {state, result}}.
        result.putBoolean("state", true);
        result.putString("result", text);
        Bundle inner = new Bundle();
        inner.putBundle("data", result);
        Intent intent = new Intent();
        intent.putExtra("fromNative", true);
        intent.putExtra("data", inner);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Also returns RESULT_OK, so callers must read state (false here) and not the result code to
     * tell a cancel from a scan.
     */
    @Override
    public void onBackPressed() {
        Bundle result = new Bundle();
        result.putBoolean("state", false);
        result.putString("result", "");
        Bundle inner = new Bundle();
        inner.putBundle("data", result);
        Intent intent = new Intent();
        intent.putExtra("fromNative", true);
        intent.putExtra("data", inner);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera; null when the device has none.
            camera = Camera.open();
            if (camera != null) {
                // Turns the preview upright for a portrait screen.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                camera.setPreviewCallback(this);
                camera.startPreview();
            }
        } catch (Exception e) {
            // Any failure, such as a missing camera permission, frees the camera and leaves only
            // the black background.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // Cleared before release so no frame callback reaches a released camera.
            camera.setPreviewCallback(null);
            camera.release();
            // Nulled so the second call (surfaceDestroyed, then onDestroy) does nothing.
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
