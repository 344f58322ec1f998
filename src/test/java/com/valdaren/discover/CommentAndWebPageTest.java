/*
 * Robolectric tests of CommentInfoActivity and WebLoadActivity. Comments are stored on the shared
 * test server with a root kid, and CommentInfoActivity is opened on one root. The tests check the
 * request it sends, then wait until its list adapter holds just that root's replies. The web page
 * test checks the URL handed to the WebView and that the back button finishes the activity.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.discover.ui.activity.CommentInfoActivity;
import com.valdaren.discover.ui.activity.WebLoadActivity;
import com.valdaren.module_ui.model.CommentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/** A comment's replies (comment info) and the web page screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class CommentAndWebPageTest {

    /**
     * Stores a comment on the test server under "comment" and returns the kid the server assigns.
     * A root kid of 0 makes a top-level comment; otherwise the comment is a reply to that kid.
     */
    private static long putComment(String content, long rootKid) {
        JsonObject comment = new JsonObject();
        comment.addProperty("content", content);
        comment.addProperty("rootKid", rootKid);
        return TestApplication.server().put("comment", comment).get("kid").getAsLong();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void commentInfoListsTheRepliesOfItsComment() throws Exception {
        // There are two top-level comments. root gets two replies and other gets one, so the
        // activity must list exactly root's two replies, in the order they were stored.
        long root = putComment("好吃", 0);
        long other = putComment("太咸", 0);
        putComment("同意", root);
        putComment("不好吃", other);
        putComment("我也做了", root);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentInfoActivity.class).putExtra("commentId", root);
        CommentInfoActivity activity = Robolectric.buildActivity(CommentInfoActivity.class, intent).setup().get();

        // request skips recorded requests until one path contains search-child. The activity must
        // send the root kid as commentKid.
        assertEquals(String.valueOf(root), request("search-child").getRequestUrl().queryParameter("commentKid"));
        // A one-element array lets the lambda store the adapter's data for the asserts after
        // await, because a lambda can only capture effectively final locals.
        List<CommentEntity>[] rows = new List[1];
        assertTrue(await(() -> (rows[0] = ((BaseQuickAdapter<CommentEntity, ?>) activity.mRv.getAdapter()).getData()).size() == 2));
        assertEquals("同意", rows[0].get(0).getContent());
        assertEquals("我也做了", rows[0].get(1).getContent());
    }

    /** A listed reply, a Serializable CommentEntity, can be written to a stream. */
    @Test
    @SuppressWarnings("unchecked")
    public void aListedReplyCanBeSerialized() throws Exception {
        long root = putComment("好吃", 0);
        putComment("同意", root);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentInfoActivity.class).putExtra("commentId", root);
        CommentInfoActivity activity = Robolectric.buildActivity(CommentInfoActivity.class, intent).setup().get();
        List<CommentEntity>[] rows = new List[1];
        assertTrue(await(() -> (rows[0] = ((BaseQuickAdapter<CommentEntity, ?>) activity.mRv.getAdapter()).getData()).size() == 1));
        // writeObject throws NotSerializableException if the reply holds a field that cannot be
        // serialized, and that exception fails the test, so no assert is needed.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(rows[0].get(0));
    }

    @Test
    public void webPageLoadsTheHandedAddressAndBackCloses() {
        // The address points at the test server, and the WebView shadow records it as the last
        // loaded URL.
        String url = TestApplication.server().baseUrl() + "/register.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebLoadActivity.class).putExtra("url", url);
        WebLoadActivity activity = Robolectric.buildActivity(WebLoadActivity.class, intent).setup().get();

        WebView web = activity.findViewById(R.id.p_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.rl_back).performClick();
        // Idling the main looper runs any work the click queued before the finishing state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
