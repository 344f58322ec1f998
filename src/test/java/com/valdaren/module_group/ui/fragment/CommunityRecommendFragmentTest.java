/*
 * Seeds banners, circles and 35 posts, then shows CommunityRecommendFragment in a bare
 * FragmentActivity and walks through its post list. The list is in hot order on first load and in
 * new order after tapping the newest tab, and it pages by 10. After the third page a footer
 * appears that opens MoreTopicsActivity with the circles. Each step waits on the adapter through
 * await before asserting.
 */
package com.valdaren.module_group.ui.fragment;

import static com.melmedor.TestApplication.await;
import static com.valdaren.shopping.ShopTestApplication.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdaren.module_group.R;
import com.valdaren.module_group.model.CircleCategoryEntity;
import com.valdaren.module_group.model.CommunityTopicEntity;
import com.valdaren.module_group.ui.activity.MoreTopicsActivity;
import com.valdaren.shopping.ShopTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The community tab's recommended page: banner, hot/new sort, three pages then the "more topics" footer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class CommunityRecommendFragmentTest {

    @Test
    public void sortsPostsStopsAfterThreePagesAndOpensMoreTopics() throws Exception {
        // Of the two banners, at positions 6 and 4, only one is expected in mBannerDatas.
        put("banner", "{\"position\":6,\"name\":\"春季\",\"imageSource\":\"a.png\"}");
        put("banner", "{\"position\":4,\"name\":\"商城\",\"imageSource\":\"b.png\"}");
        put("circle", "{\"kid\":1,\"circleName\":\"减脂\"}");
        put("circle", "{\"kid\":2,\"circleName\":\"增肌\"}");
        for (int i = 1; i <= 35; i++) {
            // Kids run from 501 to 535, and likes are (i % 7) * 10, from 0 to 60. i = 6, 13, 20,
            // 27 and 34 all give 60, so hot order starts with a post of 60 likes.
            put("communityPost", "{\"kid\":" + (500 + i) + ",\"content\":\"帖" + i + "\",\"likes\":" + (i % 7) * 10 + "}");
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityRecommendFragment fragment = new CommunityRecommendFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // mMainAdapter is read directly from this package; the other fields are read by
        // reflection.
        BaseQuickAdapter<CommunityTopicEntity, ?> posts = fragment.mMainAdapter;
        List<?> banners = ReflectionHelpers.getField(fragment, "mBannerDatas");
        assertTrue(await(() -> posts.getData().size() == 10 && banners.size() == 1));
        assertEquals(60L, (long) posts.getData().get(0).getLikes()); // hot: most liked first

        ((View) ReflectionHelpers.getField(fragment, "mNewestTv")).performClick();
        // 535 is the highest kid, the last post seeded.
        assertTrue(await(() -> posts.getData().get(0).getKid() == 535L)); // new: newest first
        assertEquals(10, posts.getData().size());

        // onLoadMoreData is called by reflection instead of by scrolling; each call adds one page
        // of 10.
        ReflectionHelpers.callInstanceMethod(fragment, "onLoadMoreData");
        assertTrue(await(() -> posts.getData().size() == 20));
        ReflectionHelpers.callInstanceMethod(fragment, "onLoadMoreData");
        assertTrue(await(() -> posts.getData().size() == 30));
        // After three pages, 30 of the 35 posts are listed, the other 5 are never loaded, and a
        // single footer has been added.
        assertEquals(1, posts.getFooterLayoutCount());

        View footer = ReflectionHelpers.getField(fragment, "mLookAllFooterView");
        footer.findViewById(R.id.community_recommend_footer_btn).performClick();
        // Robolectric records the intent the footer click started, without launching the activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreTopicsActivity.class.getName(), started.getComponent().getClassName());
        List<CircleCategoryEntity> circles = (List<CircleCategoryEntity>) started.getSerializableExtra("CIRCLE_CATEGORY");
        // Index 1 is the second circle seeded, so the circles keep their seeded order.
        assertEquals("增肌", circles.get(1).getCircleName());
    }
}
