/*
 * Opens CameraTableActivity, clicks its gallery button and checks that it asks for any image
 * through ACTION_GET_CONTENT. The test then answers that request with a content URI whose four
 * bytes are registered on the shadow content resolver. The activity must finish with RESULT_OK and
 * a "path" extra naming a file whose bytes equal the registered ones, proving it copied the whole
 * stream.
 */
package com.melmedor.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melmedor.R;
import com.melmedor.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The camera table YYJHAlbumModule.singleCarma opens: the gallery button picks an image and hands its copy back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class CameraTableActivityTest {

    @Test
    public void galleryPickReturnsTheCopiedImagesPath() throws Exception {
        CameraTableActivity activity = Robolectric.buildActivity(CameraTableActivity.class).setup().get();
        activity.findViewById(R.id.gallery_view).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Uri picked = Uri.parse("content://media/external/images/1");
        byte[] image = {1, 2, 3, 4};
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        // receiveResult answers with the intent that was started, so the result reaches the
        // activity under the request code it used.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("path");
        assertArrayEquals(image, Files.readAllBytes(Paths.get(path)));
    }
}
