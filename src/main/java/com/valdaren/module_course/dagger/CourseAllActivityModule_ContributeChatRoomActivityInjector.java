/*
 * Makes ChatRoomActivity injectable by keying its subcomponent builder under the activity class in
 * the activity injector map; the nested subcomponent performs the injection using the parent
 * component's bindings.
 */
package com.valdaren.module_course.dagger;

import android.app.Activity;

import com.valdaren.module_course.ui.activity.ChatRoomActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CourseAllActivityModule_ContributeChatRoomActivityInjector.ChatRoomActivitySubcomponent.class)
public abstract class CourseAllActivityModule_ContributeChatRoomActivityInjector {
  private CourseAllActivityModule_ContributeChatRoomActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(ChatRoomActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChatRoomActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChatRoomActivitySubcomponent extends AndroidInjector<ChatRoomActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatRoomActivity> {}
  }
}
