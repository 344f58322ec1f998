/*
 * Publishes posts through the real PublishTrendsActivity against the test application's server and
 * reads back what was stored. Both tests log in and install an event emitter on Ydk before
 * building the activity. Each then fills the editor, clicks publish, and waits until the activity
 * is finishing before checking the stored communityPost record. The first test hands a topic id in
 * the launch intent and types text into the field found by firstEditText. The second clears the
 * upload service after it has been built, to cover publishing an image while that service is
 * absent.
 */
package com.valdaren.module_group.ui.activity;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.module_group.R;
import com.valdaren.module_ui.model.InsertImageInfo;
import com.valdaren.module_ui.widget.rich_editor.RichTextEditor;
import com.valdaren.shopping.ShopTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import ydk.core.Ydk;
import ydk.navigation.event.EventEmitter;

/** Publishing a text post into the topic JS handed over (ids as doubles): the server stores it and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class PublishTrendsPublishTest {

    /**
     * Depth-first search in child order. It returns the view itself when it is an EditText,
     * otherwise the first EditText among its descendants, or null when there is none. The editor
     * is a RichTextEditor, so its text field is found by walking its children.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void publishesTheTextIntoTheHandedTopic() throws Exception {
        ShopTestApplication.login();
        // MainApplication's React host gives Ydk its event emitter; the test application hosts no JS.
        ReflectionHelpers.setStaticField(Ydk.class, "eventEmitter", new EventEmitter(null));
        Bundle value = new Bundle();
        // The id goes in as the double 42.0, and the stored topicId is expected to read back as
        // the whole number 42.
        value.putDouble("topicId", 42.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishTrendsActivity.class).putExtra("valueMessage", value);
        PublishTrendsActivity activity = Robolectric.buildActivity(PublishTrendsActivity.class, intent).setup().get();

        firstEditText(activity.findViewById(R.id.publish_trends_editor)).setText("今天吃了沙拉");
        activity.findViewById(R.id.publish_trends_tv_publish).performClick();

        // The server is read only once the activity is finishing; the first stored communityPost
        // is the one just published.
        assertTrue(await(activity::isFinishing));
        JsonObject post = TestApplication.server().all("communityPost").get(0);
        assertEquals(42, post.get("topicId").getAsLong());
        assertTrue(post.get("texts").getAsString().contains("今天吃了沙拉"));
        assertEquals(42, post.get("createUserId").getAsLong());
        // The post goes to the topic alone, so no circleId key is expected in the stored record.
        assertTrue(!post.has("circleId"));
    }

    /** An image post publishes even when the upload service built off the main thread is not there yet. */
    @Test
    public void publishesAnImageBeforeTheUploadServiceIsBuilt() throws Exception {
        ShopTestApplication.login();
        ReflectionHelpers.setStaticField(Ydk.class, "eventEmitter", new EventEmitter(null));
        PublishTrendsActivity activity = Robolectric.buildActivity(PublishTrendsActivity.class).setup().get();
        // Waits until the activity has built the upload service itself, so clearing it below
        // cannot be overwritten by a build still in progress.
        assertTrue(await(() -> ReflectionHelpers.getField(activity, "mOssUploadService") != null));
        // Clearing the field puts the activity back in the state it had before the service
        // existed.
        ReflectionHelpers.setField(activity, "mOssUploadService", null);
        // A three-byte temp file is enough, since only its path is handed to the editor.
        File image = File.createTempFile("meal", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        RichTextEditor editor = ReflectionHelpers.getField(activity, "mEditor");
        editor.insertImageOrReport(new InsertImageInfo(0, 0, image.getPath()), null, 1);

        activity.findViewById(R.id.publish_trends_tv_publish).performClick();

        assertTrue(await(activity::isFinishing));
        // The stored images value is expected to contain an /oss/ path, showing the image was
        // uploaded even though the service field was null.
        assertTrue(TestApplication.server().all("communityPost").get(0).get("images").getAsString().contains("/oss/"));
    }
}
