package com.melmedor.dagger;

import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreHomeFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreSortFragmentInjector;
import com.bravavel.moudle_store.net.StoreApiService;
import com.bravavel.moudle_store.presenter.StoreHomePresenter;
import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.melmedor.MainApplication;
import com.melmedor.MainApplication_MembersInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeHomeFragmentInjector;
import com.valdaren.discover.net.DiscoverApiService;
import com.valdaren.discover.presenter.HomePresenter;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_core.dagger.module.BaseGlobalModule;
import com.valdaren.module_core.dagger.module.BaseGlobalModule_ProvideGsonFactory;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseCommentFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseLightFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseListFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseRelateFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseScreenFragmentInjector;
import com.valdaren.module_course.net.CourseApiService;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;
import com.valdaren.module_course.presenter.CourseScreenPresenter;
import com.valdaren.module_course.ui.fragment.CourseScreenFragment;
import com.valdaren.module_course.ui.fragment.course.CourseCommentFragment;
import com.valdaren.module_course.ui.fragment.course.CourseLightFragment;
import com.valdaren.module_course.ui.fragment.course.CourseListFragment;
import com.valdaren.module_course.ui.fragment.course.CourseRelateFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;
import com.valdaren.module_group.net.GroupApiService;
import com.valdaren.module_group.presenter.CommunityFocusPresenter;
import com.valdaren.module_group.presenter.CommunityRecommendPresenter;
import com.valdaren.module_group.presenter.GroupHomePresenter;
import com.valdaren.module_group.ui.fragment.CommunityFocusFragment;
import com.valdaren.module_group.ui.fragment.CommunityPostFragment;
import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment;
import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment_MembersInjector;
import com.valdaren.module_group.ui.fragment.GroupHomeFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injector for the application. Each fragment type below has a subcomponent/builder pair, and
 * every fragment presenter is built from one of the four API-service providers held here, chosen
 * by service type.
 */
public final class DaggerAppComponent implements AppComponent {
  private BaseGlobalModule baseGlobalModule;

  /**
   * Supplies DiscoverApiService to HomePresenter. Whether every call returns the same service
   * object depends on how this provider was built.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

  /**
   * Despite the "Discover" name, this holds the CourseApiService provider. It is used by every
   * course fragment presenter below.
   */
  private Provider<CourseApiService> provideDiscoverApiServiceProvider2;

  /**
   * Despite the "Discover" name, this holds the GroupApiService provider. It is shared by the
   * group home and all community presenters.
   */
  private Provider<GroupApiService> provideDiscoverApiServiceProvider3;

  /**
   * Despite the "Discover" name, this holds the StoreApiService provider. Both store fragments
   * draw from it.
   */
  private Provider<StoreApiService> provideDiscoverApiServiceProvider5;

  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  /**
   * Only the activity dispatching injector is set on the application. The same instance is
   * returned so the call can be chained.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectMDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Injects HomeFragment. A new HomePresenter is built on every inject call, so two fragment
   * instances never share a presenter.
   */
  private final class HomeFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent {
    /**
     * The builder is accepted but not kept. Its seed fragment is only checked for presence, never
     * read after build.
     */
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {}

    private HomePresenter getHomePresenter() {
      return new HomePresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
      return instance;
    }
  }

