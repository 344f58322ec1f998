/*
 * Builds a real home screen under Robolectric, adds the first page into its content view and
 * checks it end to end: the news child fragment, the unread badge fed by NoticeChangeEvent posts
 * on the default EventBus, and the React component name each started intent carries for the search
 * bar and the message entry. The default uncaught-exception handler is captured when the test
 * instance is made and put back after each test, so a handler set while the home screen starts
 * does not outlive the test.
 */
package com.melmedor.fpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melmedor.R;
import com.melmedor.TestApplication;
import com.melmedor.ui.HomePageActivity;
import com.valdaren.discover.ui.fragment.NewsFragment;
import com.valdaren.module_ui.NoticeChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first page inside the home screen: its news list, the notice-centre count, search and the logged-out message entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class FirstPageFragmentTest {

    /**
     * Read when JUnit builds the test instance, before the activity starts, so it holds the
     * handler from before the home screen ran.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        // the home screen starts Bugly, whose crash handler would end the test JVM on a later thread's error
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void showsTheNewsAndNoticeCountAndOpensSearchOrLogin() {
        // Written before buildActivity because setup() runs the activity's creation at once, so a
        // later write would come too late for it to be read.
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class, new Intent()).setup().get();
        FirstPageFragment page = new FirstPageFragment();
        // commitNow attaches the page synchronously, so getView() below is not null; the idle then
        // runs whatever the page posted to the main looper while it was created.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getView();
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.news_container) instanceof NewsFragment);

        // 120 is above the badge's cap, so it must read "99+" rather than the number; the
        // assertions right after the post rely on the event reaching the page on this thread.
        EventBus.getDefault().post(new NoticeChangeEvent(120, 0));
        TextView count = root.findViewById(R.id.tv_home_message_num);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("99+", count.getText().toString());
        // A zero count hides the badge instead of showing "0".
        EventBus.getDefault().post(new NoticeChangeEvent(0, 0));
        assertEquals(View.GONE, count.getVisibility());

        root.findViewById(R.id.ll_home_search_bar).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("Search", search.getStringExtra("Component"));
        // No login is stored in this test, so the message entry starts the Login component.
        root.findViewById(R.id.ll_message_group).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("Login", login.getStringExtra("Component"));
    }
}
