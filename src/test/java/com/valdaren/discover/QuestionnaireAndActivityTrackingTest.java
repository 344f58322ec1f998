/*
 * Checks discover screens under Robolectric against the test application's fake server. The first
 * test logs user 42 in and seeds an evaluation report. It stacks activities to see which one
 * DemandGuideManager reports as current, then posts login-change events on the default EventBus;
 * the home fragment must ask has-reported, show FinishQuestionnareDialog once on the host and set
 * a per-user SPUtils flag. The tagging test resets TrackPageStatistics's static map by reflection
 * and routes RxJava's computation scheduler to a TestScheduler, so ten minutes pass in one step.
 * The other tests bind NpHomeAdapter to hand-built NpHomeInfo rows through homeShowing, then check
 * a tap's Intent or what is visible on two screen configurations.
 */
package com.valdaren.discover;

import static com.melmedor.TestApplication.await;
import static com.valdaren.discover.CookingInfoActivityTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.discover.dagger.DiscoverGlobalModule;
import com.valdaren.discover.dagger.DiscoverGlobalModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.discover.model.CookingEntity;
import com.valdaren.discover.model.FoodsInfo;
import com.valdaren.discover.model.NpHomeCourseInfo;
import com.valdaren.discover.model.NpHomeInfo;
import com.valdaren.discover.model.NpHomeNutritionInfo;
import com.valdaren.discover.presenter.NpHomePresenter_Factory;
import com.valdaren.discover.ui.adapter.homeadapter.NpHomeAdapter;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.discover.widget.DemandGuideManager;
import com.valdaren.discover.widget.finish_dialog.FinishQuestionnareDialog;
import com.valdaren.module_core.base.activity.BaseInjectActivity;
import com.valdaren.module_course.model.CourseClassifyEntity;
import com.valdaren.module_course.ui.activity.CollegeHomeActivity;
import com.valdaren.module_ui.LoginChangeEvent;
import com.valdaren.module_ui.utils.TrackPageStatistics;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * DemandGuideManager's tracking of the newest live activity, and the questionnaire-finished dialog
 * the home page shows on it after a login (once per user); the user tag that ten minutes on the college home report;
 * a logged-in tap on the nutrition home's self-check questionnaire; the nutrition home's course, ingredient and cooking rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DiscoverTestApplication.class)
public class QuestionnaireAndActivityTrackingTest {