  /**
   * The sort fragment is given a StoreHomePresenter, the same presenter type as the store home
   * fragment, built as a separate instance.
   */
  private final class StoreSortFragmentSubcomponentImpl
      implements StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent {
    private StoreSortFragmentSubcomponentImpl(StoreSortFragmentSubcomponentBuilder builder) {}

    private StoreHomePresenter getStoreHomePresenter() {
      return new StoreHomePresenter(provideDiscoverApiServiceProvider5.get());
    }

    @Override
    public void inject(StoreSortFragment fragment) {
      injectStoreSortFragment(fragment);
    }

    private StoreSortFragment injectStoreSortFragment(StoreSortFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getStoreHomePresenter());
      return instance;
    }
  }

  /**
   * seedInstance must be called with a non-null fragment before build. A null seed fails at once,
   * and a missing seed fails at build.
   */
  private final class StoreSortFragmentSubcomponentBuilder
      extends StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder {
    private StoreSortFragment seedInstance;

    @Override
    public StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent build() {
      // Build fails with IllegalStateException rather than producing a subcomponent with no
      // fragment bound. The message carries the fragment's canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(StoreSortFragment.class.getCanonicalName() + " must be set");
      }
      return new StoreSortFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoreSortFragment instance) {
      // A null fragment is rejected here, so build's null check only catches a seed that was never
      // set.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same wiring as the sort fragment: a fresh StoreHomePresenter per injection, fed by the store
   * API provider.
   */
  private final class StoreHomeFragmentSubcomponentImpl
      implements StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent {
    private StoreHomeFragmentSubcomponentImpl(StoreHomeFragmentSubcomponentBuilder builder) {}

    private StoreHomePresenter getStoreHomePresenter() {
      return new StoreHomePresenter(provideDiscoverApiServiceProvider5.get());
    }

    @Override
    public void inject(StoreHomeFragment fragment) {
      injectStoreHomeFragment(fragment);
    }

    private StoreHomeFragment injectStoreHomeFragment(StoreHomeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getStoreHomePresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: seed a non-null fragment, then build. A second
   * seedInstance call replaces the first.
   */
  private final class StoreHomeFragmentSubcomponentBuilder
      extends StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder {
    private StoreHomeFragment seedInstance;

    @Override
    public StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StoreHomeFragment.class.getCanonicalName() + " must be set");
      }
      return new StoreHomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoreHomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * CommunityPostFragment is given a CommunityRecommendPresenter, the same presenter type the
   * recommend fragment uses. Each gets its own instance.
   */
  private final class CommunityPostFragmentSubcomponentImpl
      implements GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent {
    private CommunityPostFragmentSubcomponentImpl(CommunityPostFragmentSubcomponentBuilder builder) {}

    private CommunityRecommendPresenter getCommunityRecommendPresenter() {
      return new CommunityRecommendPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(CommunityPostFragment fragment) {
      injectCommunityPostFragment(fragment);
    }

    private CommunityPostFragment injectCommunityPostFragment(CommunityPostFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCommunityRecommendPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class CommunityPostFragmentSubcomponentBuilder
      extends GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder {
    private CommunityPostFragment seedInstance;

    @Override
    public GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CommunityPostFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CommunityPostFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommunityPostFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects CommunityFocusFragment with a new CommunityFocusPresenter on each call, backed by the
   * group API provider.
   */
  private final class CommunityFocusFragmentSubcomponentImpl
      implements GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent {
    private CommunityFocusFragmentSubcomponentImpl(CommunityFocusFragmentSubcomponentBuilder builder) {}

    private CommunityFocusPresenter getCommunityFocusPresenter() {
      return new CommunityFocusPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(CommunityFocusFragment fragment) {
      injectCommunityFocusFragment(fragment);
    }

    private CommunityFocusFragment injectCommunityFocusFragment(
        CommunityFocusFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCommunityFocusPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class CommunityFocusFragmentSubcomponentBuilder
      extends GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder {
    private CommunityFocusFragment seedInstance;

    @Override
    public GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CommunityFocusFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CommunityFocusFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommunityFocusFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This is the only fragment here that takes a second dependency beyond its presenter. It also
   * receives a Gson instance.
   */
  private final class CommunityRecommendFragmentSubcomponentImpl
      implements GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent {
    private CommunityRecommendFragmentSubcomponentImpl(CommunityRecommendFragmentSubcomponentBuilder builder) {}

    private CommunityRecommendPresenter getCommunityRecommendPresenter() {
      return new CommunityRecommendPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(CommunityRecommendFragment fragment) {
      injectCommunityRecommendFragment(fragment);
    }

    /**
     * The presenter is set first, then Gson. Gson comes straight from baseGlobalModule on every
     * injection, not through a Provider field, so baseGlobalModule must be set before any
     * recommend fragment is injected.
     */
    private CommunityRecommendFragment injectCommunityRecommendFragment(
        CommunityRecommendFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCommunityRecommendPresenter());
      CommunityRecommendFragment_MembersInjector.injectMGson(
          instance, BaseGlobalModule_ProvideGsonFactory.proxyProvideGson(baseGlobalModule));
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class CommunityRecommendFragmentSubcomponentBuilder
      extends GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder {
    private CommunityRecommendFragment seedInstance;

    @Override
    public GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CommunityRecommendFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CommunityRecommendFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommunityRecommendFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects GroupHomeFragment with a fresh GroupHomePresenter per call.
   */
  private final class GroupHomeFragmentSubcomponentImpl
      implements GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent {
    private GroupHomeFragmentSubcomponentImpl(GroupHomeFragmentSubcomponentBuilder builder) {}

    private GroupHomePresenter getGroupHomePresenter() {
      return new GroupHomePresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(GroupHomeFragment fragment) {
      injectGroupHomeFragment(fragment);
    }

    private GroupHomeFragment injectGroupHomeFragment(GroupHomeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getGroupHomePresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class GroupHomeFragmentSubcomponentBuilder
      extends GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder {
    private GroupHomeFragment seedInstance;

    @Override
    public GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GroupHomeFragment.class.getCanonicalName()
            + " must be set");
      }
      return new GroupHomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GroupHomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The relate, comment, light and list course fragments all receive a CoursePlayerPresenter. Each
   * injection constructs its own, so fragments on the same screen do not share presenter state
   * through this component.
   */
  private final class CourseRelateFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent {
    private CourseRelateFragmentSubcomponentImpl(CourseRelateFragmentSubcomponentBuilder builder) {}

    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseRelateFragment fragment) {
      injectCourseRelateFragment(fragment);
    }

    private CourseRelateFragment injectCourseRelateFragment(CourseRelateFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class CourseRelateFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder {
    private CourseRelateFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CourseRelateFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseRelateFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseRelateFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same wiring as the relate fragment: a new CoursePlayerPresenter per injection.
   */
  private final class CourseCommentFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent {
    private CourseCommentFragmentSubcomponentImpl(CourseCommentFragmentSubcomponentBuilder builder) {}

    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseCommentFragment fragment) {
      injectCourseCommentFragment(fragment);
    }

    private CourseCommentFragment injectCourseCommentFragment(CourseCommentFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class CourseCommentFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder {
    private CourseCommentFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CourseCommentFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseCommentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseCommentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same wiring as the relate fragment: a new CoursePlayerPresenter per injection.
   */
  private final class CourseLightFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent {
    private CourseLightFragmentSubcomponentImpl(CourseLightFragmentSubcomponentBuilder builder) {}

    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseLightFragment fragment) {
      injectCourseLightFragment(fragment);
    }

    private CourseLightFragment injectCourseLightFragment(CourseLightFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class CourseLightFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder {
    private CourseLightFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CourseLightFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseLightFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseLightFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same wiring as the relate fragment: a new CoursePlayerPresenter per injection.
   */
  private final class CourseListFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent {
    private CourseListFragmentSubcomponentImpl(CourseListFragmentSubcomponentBuilder builder) {}

    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseListFragment fragment) {
      injectCourseListFragment(fragment);
    }

    private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class CourseListFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder {
    private CourseListFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CourseListFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This is the only course fragment given a CourseScreenPresenter instead of a
   * CoursePlayerPresenter. It still uses the course API provider.
   */
  private final class CourseScreenFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent {
    private CourseScreenFragmentSubcomponentImpl(CourseScreenFragmentSubcomponentBuilder builder) {}

    private CourseScreenPresenter getCourseScreenPresenter() {
      return new CourseScreenPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseScreenFragment fragment) {
      injectCourseScreenFragment(fragment);
    }

    private CourseScreenFragment injectCourseScreenFragment(CourseScreenFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCourseScreenPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the other builders: a null seed is rejected on set, and a missing seed is
   * rejected on build.
   */
  private final class CourseScreenFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder {
    private CourseScreenFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CourseScreenFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseScreenFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseScreenFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

}
