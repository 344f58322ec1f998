/*
 * Publishes an article through PublishArticleActivity and checks the advisory the in-process
 * server stores. logIn seeds a session for user 7 on the server and puts the matching tokens into
 * TokenCache, so requests carry a token the server knows; PublishVideoActivityTest reuses it.
 * firstEditText reaches the editor's text field without knowing its layout.
 */
package com.valdaren.module_common.publish;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.module_common.R;
import com.valdaren.module_common.business.publish.PublishArticleActivity;
import com.valdaren.network.http.token.HttpHeader;
import com.valdaren.network.http.token.TokenCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** Publishing an article: title and text typed in, publish stores the advisory on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PublishArticleActivityTest {

    /**
     * Depth-first, in child order: returns the view itself when it is an EditText, otherwise the
     * first match found under its children, or null when the tree holds none.
     */
    static EditText firstEditText(View view) {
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

    /**
     * The server session and the client's token cache must agree, so both use user 7 with tokens
     * t-7 and r-7.
     */
    public static void logIn() {
        JsonObject session = new JsonObject();
        session.addProperty("userId", 7);
        session.addProperty("token", "t-7");
        session.addProperty("refreshToken", "r-7");
        TestApplication.server().put("session", session);
        HttpHeader header = new HttpHeader("t-7", "r-7");
        // The header takes the user id as the string "7".
        header.setUserId("7");
        TokenCache.Companion.refreshToken(header);
    }

    @Test
    public void publishStoresTheArticle() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishArticleActivity.class)
                .putExtra("circleId", 3L);
        PublishArticleActivity activity = Robolectric.buildActivity(PublishArticleActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.publish_trends_et_title)).setText("早餐吃什么好呢");
        // The editor view wraps its text field, so the text goes to the first EditText found
        // inside it.
        firstEditText(activity.findViewById(R.id.publish_trends_editor)).setText("燕麦和鸡蛋");
        activity.findViewById(R.id.publish_trends_tv_publish).performClick();

        assertTrue(await(() -> !TestApplication.server().all("advisory").isEmpty()));
        JsonObject stored = TestApplication.server().all("advisory").get(0);
        assertEquals("早餐吃什么好呢", stored.get("title").getAsString());
        // texts must equal the typed text exactly, while content only needs to contain it and may
        // hold more around it.
        assertEquals("燕麦和鸡蛋", stored.get("texts").getAsString());
        assertTrue(stored.get("content").getAsString().contains("燕麦和鸡蛋"));
        assertEquals(3, stored.get("circleId").getAsLong());
        // createUserId 7 comes from the session set up by logIn.
        assertEquals(7, stored.get("createUserId").getAsLong());
        // After a successful publish the screen finishes with RESULT_OK.
        assertTrue(await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
