/*
 * Gets one device position and passes it, with the best address Geocoder finds, to a caller's
 * callback. startLocation picks the first enabled provider, network before GPS, and asks
 * LocationManager for a single update delivered on the main looper. The listener hands the
 * location to deliver on a new thread, where reverse geocoding runs and the callback fires.
 * Failures before a fix (no enabled provider, missing permission) go to onError on the calling
 * thread instead.
 */
package ydk.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * One-shot location through Android's LocationManager (network provider first, then GPS), with the
 * address looked up by Geocoder. The callback runs on a worker thread.
 */
public class LocationHelper {
    /**
     * Eager singleton holding no state, so overlapping startLocation calls run independently, each
     * with its own listener.
     */
    private static final LocationHelper instance = new LocationHelper();

    public interface LocationCallback {
        /**
         * Address parts are null when Geocoder has none; cityCode and adCode (administrative
         * codes) are given by no Android service, so they stay null.
         */
        void onResult(double longitude, double latitude, String province, String city, String district,
                      String address, String name, String cityCode, String adCode);

        void onError(Exception e);
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    public void startLocation(Context context, final LocationCallback callback) {
        // The application context is the one captured by the listener and passed to Geocoder.
        final Context appContext = context.getApplicationContext();
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        for (String candidate : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (manager.isProviderEnabled(candidate)) {
                provider = candidate;
                break;
            }
        }
        // With neither provider enabled, the caller hears of it at once and no request is made.
        if (provider == null) {
            callback.onError(new IllegalStateException("定位服务未开启"));
            return;
        }
        try {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(final Location location) {
                    // Geocoder.getFromLocation blocks, so deliver runs on its own thread rather
                    // than on the main looper that calls this listener.
                    new Thread(() -> deliver(appContext, location, callback)).start();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // requestSingleUpdate throws SecurityException when location permission is missing,
            // and it becomes an onError.
            callback.onError(e);
        }
    }

    private void deliver(Context context, Location location, LocationCallback callback) {
        Address address = null;
        if (Geocoder.isPresent()) {
            try {
                // Asks for at most one address for the point; a null or empty list leaves address
                // null.
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (Exception e) {
                // The position is still reported, without address parts.
            }
        }
        // Without an address every text field is null, while longitude and latitude are always
        // given.
        if (address == null) {
            callback.onResult(location.getLongitude(), location.getLatitude(), null, null, null, null, null, null, null);
        } else {
            callback.onResult(location.getLongitude(), location.getLatitude(), address.getAdminArea(),
                    address.getLocality(), address.getSubLocality(), address.getAddressLine(0),
                    address.getFeatureName(), null, null);
        }
    }
}
