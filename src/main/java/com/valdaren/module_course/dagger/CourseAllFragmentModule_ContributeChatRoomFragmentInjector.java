/*
 * Adds ChatRoomFragment to the androidx fragment injector map: the builder of its subcomponent is
 * the value under the fragment class key, found by a dispatching fragment injector when the
 * fragment is injected.
 */
package com.valdaren.module_course.dagger;

import androidx.fragment.app.Fragment;

import com.valdaren.module_course.ui.fragment.ChatRoomFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllFragmentModule_ContributeChatRoomFragmentInjector.ChatRoomFragmentSubcomponent.class)
public abstract class CourseAllFragmentModule_ContributeChatRoomFragmentInjector {
  private CourseAllFragmentModule_ContributeChatRoomFragmentInjector() {}

  /**
   * FragmentKey from dagger.android.support keys androidx Fragment classes.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChatRoomFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ChatRoomFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ChatRoomFragmentSubcomponent extends AndroidInjector<ChatRoomFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatRoomFragment> {}
  }
}
