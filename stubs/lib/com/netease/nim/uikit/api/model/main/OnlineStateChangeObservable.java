// Stub: replaces the NetEase UIKit's online state observable (NimUIKitImpl.getOnlineStateChangeObservable()).
package com.netease.nim.uikit.api.model.main;

import com.netease.nim.uikit.api.model.ObserverRegistry;

public class OnlineStateChangeObservable extends ObserverRegistry<OnlineStateChangeObserver> {
    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        registerObserver(observer, register);
    }
}
