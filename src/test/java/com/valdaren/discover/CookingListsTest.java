/*
 * Robolectric tests of two recipe screens fed by the test server. CookingActivity loads one
 * category's recipes 10 at a time, appends the next page when scrolled to the end, and replaces
 * the rows with page 1 on pull-to-refresh. CookingMoreActivity builds a tab for each cooking
 * category, opens on the requested one, and that tab's fragment loads and reloads its recipes.
 * request checks the category and page parameters the screens send.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.melmedor.TestApplication;
import com.valdaren.discover.model.CookingEntity;
import com.valdaren.discover.ui.activity.CookingActivity;
import com.valdaren.discover.ui.activity.CookingMoreActivity;
import com.valdaren.discover.ui.fragment.CookingClassifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.RecordedRequest;

/** The recipe grid of one category (first page, load-more, refresh) and the recipe categories' tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class CookingListsTest {

    /**
     * Puts count recipes in one category, titled "菜<category>-<i>", so a title shows both its
     * category and its order.
     */
    private static void putRecipes(long classifyKid, int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject cooking = new JsonObject();
            cooking.addProperty("classifyKid", classifyKid);
            cooking.addProperty("title", "菜" + classifyKid + "-" + i);
            TestApplication.server().put("cooking", cooking);
        }
    }

    @Test
    public void gridLoadsPagesAndRefreshStartsOver() throws Exception {
        // Twelve recipes in category 5 and three in category 6. With 10 rows per page, page 1
        // holds 10, page 2 holds the other 2, and no category 6 row may appear.
        putRecipes(5, 12);
        putRecipes(6, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CookingActivity.class)
                .putExtra("kid", 5L).putExtra("title", "家常菜");
        CookingActivity activity = Robolectric.buildActivity(CookingActivity.class, intent).setup().get();

        RecordedRequest first = request("listByClassifyKid");
        assertEquals("5", first.getRequestUrl().queryParameter("classifyKid"));
        assertTrue(await(() -> activity.getMAdapter().getData().size() == 10));

        // scrolling to the end asks for the next page, which is appended
        activity.mRecyclerView.scrollToPosition(activity.getMAdapter().getItemCount() - 1);
        assertTrue(await(() -> activity.getMAdapter().getData().size() == 12));
        assertEquals("2", request("listByClassifyKid").getRequestUrl().queryParameter("pageNo"));
        for (CookingEntity e : activity.getMAdapter().getData()) {
            assertTrue(e.getTitle().startsWith("菜5-"));
        }

        // pulling to refresh asks for page 1 again and replaces the rows
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.mSwipeRefresh)).onRefresh();
        assertEquals("1", request("listByClassifyKid").getRequestUrl().queryParameter("pageNo"));
        // The check waits for both the 10 fresh rows and the refresh indicator turning off.
        assertTrue(await(() -> activity.getMAdapter().getData().size() == 10 && !activity.mSwipeRefresh.isRefreshing()));
        assertEquals("菜5-1", activity.getMAdapter().getData().get(0).getTitle());
    }

    @Test
    public void categoriesOpenOnTheNamedOneWithItsRecipes() throws Exception {
        // Two categories are of type cooking and one of type food. Only the cooking ones become
        // tabs, so there are 2 pages.
        for (Object[] c : new Object[][]{{5L, "家常菜", "cooking"}, {6L, "汤羹", "cooking"}, {9L, "蔬菜", "food"}}) {
            JsonObject classify = new JsonObject();
            classify.addProperty("kid", (Long) c[0]);
            classify.addProperty("classifyName", (String) c[1]);
            classify.addProperty("classifyType", (String) c[2]);
            TestApplication.server().put("classify", classify);
        }
        putRecipes(5, 2);
        putRecipes(6, 3);
        // Category 6 is the second cooking category, so the pager must open on index 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CookingMoreActivity.class).putExtra("classify_id", 6L);
        CookingMoreActivity activity = Robolectric.buildActivity(CookingMoreActivity.class, intent).setup().get();

        assertTrue(await(() -> activity.mVp.getAdapter() != null));
        assertEquals(2, activity.mVp.getAdapter().getCount());
        assertEquals("汤羹", activity.mVp.getAdapter().getPageTitle(1).toString());
        assertEquals(1, activity.mVp.getCurrentItem());
        CookingClassifyFragment[] page = new CookingClassifyFragment[1];
        // Fragments load their rows asynchronously, so the check scans until it finds the page
        // whose argument kid is 6 and that holds its 3 recipes.
        assertTrue(await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CookingClassifyFragment && f.getArguments().getLong("kid") == 6L
                        && ((CookingClassifyFragment) f).getMAdapter().getData().size() == 3) {
                    page[0] = (CookingClassifyFragment) f;
                    return true;
                }
            }
            return false;
        }));
        // a pull on the shown category's recipes asks for them again and shows the reply
        putRecipes(6, 1);
        TestApplication.pull(page[0].mRecyclerView);
        assertTrue(await(() -> page[0].getMAdapter().getData().size() == 4));
        // Drains work still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
