/*
 * Publishes a picked video through PublishVideoActivity and checks the upload and the stored post.
 * The test writes a small temporary .mp4 and gives Robolectric's metadata retriever a duration and
 * a frame for its path. It then opens the activity with that path and a circle id and waits for
 * VideoPublishFragment to fill fl_fragment. A three-character title is tried first and must be
 * refused with a toast, storing nothing. After the tap-debounce window, a valid title is published
 * and the stored advisory, uploaded files and closing of the screen are checked.
 */
package com.valdaren.module_common.publish;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.module_common.R;
import com.valdaren.module_common.business.media.album.VideoPublishFragment;
import com.valdaren.module_common.business.publish.PublishVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.FoundationRoutes;

/** Publishing a picked video: a short title is refused, a valid one uploads cover and video and stores the post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PublishVideoActivityTest {

    @Test
    public void refusesAShortTitleThenUploadsAndStoresTheVideo() throws Exception {
        PublishArticleActivityTest.logIn();
        // The file only has to exist at a real path with a few bytes in it; its duration and frame
        // come from the shadow keyed by that path.
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The 3000 ms duration registered here is the duration the stored post must carry.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // A 4x4 frame at time 0 gives the screen a bitmap to upload as the cover.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishVideoActivity.class)
                .putExtra("filePath", video.getPath()).putExtra("circleId", 5L);
        PublishVideoActivity activity = Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
        assertTrue(await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof VideoPublishFragment));
        EditText title = activity.findViewById(R.id.edit_title);

        // Three characters fall below the five-to-thirty range the refusal toast names.
        title.setText("短标题");
        activity.findViewById(R.id.tv_publish).performClick();
        // ToastUtils shows its text in the toast's own message view.
        assertTrue(await(() -> ShadowToast.getLatestToast() != null && "请填写视频标题（5-30字）".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString())));
        // The refused publish stores nothing on the server.
        assertTrue(TestApplication.server().all("advisory").isEmpty());

        Thread.sleep(600); // the publish button drops taps within 500 ms of the last one
        title.setText("五分钟早餐做法");
        ((EditText) activity.findViewById(R.id.edit_content)).setText("燕麦粥");
        activity.findViewById(R.id.tv_publish).performClick();

        assertTrue(await(() -> !TestApplication.server().all("advisory").isEmpty()));
        JsonObject stored = TestApplication.server().all("advisory").get(0);
        assertEquals("五分钟早餐做法", stored.get("title").getAsString());
        assertEquals("燕麦粥", stored.get("content").getAsString());
        // resourceType 2 is the value the video player tests also seed for their videos.
        assertEquals(2, stored.get("resourceType").getAsInt());
        // This is the 3000 ms duration registered with the metadata shadow.
        assertEquals(3000, stored.get("duration").getAsInt());
        // circleId 5 is the value passed in the intent.
        assertEquals(5, stored.get("circleId").getAsLong());
        String videoUrl = stored.get("resourceUrl").getAsString();
        String coverUrl = stored.get("coverImg").getAsString();
        // Both URLs must end with a key of FoundationRoutes.FILES, which shows the video and the
        // cover each went through the upload route.
        assertTrue(FoundationRoutes.FILES.keySet().stream().anyMatch(videoUrl::endsWith));
        assertTrue(FoundationRoutes.FILES.keySet().stream().anyMatch(coverUrl::endsWith));
        assertTrue(await(() -> {
            // Each poll advances the main looper's clock by 100 ms, so the delayed finish runs
            // after a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the screen closes 500 ms after publishing
            return activity.isFinishing();
        }));
    }
}
