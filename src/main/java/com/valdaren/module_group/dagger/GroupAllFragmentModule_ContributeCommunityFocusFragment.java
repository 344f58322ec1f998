/*
 * Registers the Dagger subcomponent that injects CommunityFocusFragment, putting its builder into
 * the fragment-keyed factory map used by dagger.android's support injection.
 */
package com.valdaren.module_group.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_group.ui.fragment.CommunityFocusFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.class)
public abstract class GroupAllFragmentModule_ContributeCommunityFocusFragment {
  /**
   * FragmentKey comes from dagger.android.support, so both the key and the factory type refer to
   * the AndroidX Fragment class, not to the platform android.app.Fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(CommunityFocusFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CommunityFocusFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CommunityFocusFragmentSubcomponent extends AndroidInjector<CommunityFocusFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunityFocusFragment> {}
  }

  private GroupAllFragmentModule_ContributeCommunityFocusFragment() {}
}