    /**
     * Each login-change event must lead to a has-reported request. Only the first one may produce
     * the dialog, because the first showing writes the per-user flag that the second login then
     * finds.
     */
    @Test
    public void finishedQuestionnaireShowsOnceOnTheNewestActivity() throws Exception {
        // The seeded report's createUserId, 42, equals the logged-in user's id. Its classifyCode
        // 001-03 is what the has-reported request is later expected to carry.
        TestApplication.login(42, "Lin", "1");
        TestApplication.server().put("evaluateReportCollect", JsonParser.parseString(
                "{\"createUserId\":42,\"classifyCode\":\"001-03\",\"memberName\":\"Lin\"}").getAsJsonObject());

        // setup runs create, start and resume, so the host is live before the fragment goes in.
        // commitNow attaches the fragment synchronously, so its view and subscriptions exist
        // before any event is posted.
        ActivityController<BaseInjectActivity> hostController = Robolectric.buildActivity(BaseInjectActivity.class).setup();
        BaseInjectActivity host = hostController.get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // a screen opened on top becomes the current one, and the host again once it is closed
        ActivityController<Activity> top = Robolectric.buildActivity(Activity.class).setup();
        // The newest resumed screen is the current one. Once it is destroyed, the manager must
        // fall back to the host still alive beneath it, not keep the dead screen.
        assertSame(top.get(), DemandGuideManager.getInstance().currentActivity());
        top.pause().stop().destroy();
        assertSame(host, DemandGuideManager.getInstance().currentActivity());

        // idleFor advances the main looper's clock by 1.5 s, so work the fragment posts with a
        // delay of up to that long also runs.
        EventBus.getDefault().post(new LoginChangeEvent("com.melmedor.login.change", 1001, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The recorded has-reported call must name the seeded report's classifyCode.
        assertEquals("001-03", request("has-reported").getRequestUrl().queryParameter("classifyCode"));
        // The dialog follows the server's reply rather than the event itself, so the check is
        // retried through await instead of made once.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof FinishQuestionnareDialog));
        Dialog shown = ShadowDialog.getLatestDialog();
        // A dialog without setOwnerActivity has a null owner, so its activity is found by
        // unwrapping its context instead. Either way it must be the host, not the top screen
        // closed earlier.
        assertSame(host, shown.getOwnerActivity() == null ? unwrap(shown) : shown.getOwnerActivity());
        // The flag is keyed by the user id as a string, "42", and marks that this user has already
        // been shown the dialog.
        assertTrue(SPUtils.getInstance().getBoolean("42"));

        // the next login finds the same report but the user has seen the dialog
        shown.dismiss();
        // Same event as before; the report is still on the server, so only the stored flag can
        // keep the dialog from showing again.
        EventBus.getDefault().post(new LoginChangeEvent("com.melmedor.login.change", 1001, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Waits for the second has-reported call. The real-time sleep and the idle that follow let
        // its reply be delivered to the main looper and handled before the checks.
        request("has-reported");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog is still the first one, and exactly one dialog was ever shown in this
        // test.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // the home page leaves the app-wide event bus, as when the app closes it
        hostController.pause().stop().destroy();
    }

    /**
     * Ten virtual minutes on the college home must send one userTag record for user 42 with the
     * COURSE tag value.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void tenMinutesOnTheCollegeHomeTagTheUserAsACourseUser() throws Exception {
        TestApplication.login(42, "Lin", "1");
        // a fresh process: no page has tagged the user yet (and none has after this test)
        Field field = TrackPageStatistics.class.getDeclaredField("trackResultMap");
        field.setAccessible(true);
        Map<Object, Boolean> sent = (Map<Object, Boolean>) field.get(null);
        sent.replaceAll((tag, done) -> false);
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler RxJava hands out is now this TestScheduler, so timed work on
        // it runs only when the test advances its clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            // The activity must be created before the clock moves, so any timer it schedules on
            // the computation scheduler during setup is on the test clock.
            Robolectric.buildActivity(CollegeHomeActivity.class).setup();
            // Advancing ten minutes fires every task due within that span at once, on the calling
            // thread.
            clock.advanceTimeBy(10, TimeUnit.MINUTES);
            // The record is posted through the fake server, so its arrival is polled rather than
            // expected at once.
            assertTrue(await(() -> !TestApplication.server().all("userTag").isEmpty()));
        } finally {
            // The finally block restores RxJava's default scheduler and clears the map again even
            // when the wait fails, so later tests in the same process start clean.
            RxJavaPlugins.setComputationSchedulerHandler(null);
            sent.replaceAll((tag, done) -> false);
        }
        JsonObject tag = TestApplication.server().all("userTag").get(0);
        assertEquals(42, tag.get("createUserId").getAsLong());
        // The tag field is compared with the COURSE enum's value, so the number is not repeated
        // here.
        assertEquals(TrackPageStatistics.TagType.COURSE.getValue(), tag.get("tag").getAsInt());
    }

    /**
     * A logged-in tap on a self-check item in the nutrition home's questionnaire row must start
     * the screen named SelfQuestionScreen with the item's classifyCode.
     */
    @Test
    public void aLoggedInTapOnASelfCheckOpensIt() throws Exception {
        TestApplication.login(42, "Lin", "1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView home = new RecyclerView(host);
        home.setLayoutManager(new LinearLayoutManager(host));
        // The adapter's presenter and API service come straight from the generated Dagger factory
        // methods, with no component involved.
        home.setAdapter(new NpHomeAdapter(NpHomePresenter_Factory.newNpHomePresenter(DiscoverGlobalModule_ProvideDiscoverApiServiceFactory
                .proxyProvideDiscoverApiService(new DiscoverGlobalModule()))));
        // One row of type questionnaire holding a single self-check of type 1 for classifyCode
        // 001-03.
        NpHomeInfo row = new NpHomeInfo();
        row.setType("questionnaire");
        NpHomeNutritionInfo selfCheck = new NpHomeNutritionInfo();
        selfCheck.setType(1);
        selfCheck.setClassifyCode("001-03");
        row.setQuestionNaireList(List.of(selfCheck));
        ((NpHomeAdapter) home.getAdapter()).setNewData(List.of(row));
        host.setContentView(home);
        // Idling lets the RecyclerView lay out and bind the row, so the nested questionnaire list
        // exists and can be found by id.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tests = host.findViewById(R.id.home_questionnaire_rv);
        // The first child of the nested list is the only self-check.
        TestApplication.tap(tests.getChildAt(0));
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The started Intent names its target through the Component extra; classifyCode is copied
        // from the tapped item.
        assertEquals("SelfQuestionScreen", opened.getStringExtra("Component"));
        assertEquals("001-03", opened.getStringExtra("classifyCode"));
    }

    /**
     * A course row whose single page holds four courses must show the title, the pager and the
     * first course on both a tall xhdpi and a short mdpi screen.
     */
    @Test
    public void theCourseRowShowsAPageOfFourCoursesOnLargeAndSmallScreens() throws Exception {
        // setQualifiers changes the configuration for what is created afterwards, so each pass
        // builds a new host through homeShowing.
        for (String screen : new String[] {"w360dp-h720dp-xhdpi", "w320dp-h470dp-mdpi"}) {
            RuntimeEnvironment.setQualifiers(screen);
            List<CourseClassifyEntity> courses = new ArrayList<>();
            // Four courses of type 1 named 课程0 to 课程3 make up one page.
            for (int i = 0; i < 4; i++) {
                CourseClassifyEntity course = new CourseClassifyEntity();
                course.setCourseType(1);
                course.setTheme("课程" + i);
                courses.add(course);
            }
            NpHomeCourseInfo page = new NpHomeCourseInfo();
            page.setCourseList(courses);
            NpHomeInfo row = new NpHomeInfo();
            row.setType("expert_course");
            row.setCourseInfoList(List.of(page));
            RecyclerView home = homeShowing(List.of(row));

            RecyclerView shown = home.findViewById(R.id.home_course_banner_rv);
            // The banner's adapter must hold all four courses, not only those that fit on screen.
            assertEquals(4, shown.getAdapter().getItemCount());
            // the title, the pager and the page's first course are on screen
            for (View view : new View[] {home.findViewById(R.id.home_common_cl_tv), home.findViewById(R.id.home_course_grace_vp), shown.getChildAt(0)}) {
                // getGlobalVisibleRect is true only if part of the view is visible on screen. The
                // width and height checks rule out views laid out at zero size.
                assertTrue(view.getGlobalVisibleRect(new Rect()) && view.getWidth() > 0 && view.getHeight() > 0);
            }
        }
    }

    /**
     * An ingredient row and a cooking row, one item each, must show their titles and first items
     * on both screen configurations.
     */
    @Test
    public void theIngredientAndCookingRowsShowTheirItemsOnLargeAndSmallScreens() throws Exception {
        for (String screen : new String[] {"w360dp-h720dp-xhdpi", "w320dp-h470dp-mdpi"}) {
            RuntimeEnvironment.setQualifiers(screen);
            FoodsInfo food = new FoodsInfo();
            food.setChName("菠菜");
            NpHomeInfo ingredients = new NpHomeInfo();
            ingredients.setType("ingredient");
            ingredients.setIngredientList(List.of(food));
            CookingEntity dish = new CookingEntity();
            dish.setTitle("清蒸鱼");
            NpHomeInfo cooking = new NpHomeInfo();
            cooking.setType("cooking");
            cooking.setCookingList(new ArrayList<>(List.of(dish)));
            RecyclerView home = homeShowing(List.of(ingredients, cooking));

            // each row's title and its first item are on screen
            for (int row = 0; row < 2; row++) {
                // Rows are laid out in data order: child 0 is the ingredient row and child 1 the
                // cooking row, each with its own nested list id.
                View shown = home.getChildAt(row);
                RecyclerView list = shown.findViewById(row == 0 ? R.id.home_ingredient_rv : R.id.home_cooking_rv);
                for (View view : new View[] {shown.findViewById(R.id.home_common_cl_tv), list.getChildAt(0)}) {
                    assertTrue(view.getGlobalVisibleRect(new Rect()) && view.getWidth() > 0 && view.getHeight() > 0);
                }
            }
        }
    }

    /** The nutrition home's list holding these rows, as a bare activity's content, laid out. */
    private static RecyclerView homeShowing(List<NpHomeInfo> rows) {
        // Every call makes a new bare activity under the current qualifiers. Idling the main
        // looper after setContentView runs the layout and binding, so children can be looked up on
        // return.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView home = new RecyclerView(host);
        home.setLayoutManager(new LinearLayoutManager(host));
        home.setAdapter(new NpHomeAdapter(NpHomePresenter_Factory.newNpHomePresenter(DiscoverGlobalModule_ProvideDiscoverApiServiceFactory
                .proxyProvideDiscoverApiService(new DiscoverGlobalModule()))));
        ((NpHomeAdapter) home.getAdapter()).setNewData(rows);
        host.setContentView(home);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Walks base contexts from the dialog's context until an Activity is reached. If the chain
     * ends at something that is neither an Activity nor a ContextWrapper, the cast throws and the
     * assertion using it fails.
     */
    private static Activity unwrap(Dialog dialog) {
        android.content.Context c = dialog.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }
}
