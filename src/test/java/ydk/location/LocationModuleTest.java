/*
 * Runs LocationModule.startLocation against Robolectric's LocationManager shadow. With the network
 * provider on, a simulated fix resolves the promise with its coordinates. With the network and GPS
 * providers off, the promise is rejected. The module is the first native module of a fresh package
 * in each test. The shadow Arguments class supplies Java-only maps, so the resolved value can be
 * cast to JavaOnlyMap.
 */
package ydk.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import ydk.RecordingPromise;
import ydk.location.react.LocationModule;
import ydk.location.react.YdkLocationPackage;

/** JS asks LocationModule (made by YdkLocationPackage) for the position, read from Android's LocationManager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ydk.ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class LocationModuleTest {
    private LocationModule module;
    private LocationManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front, so each test differs only in which
        // providers are enabled.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        module = (LocationModule) new YdkLocationPackage().createNativeModules(new ReactApplicationContext(app)).get(0);
    }

    @Test
    public void startLocationResolvesTheProvidersPosition() throws Exception {
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        RecordingPromise promise = new RecordingPromise();
        // startLocation is called before any fix exists, so the simulated location below is what
        // has to settle the promise.
        module.startLocation(promise);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(22.5);
        location.setLongitude(114.1);
        shadowOf(manager).simulateLocation(location);
        // Idling runs anything posted to the main looper, such as a listener callback for the fix,
        // before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(promise.await());
        JavaOnlyMap result = (JavaOnlyMap) promise.value;
        assertEquals(22.5, result.getDouble("latitude"), 0);
        assertEquals(114.1, result.getDouble("longitude"), 0);
    }

    @Test
    public void startLocationIsRejectedWhenNoProviderIsOn() throws Exception {
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        RecordingPromise promise = new RecordingPromise();
        module.startLocation(promise);

        // A true await only means the promise was settled; rejected tells which way.
        assertTrue(promise.await());
        assertTrue(promise.rejected);
    }
}
