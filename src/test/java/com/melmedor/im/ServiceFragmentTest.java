/*
 * Hosts ServiceFragment in a plain activity after the IM and its local database are set up, then
 * feeds it notice counts the way JS does, through JpushNoticeModule.onNoticeChanged. The counts
 * reach the entry badges off the main thread, so the test awaits the first one; a count above the
 * cap shows as 99. Logging out through LoginCallModule hides the badges again.
 */
package com.melmedor.im;

import static com.melmedor.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.melmedor.R;
import com.melmedor.person_center.MineTestApplication;
import com.melmedor.react.module.JpushNoticeModule;
import com.melmedor.react.module.LoginCallModule;
import com.valdaren.im.NIMClient;
import com.valdaren.im.db.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "服务" tab: notice counts JS reports show on its entries, which open their lists; logging out clears them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MineTestApplication.class)
public class ServiceFragmentTest {

    @Test
    public void jsNoticeCountsShowOnTheEntriesUntilLogout() throws Exception {
        MineTestApplication.login();
        NIMClient.init(RuntimeEnvironment.getApplication(), NIMClient.YYYS); // MainApplication's IM step
        DbManager.initDbManager("42"); // what the home page's IM login opens
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceFragment fragment = new ServiceFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // lays the list out with its header
        View root = fragment.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.server_header_empty_view).getVisibility());

        new JpushNoticeModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()))
                .onNoticeChanged(JavaOnlyMap.of("transaction", 3, "system", 120));
        TextView shop = root.findViewById(R.id.tv_jiaoyiwuliu_num);
        TextView system = root.findViewById(R.id.tv_xttz_num);
        // Only the first badge is awaited; the assertion on the system badge relies on the same
        // update having set it too.
        await(() -> "3".equals(shop.getText().toString()));
        // 120 is capped to "99" here, with no plus sign.
        assertEquals("99", system.getText().toString());
        root.findViewById(R.id.cl_xttz).performClick();
        assertEquals("AppSystemNotice", shadowOf(activity).getNextStartedActivity().getStringExtra("Component"));

        LoginCallModule.loginOut();
        // Logging out clears the counts off the main thread, so the badge is awaited before the
        // other is checked.
        await(() -> shop.getVisibility() == View.GONE);
        assertEquals(View.GONE, system.getVisibility());
    }
}
