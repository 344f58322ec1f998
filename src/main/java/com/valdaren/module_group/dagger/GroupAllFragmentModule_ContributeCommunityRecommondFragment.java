/*
 * Declares the Dagger subcomponent that injects CommunityRecommendFragment and binds its builder
 * into the fragment-keyed injector factory map.
 */
package com.valdaren.module_group.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.class)
public abstract class GroupAllFragmentModule_ContributeCommunityRecommondFragment {
  /**
   * Each request to inject a CommunityRecommendFragment goes through this builder, which creates a
   * new subcomponent instance for that fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(CommunityRecommendFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CommunityRecommendFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CommunityRecommendFragmentSubcomponent extends AndroidInjector<CommunityRecommendFragment> {
    /**
     * The builder is abstract; Dagger supplies the implementation, and AndroidInjector.Builder
     * seeds it with the fragment before building.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunityRecommendFragment> {}
  }

  private GroupAllFragmentModule_ContributeCommunityRecommondFragment() {}
}
