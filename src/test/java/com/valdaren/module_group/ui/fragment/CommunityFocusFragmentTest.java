/*
 * Covers CommunityFocusFragment, hosted in a bare FragmentActivity, against the test server seeded
 * with put. The first test seeds followed circles, a joined topic, a follow and posts. It then
 * checks which of them the fragment lists, and that tapping like raises the count and stores a
 * behavior record. The second test checks that the empty page shows when nothing is seeded, and
 * the third calls the refresh hook without logging in. Private adapters, layouts and views are
 * read through ReflectionHelpers.
 */
package com.valdaren.module_group.ui.fragment;

import static com.melmedor.TestApplication.await;
import static com.valdaren.shopping.ShopTestApplication.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.module_group.R;
import com.valdaren.shopping.ShopTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The community tab's followed page: circles, joined topics and posts from the server; a like. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class CommunityFocusFragmentTest {

    /**
     * commitNow attaches the fragment and creates its view before returning, so tests can read its
     * fields and views at once.
     */
    private static CommunityFocusFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFocusFragment fragment = new CommunityFocusFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsFollowedCirclesTopicsAndPostsAndSendsALike() throws Exception {
        ShopTestApplication.login();
        // Two followed-circle rows, one under userId 42 and one under 7; the circle adapter is
        // expected to hold just one.
        put("followedCircle", "{\"userId\":42,\"circleKid\":1,\"circleName\":\"减脂圈\"}");
        put("followedCircle", "{\"userId\":7,\"circleKid\":2,\"circleName\":\"别人的圈\"}");
        // topicPost "3" is the count the joined-topic row shows, with a fixed suffix, as asserted
        // below.
        put("joinedTopic", "{\"userId\":42,\"kid\":5,\"topicName\":\"早餐打卡\",\"topicPost\":\"3\"}");
        // Makes userId 42 follow user 9, the author of post 301.
        put("follow", "{\"userId\":42,\"targetUserId\":9}");
        // the followed feed: a post in the followed circle and one by the followed person, not one in another circle
        put("communityPost", "{\"kid\":300,\"content\":\"燕麦\",\"likes\":4,\"likeFlag\":0,\"createUserId\":8,\"sourceType\":0,\"circleId\":1}");
        put("communityPost", "{\"kid\":301,\"content\":\"沙拉\",\"likes\":1,\"likeFlag\":0,\"createUserId\":9,\"sourceType\":1}");
        put("communityPost", "{\"kid\":302,\"content\":\"深蹲\",\"likes\":0,\"likeFlag\":0,\"createUserId\":8,\"sourceType\":0,\"circleId\":2}");

        CommunityFocusFragment fragment = show();
        BaseQuickAdapter<?, ?> posts = ReflectionHelpers.getField(fragment, "mMainAdapter");
        BaseQuickAdapter<?, ?> circles = ReflectionHelpers.getField(fragment, "mFocusCircleAdapter");
        // Expects two posts, 300 and 301, and one circle, and waits for both adapters together.
        assertTrue(await(() -> posts.getData().size() == 2 && circles.getData().size() == 1));
        LinearLayout topics = ReflectionHelpers.getField(fragment, "mTopicLLRoot");
        assertTrue(await(() -> topics.getChildCount() == 1));
        // One topic row is inflated into the LinearLayout, and its count label is built from
        // topicPost.
        assertEquals("3发帖", ((TextView) topics.getChildAt(0).findViewById(R.id.community_joined_topic_count)).getText().toString());

        RecyclerView rv = ReflectionHelpers.getField(fragment, "mRecyclerView");
        // Adapter position 1 shows the count 4, which is post 300's likes value.
        TextView like = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_newest_tv_thumbs_up);
        assertEquals("4", like.getText().toString());
        // Tapping like is expected to raise the shown count from 4 to 5 and store one behavior
        // record on the server.
        like.performClick();
        // The view holder is looked up again on every poll, since the row may be rebound with a
        // new holder after the update.
        assertTrue(await(() -> "5".equals(((TextView) rv.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.home_newest_tv_thumbs_up)).getText().toString())));
        // The behavior record names post 300 as its target, as a string, with action "like" and
        // target type "community-post".
        JsonObject behavior = TestApplication.server().all("behavior").get(0);
        assertEquals("300", behavior.get("targetKid").getAsString());
        assertEquals("like", behavior.get("actionType").getAsString());
        assertEquals("community-post", behavior.get("targetType").getAsString());
    }

    /** With no followed circle, no joined topic and no post, the empty page replaces the list. */
    @Test
    public void allSourcesEmptyShowsTheEmptyPage() throws Exception {
        ShopTestApplication.login();
        CommunityFocusFragment fragment = show();
        View empty = fragment.getView().findViewById(R.id.community_focus_empty_view);
        // Nothing besides the login is seeded, so every source comes back empty.
        assertTrue(await(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.community_focus_my_focus_swipe_rv).getVisibility());
    }

    /** Logged out, a pull to refresh asks for nothing and stops the spinner. */
    @Test
    public void refreshWhileLoggedOutStopsTheSpinner() {
        CommunityFocusFragment fragment = show();
        SwipeRefreshLayout refresh = ReflectionHelpers.getField(fragment, "mRefreshLayout");
        // Set first so the test can see refreshing turned off afterwards.
        refresh.setRefreshing(true);
        // Called directly, and no login happens in this test.
        fragment.onRefreshData();
        assertFalse(refresh.isRefreshing());
    }
}
