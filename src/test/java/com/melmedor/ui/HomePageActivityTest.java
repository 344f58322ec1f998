/*
 * Starts HomePageActivity under Robolectric and checks its first-run splash, its tab bar,
 * recreation, login changes posted on EventBus, a deep link, pages pushed from JS and the
 * notification-permission dialog. home builds each activity to the resumed state and drains the
 * main looper. Tests then read the visible fragment through shown, or reach views by position:
 * child 0 of the content view is the splash or the HomePageLayout, and child 1 of that layout is
 * the tab bar. The "show_splash" flag in the "splash_setting" preferences chooses between splash
 * and tabs, so every test but the first-run one sets it false before starting.
 */
package com.melmedor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.bravavel.module_imui.notification.NotificationUtils;
import com.melmedor.TestApplication;
import com.melmedor.im.ServiceFragment;
import com.melmedor.react.module.LoginCallModule;
import com.melmedor.person_center.MineFragment;
import com.melmedor.ui.dialog.PermissionOnNoticeDialog;
import com.melmedor.ui.module.HomePageLayout;
import com.melmedor.ui.module.SplashPageLayout;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.module_group.ui.fragment.GroupHomeFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.valdaren.module_ui.LoginChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ydk.navigation.page.RNPageActivity;
import ydk.navigation.react.PushOptionsData;

