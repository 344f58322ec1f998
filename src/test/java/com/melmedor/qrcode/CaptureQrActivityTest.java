/*
 * Robolectric test of CaptureQrActivity's two exits. It draws a real QR code into a PNG and serves
 * it as the picked album image through the content resolver. It then checks that the activity
 * finishes with the decoded text. A second activity, left with back, must report a failed scan.
 * scan() unwraps the nested result bundle that both checks read.
 */
package com.melmedor.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melmedor.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The QR capture page: a code in a picked album image is read and handed back; leaving hands back a failed scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureQrActivityTest {

    /**
     * The payload is two levels deep: the result intent holds a "data" bundle, which holds another
     * "data" bundle with "state" and "result". The fromNative flag must be set on every result
     * read here.
     */
    private static Bundle scan(ShadowActivity shadow) {
        Intent result = shadow.getResultIntent();
        assertTrue(result.getBooleanExtra("fromNative", false));
        return result.getBundleExtra("data").getBundle("data");
    }

    @Test
    public void readsTheCodeInAPickedImageAndBackReportsNoScan() throws Exception {
        // A 200 by 200 module matrix is copied pixel by pixel into black and white, then
        // PNG-encoded. The activity receives a real image file, not a matrix.
        BitMatrix matrix = new QRCodeWriter().encode("https://shop.example/item/7", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);

        CaptureQrActivity activity = Robolectric.buildActivity(CaptureQrActivity.class).setup().get();
        // The first child of the content frame is the layout root, and its child at index 1 is
        // taken as the album button.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(1).performClick(); // "相册"
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/2");
        // The stream is registered before the result is delivered, because the activity reads the
        // image from this URI when the result arrives.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A decoded image finishes the activity with RESULT_OK, a true state and the exact encoded
        // text.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(scan(shadow).getBoolean("state"));
        assertEquals("https://shop.example/item/7", scan(shadow).getString("result"));

        // A separate activity leaves by back without any scan, and hands back a false state and an
        // empty result.
        CaptureQrActivity left = Robolectric.buildActivity(CaptureQrActivity.class).setup().get();
        left.onBackPressed();
        assertFalse(scan(shadowOf(left)).getBoolean("state"));
        assertEquals("", scan(shadowOf(left)).getString("result"));
    }
}
