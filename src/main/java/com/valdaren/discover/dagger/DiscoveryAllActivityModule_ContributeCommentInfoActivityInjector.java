/*
 * Registers CommentInfoActivity for member injection: a map entry keyed by its class leads to this
 * subcomponent's builder, which is seeded with the activity and then fills its injected fields.
 */
package com.valdaren.discover.dagger;

import android.app.Activity;

import com.valdaren.discover.ui.activity.CommentInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Module for binding {@link Activity}s.
 */
@dagger.Module(subcomponents =
        DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.class)
public abstract class DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector {
  private DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector() {}

  /**
   * Puts the builder into the map of activity injector factories; a duplicate key for the same
   * class fails the graph build.
   */
  @Binds
  @IntoMap
  @ActivityKey(CommentInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(CommentInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CommentInfoActivitySubcomponent extends AndroidInjector<CommentInfoActivity> {
    /**
     * Dagger implements this builder; its seed is the activity being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommentInfoActivity> {}
  }
}
