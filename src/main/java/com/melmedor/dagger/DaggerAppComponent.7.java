package com.melmedor.dagger;

import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreHomeFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreSortFragmentInjector;
import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.melmedor.im.ServiceFragment;
import com.melmedor.person_center.HelperFragment;
import com.melmedor.person_center.MineFragment;
import com.melmedor.ui.VideoConsultationFragment;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCookingFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeHomeFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeNewsFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector;
import com.valdaren.discover.ui.fragment.CarefullyChosenFragment;
import com.valdaren.discover.ui.fragment.CookingClassifyFragment;
import com.valdaren.discover.ui.fragment.CookingFragment;
import com.valdaren.discover.ui.fragment.DiscoverFragment;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.discover.ui.fragment.IIngredientsFragment;
import com.valdaren.discover.ui.fragment.IngredientsDiffFragment;
import com.valdaren.discover.ui.fragment.NewsFragment;
import com.valdaren.discover.ui.fragment.PlatformTipsFragment;
import com.valdaren.discover.ui.fragment.SanJianSanJianFragment;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeCourseDetailActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeCourseScreenActivityInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseCommentFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseLightFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseListFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseRelateFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseScreenFragmentInjector;
import com.valdaren.module_course.net.CourseApiService;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;
import com.valdaren.module_course.presenter.CourseScreenPresenter;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;
import com.valdaren.module_course.ui.fragment.CourseScreenFragment;
import com.valdaren.module_course.ui.fragment.course.CourseCommentFragment;
import com.valdaren.module_course.ui.fragment.course.CourseLightFragment;
import com.valdaren.module_course.ui.fragment.course.CourseListFragment;
import com.valdaren.module_course.ui.fragment.course.CourseRelateFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;
import com.valdaren.module_group.ui.fragment.CommunityFocusFragment;
import com.valdaren.module_group.ui.fragment.CommunityPostFragment;
import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment;
import com.valdaren.module_group.ui.fragment.GroupHomeFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the app. Each builder-provider field below feeds one fragment-class key in
 * the per-activity injector maps. The course activities get their presenters through the course
 * API service provider.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by both course activity subcomponents. Each presenter takes one value from this
   * provider when it is built.
   */
  private Provider<CourseApiService> provideDiscoverApiServiceProvider2;

  /**
   * Every builder provider from here to the end of the field list is read only through the
   * fragment maps. A new fragment type needs a field here plus a put in each map.
   */
  private Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder>
      helperFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder>
      serviceFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder>
      carefullyChosenFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder>
      newsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>
      discoverFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder>
      iIngredientsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder>
      cookingFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder>
      ingredientsDiffFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder>
      cookingClassifyFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder>
      sanJianSanJianFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder>
      platformTipsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder>
      courseScreenFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder>
      courseListFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder>
      courseLightFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder>
      courseCommentFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder>
      courseRelateFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder>
      groupHomeFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder>
      communityRecommendFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder>
      communityFocusFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder>
      communityPostFragmentSubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder>
      storeHomeFragmentSubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder>
      storeSortFragmentSubcomponentBuilderProvider;

  /**
   * Collects the CourseDetailActivity before the subcomponent is built. seedInstance must be
   * called with a non-null activity first, or build fails.
   */
  private final class CourseDetailActivitySubcomponentBuilder
      extends CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder {
    private CourseDetailActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent build() {
      // Only reached when seedInstance was never called. A null argument is already rejected
      // inside seedInstance, so this check does not see nulls passed there.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseDetailActivity instance) {
      // checkNotNull throws at once on null, so a later build never starts from a null seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds no state of its own. Every dependency is read from the enclosing component's providers
   * each time an activity is injected.
   */
  private final class CourseDetailActivitySubcomponentImpl
      implements CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent {
    private CourseDetailActivitySubcomponentImpl(CourseDetailActivitySubcomponentBuilder builder) {}

    /**
     * Maps each concrete fragment class to the provider of its subcomponent builder. The raw
     * Provider casts are needed because Java generics are invariant. A provider of one specific
     * Builder type cannot be assigned to Provider<AndroidInjector.Factory<? extends Fragment>>
     * without them, even though each builder serves as that factory. Lookup is by the fragment's
     * exact runtime class. A fragment whose class is not a key here cannot be injected through
     * this activity, and DispatchingAndroidInjector throws for it.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The expected size passed here matches the 25 puts below: 4 main, 10 discovery, 5 course, 4
      // group and 2 store fragments. Keep the number in step when an entry is added or removed.
      // The same list appears in the CourseScreenActivity subcomponent, so a change here must be
      // mirrored there.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, (Provider) DaggerAppComponent.this.helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              (Provider) DaggerAppComponent.this.videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, (Provider) DaggerAppComponent.this.serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              (Provider) DaggerAppComponent.this.carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) DaggerAppComponent.this.newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, (Provider) DaggerAppComponent.this.discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, (Provider) DaggerAppComponent.this.cookingFragmentSubcomponentBuilderProvider)
          .put(
              IIngredientsFragment.class,
              (Provider) DaggerAppComponent.this.iIngredientsFragmentSubcomponentBuilderProvider)
          .put(
              IngredientsDiffFragment.class,
              (Provider) DaggerAppComponent.this.ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(
              CookingClassifyFragment.class,
              (Provider) DaggerAppComponent.this.cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(
              SanJianSanJianFragment.class,
              (Provider) DaggerAppComponent.this.sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(
              PlatformTipsFragment.class,
              (Provider) DaggerAppComponent.this.platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) DaggerAppComponent.this.homeFragmentSubcomponentBuilderProvider)
          .put(
              CourseScreenFragment.class,
              (Provider) DaggerAppComponent.this.courseScreenFragmentSubcomponentBuilderProvider)
          .put(
              CourseListFragment.class,
              (Provider) DaggerAppComponent.this.courseListFragmentSubcomponentBuilderProvider)
          .put(
              CourseLightFragment.class,
              (Provider) DaggerAppComponent.this.courseLightFragmentSubcomponentBuilderProvider)
          .put(
              CourseCommentFragment.class,
              (Provider) DaggerAppComponent.this.courseCommentFragmentSubcomponentBuilderProvider)
          .put(
              CourseRelateFragment.class,
              (Provider) DaggerAppComponent.this.courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) DaggerAppComponent.this.groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) DaggerAppComponent.this.communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) DaggerAppComponent.this.communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class,
              (Provider) DaggerAppComponent.this.communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) DaggerAppComponent.this.storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) DaggerAppComponent.this.storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a fresh map and dispatcher on every call. Each injected activity gets its own
     * dispatcher, while the builder providers behind it belong to the app component.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Creates a new presenter on each call, so two CourseDetailActivity instances never share one.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(DaggerAppComponent.this.provideDiscoverApiServiceProvider2.get());
    }

    /**
     * Entry point used when a CourseDetailActivity asks to be injected.
     */
    @Override
    public void inject(CourseDetailActivity activity) {
      injectCourseDetailActivity(activity);
    }

    /**
     * Fills both base-class fields and returns the same instance it was given. The fragment
     * dispatcher goes into the field set by BaseInjectActivity_MembersInjector, and the presenter
     * into the one set by BaseActivity_MembersInjector.
     */
    private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Same contract as the CourseDetailActivity builder. seedInstance must receive a non-null
   * CourseScreenActivity before build is called.
   */
  private final class CourseScreenActivitySubcomponentBuilder
      extends CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder {
    private CourseScreenActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent build() {
      // Fires only when seedInstance was skipped entirely, because null arguments are rejected
      // when passed in.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseScreenActivity instance) {
      // Rejects null immediately instead of deferring the failure to build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects CourseScreenActivity. It differs from the CourseDetailActivity subcomponent only in
   * the presenter type it supplies.
   */
  private final class CourseScreenActivitySubcomponentImpl
      implements CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent {
    private CourseScreenActivitySubcomponentImpl(CourseScreenActivitySubcomponentBuilder builder) {}

    /**
     * Must list the same 25 fragment classes as the CourseDetailActivity map. Any fragment shown
     * inside this activity that is missing here fails at injection time.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The expected size of 25 equals the number of puts that follow.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, (Provider) DaggerAppComponent.this.helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              (Provider) DaggerAppComponent.this.videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, (Provider) DaggerAppComponent.this.serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              (Provider) DaggerAppComponent.this.carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) DaggerAppComponent.this.newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, (Provider) DaggerAppComponent.this.discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, (Provider) DaggerAppComponent.this.cookingFragmentSubcomponentBuilderProvider)
          .put(
              IIngredientsFragment.class,
              (Provider) DaggerAppComponent.this.iIngredientsFragmentSubcomponentBuilderProvider)
          .put(
              IngredientsDiffFragment.class,
              (Provider) DaggerAppComponent.this.ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(
              CookingClassifyFragment.class,
              (Provider) DaggerAppComponent.this.cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(
              SanJianSanJianFragment.class,
              (Provider) DaggerAppComponent.this.sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(
              PlatformTipsFragment.class,
              (Provider) DaggerAppComponent.this.platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) DaggerAppComponent.this.homeFragmentSubcomponentBuilderProvider)
          .put(
              CourseScreenFragment.class,
              (Provider) DaggerAppComponent.this.courseScreenFragmentSubcomponentBuilderProvider)
          .put(
              CourseListFragment.class,
              (Provider) DaggerAppComponent.this.courseListFragmentSubcomponentBuilderProvider)
          .put(
              CourseLightFragment.class,
              (Provider) DaggerAppComponent.this.courseLightFragmentSubcomponentBuilderProvider)
          .put(
              CourseCommentFragment.class,
              (Provider) DaggerAppComponent.this.courseCommentFragmentSubcomponentBuilderProvider)
          .put(
              CourseRelateFragment.class,
              (Provider) DaggerAppComponent.this.courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) DaggerAppComponent.this.groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) DaggerAppComponent.this.communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) DaggerAppComponent.this.communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class,
              (Provider) DaggerAppComponent.this.communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) DaggerAppComponent.this.storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) DaggerAppComponent.this.storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher per call, backed by a freshly built map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * One new presenter per injected activity, built from the shared course API service provider.
     */
    private CourseScreenPresenter getCourseScreenPresenter() {
      return new CourseScreenPresenter(DaggerAppComponent.this.provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseScreenActivity activity) {
      injectCourseScreenActivity(activity);
    }

    /**
     * Sets the fragment dispatcher and the presenter, then returns the instance unchanged.
     */
    private CourseScreenActivity injectCourseScreenActivity(CourseScreenActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCourseScreenPresenter());
      return instance;
    }
  }
}
