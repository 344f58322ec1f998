/*
 * Lets CounsellingServiceActivity receive field injection: the module declares a subcomponent for
 * that activity and puts the subcomponent's builder into the activity-keyed map of injector
 * factories, where a dispatching Android injector finds it by the activity's class.
 */
package com.valdaren.module_chat.yyjz.dagger;

import android.app.Activity;

import com.valdaren.module_chat.yyjz.CounsellingServiceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatAllActivityModule_ContributeCounsellingActivityInjector.CounsellingServiceActivitySubcomponent.class)
public abstract class ChatAllActivityModule_ContributeCounsellingActivityInjector {
    /**
     * Private so the module is never instantiated; it only carries abstract binding declarations.
     */
    private ChatAllActivityModule_ContributeCounsellingActivityInjector() {}
    @Binds
    @IntoMap
    @ActivityKey(CounsellingServiceActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CounsellingServiceActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CounsellingServiceActivitySubcomponent extends AndroidInjector<CounsellingServiceActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CounsellingServiceActivity> {}
    }
}
