/*
 * Robolectric tests of the app's start. One runs under TestApplication and checks what its start
 * registered, and that the React packages it lists build a module registry. The other builds
 * MainApplication directly and checks that its onCreate throws on the signature check. The React
 * bridge package is instrumented and ShadowArguments is applied, so bridge classes run under
 * Robolectric here.
 */
package com.melmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.ReactChoreographer;
import com.valdaren.im.NIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ydk.navigation.Navigation;

/** The start behind the signature check, the React packages, and the real start's refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class, shadows = ydk.ShadowArguments.class,
        instrumentedPackages = "com.facebook.react.bridge")
public class AppStartTest {

    @Test
    public void startSetsUpTheAppAndItsPackagesCreateTheirModules() {
        // Config makes TestApplication the app, and its start has already registered it as the app
        // instance, the navigation provider and the IM application.
        TestApplication app = (TestApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.getInstance());
        assertNotNull(app.activityInjector());
        assertSame(app, Navigation.getNavigationProvider());
        assertSame(app, NIMClient.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app tracks the activity that was just resumed as its current one.
        assertSame(activity, app.getCurrentActivity());

        // getPackages is protected on ReactNativeHost, so it is called by reflection; 24 is the
        // full list.
        List<ReactPackage> packages = ReflectionHelpers.callInstanceMethod(ReactNativeHost.class,
                app.getReactNativeHost(), "getPackages");
        assertEquals(24, packages.size());
        // as the React instance manager sets up and registers them: a name given twice throws
        ReactChoreographer.initialize();
        NativeModuleRegistryBuilder builder = new NativeModuleRegistryBuilder(new ReactApplicationContext(app), null);
        for (ReactPackage reactPackage : packages) {
            builder.processPackage(reactPackage);
        }
        NativeModuleRegistry registry = builder.build();
        Set<String> names = new HashSet<>();
        for (NativeModule module : registry.getAllModules()) {
            names.add(module.getName());
        }
        for (String name : new String[]{"Networking", "RNCNetInfo", "RNViewShot", "RNCWebView", "RNSVGSvgViewManager",
                "StatusBarModule", "LoginModule", "EvaluateModule", "SharePopupModule", "YdkNavigation",
                "YdkLocationModule", "NativePickerModule", "YdkShareModule", "RNGestureHandlerModule", "RNCCameraRoll",
                "ReanimatedModule"}) {
            // The name is the failure message, so a missing module is named in the report; the set
            // only has to contain these 16 names, not equal them.
            assertTrue(name, names.contains(name));
        }
    }

    @Test
    public void theRealStartRefusesOnTheSignatureCheck() {
        // Built and attached directly, not by Robolectric's config, so the real start's checks
        // run.
        MainApplication real = new MainApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, real, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        try {
            real.onCreate();
            // fail throws an AssertionError, which the catch for IllegalStateException does not
            // take, so a start that gets through fails the test.
            fail("the signature check let the start through");
        } catch (IllegalStateException refused) {
            assertEquals("非法的应用", refused.getMessage());
        }
        // The refusal also shows a toast and leaves no activity injector and no registered
        // instance, so the start stopped before setting those up.
        assertEquals("APP已被篡改，请前往应用市场下载正版APP", ShadowToast.getTextOfLatestToast());
        assertNull(real.activityInjector());
        assertFalse(MainApplication.getInstance() == real);
    }
}
