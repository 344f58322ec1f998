/*
 * Fluent builder that encodes a text as a QR code and shows it in an ImageView. Colours default to
 * black on white at 400 px, and each setter returns the same object for chaining. into encodes the
 * text with ZXing in UTF-8 with a one-module margin. It paints each matrix cell as a pixel in the
 * code or background colour, then sets the resulting bitmap.
 */
package com.melmedor.react.module;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code of a text into an ImageView:
 * {@code QRCodeHelper.builder(text).backColor(c).codeColor(c).codeSide(px).into(view)}.
 */
public class QRCodeHelper {
    private final String content;
    private int backColor = Color.WHITE;
    private int codeColor = Color.BLACK;
    /**
     * Requested width and height in pixels; the final bitmap can be larger.
     */
    private int codeSide = 400;

    private QRCodeHelper(String content) {
        this.content = content;
    }

    public static QRCodeHelper builder(String content) {
        return new QRCodeHelper(content);
    }

    public QRCodeHelper backColor(int color) {
        backColor = color;
        return this;
    }

    public QRCodeHelper codeColor(int color) {
        codeColor = color;
        return this;
    }

    public QRCodeHelper codeSide(int side) {
        codeSide = side;
        return this;
    }

    /** Shows the code; an empty text or one that can't be encoded clears the image. */
    public void into(ImageView imageView) {
        // ZXing rejects empty content, so an empty or null text clears the view before calling the
        // encoder.
        if (content == null || content.isEmpty()) {
            imageView.setImageBitmap(null);
            return;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module quiet zone around the code, narrower than ZXing's default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // QRCodeWriter never draws smaller than the code needs, so a long text can exceed
            // codeSide; that is why the size is read back from the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major: in a 400-wide matrix, cell (3, 2) goes to index 2 × 400 + 3 =
                    // 803.
                    pixels[y * width + x] = matrix.get(x, y) ? codeColor : backColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            imageView.setImageBitmap(null);
        }
    }
}
