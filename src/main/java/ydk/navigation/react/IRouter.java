package ydk.navigation.react;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableMap;

/**
 * Navigation commands from JS, carried out by the page that hosts the calling component.
 */
public interface IRouter {
    void push(String componentName, String newId, Bundle props);

    void pop(String componentId);

    void popTo(String componentId);

    void popToRoot();

    void popToRoot(Integer tabIndex);

    void showModal(String componentName, ReadableMap props);

    void dismissModal();

    void setResult(String newId, String targetId, ReadableMap data);
}
