/*
 * Drives the simple video player against the in-process backend and checks both what the screen
 * shows and what the server stored. Each test seeds records on the server, logs in where it needs
 * a user, and starts SimpleVideoPalyActivity with kid "900". It then clicks the like, favourite,
 * follow and comment controls and reads the resulting counts and records. Screen updates arrive
 * asynchronously, so every check on them polls through await instead of asserting at once. The
 * comment list fragment is also checked alone, through a detach and attach of its view. A failing
 * reply is produced by shutting the server down just before the send.
 */
package com.valdaren.module_common.media;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmedor.TestApplication;
import com.valdaren.module_common.R;
import com.valdaren.module_common.business.media.video.SimpleVideoCommentFragment;
import com.valdaren.module_common.business.media.video.SimpleVideoPalyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.CommonRoutes;
import backend.DiscoverRoutes;

/**
 * The simple video player: the item loaded by kid shows its likes; like, favourite, follow and a comment reach the
 * server; the comment is listed with its date, and the reopened item shows the user's like and favourite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SimpleVideoPalyActivityTest {

    @Test
    public void showsTheVideoAndSendsLikeFavouriteAndFollow() throws Exception {
        // Both route installers are applied to the same server, and the returned server is the one
        // seeded and queried for the rest of the test.
        BackendServer server = CommonRoutes.install(DiscoverRoutes.install(TestApplication.server()));
        // Logging in as user 42 keeps this test's like, favourite and follow apart from the seeded
        // like by user 7 and from the video's creator, user 8.
        TestApplication.login(42, "Lin", "1");
        // Advisory 900 is the video the intent loads; its createUserId 8 is the user the follow
        // click must target.
        server.put("advisory", JsonParser.parseString("{\"kid\":900,\"title\":\"五分钟早餐\",\"content\":\"燕麦粥\",\"resourceType\":2,"
                + "\"createUserId\":8,\"followFlag\":0,\"shieldFlag\":0}").getAsJsonObject());
        // one like by another user
        server.put("behavior", JsonParser.parseString("{\"actionType\":\"like\",\"targetType\":\"cms-advisory\",\"targetKid\":\"900\","
                + "\"createUserId\":7}").getAsJsonObject());

        // The kid extra is the string "900", the same form the behavior and comment records carry
        // as targetKid.
        Intent intent = new Intent("nutrition.page.videoplayer.simple").putExtra("kid", "900");
        // Resolving the implicit action first proves a manifest entry answers it; only afterwards
        // is the component pinned for Robolectric.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        intent.setClass(RuntimeEnvironment.getApplication(), SimpleVideoPalyActivity.class);
        SimpleVideoPalyActivity activity = Robolectric.buildActivity(SimpleVideoPalyActivity.class, intent).setup().get();

        TextView likes = activity.findViewById(R.id.tv_like);
        // The count starts at 1 from the seeded like by user 7, once the load completes.
        assertTrue(await(() -> "1".equals(likes.getText().toString())));
        assertEquals("五分钟早餐", ((TextView) activity.findViewById(R.id.simpleVideoContentView).findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.iv_like).performClick();
        // The like click raises the count from 1 to 2: the seeded like plus this user's.
        assertTrue(await(() -> "2".equals(likes.getText().toString())));
        activity.findViewById(R.id.iv_favorite).performClick();
        TextView favorites = activity.findViewById(R.id.tv_favorite);
        assertTrue(await(() -> "1".equals(favorites.getText().toString())));
        // Three behavior records are expected: the seeded like, this user's like and the
        // favourite, all aimed at advisory 900 as the loop checks.
        assertEquals(3, server.all("behavior").size());
        for (JsonObject behavior : server.all("behavior")) {
            assertEquals("900", behavior.get("targetKid").getAsString());
            assertEquals("cms-advisory", behavior.get("targetType").getAsString());
        }

        TextView follow = activity.findViewById(R.id.tv_concerned);
        follow.performClick();
        assertTrue(await(() -> "已关注".equals(follow.getText().toString())));
        // The follow record targets user 8, the createUserId of the seeded advisory.
        assertEquals(8, server.all("follow").get(0).get("targetUserId").getAsLong());

        activity.findViewById(R.id.tv_add_comment).performClick();
        // The comment dialog is added under the tag "comment" asynchronously, so the lookup polls
        // until it appears.
        assertTrue(await(() -> activity.getSupportFragmentManager().findFragmentByTag("comment") != null));
        // The input row is found by position: the first child of the dialog's content view holds
        // the text field at index 0 and the send control at index 1, so reordering that layout
        // breaks this lookup.
        ViewGroup input = (ViewGroup) ((ViewGroup) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("comment")).getDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("看起来好吃");
        input.getChildAt(1).performClick(); // send
        TextView comments = activity.findViewById(R.id.tv_comment);
        // The comment count reads 1 once the post succeeds, since nothing seeded a comment for
        // this video.
        assertTrue(await(() -> "1".equals(comments.getText().toString())));
        assertNull("no failure shown for the posted comment", ShadowToast.getLatestToast());
        JsonObject comment = server.all("comment").get(0);
        assertEquals("看起来好吃", comment.get("content").getAsString());
        assertEquals("900", comment.get("targetKid").getAsString());
        // the comment list, opened from the count, dates the comment now
        comments.performClick();
        // Clicking the count opens the list asynchronously, so the RecyclerView is awaited before
        // it is read.
        assertTrue(await(() -> activity.findViewById(R.id.comment_recycle_view) != null));
        RecyclerView list = activity.findViewById(R.id.comment_recycle_view);
        // Robolectric does not lay out this list on its own, so each poll measures and lays it out
        // at 1080x2000; without that, no view holder exists for position 0.
        assertTrue(await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && ((TextView) row.itemView.findViewById(R.id.tv_commen_content)).getText().toString().startsWith("看起来好吃");
        }));
        String shown = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_commen_content)).getText().toString();
        // The row shows the comment text, two spaces, then its relative time: either the just-now
        // label or a count of seconds, since the comment was posted moments ago.
        assertTrue(shown, shown.matches("看起来好吃  (刚刚|\\d+秒前)"));

        // reopened, the video shows the counts with this user's like and favourite
        SimpleVideoPalyActivity reopened = Robolectric.buildActivity(SimpleVideoPalyActivity.class, intent).setup().get();
        TextView likesAgain = reopened.findViewById(R.id.tv_like);
        // The reopened screen reads the same server, so the count is again 2: the seeded like plus
        // this user's.
        assertTrue(await(() -> "2".equals(likesAgain.getText().toString())));
        assertEquals("1", ((TextView) reopened.findViewById(R.id.tv_favorite)).getText().toString());
        // Equal color filters on the like icon show the reopened screen marks the like as this
        // user's, exactly as the first screen did after the click.
        assertEquals(((ImageView) activity.findViewById(R.id.iv_like)).getColorFilter(), ((ImageView) reopened.findViewById(R.id.iv_like)).getColorFilter());
    }

    /** The comment list's view is destroyed and made again (detached, attached): the new view lists the comments. */
    @Test
    public void aRecreatedCommentListLoadsItsComments() throws Exception {
        // Only DiscoverRoutes is installed and no one logs in; the single seeded top-level comment
        // (rootKid 0) belongs to target 900 of type cms-advisory.
        DiscoverRoutes.install(TestApplication.server()).put("comment", JsonParser.parseString("{\"content\":\"真香\","
                + "\"targetKid\":\"900\",\"targetType\":\"cms-advisory\",\"rootKid\":0}").getAsJsonObject());
        // A plain FragmentActivity hosts the fragment, so the comment list runs without the video
        // player around it.
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // The target kid and type passed here match the seeded comment, so the list has exactly
        // one comment to load.
        SimpleVideoCommentFragment page = SimpleVideoCommentFragment.newInstance("900", "cms-advisory", 8);
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        // commitNow runs each transaction at once: the detach destroys the view, and the following
        // attach creates a new one before the next line reads it.
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.comment_recycle_view);
        // The adapter of the recreated view must end up holding the one seeded comment.
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
    }

    /** A reply to a listed comment that cannot reach the server tells the user it failed. */
    @Test
    public void aFailedReplySaysSo() throws Exception {
        BackendServer server = CommonRoutes.install(DiscoverRoutes.install(TestApplication.server()));
        TestApplication.login(42, "Lin", "1");
        // The comments field of 1 is what the count shows before anything is sent.
        server.put("advisory", JsonParser.parseString("{\"kid\":900,\"resourceType\":2,\"createUserId\":8,\"comments\":1}").getAsJsonObject());
        // A top-level comment by user 7 gives the list one row to reply to.
        server.put("comment", JsonParser.parseString("{\"content\":\"真香\",\"targetKid\":\"900\",\"targetType\":\"cms-advisory\","
                + "\"rootKid\":0,\"createUserId\":7}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleVideoPalyActivity.class).putExtra("kid", "900");
        SimpleVideoPalyActivity activity = Robolectric.buildActivity(SimpleVideoPalyActivity.class, intent).setup().get();
        TextView comments = activity.findViewById(R.id.tv_comment);
        assertTrue(await(() -> "1".equals(comments.getText().toString())));
        comments.performClick();
        assertTrue(await(() -> activity.findViewById(R.id.comment_recycle_view) != null));
        RecyclerView list = activity.findViewById(R.id.comment_recycle_view);
        assertTrue(await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            return list.findViewHolderForAdapterPosition(0) != null;
        }));
        // Clicking the row's content area opens the reply dialog, under the same "comment" tag as
        // a new comment.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraint_layout_content).performClick();
        assertTrue(await(() -> activity.getSupportFragmentManager().findFragmentByTag("comment") != null));
        ViewGroup input = (ViewGroup) ((ViewGroup) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("comment")).getDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("同意");
        // Shutting the server down after the dialog is open and the text typed makes only the
        // reply request fail; the loads before it have already succeeded.
        server.shutdown();
        input.getChildAt(1).performClick(); // send
        // The failure text is read from the toast's own message view.
        assertTrue(await(() -> ShadowToast.getLatestToast() != null && "评论失败，请稍后重试".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString())));
    }
}
