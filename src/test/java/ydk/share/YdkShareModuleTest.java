/*
 * Drives the share bridge module the way JS would, under Robolectric. setUp builds a React context
 * resumed on a test Activity, takes the module from its package and registers a package named
 * com.tencent.mm with the shadow package manager. Each test passes a RecordingPromise, waits on
 * it, then checks how it settled and which Intent, if any, the Activity was asked to start.
 */
package ydk.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ydk.RecordingPromise;
import ydk.core.Ydk;
import ydk.share.react.YdkShareModule;
import ydk.share.react.YdkSharePackage;

/** JS shares through YdkShareModule (made by YdkSharePackage): the text goes to the platform's installed app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ydk.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class YdkShareModuleTest {
    private YdkShareModule module;
    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Ydk is set up before the package builds the module, here with an empty JSON object as
        // its configuration.
        Ydk.setup(app, "{}");
        ReactApplicationContext context = new ReactApplicationContext(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming the host makes this Activity the context's current one; the first test reads
        // the started Intent from this Activity's shadow, so the share has to be started through
        // it.
        context.onHostResume(activity);
        // The module is the first one the package creates; the cast fails if that order changes.
        module = (YdkShareModule) new YdkSharePackage().createNativeModules(context).get(0);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Only this package is installed, so weChat counts as present and qq does not; the
        // rejected share and the false qq entry below both rest on this.
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void shareHandsTitleAndLinkToTheInstalledPlatformApp() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module.share("weChat", JavaOnlyMap.of("title", "Soup", "url", "http://127.0.0.1/s/1"), promise);

        assertTrue(promise.await());
        assertTrue(promise.resolved);
        assertEquals("weChat", ((JavaOnlyMap) promise.value).getString("platform"));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The text extra is the title, one newline, then the url, and the Intent is pinned to the
        // app's package rather than left open to any app.
        assertEquals("Soup\nhttp://127.0.0.1/s/1", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToAPlatformNotInstalledIsRejected() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module.share("qq", JavaOnlyMap.of("title", "Soup"), promise);

        assertTrue(promise.await());
        assertTrue(promise.rejected);
        // A rejected share starts no Activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void installPlatformsTellWhichAppsAreThere() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module.getInstallPlatforms(promise);

        assertTrue(promise.await());
        JavaOnlyMap platforms = (JavaOnlyMap) promise.value;
        assertTrue(platforms.getBoolean("weChat"));
        // qq is in the map as false rather than left out, so a platform whose app is missing still
        // gets an entry.
        assertEquals(false, platforms.getBoolean("qq"));
    }
}
