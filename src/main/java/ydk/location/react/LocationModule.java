/*
 * Exposes a one-shot location request to JS as YdkLocationModule: startLocation hands
 * LocationHelper an adapter callback that turns its result into a JS map and settles the JS
 * promise, resolving with the fields or rejecting with code "500" and the exception message.
 */
package ydk.location.react;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import ydk.location.LocationHelper;

/**
 * Gives JS the device location from LocationHelper.
 */
public class LocationModule extends ReactContextBaseJavaModule {

    public LocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "YdkLocationModule";
    }

    /**
     * Resolves {longitude, latitude, province, city, district, address, name, cityCode, adCode};
     * rejects when no location can be had.
     */
    @ReactMethod
    public void startLocation(final Promise promise) {
        // The promise is settled from whichever thread LocationHelper calls back on: a worker
        // thread for a result, the calling thread for an error.
        LocationHelper.getInstance().startLocation(getReactApplicationContext(), new LocationHelper.LocationCallback() {
            @Override
            public void onResult(double longitude, double latitude, String province, String city, String district,
                                 String address, String name, String cityCode, String adCode) {
                WritableMap map = Arguments.createMap();
                map.putDouble("longitude", longitude);
                map.putDouble("latitude", latitude);
                // Address parts that Geocoder did not supply, and always cityCode and adCode,
                // reach JS as null.
                map.putString("province", province);
                map.putString("city", city);
                map.putString("district", district);
                map.putString("address", address);
                map.putString("name", name);
                map.putString("cityCode", cityCode);
                map.putString("adCode", adCode);
                promise.resolve(map);
            }

            @Override
            public void onError(Exception e) {
                promise.reject("500", e.getMessage(), e);
            }
        });
    }
}
