/*
 * Writes a 40×30 PNG into the app's cache directory and uploads it through OssUploadService. It
 * then checks the progress stream the upload emits and the copy kept by the test server. The
 * upload's final step must carry the file's byte count, a URL under the server's oss path ending
 * in .png, and the image's width and height.
 */
package com.valdaren.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.melmedor.TestApplication;
import com.valdaren.network.io.entity.UploadInfo;
import com.valdaren.network.io.service.OssUploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import backend.FoundationRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class OssUploadServiceTest {

    @Test
    public void imageIsStoredAndItsUrlAndSizeReported() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // toList().blockingGet() waits for the upload stream to finish and returns every emitted
        // step in order, so the first and last steps can be compared.
        List<UploadInfo> steps = new OssUploadService().upload(file.getPath()).toList().blockingGet();

        UploadInfo done = steps.get(steps.size() - 1);
        assertFalse(steps.get(0).isCompleted());
        assertTrue(done.isCompleted());
        // The reported total is the file size in bytes, not the pixel count.
        assertEquals(file.length(), done.getTotal());
        String base = TestApplication.server().baseUrl() + "/oss/app-prod/";
        // The URL is passed as the assertion message, so a failure prints the address that was
        // actually returned.
        assertTrue(done.getUrl(), done.getUrl().startsWith(base) && done.getUrl().endsWith(".png"));
        assertEquals(40, done.getWidth());
        assertEquals(30, done.getHeight());
        // The fake server keys stored files by the URL path after the base URL, so cutting the
        // base off the returned URL finds the uploaded bytes, which must equal the file byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()),
                FoundationRoutes.FILES.get(done.getUrl().substring(TestApplication.server().baseUrl().length())));
    }
}
