/*
 * Registers EncyclopediaFragment for injection by binding its subcomponent builder, as an androidx
 * fragment injector factory, under the fragment class key, so a dispatching fragment injector can
 * create and run that subcomponent for each fragment instance.
 */
package com.valdaren.module_course.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_course.ui.fragment.EncyclopediaFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector.EncyclopediaFragmentSubcomponent.class)
public abstract class CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector {
  /**
   * Never instantiated; only the abstract binding and the nested subcomponent matter.
   */
  private CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(EncyclopediaFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EncyclopediaFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EncyclopediaFragmentSubcomponent extends AndroidInjector<EncyclopediaFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EncyclopediaFragment> {}
  }
}
