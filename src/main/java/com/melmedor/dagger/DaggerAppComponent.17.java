package com.melmedor.dagger;

import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreHomeFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreSortFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreModule;
import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.braneria.webrtc.dagger.LiveModule;
import com.melmedor.im.ServiceFragment;
import com.melmedor.person_center.CustomerServiceHomeActivity;
import com.melmedor.person_center.HelperFragment;
import com.melmedor.person_center.MineFragment;
import com.melmedor.person_center.mvp.CustomerServicePresenter;
import com.melmedor.ui.HomePageActivity;
import com.melmedor.ui.VideoConsultationFragment;
import com.valdaren.discover.dagger.DiscoverGlobalModule;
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
import com.valdaren.module_core.dagger.module.BaseGlobalModule;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseCommentFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseLightFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseListFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseRelateFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseScreenFragmentInjector;
import com.valdaren.module_course.dagger.CourseModule;
import com.valdaren.module_course.ui.fragment.CourseScreenFragment;
import com.valdaren.module_course.ui.fragment.course.CourseCommentFragment;
import com.valdaren.module_course.ui.fragment.course.CourseLightFragment;
import com.valdaren.module_course.ui.fragment.course.CourseListFragment;
import com.valdaren.module_course.ui.fragment.course.CourseRelateFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;
import com.valdaren.module_group.dagger.GroupModule;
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
 * Root implementation of AppComponent. It holds one subcomponent-builder provider per injectable
 * fragment type and defines the two activity subcomponents that hand those providers to a fragment
 * injector. Instances come only from Builder, which requires a BaseGlobalModule.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider below yields a subcomponent builder for one fragment type. The activity
   * subcomponents key these by fragment class. A fragment type whose provider is not put into
   * those maps cannot be injected through an activity's fragment injector.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder> carefullyChosenFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder> communityFocusFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder> communityPostFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder> communityRecommendFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder> cookingClassifyFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder> cookingFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder> courseCommentFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder> courseLightFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder> courseListFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder> courseRelateFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder> courseScreenFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder> discoverFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder> groupHomeFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder> helperFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder> iIngredientsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder> ingredientsDiffFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder> mineFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder> newsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder> platformTipsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder> sanJianSanJianFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder> serviceFragmentSubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder> storeHomeFragmentSubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder> storeSortFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder> videoConsultationFragmentSubcomponentBuilderProvider;

  /**
   * Subcomponent for CustomerServiceHomeActivity. The builder argument is not kept, so nothing
   * from the seed instance reaches the injection below.
   */
  private final class CustomerServiceHomeActivitySubcomponentImpl implements MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent {
    private CustomerServiceHomeActivitySubcomponentImpl(CustomerServiceHomeActivitySubcomponentBuilder builder) {}

    /**
     * Sets the fragment injector first and then the presenter, and returns the same instance it
     * was given.
     */
    private CustomerServiceHomeActivity injectCustomerServiceHomeActivity(
        CustomerServiceHomeActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Every inject call creates a new presenter, so no two activity instances share one through
      // this path.
      BaseActivity_MembersInjector.injectMPresenter(instance, new CustomerServicePresenter());
      return instance;
    }

    @Override
    public void inject(CustomerServiceHomeActivity customerServiceHomeActivity) {
      injectCustomerServiceHomeActivity(customerServiceHomeActivity);
    }

    /**
     * The map holds 25 entries, matching the capacity passed to newMapBuilder. Adding a fragment
     * type means adding a put here and in the HomePageActivity copy, and raising the capacity in
     * both. The raw (Provider) casts are needed because Java generics are invariant: a Provider of
     * a specific subcomponent Builder is not a Provider<AndroidInjector.Factory<? extends
     * Fragment>> to the type checker, even though the builder is such a factory.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * This runs on every call, building a new map and a new DispatchingAndroidInjector each time.
     * The injector looks a fragment up by its concrete class, so a subclass of a listed fragment
     * is not matched by its parent's entry.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Collects the activity instance. build() refuses to run until seedInstance has been called.
   */
  private final class CustomerServiceHomeActivitySubcomponentBuilder extends MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder {
    private CustomerServiceHomeActivity seedInstance;

    @Override
    public MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent build(
        ) {
      // seedInstance rejects null, so this only trips when seedInstance was never called.
      if (seedInstance == null) {
        throw new IllegalStateException(CustomerServiceHomeActivity.class.getCanonicalName() + " must be set");
      }

      return new CustomerServiceHomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomerServiceHomeActivity instance) {
      // Null is rejected here, at set time, rather than later in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for HomePageActivity. Unlike the customer-service one, it injects only the
   * fragment injector and no presenter.
   */
  private final class HomePageActivitySubcomponentImpl implements MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent {
    private HomePageActivitySubcomponentImpl(HomePageActivitySubcomponentBuilder builder) {}

    private HomePageActivity injectHomePageActivity(HomePageActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(HomePageActivity homePageActivity) {
      injectHomePageActivity(homePageActivity);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // This must stay identical to the customer-service map. Otherwise a fragment would inject
      // under one activity and fail under the other.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Same contract as the customer-service builder: a non-null seed instance must be set before
   * build().
   */
  private final class HomePageActivitySubcomponentBuilder extends MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder {
    private HomePageActivity seedInstance;

    @Override
    public MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(HomePageActivity.class.getCanonicalName() + " must be set");
      }

      return new HomePageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomePageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Configures the module instances for the root component. Every module except BaseGlobalModule
   * falls back to a default-constructed instance when not supplied.
   */
  public static final class Builder {
    private BaseGlobalModule baseGlobalModule;

    private DiscoverGlobalModule discoverGlobalModule;

    private CourseModule courseModule;

    private GroupModule groupModule;

    private StoreModule storeModule;

    private LiveModule liveModule;

    private Builder() {
    }

    /**
     * Defaults are filled in only for modules left unset. A module passed through its setter is
     * kept as given.
     */
    public AppComponent build() {
      if (discoverGlobalModule == null) {
        this.discoverGlobalModule = new DiscoverGlobalModule();
      }
      if (courseModule == null) {
        this.courseModule = new CourseModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (liveModule == null) {
        this.liveModule = new LiveModule();
      }
      // BaseGlobalModule has no default. Calling build() without baseGlobalModule(...) throws
      // IllegalStateException. Defaults assigned above stay on this builder even when it throws.
      if (baseGlobalModule == null) {
        throw new IllegalStateException(BaseGlobalModule.class.getCanonicalName() + " must be set");
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately. Calling it again replaces the earlier module. It returns this so
     * calls can be chained.
     */
    public Builder baseGlobalModule(BaseGlobalModule baseGlobalModule) {
      this.baseGlobalModule = Preconditions.checkNotNull(baseGlobalModule);
      return this;
    }

    public Builder discoverGlobalModule(DiscoverGlobalModule discoverGlobalModule) {
      this.discoverGlobalModule = Preconditions.checkNotNull(discoverGlobalModule);
      return this;
    }

    public Builder courseModule(CourseModule courseModule) {
      this.courseModule = Preconditions.checkNotNull(courseModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder liveModule(LiveModule liveModule) {
      this.liveModule = Preconditions.checkNotNull(liveModule);
      return this;
    }

    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }
  }
}
