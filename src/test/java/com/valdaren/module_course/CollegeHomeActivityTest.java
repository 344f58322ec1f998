/*
 * Tests that drive CollegeHomeActivity under Robolectric against the in-process BackendServer.
 * Each test seeds JSON records, opens the activity, then lays the nested RecyclerViews out by hand
 * and polls with await until the asynchronous replies are bound. section() picks a row of the
 * outer page list by adapter position and returns the inner list inside it once that list holds
 * the expected count. Taps are checked through the next intent on the activity's shadow, or
 * through what the server's collections hold afterwards.
 */
package com.valdaren.module_course;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.module_core.model.NpHomeWrapEntity;
import com.valdaren.module_course.ui.activity.CollegeHomeActivity;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;
import com.valdaren.module_course.ui.activity.LiveDetailActivity;
import com.valdaren.module_ui.widget.banner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.CommonRoutes;
import backend.ShopRoutes;

/**
 * The college home's course page lists the server's categories (four, then "more"), a category opens the course
 * filter; the encyclopedia page opens the discover part's section page. The banners of position 3, the stored lives and
 * courses are listed and open their pages; a logged-in user follows and unfollows a recommended lecturer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseTestApplication.class)
public class CollegeHomeActivityTest {

    /**
     * Forces an exact 2000 by 2000 measure and layout so the list binds view holders. Without a
     * layout pass, findViewHolderForAdapterPosition finds nothing.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 2000);
    }

    /**
     * Re-lays the outer page out on every poll because its rows can be rebound when replies
     * arrive. It returns the inner list only once that list's adapter holds exactly count items,
     * so callers may index 0 to count-1. The outer positions used in these tests are: 0 banner, 1
     * categories, 2 lives, 3 lecturers, 4 courses.
     */
    private static RecyclerView section(CollegeHomeActivity home, int position, int listId, int count) throws Exception {
        RecyclerView page = home.findViewById(R.id.expert_course_rv);
        // A one-element array lets the lambda hand the found list back, because a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(await(() -> {
            layout(page);
            RecyclerView.ViewHolder row = page.findViewHolderForAdapterPosition(position);
            list[0] = row == null ? null : row.itemView.findViewById(listId);
            return list[0] != null && list[0].getAdapter().getItemCount() == count;
        }));
        // The inner list needs its own layout pass before its rows have holders.
        layout(list[0]);
        return list[0];
    }

    /**
     * Scrolls to the row and lays the list out before reading it. Callers fetch the button again
     * after each tap rather than keeping an old view, since a holder may be rebound.
     */
    private static TextView followButton(RecyclerView lecturers, int position) {
        lecturers.scrollToPosition(position);
        layout(lecturers);
        return lecturers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.expert_home_lecturer_tv_follow);
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible in one
     * call.
     */
    private static CollegeHomeActivity open() {
        return Robolectric.buildActivity(CollegeHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollegeHomeActivity.class)).setup().get();
    }

    @Test
    public void coursePageShowsCategories() throws Exception {
        BackendServer server = TestApplication.server();
        // Seeds five categories: i = 1 gives kid 21 and name 类1, up to kid 25 and name 类5.
        for (int i = 1; i <= 5; i++) {
            server.put("courseCategory", JsonParser.parseString("{kid:" + (20 + i) + ",categoryName:'类" + i + "'}").getAsJsonObject());
        }
        CollegeHomeActivity home = open();
        ViewPager pager = home.findViewById(R.id.college_home_vp);
        assertEquals("课程", pager.getAdapter().getPageTitle(0));

        // Five categories still give five entries here: positions 0 to 3 show 类1 to 类4, and
        // position 4 is the 更多分类 entry, so 类5 is not listed.
        RecyclerView classify = section(home, 1, R.id.layout_expert_course_rv_classify, 5);
        TextView fourth = classify.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_expert_home_classify_tv);
        assertEquals("类4", fourth.getText().toString());
        TextView more = classify.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_expert_home_classify_tv);
        assertEquals("更多分类", more.getText().toString());

        classify.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseScreenActivity.class.getName(), started.getComponent().getClassName());
        // Position 0 was the first category seeded, kid 21, and it arrives as a long extra.
        assertEquals(21L, started.getLongExtra("kid", 0));

        // a pull on the page asks for its sections again and shows the reply
        server.get("courseCategory", 24).addProperty("categoryName", "新类");
        RecyclerView page = home.findViewById(R.id.expert_course_rv);
        // Record 24 is the fourth category, shown at position 3, so the poll below waits for that
        // row to read 新类 after the pull.
        TestApplication.pull(page);
        // Both lists are laid out again inside the poll, because the reply rebinds the outer row
        // and its inner list.
        assertTrue(await(() -> {
            layout(page);
            RecyclerView rv = page.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_expert_course_rv_classify);
            layout(rv);
            TextView name = rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_expert_home_classify_tv);
            return "新类".equals(name.getText().toString());
        }));

        // The encyclopedia list only exists on the pager's second page.
        pager.setCurrentItem(1);
        RecyclerView encyclopedia = home.findViewById(R.id.encyclopedia_rv);
        layout(encyclopedia);
        encyclopedia.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent section = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeWrapActivity.class.getName(), section.getComponent().getClassName());
        // The started section page carries an NpHomeWrapEntity under common_wrap_key, and the test
        // pins its fragment tag.
        assertEquals(65538, ((NpHomeWrapEntity) section.getSerializableExtra("common_wrap_key")).getFragmentTag());
    }

    @Test
    public void bannersLivesAndCoursesOpenTheirPages() throws Exception {
        BackendServer server = ShopRoutes.install(TestApplication.server());
        // Only the banner with position 3 belongs on this page; the position-1 banner is left out,
        // which gives the count of 1 checked at the end.
        server.put("banner", JsonParser.parseString("{position:3,name:'B3',imageSource:'a.png'}").getAsJsonObject());
        server.put("banner", JsonParser.parseString("{position:1,name:'B1',imageSource:'b.png'}").getAsJsonObject());
        server.put("lectureLive", JsonParser.parseString("{kid:31,name:'控糖直播',userName:'Dr Li',status:3,online:5}").getAsJsonObject());
        server.put("course", JsonParser.parseString("{kid:41,theme:'膳食课',courseType:1,coursePrice:1500}").getAsJsonObject());
        CollegeHomeActivity home = open();

        RecyclerView lives = section(home, 2, R.id.layout_expert_course_rv_live, 1);
        View live = lives.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("控糖直播", ((TextView) live.findViewById(R.id.home_live_tv_title)).getText().toString());
        live.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), started.getComponent().getClassName());
        // The live page receives its kid as the string "31", while the course page below receives
        // a long.
        assertEquals("31", started.getStringExtra("kid"));

        RecyclerView courses = section(home, 4, R.id.item_expert_course_rv, 1);
        View course = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("膳食课", ((TextView) course.findViewById(R.id.course_classify_tv_content)).getText().toString());
        course.performClick();
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(41L, started.getLongExtra("kid", 0));

        RecyclerView page = home.findViewById(R.id.expert_course_rv);
        XBanner banner = page.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_expert_course_xb);
        // Of the two seeded banners, only the position-3 one reaches the banner adapter.
        assertEquals(1, banner.getBannerPageAdapter().getCount());
    }

    @Test
    public void loggedInUserFollowsAndUnfollowsALecturer() throws Exception {
        BackendServer server = CommonRoutes.install(TestApplication.server());
        CourseTestApplication.login(7, "Me", null);
        // Lecturer kid 2 has userId 7, which is the logged-in user. That row, at position 1, shows
        // no follow button.
        server.put("lecturer", JsonParser.parseString("{kid:1,userId:9,userName:'Dr Li'}").getAsJsonObject());
        server.put("lecturer", JsonParser.parseString("{kid:2,userId:7,userName:'Me'}").getAsJsonObject());
        // another user's follow doesn't count for this session
        server.put("follow", JsonParser.parseString("{userId:8,targetUserId:9}").getAsJsonObject());
        CollegeHomeActivity home = open();

        RecyclerView lecturers = section(home, 3, R.id.item_expert_course_recommond_rv, 2);
        // Position 1 is the user's own lecturer row, so its button is GONE.
        assertEquals(View.GONE, followButton(lecturers, 1).getVisibility());
        assertEquals("关注", followButton(lecturers, 0).getText().toString());
        // Following adds a record beside the seeded one from user 8, so the collection goes from 1
        // to 2.
        followButton(lecturers, 0).performClick();
        assertTrue(await(() -> "已关注".equals(followButton(lecturers, 0).getText().toString())));
        assertEquals(2, server.all("follow").size());

        // Unfollowing removes only this session's record; the remaining one still has userId 8.
        followButton(lecturers, 0).performClick();
        assertTrue(await(() -> "关注".equals(followButton(lecturers, 0).getText().toString())));
        assertEquals(1, server.all("follow").size());
        assertEquals(8, server.all("follow").get(0).get("userId").getAsLong());
    }
}
