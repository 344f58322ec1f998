/*
 * Declares the Dagger subcomponent that injects CommunityPostFragment and binds its builder, as an
 * injector factory, into the map keyed by fragment class.
 */
package com.valdaren.module_group.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_group.ui.fragment.CommunityPostFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.class)
public abstract class GroupAllFragmentModule_ContributeCommunityPostFragment {
  /**
   * The abstract method has no body: Dagger reads the annotations and uses the parameter as the
   * value for the CommunityPostFragment key.
   */
  @Binds
  @IntoMap
  @FragmentKey(CommunityPostFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CommunityPostFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CommunityPostFragmentSubcomponent extends AndroidInjector<CommunityPostFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunityPostFragment> {}
  }

  /**
   * Not instantiable; the module holds only abstract bindings.
   */
  private GroupAllFragmentModule_ContributeCommunityPostFragment() {}
}
