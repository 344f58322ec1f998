/*
 * Declares the Dagger subcomponent that injects GroupHomeFragment and binds its builder into the
 * fragment-keyed injector factory map.
 */
package com.valdaren.module_group.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_group.ui.fragment.GroupHomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.class)
public abstract class GroupAllFragmentModule_ContributeGroupHomeFragmentInjector {
  /**
   * The key must match the concrete fragment class, since the lookup is by the class of the
   * fragment being injected; a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(GroupHomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      GroupHomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GroupHomeFragmentSubcomponent extends AndroidInjector<GroupHomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupHomeFragment> {}
  }

  private GroupAllFragmentModule_ContributeGroupHomeFragmentInjector() {}
}
