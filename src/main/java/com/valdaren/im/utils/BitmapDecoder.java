/*
 * Reads an image file's width and height from its header without allocating the bitmap, using
 * BitmapFactory's bounds-only mode; the File overload forwards its path.
 */
package com.valdaren.im.utils;

import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapDecoder {

    /**
     * 只读取图片的宽高，返回 {宽, 高}
     */
    public static int[] decodeBound(String pathName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] decodeBound(File file) {
        return decodeBound(file.getPath());
    }
}
