/*
 * Runs PublishTrendsActivity under an Application that does its Dagger injection by hand, giving
 * it a PublishTrendsPresenter over a dynamic proxy of GroupApiService. The proxy counts every call
 * in apiCalls, answers only getClockInRecord from clockInRecords, and stores that call's query map
 * in clockInQuery. Static fields are used because the injector and the tests share no instance.
 * One test checks that publishing an empty post shows a toast and makes no API call. The other
 * swaps RxJava's IO and main schedulers for trampoline so the clock-in request completes
 * synchronously, then inspects the marked days in the calendar popup; tearDown undoes those
 * scheduler hooks.
 */
package com.valdaren.module_group.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.valdaren.module_group.R;
import com.valdaren.module_group.net.GroupApiService;
import com.valdaren.module_group.presenter.PublishTrendsPresenter;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.valdaren.module_group.model.ClockInRecordModel;
import com.valdaren.module_group.widget.ProgressMonthView;
import com.valdaren.network.http.model.BaseModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = PublishTrendsActivityTest.InjectingApp.class)
public class PublishTrendsActivityTest {
    /**
     * Counts every call made through the proxy, whatever the method.
     */
    static final AtomicInteger apiCalls = new AtomicInteger();
    /**
     * The list the proxy returns for getClockInRecord; it starts empty, and the clock-in test
     * replaces it before building its activity.
     */
    static List<ClockInRecordModel> clockInRecords = Collections.emptyList();
    /**
     * Holds the map argument of the last getClockInRecord call, so the test can check the request.
     */
    static Map<String, Object> clockInQuery;

    /** Injects the activity as the app's component does, over an API that counts its calls. */
    public static class InjectingApp extends Application implements HasActivityInjector {
        @Override
        public void onCreate() {
            super.onCreate();
            // Gives the com.blankj utilities their application context before any activity is
            // created.
            com.blankj.utilcode.util.Utils.init(this);
        }

        @Override
        public AndroidInjector<Activity> activityInjector() {
            // Every activity built under this application is cast to PublishTrendsActivity, so
            // only that activity can be launched with it.
            return activity -> {
                PublishTrendsActivity a = (PublishTrendsActivity) activity;
                GroupApiService api = (GroupApiService) Proxy.newProxyInstance(getClassLoader(),
                        new Class<?>[]{GroupApiService.class}, (proxy, method, args) -> {
                            apiCalls.incrementAndGet();
                            // The call is counted before the method name is checked, so refused
                            // methods count too.
                            if (method.getName().equals("getClockInRecord")) {
                                clockInQuery = (Map<String, Object>) args[0];
                                // Wraps the current records in a BaseModel with code "200" and an
                                // empty message, emitted once by Observable.just.
                                return Observable.just(new BaseModel<>("200", clockInRecords, ""));
                            }
                            // Any other API method throws with its own name, so an unexpected
                            // request shows up as an exception rather than a null result.
                            throw new UnsupportedOperationException(method.getName());
                        });
                a.mPresenter = new PublishTrendsPresenter(api);
                // An injector built over an empty map binds no fragments.
                a.mFragmentInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
            };
        }
    }

    /** Publishing with no text, image or report is refused with a toast and sends nothing. */
    @Test
    public void publishWithEmptyTextIsRefused() {
        PublishTrendsActivity activity = Robolectric.buildActivity(PublishTrendsActivity.class).setup().get();
        // Reset after setup, so only calls triggered by the click are counted.
        apiCalls.set(0);
        activity.findViewById(R.id.publish_trends_tv_publish).performClick();
        // Runs the posted work so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // ToastUtils shows its text in the toast's own message view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请输入内容", message.getText().toString());
        assertEquals(0, apiCalls.get());
        assertFalse(activity.isFinishing());
    }

    @After
    public void tearDown() {
        // Removes the scheduler handlers set by the clock-in test so they do not carry into later
        // tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The clock-in tab's calendar asks for this month's daily records and marks their 2 days; an unmarked day is refused. */
    @Test
    public void clockInCalendarMarksRecordedDays() {
        // With both handlers returning trampoline, the request and the handling of its result run
        // on the calling thread, so the query and the calendar are filled before the assertions
        // run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The records are dated in the current month, formatted as yyyy-MM in the default locale,
        // so they fall in the month the query asks for whenever the test runs.
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        // Two records, on days 01 and 02, are expected to mark exactly those two day cells.
        clockInRecords = Arrays.asList(new ClockInRecordModel(7L, month + "-01 08:00:00"),
                new ClockInRecordModel(null, month + "-02 08:00:00"));
        PublishTrendsActivity activity = Robolectric.buildActivity(PublishTrendsActivity.class).setup().get();
        activity.findViewById(R.id.publish_trends_iv_tab_clock_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // beforeDate is the first day of the current month: the same yyyy-MM prefix followed by
        // -01.
        assertEquals(1, clockInQuery.get("type"));
        assertEquals(month + "-01", clockInQuery.get("beforeDate"));
        // The popup is held in a field and its content view is fetched by reflection, so the test
        // needs no typed handle on the popup class.
        Object popup = ReflectionHelpers.getField(activity, "mCalendarPopup");
        CalendarView calendar = ((android.view.View) ReflectionHelpers.callInstanceMethod(popup, "getContentView"))
                .findViewById(R.id.calendar_view);
        // The calendar's first child is taken as the month view, whose mItems are the day cells,
        // including cells outside the current month.
        ProgressMonthView monthView = (ProgressMonthView) calendar.getChildAt(0);
        List<Calendar> days = ReflectionHelpers.getField(monthView, "mItems");
        Calendar unmarked = null;
        int marked = 0;
        // Counts every cell with a scheme and keeps the last current-month cell without one. A
        // month has at least 28 days and only 2 are marked, so an unmarked current-month cell
        // exists.
        for (Calendar day : days) {
            if (day.hasScheme()) marked++;
            else if (day.isCurrentMonth()) unmarked = day;
        }
        assertEquals(2, marked);

        // onDayClick is called by reflection with the unmarked day.
        ReflectionHelpers.callInstanceMethod(calendar, "onDayClick",
                ReflectionHelpers.ClassParameter.from(Calendar.class, unmarked));
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("当前日期无打卡记录", message.getText().toString());
    }
}
