/*
 * Hosts the community fragment in a bare Robolectric activity and walks one scenario through its
 * pager. It checks the starting page, then a refused move to page 0 while logged out, then the
 * move to page 0 after a login event, and finally the capped notice count. EventBus posts carry
 * the login and notice changes. The main looper is idled after each change so queued page switches
 * have run before the assertions.
 */
package com.valdaren.module_group.ui.fragment;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.valdaren.module_group.R;
import com.valdaren.module_ui.LoginChangeEvent;
import com.valdaren.module_ui.NoticeChangeEvent;
import com.valdaren.shopping.ShopTestApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The community tab: opens on 推荐; 关注 needs a login and is reached after one; the notice badge caps at 99+. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApplication.class)
public class GroupHomeFragmentTest {

    @Test
    public void followedPageNeedsALoginAndTheBadgeCaps() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GroupHomeFragment fragment = new GroupHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow attaches the fragment synchronously, so its view and pager can be looked up
        // straight away.
        ViewPager pages = fragment.getView().findViewById(R.id.group_home_vp);
        assertEquals(1, pages.getCurrentItem());

        pages.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem()); // bounced back, the login modal asked for

        // The stored login comes first and the event second. The test expects the event alone to
        // move the pager to page 0 once the looper runs.
        ShopTestApplication.login();
        EventBus.getDefault().post(new LoginChangeEvent("com.melmedor.login.change", 1001, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pages.getCurrentItem());

        EventBus.getDefault().post(new NoticeChangeEvent(150));
        TextView badge = fragment.getView().findViewById(R.id.tv_home_message_num);
        // 150 is above the cap, so the badge is expected to read 99+. await polls for it because
        // the badge text may change after the post returns.
        assertTrue(await(() -> "99+".equals(badge.getText().toString())));
    }
}
