/*
 * Makes PlatformServiceActivity injectable: its subcomponent builder is bound as the factory under
 * the activity's class key, and the subcomponent, a child of whichever component installs this
 * module, does the actual field injection.
 */
package com.valdaren.module_chat.yyjz.dagger;

import android.app.Activity;

import com.valdaren.module_chat.paltform_service.PlatformServiceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatAllActivityModule_ContributePlatformServiceActivityInjector.PlatformServiceActivitySubcomponent.class)
public abstract class ChatAllActivityModule_ContributePlatformServiceActivityInjector {
    private ChatAllActivityModule_ContributePlatformServiceActivityInjector() {}
    @Binds
    @IntoMap
    @ActivityKey(PlatformServiceActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PlatformServiceActivitySubcomponent.Builder builder);

    /**
     * Extends AndroidInjector so that its single inject method fills the activity's fields from
     * the parent component's graph.
     */
    @Subcomponent
    public interface PlatformServiceActivitySubcomponent extends AndroidInjector<PlatformServiceActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlatformServiceActivity> {}
    }
}
