/*
 * Seeds three community posts across two circles in the test server, opens MoreTopicsActivity with
 * two circles in its intent, and checks the circle list and the CommunityPostFragment below it.
 * The list has one leading row ahead of the handed circles, so each circle sits one position
 * later. Clicking a row reloads the fragment's adapter with that circle's posts and moves the
 * selection flag.
 */
package com.valdaren.module_group.ui.activity;

import static com.melmedor.TestApplication.await;
import static com.valdaren.shopping.ShopTestApplication.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdaren.module_group.R;
import com.valdaren.module_group.model.CircleCategoryEntity;
import com.valdaren.module_group.model.CommunityTopicEntity;
import com.valdaren.module_group.ui.fragment.CommunityPostFragment;
import com.valdaren.shopping.ShopTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/** More topics: "全部" first, then the handed circles; choosing a circle lists only its posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class MoreTopicsActivityTest {

    @Test
    public void listsCirclesAndShowsTheChosenCirclesPosts() throws Exception {
        // Post 601 is in circle 1, and posts 602 and 603 are in circle 2. Unfiltered, the fragment
        // holds 3 posts; filtered to circle 2, it holds 2.
        put("communityPost", "{\"kid\":601,\"content\":\"燕麦\",\"circleId\":1}");
        put("communityPost", "{\"kid\":602,\"content\":\"深蹲\",\"circleId\":2}");
        put("communityPost", "{\"kid\":603,\"content\":\"卧推\",\"circleId\":2}");
        // An ArrayList is used because the extra has to be Serializable; the circles carry ids 1
        // and 2, matching the posts' circleId values.
        ArrayList<CircleCategoryEntity> circles = new ArrayList<>(Arrays.asList(
                new CircleCategoryEntity(null, "减脂", null, 1L, false), new CircleCategoryEntity(null, "增肌", null, 2L, false)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreTopicsActivity.class).putExtra("CIRCLE_CATEGORY", circles);
        MoreTopicsActivity activity = Robolectric.buildActivity(MoreTopicsActivity.class, intent).setup().get();

        RecyclerView rows = activity.findViewById(R.id.more_topics_rv);
        // Three rows: the leading row plus the two circles.
        assertTrue(await(() -> rows.getChildCount() == 3));
        assertEquals("全部", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.circle_category_dialog_tv)).getText().toString());

        CommunityPostFragment fragment = (CommunityPostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.more_topics_fl_container);
        // The fragment's adapter is read by reflection from its mAdapter field.
        BaseQuickAdapter<CommunityTopicEntity, ?> posts = ReflectionHelpers.getField(fragment, "mAdapter");
        assertTrue(await(() -> posts.getData().size() == 3));

        // Position 2 is the second handed circle, id 2, because the leading row takes position 0.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(await(() -> posts.getData().size() == 2));
        // Of the two filtered posts, 602 is expected first.
        assertEquals(602L, (long) posts.getData().get(0).getKid());
        // Index 2 matches the clicked row and index 0 the leading row, which is then expected to
        // be unselected.
        assertTrue(activity.getMDatas().get(2).isSelected());
        assertTrue(!activity.getMDatas().get(0).isSelected());
    }
}
