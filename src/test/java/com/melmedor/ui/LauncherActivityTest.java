/*
 * Drives the launcher and ad page activities under Robolectric and reads their decisions back from
 * SPUtils preferences and from the intent of the next started activity. Each test starts from
 * cleared preferences and seeds the agreement flag, the splash switch and the cached ad JSON it
 * needs before building an activity. The ad page tests replace RxJava's computation scheduler with
 * a TestScheduler, so countdown ticks happen only when the test moves that clock. The main looper
 * is idled after each move so that posted UI updates run. Dialogs are found through ShadowDialog's
 * latest dialog and clicked by view id.
 */
package com.melmedor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melmedor.R;
import com.melmedor.TestApplication;
import com.melmedor.ui.dialog.AgreementDialog;
import com.melmedor.ui.dialog.ExitNoticeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The agreement dialog, then the ad page when an ad is stored, or the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class LauncherActivityTest {

    @Before
    public void setUp() {
        // SPUtils keeps its preferences objects across tests
        SPUtils.getInstance().clear();
        // The named "splash_setting" store is separate from the default one and needs its own
        // clear, or the show_splash value written by one test would still be there in the next.
        SPUtils.getInstance("splash_setting").clear();
    }

    @After
    public void tearDown() {
        // RxJavaPlugins hooks are static, so without this reset the TestScheduler installed by an
        // ad page test would stay the computation scheduler for later tests in the same JVM.
        RxJavaPlugins.reset();
    }

    /**
     * Gives the class name of the next activity that the given activity started, or null if it
     * started none. Robolectric hands each started intent out once, so a second call sees only a
     * later start.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void agreeingStoresTheChoiceAndOpensTheHomeScreen() {
        // No agreement flag is stored, so the agreement dialog is already showing by the time
        // setup() has run create, start and resume.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);

        // One click must do three things: store agreement_dialog_show as true, start the home
        // screen and finish the launcher.
        dialog.findViewById(R.id.agreement_dialog_tv_agree).performClick();

        assertTrue(SPUtils.getInstance().getBoolean("agreement_dialog_show"));
        assertEquals(HomePageActivity.class.getName(), next(launcher.get()));
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void cancellingShowsTheExitNoticeThatLeadsBackOrOut() {
        // The exit notice reuses the agreement dialog's button ids, so its agree button is looked
        // up by agreement_dialog_tv_agree.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_dialog_tv_cancel).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof ExitNoticeDialog);

        // Agreeing on the notice goes back to a fresh agreement dialog and leaves the launcher
        // running.
        notice.findViewById(R.id.agreement_dialog_tv_agree).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        assertFalse(launcher.isFinishing());

        // In the second round, cancel on the agreement dialog brings the notice back, and cancel
        // on the notice finishes the launcher without storing the flag or starting any activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_dialog_tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_dialog_tv_cancel).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("agreement_dialog_show"));
        assertEquals(null, next(launcher));
    }

    @Test
    public void afterTheSplashAStoredAdOpensTheAdPageElseTheHomeScreen() {
        // The agreement is already stored and the splash is off, so with no ad cached the launcher
        // goes straight to the home screen.
        SPUtils.getInstance().put("agreement_dialog_show", true);
        SPUtils.getInstance("splash_setting").put("show_splash", false);
        assertEquals(HomePageActivity.class.getName(), next(Robolectric.buildActivity(LauncherActivity.class).setup().get()));

        // A cached payload with one entry in guidePageAds sends the launcher to the ad page
        // instead.
        SPUtils.getInstance().put("ad_page_data_catch", "{\"guidePageAds\":[{\"skipFlag\":1,\"adImage\":\"x\"}]}");
        assertEquals(AdPageActivity.class.getName(), next(Robolectric.buildActivity(LauncherActivity.class).setup().get()));
    }

    @Test
    public void adPageCountsDownAndSkipsToTheHomeScreen() {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now gets this one clock, so interval timers
        // fire only through triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        SPUtils.getInstance().put("ad_page_data_catch",
                "{\"guidePageAds\":[{\"skipFlag\":0,\"adImage\":\"a\"},{\"skipFlag\":1,\"adImage\":\"b\"}]}");
        SPUtils.getInstance().put("ad_page_image_index", 0);

        AdPageActivity page = Robolectric.buildActivity(AdPageActivity.class).setup().get();
        // triggerActions runs only what is due at time zero without moving the clock, so the label
        // shows its starting count of 3.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        TextView skip = page.findViewById(R.id.ad_page_tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("跳过 3", skip.getText().toString());
        assertEquals(1, SPUtils.getInstance().getInt("ad_page_image_index"));
        // One simulated second lowers the count from 3 to 2, and the page stays open.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("跳过 2", skip.getText().toString());
        assertFalse(page.isFinishing());

        // Skipping starts the home screen and finishes the page. Moving the clock five more
        // seconds then shows that the countdown was stopped, because no second home-screen start
        // appears.
        skip.performClick();
        assertEquals(HomePageActivity.class.getName(), next(page));
        assertTrue(page.isFinishing());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, next(page));
    }

    @Test
    public void adPageOpensTheHomeScreenWhenTheCountdownEnds() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The countdown is set to 5 seconds. After 3 seconds the label reads 5 - 3 = 2, and at 4
        // seconds in total the page opens the home screen, so it leaves one tick before the count
        // reaches zero.
        SPUtils.getInstance().put("ad_page_data_catch",
                "{\"guidePageAds\":[{\"skipFlag\":1,\"skipCountDownFlag\":1,\"skipCountDownTime\":5,\"adImage\":\"a\"}]}");

        AdPageActivity page = Robolectric.buildActivity(AdPageActivity.class).setup().get();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("跳过 2", ((TextView) page.findViewById(R.id.ad_page_tv_skip)).getText().toString());
        assertSame(null, next(page));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomePageActivity.class.getName(), next(page));
        assertTrue(page.isFinishing());
    }
}
