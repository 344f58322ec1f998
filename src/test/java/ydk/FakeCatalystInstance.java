package ydk;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * No JS bridge runs on the JVM: this hands a React context a bridge that answers the UI manager, runs
 * its queues on the main looper and records what reaches the JS modules (the method name, then its
 * arguments).
 */
public final class FakeCatalystInstance {
    private FakeCatalystInstance() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type, Object[] nativeModule, List<List<Object>> js) {
        Handler main = new Handler(Looper.getMainLooper());
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getReactQueueConfiguration":
                    return of(ReactQueueConfiguration.class, null, js);
                case "getUIQueueThread":
                case "getNativeModulesQueueThread":
                case "getJSQueueThread":
                    return of(MessageQueueThread.class, null, js);
                case "runOnQueue":
                    main.post((Runnable) args[0]);
                    return null;
                case "isOnThread":
                case "hasNativeModule":
                    return true;
                case "getNativeModule":
                    return nativeModule[0];
                case "getJSModule":
                    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{(Class<?>) args[0]}, (module, call, values) -> {
                        List<Object> received = new ArrayList<>(List.of(call.getName()));
                        received.addAll(List.of(values));
                        js.add(received);
                        return null;
                    });
                default:
                    return method.getReturnType() == boolean.class ? false : null;
            }
        });
    }
}