/** First-run splash, the tab host and its tabs, the login-change events, a deep link, the permission dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HomePageActivityTest {

    /**
     * Captured when the test instance is made, before any test starts the activity.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        // the home screen starts Bugly, whose crash handler would end the test JVM on a later thread's error
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Before
    public void setUp() {
        // SPUtils keeps its preferences objects across tests
        SPUtils.getInstance().clear();
        // Cleared as well, so no splash flag written by an earlier test carries over.
        SPUtils.getInstance("splash_setting").clear();
    }

    private static ActivityController<HomePageActivity> home(Intent intent) {
        // setup runs create, start and resume; idling afterwards runs the work those steps posted.
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Returns the first visible fragment, or null when none is visible, in which case the
     * instanceof checks fail rather than throw.
     */
    private static Fragment shown(HomePageActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void firstRunShowsTheSplashThenTheTabHost() {
        ActivityController<HomePageActivity> controller = home(new Intent());
        HomePageActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof SplashPageLayout);
        // After the splash has shown, the flag is stored as false so the next start skips it.
        assertFalse(SPUtils.getInstance("splash_setting").getBoolean("show_splash", true));
        // the IM notifications' channel is made at the start
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel(NotificationUtils.CHANNEL_ID));

        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // Clicking child 1 of the splash layout starts HomePageActivity again rather than swapping
        // views in place.
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), again.getComponent().getClassName());
        // singleTask: the start comes back to this activity
        controller.newIntent(again);
        shadowOf(Looper.getMainLooper()).idle();
        // The same content view now holds the tab host, opened on the home tab.
        assertTrue(content.getChildAt(0) instanceof HomePageLayout);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void tabsShowTheirFragmentsAndAnIndexExtraPicksOne() {
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        // Index 3 picks the store tab at start.
        ActivityController<HomePageActivity> controller = home(new Intent().putExtra("index", 3));
        HomePageActivity activity = controller.get();
        assertTrue(shown(activity) instanceof StoreHomeFragment);
        HomePageLayout layout = (HomePageLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) layout.getChildAt(1);
        Class<?>[] tabs = {HomeFragment.class, GroupHomeFragment.class, ServiceFragment.class, StoreHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Bar child i opens tab i, and only the store tab, index 3, counts as being in the
            // shopping mall.
            bar.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], shown(activity).getClass());
            assertEquals(i == 3, activity.isInShoppingMall());
        }

        // The new intent reaches the running activity, and index 4, a tab beyond the array above,
        // shows MineFragment and makes tab 4 current.
        controller.newIntent(new Intent(activity, HomePageActivity.class).putExtra("index", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MineFragment);
        assertEquals(4, layout.getCurrentTab());
    }

    @Test
    public void aRecreatedHomeKeepsItsTabAndItsPages() {
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        // opened on the store tab, as JS's popToRoot does; the recreated Home keeps the tab chosen since
        ActivityController<HomePageActivity> controller = home(new Intent().putExtra("index", 3));
        HomePageLayout layout = (HomePageLayout) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) layout.getChildAt(1)).getChildAt(4).performClick();

        // Recreation must keep tab 4, chosen after the start, over the intent's index 3.
        HomePageActivity activity = controller.recreate().get(); // a rotation
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof MineFragment);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        // Exactly two fragments remain: the restored one for tab 4 and the newly shown home one;
        // an extra copy left by recreation would raise the count.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void loggingOutClearsTheCustomerServiceDot() {
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        HomePageActivity activity = home(new Intent()).get();
        HomePageLayout layout = (HomePageLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The dot is a private field of the layout, read by reflection.
        View dot = ReflectionHelpers.getField(layout, "customerServiceDot");
        // A count of 2 makes the dot visible.
        layout.refreshCustomerServiceDot(2);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // The login-change event with code 1003, once the looper runs, hides the dot again.
        EventBus.getDefault().post(new LoginChangeEvent("com.melmedor.login.change", 1003, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void loggingInLogsTheChatInAndLoggingOutForgetsItsAccount() {
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        home(new Intent());
        // Sets up a logged-in user with id 77 before the 1001 event is posted; the chat account
        // then becomes that id as a string.
        TestApplication.login(77, "Lin", null);
        EventBus.getDefault().post(new LoginChangeEvent("com.melmedor.login.change", 1001, null));
        // Read straight after post without running the looper, so the chat account is set within
        // the event's delivery.
        assertEquals("77", NimUIKit.getAccount());
        // where ChatHelper.chatInit finds it on the next start
        assertEquals("77", SPUtils.getInstance("chat_account_cache").getString("account"));

        LoginCallModule.loginOut();
        // loginOut leaves the cached account empty.
        assertEquals("", SPUtils.getInstance("chat_account_cache").getString("account"));
    }

    @Test
    public void aDeepLinkOpensItsNativePageWithTheQueryAsExtras() {
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        // The link's host names the native page, and its query parameters become string extras:
        // categoryId=3 arrives as "3".
        HomePageActivity activity = home(new Intent(Intent.ACTION_VIEW, Uri.parse("nutrition://CategoryDetail?categoryId=3"))).get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        while (opened.getComponent() == null) { // the home tab's permission request comes first
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("com.valdaren.shopping.category.CategoryDetailActivity", opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("categoryId"));
    }

    @Test
    public void anRnPagePushedWithoutPropsAndClosedWithoutDataLeavesHomeRunning() {
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        HomePageActivity activity = home(new Intent()).get();
        // A push with null props must still open RNPageActivity with the component name in its
        // "Component" extra.
        activity.push("Search", "c1", null);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        while (opened.intent.getComponent() == null) { // the home tab's permission request comes first
            opened = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(RNPageActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("Search", opened.intent.getStringExtra("Component"));

        // A result with no data intent must not end the home screen.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withTheAdPageStillAliveAJsPushOpensItsPageOnce() {
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        Robolectric.buildActivity(AdPageActivity.class).setup(); // no ad: it opens home and finishes
        HomePageActivity activity = home(new Intent()).get();
        // Drains the starts recorded so far, so the count below only sees what the posted push
        // causes.
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        // Both an ad page and a home screen have been created here, yet the push must start
        // CategoryDetail exactly once.
        EventBus.getDefault().post(new PushOptionsData("CategoryDetail", "c2", new Bundle()));
        int opened = 0;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened += next.getComponent().getClassName().endsWith("CategoryDetailActivity") ? 1 : 0;
        }
        assertEquals(1, opened);
    }

    @Test
    public void withNotificationsOffThePermissionDialogShowsOnce() {
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications disabled, the first start shows the permission dialog.
        shadowOf(manager).setNotificationsEnabled(false);
        home(new Intent());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionOnNoticeDialog);
        // reset clears the latest dialog, so a second dialog would show up below.
        ShadowDialog.reset();

        // A second start with notifications still off shows no dialog: the dialog appears once,
        // not once per start.
        home(new Intent());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
