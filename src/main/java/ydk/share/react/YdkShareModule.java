/*
 * Exposes sharing and platform login to JavaScript as a React Native module. Each bridge method
 * passes the current Activity and any platform name to the injected YdkShare. It then hands the
 * result and the caller's Promise to ReactUtils.subscribe. The module keeps no state beyond its
 * two constructor arguments.
 */
package ydk.share.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import ydk.react.ReactUtils;
import ydk.share.ShareModel;
import ydk.share.YdkShare;

public class YdkShareModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext reactContext;
    private YdkShare ydkShare;

    public YdkShareModule(ReactApplicationContext reactContext, YdkShare ydkShare) {
        super(reactContext);
        this.reactContext = reactContext;
        this.ydkShare = ydkShare;
    }

    @ReactMethod
    public void share(String platform, ReadableMap map, final Promise promise) {
        // The JavaScript map is turned into a ShareModel before sharing.
        ReactUtils.subscribe(ydkShare.share(getCurrentActivity(), platform, ReactUtils.mapToObject(map, ShareModel.class)), promise);
    }

    @ReactMethod
    public void authorizeLogin(String platform, final Promise promise) {
        ReactUtils.subscribe(ydkShare.authorizeLogin(getCurrentActivity(), platform), promise);
    }

    @ReactMethod
    public void authorize(String platform, final Promise promise) {
        ReactUtils.subscribe(ydkShare.authorize(getCurrentActivity(), platform), promise);
    }

    @ReactMethod
    public void getInstallPlatforms(final Promise promise) {
        ReactUtils.subscribe(ydkShare.getInstallPlatforms(getCurrentActivity()), promise);
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this exact name.
        return "YdkShareModule";
    }
}
