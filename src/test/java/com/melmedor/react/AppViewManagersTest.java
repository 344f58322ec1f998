/*
 * Drives the main package's view managers through prop updates, touches and clicks. It then checks
 * each view's resulting state through its drawable, its children or its private fields, or checks
 * the events that reached JS. setUp gives each test a fresh React context whose fake bridge
 * appends to js, so an event recorded there reads as receiveEvent, the view's id, the event name
 * and its payload. Events pass through the main looper before they reach js, so tests that expect
 * one call runUntilJsHears before reading js.get(0). create gives every view the id 7, which is
 * the target in each expected event.
 */
package com.melmedor.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.melmedor.TestApplication;
import com.melmedor.react.module.FrameAnimationView;
import com.melmedor.react.pack.NativeMainPackage;
import com.valdaren.libchart.charts.LineChart;
import com.valdaren.libchart.data.LineDataSet;
import com.valdaren.libchart.interfaces.datasets.ILineDataSet;
import com.valdaren.module_ui.widget.ScanView;
import com.valdaren.module_ui.widget.banner.XBanner;
import com.valdaren.module_video.react.ReactVideoPlayer;
import com.valdaren.module_video.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ydk.FakeCatalystInstance;
import ydk.ShadowArguments;

/**
 * The view managers of NativeMainPackage, taken from the package by the names JS uses, their props set
 * through updateProperties as the UI manager sets them. No JS bridge runs on the JVM: the context gets a bridge
 * that answers the UI manager, runs its queues on the main looper and records what reaches the JS modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class, shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class AppViewManagersTest {

    /** The calls JS modules received: the method name, then its arguments. */
    private final List<List<Object>> js = new ArrayList<>();
    /**
     * Built through setup, so it is resumed; tests attach views to it when they need layout or an
     * attached view's queue.
     */
    private Activity activity;
    private ThemedReactContext themed;
    private List<ViewManager> managers;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // A one-element holder: the fake instance takes the array before the UIManagerModule
        // exists, and the module is put into it only after the context has been given that
        // instance.
        UIManagerModule[] uiManager = new UIManagerModule[1];
        context.initializeWithInstance(FakeCatalystInstance.of(CatalystInstance.class, uiManager, js));
        uiManager[0] = new UIManagerModule(context, new ArrayList<>(), 0);
        // as the RN host does when it starts; the instance a former test made holds that test's Choreographer
        Field choreographer = ReactChoreographer.class.getDeclaredField("sInstance");
        choreographer.setAccessible(true);
        choreographer.set(null, null);
        // With the static cleared, initialize builds a fresh ReactChoreographer for this test.
        ReactChoreographer.initialize();
        // Makes the activity the context's current activity and resumes its lifecycle listeners.
        context.onHostResume(activity);
        // stopped, the UI manager no longer re-posts itself each frame; its dispatcher still sends each new event
        uiManager[0].onHostPause();
        uiManager[0].getEventDispatcher().onHostPause();
        themed = new ThemedReactContext(context, activity);
        // Managers are looked up by name in this list, so each test exercises the instances the
        // package creates for this context.
        managers = new NativeMainPackage().createViewManagers(context);
    }

    /** Creates the view JS names and sets its props, as the UI manager does. */
    @SuppressWarnings("unchecked")
    private <V extends View> V create(String name, Object... props) {
        // No initial props, state or responder handler are passed; props arrive only through set,
        // the way the UI manager updates a view after creating it.
        View view = manager(name).createView(themed, null, null, null);
        // Events a view sends name its id as their target, so 7 is the second element of every
        // expected receiveEvent.
        view.setId(7);
        // With no props, updateProperties is skipped, so the view is checked as createView leaves
        // it.
        if (props.length > 0) {
            set(view, name, props);
        }
        // The cast is unchecked: a caller asking for the wrong view type fails with
        // ClassCastException at its own assignment.
        return (V) view;
    }

    @SuppressWarnings("unchecked")
    private void set(View view, String name, Object... props) {
        // Props go in as key, value, key, value; a null value reaches the manager the way JS
        // removing a prop does.
        manager(name).updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(props)));
    }

    private ViewManager manager(String name) {
        // Throws NoSuchElementException for a name no manager has; among duplicates, the first one
        // wins.
        return managers.stream().filter(m -> m.getName().equals(name)).findFirst().get();
    }

    private void runUntilJsHears() {
        // Runs at most 500 queued main-looper tasks, one at a time, and stops as soon as js holds
        // a call; if none arrives, the caller's js.get(0) throws.
        for (int i = 0; i < 500 && js.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private static Object field(Object target, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at the given class, not at its superclasses, so callers pass
        // the view's own runtime class.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void pickerAndLoadingViewsOpenAsJsNamesThem() {
        assertTrue(create("DateViewAndroid") instanceof DatePicker);
        assertTrue(((TimePicker) create("HourMinuteViewAndroid")).is24HourView());
        assertTrue(create("PickViewAndroid") instanceof NumberPicker);

        // Child 0 holds the year and child 1 the month, 1-based: Calendar.MONTH is 0 in January,
        // which the picker shows as 1, up to a maximum of 12.
        LinearLayout month = create("MonthViewAndroid");
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR), ((NumberPicker) month.getChildAt(0)).getValue());
        assertEquals(now.get(Calendar.MONTH) + 1, ((NumberPicker) month.getChildAt(1)).getValue());
        assertEquals(12, ((NumberPicker) month.getChildAt(1)).getMaxValue());

        View loading = create("NPLoadingModule");
        assertEquals("加载中...", ((TextView) loading.findViewById(com.valdaren.module_ui.R.id.loading_animation_text)).getText().toString());
    }

    @Test
    public void animationViewPlaysTheNamedFramesOnceEveryPropArrived_stoppedItShowsThePlaceholder() {
        FrameAnimationView view = create("LLImageView");
        activity.setContentView(view); // the frames are built on the attached view's queue
        set(view, "LLImageView",
                "ll_animationImages", JavaOnlyArray.of("back_dark", "cart_menu_dark"),
                "ll_image", "live_bg_guest",
                "ll_animationDuration", 2.0,
                "ll_animating", true);
        // Runs the posted work on the main looper, where the frames are built, before the drawable
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.getDrawable() instanceof AnimationDrawable); // the repeat count is still missing

        set(view, "LLImageView", "ll_animationRepeatCount", 0.0);
        shadowOf(Looper.getMainLooper()).idle();
        AnimationDrawable frames = (AnimationDrawable) view.getDrawable();
        assertEquals(2, frames.getNumberOfFrames());
        // A duration of 2.0 spread over the 2 frames gives 1000 ms per frame.
        assertEquals(1000, frames.getDuration(0));
        // A repeat count of 0 yields a looping animation, not a one-shot one.
        assertFalse(frames.isOneShot());
        assertTrue(frames.isRunning());

        set(view, "LLImageView", "ll_animating", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Once ll_animating turns false, the drawable is the ll_image resource, found here by its
        // name among the app's drawables.
        int placeholder = activity.getResources().getIdentifier("live_bg_guest", "drawable", activity.getPackageName());
        assertEquals(placeholder, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void animationViewWithAnEmptyFrameListStaysStill() {
        FrameAnimationView view = create("LLImageView");
        activity.setContentView(view);
        set(view, "LLImageView",
                "ll_animationImages", JavaOnlyArray.of(),
                "ll_animationDuration", 2.0,
                "ll_animationRepeatCount", 0.0,
                "ll_animating", true);
        // With no frames, the view builds no AnimationDrawable even though ll_animating is true.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void scaleAndRadarViewsTakeTheirValuesFromProps() throws Exception {
        // maxValue arrives with the first props, so the later value of 80 is held to 50.
        View scale = create("ScaleView", "maxValue", 50.0, "textColor", "#FF0000", "scaleColor", "#00FF00");
        set(scale, "ScaleView", "value", 80.0);
        // idleFor advances the looper clock by three seconds and runs whatever falls due, so
        // mValue is read after any timed updates have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(50f, (float) field(scale, scale.getClass(), "mValue"), 0.01f); // clamped at the maximum

        View radar = create("RadarView",
                "values", JavaOnlyArray.of(60.0, 70.0, 80.0, 90.0, 100.0),
                "descs", JavaOnlyArray.of("饮食", "运动", "睡眠", "体重", "情绪"),
                "valueConfig", JavaOnlyMap.of("maxValue", 100.0, "valueDivider", 20.0));
        // Five values give a five-sided polygon, and a maximum of 100 in steps of 20 gives five
        // dividers: 100 / 20 = 5.
        assertEquals(5, field(radar, radar.getClass(), "mPolygon"));
        assertEquals(5, field(radar, radar.getClass(), "dividerCount"));
        // Values keep their order: index 2 is the third value, 80.
        assertEquals(80f, ((float[]) field(radar, radar.getClass(), "mValueArray"))[2], 0f);
    }

    @Test
    public void scaleViewColoursRemovedByJsGoBackToWhite() throws Exception {
        View scale = create("ScaleView", "textColor", "#FF0000", "scaleColor", "#00FF00", "secondColor", "#0000FF");
        set(scale, "ScaleView", "textColor", null, "scaleColor", null, "secondColor", null);
        // Each of the four colour fields must be white after the nulls; the field name is the
        // assertion message, so a failure names the colour that stayed set.
        for (String colour : new String[]{"mValueColor", "mUnitColor", "mCurrentDialColor", "mDialColor"}) {
            assertEquals(colour, Color.WHITE, (int) field(scale, scale.getClass(), colour));
        }
    }

    @Test
    public void scaleViewShowsAValueAboveTheDefaultMaximumOnceItsMaximumArrives() throws Exception {
        // The value arrives before any maxValue; the later maximum of 200 must not leave it cut to
        // whatever maximum applied when the value came.
        View scale = create("ScaleView", "value", 150.0);
        set(scale, "ScaleView", "maxValue", 200.0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(150f, (float) field(scale, scale.getClass(), "mValue"), 0.01f);
    }

    @Test
    public void rulersSendTheDraggedValueToJs() {
        for (String name : new String[]{"RulerView", "RulerViewNew"}) {
            // Cleared for each ruler, so js.get(0) is this ruler's event.
            js.clear();
            // One tick is lineDivider, 7, in dp, and each tick is worth shortModel, 1.
            View ruler = create(name, "config", JavaOnlyMap.of("maxValue", 100.0, "minValue", 0.0, "value", 20.0,
                    "highModel", 10.0, "shortModel", 1.0, "lineDivider", 7.0));
            // The tick width in pixels: 7 dp times the display density.
            float tick = 7 * activity.getResources().getDisplayMetrics().density;
            long now = SystemClock.uptimeMillis();
            // Down at 20 ticks, then a move to 10 ticks: dragging 10 ticks to the left raises the
            // value from 20 by 10 × 1, to 30.
            ruler.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20 * tick, 10, 0));
            ruler.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10 * tick, 10, 0));
            runUntilJsHears();

            // The ruler's name is the message, so a failure tells which ruler sent the wrong
            // event.
            assertEquals(name, List.of("receiveEvent", 7, "rulerValueChange", JavaOnlyMap.of("value", 30.0)), js.get(0));
        }
    }

    @Test
    public void rulerSendsTenthsToJsUnderACommaLocale() {
        Locale before = Locale.getDefault();
        // setDefault changes the locale for the whole JVM, hence the restore in finally; under
        // GERMANY the decimal separator is a comma.
        Locale.setDefault(Locale.GERMANY);
        try {
            View ruler = create("RulerView", "config", JavaOnlyMap.of("maxValue", 10.0, "minValue", 0.0, "value", 2.0,
                    "highModel", 1.0, "shortModel", 0.1, "lineDivider", 7.0));
            float tick = 7 * activity.getResources().getDisplayMetrics().density;
            long now = SystemClock.uptimeMillis();
            // The same 10-tick drag at 0.1 per tick moves the value from 2.0 to 2.0 + 10 × 0.1 =
            // 3.0, which must reach JS as the number 3.0.
            ruler.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20 * tick, 10, 0));
            ruler.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10 * tick, 10, 0));
            runUntilJsHears();

            assertEquals(List.of("receiveEvent", 7, "rulerValueChange", JavaOnlyMap.of("value", 3.0)), js.get(0));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void scanViewTellsJsWhenTheUserCancels() {
        ScanView scan = create("NPDiningTableLoadingMoudle");
        activity.setContentView(scan);
        // The cancel button is found inside the scan view by the UI library's id; its click sends
        // cancelScan with an empty payload.
        scan.findViewById(com.valdaren.module_ui.R.id.cancel_scan_iv).performClick();

        assertEquals(List.of("receiveEvent", 7, "cancelScan", new JavaOnlyMap()), js.get(0));
    }

    @Test
    public void bannerShowsItsPagesAndSendsTheTappedOneToJs() {
        XBanner banner = create("BannerView",
                "bannerData", JavaOnlyArray.of( // items as the bridge's toArrayList hands them: maps
                        Map.of("name", "早餐", "gotoType", 0.0, "gotoSource", "11", "imageSource", "http://127.0.0.1/a.png"),
                        Map.of("name", "午餐", "gotoType", 0.0, "gotoSource", "12", "imageSource", "http://127.0.0.1/b.png")),
                "showNumberIndicator", true);
        // Props are applied on the looper before the banner is attached; attaching it at 400 × 200
        // then lets it measure and lay out its pages.
        shadowOf(Looper.getMainLooper()).idle();
        activity.setContentView(banner, new ViewGroup.LayoutParams(400, 200));
        shadowOf(Looper.getMainLooper()).idle();

        // Child 2 of the banner is the number indicator, showing page 1 of the 2 items.
        assertEquals("1/2", ((TextView) banner.getChildAt(2)).getText().toString());
        View page = null; // the page on screen
        for (int i = 0; i < banner.getViewPager().getChildCount(); i++) {
            View child = banner.getViewPager().getChildAt(i);
            // A pager keeps the pages beside the current one as children, and the one on screen
            // starts exactly at the pager's scroll offset.
            if (child.getLeft() == banner.getViewPager().getScrollX()) page = child;
        }
        page.performClick();
        runUntilJsHears();

        // The tap event's payload is the tapped item, here the first one, as a map.
        List<Object> tap = js.get(0);
        assertEquals(List.of("receiveEvent", 7, "ON_TAP"), tap.subList(0, 3));
        assertEquals("早餐", ((com.facebook.react.bridge.ReadableMap) tap.get(3)).getString("name"));
    }

    @Test
    public void bannerShowsNewDataThatArrivesAfterTheIndicator() {
        Map<String, Object> breakfast = Map.of("name", "早餐", "gotoType", 0.0, "gotoSource", "11", "imageSource", "http://127.0.0.1/a.png");
        Map<String, Object> lunch = Map.of("name", "午餐", "gotoType", 0.0, "gotoSource", "12", "imageSource", "http://127.0.0.1/b.png");
        Map<String, Object> dinner = Map.of("name", "晚餐", "gotoType", 0.0, "gotoSource", "13", "imageSource", "http://127.0.0.1/c.png");
        // The indicator is switched on between two data updates; the count it shows must follow
        // the later three-item list, so it reads 1/3.
        XBanner banner = create("BannerView", "bannerData", JavaOnlyArray.of(breakfast, lunch));
        set(banner, "BannerView", "showNumberIndicator", true);
        set(banner, "BannerView", "bannerData", JavaOnlyArray.of(breakfast, lunch, dinner));
        shadowOf(Looper.getMainLooper()).idle();
        activity.setContentView(banner, new ViewGroup.LayoutParams(400, 200));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1/3", ((TextView) banner.getChildAt(2)).getText().toString());
    }

    @Test
    public void weightChartDrawsTheStandardBandAndTheRealWeights() {
        // type arrives with the first props, before the data.
        LineChart chart = create("PregnantWeightManagementModule", "type", 0.0);
        // nested as the bridge's toHashMap hands them: lists and maps
        set(chart, "PregnantWeightManagementModule", "data", JavaOnlyMap.of("gestationDays", 45.0,
                        "incWeightStandardHighList", List.of(Map.of("x", 0.0, "y", 1.0), Map.of("x", 70.0, "y", 3.0)),
                        "incWeightStandardLowList", List.of(Map.of("x", 0.0, "y", 0.5), Map.of("x", 70.0, "y", 2.0)),
                        "realWeightList", List.of(Map.of("x", 14.0, "y", 1.5), Map.of("x", 21.0))));

        List<ILineDataSet> sets = chart.getData().getDataSets();
        List<String> labels = new ArrayList<>();
        for (ILineDataSet set : sets) {
            labels.add(((LineDataSet) set).getLabel());
        }
        assertEquals(List.of("high", "low", "real"), labels);
        assertEquals(3f, sets.get(0).getEntries().get(0).getY(), 0f); // standard curves reversed
        assertEquals(1, sets.get(2).getEntries().size()); // a point without y is left out
        // The one real entry kept is the point at x 14, with its y of 1.5.
        assertEquals(1.5f, sets.get(2).getEntries().get(0).getY(), 0f);
    }

    @Test
    public void weightChartRedrawsItsDataAsPostpartumWhenTheTypeArrivesLater() {
        // Here the data arrives before the type; setting type 1 later rebuilds the chart from that
        // data in its postpartum form, which gives three sets labelled as asserted.
        LineChart chart = create("PregnantWeightManagementModule", "data", JavaOnlyMap.of("afterChildbirthDay", 10.0,
                "bmiList", List.of(Map.of("x", 7.0, "y", 21.0))));
        set(chart, "PregnantWeightManagementModule", "type", 1.0);

        List<String> labels = new ArrayList<>();
        for (ILineDataSet set : chart.getData().getDataSets()) {
            labels.add(((LineDataSet) set).getLabel());
        }
        assertEquals(List.of("bmi-high", "bmi-high", "bmi-real"), labels);
    }

    @Test
    public void videoPlayerStartsTheSourceOnWifiWhenAutoPlayIsSet() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as a connected Wi-Fi network, the case in which autoPlay starts
        // the source.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ReactVideoPlayer player = create("VideoModule", "autoPlay", true,
                "source", JavaOnlyMap.of("uri", "http://127.0.0.1/course.mp4", "videoCoverImageUri", ""));

        // Starting the source makes the player the video manager's listener, which is what the
        // assertion checks.
        assertSame(player, GSYVideoManager.instance().listener());
    }
}
