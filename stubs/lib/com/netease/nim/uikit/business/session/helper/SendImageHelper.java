// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.business.session.helper.SendImageHelper.
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SendImageHelper {
    public interface Callback {
        void sendImage(File file, boolean isOriginal);
    }

    /**
     * Saves the picture a camera or picker returned (a content uri, or the camera's "data" bitmap)
     * as a JPEG in the cache and hands the file on; nothing happens when the result holds no image.
     */
    public static void sendImageAfterSelfImagePicker(Context context, Intent data, Callback callback) {
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = data.getData();
            Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uri != null) {
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (bitmap instanceof Bitmap) {
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                return;
            }
        } catch (Exception e) {
            file.delete();
            return;
        }
        callback.sendImage(file, false);
    }
}
