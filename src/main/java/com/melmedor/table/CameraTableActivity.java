/*
 * Runs a photo screen built entirely in code: a full-screen camera preview, an image view for the
 * taken picture, and a Capture2Layout bar at the bottom. The camera opens when the preview surface
 * is created and is released when the surface is destroyed or the activity ends. A taken picture's
 * JPEG bytes go to a new cache file and are shown on screen. Confirm returns that file's path, and
 * cancel deletes the file and restarts the preview. An EventBus event of type "album_gallery_pick"
 * opens the system content picker instead, and the chosen image is copied to a cache file and
 * returned the same way.
 */
package com.melmedor.table;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valdaren.module_camera.cameralibrary.listener.CaptureListener;
import com.valdaren.module_camera.cameralibrary.listener.TypeListener;
import com.valdaren.module_ui.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo screen of the dining table (YYJHAlbumModule.singleCarma): a camera preview with the
 * Capture2Layout bar. A kept picture, taken or picked from the album, is returned as extra "path".
 */
public class CameraTableActivity extends AppCompatActivity implements SurfaceHolder.Callback,
        Camera.PictureCallback, CaptureListener, TypeListener {

    /**
     * Request code for the album pick, checked in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 0x51;

    private Camera camera;
    private ImageView preview;
    private Capture2Layout captureLayout;
    /**
     * Path of a picture that was taken but not yet confirmed or cancelled, or null when none is
     * pending.
     */
    private String shotPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(this);
        surface.getHolder().addCallback(this);
        root.addView(surface, new FrameLayout.LayoutParams(-1, -1));
        preview = new ImageView(this);
        preview.setVisibility(View.GONE);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        captureLayout = new Capture2Layout(this);
        captureLayout.setCaptureLisenter(this);
        captureLayout.setTypeLisenter(this);
        // The left button leaves the whole screen with RESULT_CANCELED and no data.
        captureLayout.setLeftClickListener(() -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        root.addView(captureLayout, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
        // This registration pairs with the unregister in onDestroy. Without it, onGalleryPick
        // would receive no events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void takePictures() {
        // camera is null when opening failed or the surface is gone. A tap then only shows the
        // failure toast.
        if (camera == null) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            camera.takePicture(null, null, this);
        } catch (RuntimeException e) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera cam) {
        // Only the JPEG callback is requested, so data holds the encoded picture. It is written to
        // the file unchanged and decoded separately for display.
        if (data == null) return;
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The path is set only after the write succeeds. On a write failure, nothing is shown and
        // shotPath keeps its previous value.
        shotPath = file.getPath();
        preview.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        preview.setVisibility(View.VISIBLE);
        captureLayout.startTypeBtnAnimator();
    }

    /** Drops the picture and goes back to the preview. */
    @Override
    public void cancel() {
        if (shotPath != null) {
            new File(shotPath).delete();
            shotPath = null;
        }
        preview.setVisibility(View.GONE);
        captureLayout.resetCaptureLayout();
        // The camera stops its preview after takePicture, so it is restarted here. If the restart
        // fails, the error is ignored and the preview stays stopped.
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    public void confirm() {
        // Without a pending picture, confirm does nothing.
        if (shotPath != null) {
            finishWithPath(shotPath);
        }
    }

    private void finishWithPath(String path) {
        Intent data = new Intent();
        data.putExtra("path", path);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalleryPick(BaseEvent event) {
        if ("album_gallery_pick".equals(event.getType())) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album result that carries a URI is handled. A cancelled pick leaves
        // the screen open.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // The copy runs 8 KB at a time until read reports no more bytes. The null check is
            // needed because openInputStream can return null, in which case the copy is skipped.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The album path skips confirm: the copied file is returned at once.
        finishWithPath(file.getPath());
    }

    private File newFile() {
        // External cache is preferred, with internal cache as the fallback when
        // getExternalCacheDir returns null. Files are named TABLE_<current millis>.jpg.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(dir, "TABLE_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none. The preview is then rotated by a fixed 90 degrees.
            camera = Camera.open();
            if (camera != null) {
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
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

    /**
     * Setting the field to null after release lets the other methods treat null as "no camera" and
     * makes a second call harmless.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing here as well covers the case where the surface was not destroyed first.
        EventBus.getDefault().unregister(this);
        releaseCamera();
        super.onDestroy();
    }
}
