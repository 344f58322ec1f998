/*
 * Adds CounsellingHistoryFragment to the fragment injector map by binding its subcomponent builder
 * under the fragment's class; the component that installs this module becomes the subcomponent's
 * parent and must supply the CounsellingServicePresenter that
 * CounsellingHistoryFragment_MembersInjector sets.
 */
package com.valdaren.module_chat.yyjz.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_chat.yyjz.history.CounsellingHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector.CounsellingHistoryFragmentSubcomponent.class)
public abstract class ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector {
    private ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector() {}
    @Binds
    @IntoMap
    @FragmentKey(CounsellingHistoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CounsellingHistoryFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface CounsellingHistoryFragmentSubcomponent extends AndroidInjector<CounsellingHistoryFragment> {
        /**
         * The builder is seeded with the fragment instance before build(), so the subcomponent
         * injects that exact object.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CounsellingHistoryFragment> {}
    }
}
