/*
 * Generates QR code PNGs for JS as YdkScannerModule. createQRCode maps params into a
 * CreateQRCodeBean, encodes the content with ZXing and paints the module matrix into a bitmap.
 * When an icon URL is given, loadIcon supplies an image that is drawn over the center. The PNG is
 * written to the app cache and its file URI resolved; any exception along the way rejects with
 * code "500".
 */
package ydk.qrcode.react;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

import ydk.react.ReactUtils;

/**
 * Makes QR code images for JS.
 */
public class YdkScannerModule extends ReactContextBaseJavaModule {

    public YdkScannerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "YdkScannerModule";
    }

    /**
     * params: {content, width, height, iconUrl}. Draws the content's QR code (the icon, when
     * given, in its middle), saves it as PNG in the cache and resolves the file's URI.
     */
    @ReactMethod
    public void createQRCode(ReadableMap params, Promise promise) {
        try {
            CreateQRCodeBean bean = ReactUtils.mapToObject(params, CreateQRCodeBean.class);
            // Missing params or empty content rejects before any encoding.
            if (bean == null || TextUtils.isEmpty(bean.getContent())) {
                promise.reject("500", "content is empty");
                return;
            }
            int width = bean.getWidth() > 0 ? bean.getWidth() : 400;
            // Width defaults to 400 and height to the width, so {content: "x"} gives a 400 by 400
            // image.
            int height = bean.getHeight() > 0 ? bean.getHeight() : width;
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Error correction level H lets the code still read with part of its modules covered
            // by the icon.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(bean.getContent(), BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major fill: pixel (x, y) sits at y * width + x, black for a set module
                    // and white otherwise.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // createBitmap from a pixel array gives an immutable bitmap; the mutable copy is what
            // the Canvas below needs to draw on.
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
            if (!TextUtils.isEmpty(bean.getIconUrl())) {
                Bitmap icon = loadIcon(bean.getIconUrl());
                if (icon != null) {
                    // The icon fills a centered square a fifth of the shorter side; at 400 by 400
                    // that is 80 px, spanning 160 to 240 on both axes.
                    int side = Math.min(width, height) / 5;
                    int left = (width - side) / 2;
                    int top = (height - side) / 2;
                    new Canvas(bitmap).drawBitmap(icon, null, new Rect(left, top, left + side, top + side), null);
                }
            }
            File file = new File(getReactApplicationContext().getCacheDir(), "qrcode_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            promise.resolve(Uri.fromFile(file).toString());
        } catch (Exception e) {
            promise.reject("500", e.getMessage(), e);
        }
    }

    private static Bitmap loadIcon(String iconUrl) {
        // A value without "://" is read as a local file path, and decodeFile returns null when it
        // cannot decode it.
        if (!iconUrl.contains("://")) {
            return BitmapFactory.decodeFile(iconUrl);
        }
        try (InputStream in = new URL(iconUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Any network or decode failure yields null, so the QR code is saved without an icon.
            return null;
        }
    }
}
