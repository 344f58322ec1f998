/*
 * Wires CounsellingHistoryActivity into the activity injector map: the builder of its own
 * subcomponent is bound as the factory for the activity's class key, so an injection request for
 * that activity builds a subcomponent seeded with that instance.
 */
package com.valdaren.module_chat.yyjz.dagger;

import android.app.Activity;

import com.valdaren.module_chat.yyjz.history.CounsellingHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector.CounsellingHistoryActivitySubcomponent.class)
public abstract class ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector {
    private ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector() {
    }

    /**
     * Only one binding may use a given class key in the map; a second module contributing
     * CounsellingHistoryActivity would fail the component build.
     */
    @Binds
    @IntoMap
    @ActivityKey(CounsellingHistoryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CounsellingHistoryActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CounsellingHistoryActivitySubcomponent extends AndroidInjector<CounsellingHistoryActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CounsellingHistoryActivity> {
        }
    }
}
