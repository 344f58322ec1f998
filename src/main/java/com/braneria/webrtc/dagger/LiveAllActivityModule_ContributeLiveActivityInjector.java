/*
 * Registers a Dagger Android subcomponent for LiveActivity. The module declares the subcomponent.
 * The @Binds @IntoMap method then puts that subcomponent's builder into the activity-keyed
 * injector factory map under LiveActivity.class, which lets the dispatching injector build and
 * inject a LiveActivity.
 */
package com.braneria.webrtc.dagger;

import android.app.Activity;

import com.braneria.webrtc.ui.activity.LiveActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * LiveActivity 注入 module
 */
@dagger.Module(subcomponents = LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.class)
public abstract class LiveAllActivityModule_ContributeLiveActivityInjector {

    @Subcomponent
    public interface LiveActivitySubcomponent extends AndroidInjector<LiveActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LiveActivity> {

        }
    }

    /**
     * Private so the abstract module is never instantiated; it only carries binding declarations.
     */
    private LiveAllActivityModule_ContributeLiveActivityInjector() {
    }

    @Binds
    @IntoMap
    @ActivityKey(LiveActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LiveActivitySubcomponent.Builder builder);

}
