/*
 * Registers CounsellingChatFragment with the support-library fragment injector map: the fragment's
 * subcomponent builder is keyed by the fragment class, which is how a dispatching fragment
 * injector finds the right factory when the fragment asks to be injected.
 */
package com.valdaren.module_chat.yyjz.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_chat.yyjz.CounsellingChatFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChatAllFragmentModule_ContributeCounsellingFragmentInjector.CounsellingChatFragmentSubcomponent.class)
public abstract class ChatAllFragmentModule_ContributeCounsellingFragmentInjector {
    private ChatAllFragmentModule_ContributeCounsellingFragmentInjector() {}
    /**
     * Keyed with the support FragmentKey, so the map holds androidx Fragment factories, not
     * platform fragment ones.
     */
    @Binds
    @IntoMap
    @FragmentKey(CounsellingChatFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CounsellingChatFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface CounsellingChatFragmentSubcomponent extends AndroidInjector<CounsellingChatFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CounsellingChatFragment> {}
    }
}
