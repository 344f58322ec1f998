/*
 * Carries a result Bundle over EventBus to BaseRNPageFragment.onPushResult.
 */
package com.melmedor.react;

import android.os.Bundle;

//RN Result 类
public class HomePagePushResultEvent {
    Bundle data;

    public HomePagePushResultEvent(Bundle data){
        this.data=data;
    }

    public Bundle getData() {
        return data;
    }
}
