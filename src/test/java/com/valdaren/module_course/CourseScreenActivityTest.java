/*
 * Exercises the course filter screen against a backend with ShopRoutes installed. Each test seeds
 * a category with kid 1 and goods whose nested course object carries the course kid, opens
 * CourseScreenActivity for that category, and waits for the ViewPager's adapter. The second page
 * holds the course list and two filter rows. Tapping a filter or pulling the list loads the
 * courses again, so each step adds one more goods record first and then awaits the larger count.
 * Only goods with categoryParentId 1 are expected on the category's page.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.ShopRoutes;

/** Course filter list: a tab per course category after "all courses"; a category's courses open their detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class CourseScreenActivityTest {

    @Test
    public void categoryPageListsItsCoursesAndOpensOne() throws Exception {
        // install adds the shop routes to the shared server and returns the same server, so
        // seeding continues on it.
        BackendServer server = ShopRoutes.install(TestApplication.server());
        server.put("courseCategory", JsonParser.parseString("{kid:1,categoryName:'营养'}").getAsJsonObject());
        server.put("goods", JsonParser.parseString("{kid:31,productName:'减脂课',categoryParentId:1,salePrice:0,sales:3,"
                + "merchantName:'M',course:{kid:8,courseType:2,theme:'减脂课'}}").getAsJsonObject());
        // categoryParentId 2 puts this course in another category, so category 1's page must not
        // list it.
        server.put("goods", JsonParser.parseString("{kid:32,productName:'别类课',categoryParentId:2,salePrice:0,sales:1,"
                + "merchantName:'M',course:{kid:9,courseType:2,theme:'别类课'}}").getAsJsonObject());

        // The kid extra selects category 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseScreenActivity.class).putExtra("kid", 1L);
        CourseScreenActivity activity = Robolectric.buildActivity(CourseScreenActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.course_screen_vp);
        assertTrue(await(() -> pager.getAdapter() != null));
        // Two pages: "全部课程" first, then one page for the single seeded category.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("全部课程", pager.getAdapter().getPageTitle(0));
        // The pager opens on index 1, the requested category, not on the all-courses page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("营养", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The second page's fragment is read through the adapter, and its view is awaited because
        // the fragment is created after the pager is populated.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue(await(() -> page.getView() != null));
        RecyclerView list = page.getView().findViewById(R.id.course_screen_rv);
        // only the category's course
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        // Laying out the list creates the view holder for position 0, which is null before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 8 is the kid of the course nested in goods 31, not the goods kid, so the detail page is
        // opened by course.
        assertEquals(8L, detail.getLongExtra("kid", 0));
    }

    /**
     * Seeds a free goods record in category 1 whose course kid is kid + 100; for example,
     * putCourse(server, 31) stores goods 31 with course 131 and the name 课31.
     */
    private static void putCourse(BackendServer server, int kid) {
        server.put("goods", JsonParser.parseString("{kid:" + kid + ",productName:'课" + kid + "',categoryParentId:1,salePrice:0,"
                + "sales:1,merchantName:'M',course:{kid:" + (100 + kid) + ",courseType:2,theme:'课" + kid + "'}}").getAsJsonObject());
    }

    @Test
    public void filterRowsAndPullLoadTheCoursesAgainAndTheToggleHidesThePriceRow() throws Exception {
        BackendServer server = ShopRoutes.install(TestApplication.server());
        server.put("courseCategory", JsonParser.parseString("{kid:1,categoryName:'营养'}").getAsJsonObject());
        putCourse(server, 31);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseScreenActivity.class).putExtra("kid", 1L);
        CourseScreenActivity activity = Robolectric.buildActivity(CourseScreenActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.course_screen_vp);
        assertTrue(await(() -> pager.getAdapter() != null));
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView list = page.findViewById(R.id.course_screen_rv);
        BaseQuickAdapter<?, ?> courses = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Only goods 31 exists at this point, so the first load lists one course.
        assertTrue(await(() -> courses.getData().size() == 1));

        // 免费 in the price row, then 视频 in the type row: each is selected and loads the list again
        RecyclerView prices = page.findViewById(R.id.course_screen_rv_screen_two);
        // Goods 32 is added before the tap, so a count of 2 shows that the tap fetched the courses
        // again.
        putCourse(server, 32);
        // The third holder of the price row is tapped through TestApplication.tap.
        TestApplication.tap(prices.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(await(() -> courses.getData().size() == 2));
        // The tapped filter's label must be selected, so the chosen option shows as active.
        assertTrue(prices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.screen_head_tv).isSelected());
        RecyclerView types = page.findViewById(R.id.course_screen_rv_screen_one);
        putCourse(server, 33);
        TestApplication.tap(types.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(await(() -> courses.getData().size() == 3));

        TextView toggle = page.findViewById(R.id.course_screen_tv_screen);
        // The toggle starts as "收起" with the rows open; one tap shows "筛选" and hides the price
        // row, and a second tap shows the row again.
        assertEquals("收起", toggle.getText().toString());
        TestApplication.tap(toggle);
        assertEquals("筛选", toggle.getText().toString());
        assertEquals(View.GONE, prices.getVisibility());
        TestApplication.tap(toggle);
        assertEquals(View.VISIBLE, prices.getVisibility());

        // Goods 34 is added before the pull, so a count of 4 shows that the pull refreshed the
        // list.
        putCourse(server, 34);
        TestApplication.pull(list);
        assertTrue(await(() -> courses.getData().size() == 4));
    }
}
