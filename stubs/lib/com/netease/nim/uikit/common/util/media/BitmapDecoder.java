// Stub: replaces the NetEase UIKit class com.netease.nim.uikit.common.util.media.BitmapDecoder.
package com.netease.nim.uikit.common.util.media;

import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapDecoder {
    /** {width, height} of the image file, read without decoding its pixels; null when it is no image. */
    public static int[] decodeBound(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] decodeBound(File file) {
        return decodeBound(file.getPath());
    }
}
