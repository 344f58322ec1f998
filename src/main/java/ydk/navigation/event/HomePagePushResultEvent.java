/*
 * Wraps a result Bundle posted over EventBus so React Native fragments can route it to their
 * component.
 */
package ydk.navigation.event;

import android.os.Bundle;

public class HomePagePushResultEvent {
    Bundle data;
    public HomePagePushResultEvent(Bundle data) {
        this.data = data;
    }

    public Bundle getData() {
        return data;
    }
}
