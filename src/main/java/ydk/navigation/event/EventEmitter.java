/*
 * Turns native page lifecycle and result callbacks into React Native device events. Each
 * IEmitComponent method builds a WritableMap with the component id and related fields, then hands
 * it to emit. emit resolves the current ReactContext through the host's ReactInstanceManager and
 * sends the map through RCTDeviceEventEmitter under a fixed event name. If no context exists yet,
 * emit retries once 100 ms later and logs an error if it is still missing. If there is no host or
 * no instance manager, the event is dropped without a log.
 */
package ydk.navigation.event;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

 public class EventEmitter implements IEmitComponent {
    private static final String ComponentDidAppear = "ComponentDidAppear";
    private static final String ComponentDidDisappear = "ComponentDidDisappear";
    private static final String ChangeLoginResult = "onChangeLogin";
    private static final String ComponentReceiveResult = "ComponentReceiveResult";

    /**
     * May be null; every emit call then returns without sending anything.
     */
    @Nullable
    private ReactNativeHost reactNativeHost;

    public EventEmitter(@Nullable ReactNativeHost reactNativeHost){
        this.reactNativeHost = reactNativeHost;
    }

    @Override
    public void emitComponentDidDisappear(String componentId, String componentName) {
        WritableMap event = Arguments.createMap();
        event.putString("componentId", componentId);
        event.putString("componentName", componentName);
        emit(ComponentDidDisappear, event);
    }

    @Override
    public void emitComponentDidAppear(String componentId, String componentName){
        WritableMap event = Arguments.createMap();
        event.putString("componentId", componentId);
        event.putString("componentName", componentName);
        emit(ComponentDidAppear, event);
    }

    @Override
    public void emitComponentReceiveResult(String componentId, Bundle data){
        WritableMap event = Arguments.createMap();
        event.putString("componentId", componentId);
        // Arguments.fromBundle turns the Bundle into a JS-readable map, nested under the data key.
        event.putMap("data", Arguments.fromBundle(data));
        emit(ComponentReceiveResult, event);
    }

    @Override
    public void emitChangeLoginResult(){
        WritableMap event = Arguments.createMap();
        // The payload is fixed: isLogin is always sent as false.
        event.putBoolean("isLogin", false);
        emit(ChangeLoginResult, event);
    }

    public void emit(final String eventName, final WritableMap map) {
        if(reactNativeHost == null) return;

        final ReactInstanceManager reactInstance = reactNativeHost.getReactInstanceManager();
        if(reactInstance == null) return;

        ReactContext reactContext = reactInstance.getCurrentReactContext();
        if(reactContext == null) {
            // React 上下文尚未就绪时延迟重试一次
            new Handler().postDelayed(() -> {
                ReactContext retriedContext = reactInstance.getCurrentReactContext();
                if(retriedContext == null) {
                    Log.e("EventEmitter", "emit: reactContext is null");
                    return;
                }
                retriedContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, map);
            }, 100);
        } else {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, map);
        }
    }
    private void emitInBackgroud(final String eventName, final WritableMap map) {

    }


}
