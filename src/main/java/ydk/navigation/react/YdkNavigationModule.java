/*
 * Carries out JS navigation calls for the module YdkNavigation by choosing a target from
 * Navigation's current activity. Push and modal calls go straight to that activity when it is a
 * BaseRNPageActivity, and otherwise are posted on the default EventBus for whatever native page
 * subscribes. Pop, popTo, popToRoot, dismissModal and setResult go to the activity when it
 * implements IRouter, and otherwise fall back to Navigation's static methods or are dropped.
 */
package ydk.navigation.react;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import org.greenrobot.eventbus.EventBus;

import ydk.navigation.Navigation;
import ydk.navigation.page.BaseRNPageActivity;

/**
 * JS navigation commands. An RN page activity carries them out itself (IRouter); pushes and modals
 * from RN views inside native pages go to those pages over EventBus (PushOptionsData,
 * ModalOptionsData).
 */
public class YdkNavigationModule extends ReactContextBaseJavaModule {

    public YdkNavigationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "YdkNavigation";
    }

    private IRouter router() {
        Activity activity = Navigation.getCurrentActivity();
        // Null when there is no current activity or it does not implement IRouter; callers then
        // use Navigation's static methods or do nothing.
        return activity instanceof IRouter ? (IRouter) activity : null;
    }

    @ReactMethod
    public void push(String componentName, String newId, ReadableMap props) {
        Bundle bundle = props == null ? new Bundle() : Arguments.toBundle(props);
        // The new id is written into the props bundle, replacing any prop of that name; for
        // example push("Detail", "p2", {a: 1}) sends a bundle holding a and componentId "p2".
        bundle.putString("componentId", newId);
        Activity activity = Navigation.getCurrentActivity();
        if (activity instanceof BaseRNPageActivity) {
            ((IRouter) activity).push(componentName, newId, bundle);
        } else {
            // The posted event carries the same bundle, so the subscribing page also sees
            // componentId.
            EventBus.getDefault().post(new PushOptionsData(componentName, newId, bundle));
        }
    }

    @ReactMethod
    public void showModal(String componentName, ReadableMap props) {
        Activity activity = Navigation.getCurrentActivity();
        if (activity instanceof BaseRNPageActivity) {
            ((IRouter) activity).showModal(componentName, props);
        } else {
            EventBus.getDefault().post(new ModalOptionsData(componentName, props));
        }
    }

    @ReactMethod
    public void pop(String componentId) {
        IRouter router = router();
        if (router != null) {
            router.pop(componentId);
        } else {
            Navigation.pop(componentId);
        }
    }

    @ReactMethod
    public void popTo(String componentId) {
        IRouter router = router();
        if (router != null) {
            router.popTo(componentId);
        } else {
            Navigation.popTo(componentId);
        }
    }

    /**
     * A tab index opens home on that tab; none opens home as it is.
     */
    @ReactMethod
    public void popToRoot(Integer tabIndex) {
        IRouter router = router();
        if (router == null) {
            // Without a router, a missing tab index becomes -1 for Navigation.popToRoot.
            Navigation.popToRoot(getCurrentActivity(), tabIndex == null ? -1 : tabIndex);
        } else if (tabIndex == null) {
            router.popToRoot();
        } else {
            router.popToRoot(tabIndex);
        }
    }

    @ReactMethod
    public void dismissModal() {
        // With no IRouter activity, dismissModal and setResult have no fallback and the call is
        // ignored.
        IRouter router = router();
        if (router != null) {
            router.dismissModal();
        }
    }

    @ReactMethod
    public void setResult(String newId, String targetId, ReadableMap data) {
        IRouter router = router();
        if (router != null) {
            router.setResult(newId, targetId, data);
        }
    }
}
