/*
 * Checks how Navigation and its React module open screens. RN pages and modals go to
 * RNPageActivity with the component name in extras, and popToRoot starts the provider's home
 * activity with an optional tab index. Native page names must resolve to declared activities, and
 * a JS push is posted on the default EventBus. setUp initialises Navigation with the Provider
 * below, builds a plain activity and registers this test on EventBus. tearDown unregisters it so
 * later tests get no stray posts.
 */
package ydk.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ydk.navigation.event.IEmitComponent;
import ydk.navigation.page.RNPageActivity;
import ydk.navigation.provider.NavigationProvider;
import ydk.navigation.react.NativePageLinker;
import ydk.navigation.react.PushOptionsData;
import ydk.navigation.react.YdkNavigationModule;
import ydk.navigation.react.YdkNavigationPackage;

/** Navigation opens RN pages in RNPageActivity and goes home through the app's NavigationProvider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ydk.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class NavigationTest {
    /**
     * This is the home screen the provider returns; the tests only compare its class name in
     * started intents.
     */
    public static class HomeActivity extends Activity {
    }

    /** Built the way MainApplication is: home class, secure pages, and itself as emitter. */
    static class Provider implements NavigationProvider, IEmitComponent {
        @Override public Class<? extends Activity> getHomeActivityClass() { return HomeActivity.class; }
        /**
         * Login is listed as secure. The tests open Login but check only its extras.
         */
        @Override public List<String> getSecureRNComponent() { return Arrays.asList("Login"); }
        /**
         * The provider returns itself as the emitter, so the emit methods below are the ones
         * reached, and all of them do nothing.
         */
        @Override public IEmitComponent providerEventEmitter() { return this; }
        @Override public boolean onBackPressed() { return false; }
        @Override public boolean isActivityResult(int requestCode, int resultCode) { return false; }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        @Override public void emitChangeLoginResult() { }
        @Override public void emitComponentDidDisappear(String componentId, String componentName) { }
        @Override public void emitComponentDidAppear(String componentId, String componentName) { }
        @Override public void emitComponentReceiveResult(String componentId, Bundle data) { }
    }

    private final List<PushOptionsData> pushes = new ArrayList<>();
    private Activity activity;

    @Subscribe
    public void onPush(PushOptionsData data) {
        pushes.add(data);
    }

    @Before
    public void setUp() {
        Navigation.init((Application) RuntimeEnvironment.getApplication(), new Provider());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void openRNPageStartsRNPageActivityWithTheComponentAndArgs() {
        Bundle args = new Bundle();
        args.putString("phone", "123");
        // The args are copied into the intent's extras next to Component and componentId, as the
        // phone check below shows.
        Navigation.openRNPage(activity, "Login", args);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RNPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Login", intent.getStringExtra("Component"));
        // A component id is generated for the page; only its presence is checked.
        assertNotNull(intent.getStringExtra("componentId"));
        assertEquals("123", intent.getStringExtra("phone"));
        // A non-modal page carries no asmodal extra at all, not even false.
        assertFalse(intent.hasExtra("asmodal"));
    }

    @Test
    public void openRNModalMarksThePageAsModal() {
        Navigation.openRNModal(activity, "Login", null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RNPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Login", intent.getStringExtra("Component"));
        assertTrue(intent.getBooleanExtra("asmodal", false));
    }

    @Test
    public void popToRootOpensTheProvidersHomeOnTheTab() {
        // Given a tab index, the home intent carries it as index. The overload without an index
        // adds no index extra.
        Navigation.popToRoot(activity, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("index", -1));

        Navigation.popToRoot(activity);
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("index"));

        // from JS on a page that is no router: started from the current activity
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // This marks the activity as current on the context, so the module's popToRoot has an
        // activity to start from.
        context.onHostResume(activity);
        ((YdkNavigationModule) new YdkNavigationPackage().createNativeModules(context).get(0)).popToRoot(3);
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("index", -1));
    }

    @Test
    public void theLessonLiveAndVideoPlayerActionsResolveToTheirScreens() {
        // Each directOpen starts one intent, so the first is taken before the second call.
        NativePageLinker.getInstance().directOpen(activity, "LessionDetail", null);
        Intent lesson = shadowOf(activity).getNextStartedActivity();
        NativePageLinker.getInstance().directOpen(activity, "LessonLiveDetail", null);
        // The video player is checked by its action alone and resolved in the same way as the two
        // started intents.
        Intent[] intents = {lesson, shadowOf(activity).getNextStartedActivity(), new Intent("nutrition.page.videoplayer.detail")};
        String[] screens = {"com.valdaren.module_course.ui.activity.CourseDetailActivity",
                "com.valdaren.module_course.ui.activity.LiveDetailActivity", "com.valdaren.discover.ui.activity.VideoPlayerActivity"};
        for (int i = 0; i < intents.length; i++) {
            // resolveActivity matches each intent against the app's declared activities. This
            // checks the mapping only; the screens are never run.
            assertEquals(screens[i], activity.getPackageManager().resolveActivity(intents[i], 0).activityInfo.name);
        }
    }

    @Test
    public void jsPushFromANativePageIsPostedToItWithTheNewId() {
        YdkNavigationModule module = (YdkNavigationModule) new YdkNavigationPackage()
                .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);

        // The new id 42 is also added to the props as componentId, alongside the caller's kid.
        module.push("GoodInfo", "42", JavaOnlyMap.of("kid", "7"));

        assertEquals(1, pushes.size());
        assertEquals("GoodInfo", pushes.get(0).getComponentName());
        assertEquals("42", pushes.get(0).getComponentId());
        assertEquals("7", pushes.get(0).getProps().getString("kid"));
        assertEquals("42", pushes.get(0).getProps().getString("componentId"));
    }

    @Test
    public void popToAnIdNotInTheStackFinishesNothing() {
        // An id that is not on the stack leaves the current activity running.
        Navigation.popTo("no-such-page");
        assertFalse(activity.isFinishing());
    }
}
