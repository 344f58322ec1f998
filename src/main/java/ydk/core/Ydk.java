package ydk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactApplication;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import ydk.core.activityresult.RxActivityResult;
import ydk.core.permissions.RxPermissions;
import ydk.navigation.event.EventEmitter;

/**
 * Entry point of the toolkit: holds the application and its config, and hands out shared modules.
 */
public class Ydk {
    private static Application application;
    private static EventEmitter eventEmitter;
    private static final Map<Class<?>, Object> modules = new HashMap<>();

    /**
     * Keeps the application, reads the config JSON for YdkConfigManager and starts tracking the
     * resumed activity for RxActivityResult.
     */
    public static void setup(Application app, String json) {
        application = app;
        eventEmitter = null;
        modules.clear();
        YdkConfigManager.setup(json);
        RxActivityResult.register(app);
    }

    public static Context getApplicationContext() {
        return application;
    }

    public static Observable<Boolean> getPermissions(Activity activity, String... permissions) {
        return new RxPermissions(activity).request(permissions);
    }

    /**
     * Emits events to JS through the app's React Native host; null when the app hosts none.
     */
    public static synchronized EventEmitter getEventEmitter() {
        if (eventEmitter == null && application instanceof ReactApplication) {
            eventEmitter = new EventEmitter(((ReactApplication) application).getReactNativeHost());
        }
        return eventEmitter;
    }

    /**
     * One shared instance per module class, made with its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getModule(Class<T> clazz) {
        Object module = modules.get(clazz);
        if (module == null) {
            try {
                module = clazz.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create module " + clazz.getName(), e);
            }
            modules.put(clazz, module);
        }
        return (T) module;
    }
}
