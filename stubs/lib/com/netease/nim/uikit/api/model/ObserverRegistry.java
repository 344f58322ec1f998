// Stub: replaces the NetEase UIKit's observable registries (the objects behind NimUIKit.get*Observable()).
package com.netease.nim.uikit.api.model;

import java.util.ArrayList;
import java.util.List;

public class ObserverRegistry<T> {
    private final List<T> observers = new ArrayList<>();

    /** register true adds the observer, false removes it. */
    public synchronized void registerObserver(T observer, boolean register) {
        if (register) {
            if (observer != null && !observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** A copy, so observers may unregister while being told. */
    public synchronized List<T> observers() {
        return new ArrayList<>(observers);
    }
}
