/*
 * Checks YdkScannerModule.createQRCode by decoding its output. The promise resolves with a file
 * URI, and the file is read back as a bitmap. The ZXing QR reader must then return the original
 * content. NATIVE graphics mode makes Robolectric draw real pixels, which the decode needs. A
 * second test shows that a request without content is rejected.
 */
package ydk.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;

import ydk.RecordingPromise;
import ydk.qrcode.react.YdkScannerModule;
import ydk.qrcode.react.YdkScannerPackage;

/** YdkScannerModule (made by YdkScannerPackage) draws a QR code image that reads back as its content. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YdkScannerModuleTest {
    @Test
    public void createQRCodeSavesAnImageThatDecodesToTheContent() throws Exception {
        YdkScannerModule module = (YdkScannerModule) new YdkScannerPackage()
                .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);

        RecordingPromise promise = new RecordingPromise();
        // The width is passed as a double, the form JS numbers arrive in, and the saved image must
        // be exactly 300 px wide.
        module.createQRCode(JavaOnlyMap.of("content", "http://127.0.0.1/shop/7", "width", 300.0), promise);

        // The promise is checked without await, so it must already be settled when createQRCode
        // returns.
        assertTrue(promise.resolved);
        Bitmap bitmap;
        // The resolved value is a URI string whose path part names the saved file.
        try (FileInputStream in = new FileInputStream(Uri.parse((String) promise.value).getPath())) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        assertEquals(300, bitmap.getWidth());
        // Reading 300 rows also needs the image to be at least 300 px tall, since getPixels throws
        // otherwise.
        int[] pixels = new int[300 * 300];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        // HybridBinarizer turns the ARGB pixels into black and white before QRCodeReader decodes
        // them.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(300, 300, pixels)))).getText();
        assertEquals("http://127.0.0.1/shop/7", text);
    }

    @Test
    public void createQRCodeWithoutContentIsRejected() throws Exception {
        // The module is built directly here, without the package.
        YdkScannerModule module = new YdkScannerModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        RecordingPromise promise = new RecordingPromise();
        // The map carries only a width and no content key, and rejection must happen before the
        // call returns because nothing waits.
        module.createQRCode(JavaOnlyMap.of("width", 300.0), promise);
        assertTrue(promise.rejected);
    }
}
