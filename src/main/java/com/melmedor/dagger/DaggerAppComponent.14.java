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
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector;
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
import com.valdaren.discover.net.DiscoverApiService;
import com.valdaren.discover.presenter.CookPresenter;
import com.valdaren.discover.presenter.IngredientsPresenter;
import com.valdaren.discover.ui.activity.CookingInfoActivity;
import com.valdaren.discover.ui.activity.IngredientsInfoActivity;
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
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseCommentFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseLightFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseListFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseRelateFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseScreenFragmentInjector;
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
 * Application-level component. It keeps one builder provider per injectable fragment class, plus
 * the API service provider used by presenters. The inner classes are non-static so that they can
 * read these providers when building their fragment maps.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields are not final and are read lazily, when a fragment map is built. Each must be
   * assigned before any activity subcomponent runs inject.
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

  private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder>
      cookingFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder>
      iIngredientsFragmentSubcomponentBuilderProvider;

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
   * Shared by both activity subcomponents to construct their presenters.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

  /**
   * Injects a CookingInfoActivity with a fragment injector covering every registered fragment
   * class and a CookPresenter.
   */
  private final class CookingInfoActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent {

    private CookingInfoActivitySubcomponentImpl(CookingInfoActivitySubcomponentBuilder builder) {

    }

    /**
     * Builds a new dispatching injector, over a newly built map, on every call. It runs once per
     * inject, so the activity ends up with its own instance.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Maps each supported fragment class to the provider of its subcomponent builder. A fragment
     * class absent from this map cannot be injected through this activity's injector.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The raw (Provider) casts are needed because Java generics are invariant: a Provider of a
      // specific fragment's Builder is not a Provider<AndroidInjector.Factory<? extends
      // Fragment>>. The cast is unchecked, so each key must name the same fragment type its
      // provider builds for. A mismatched pair compiles, but the wrong injector would receive the
      // fragment at injection time. The map is sized for 25 entries, one per put below; adding or
      // removing a fragment means keeping that count and the list in step.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Constructs a new CookPresenter on every call, asking the provider for the API service each
     * time. Whether that service instance is shared depends on how the provider is bound.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    /**
     * Entry point for this subcomponent. It delegates to the private method that sets the fields.
     */
    @Override
    public void inject(CookingInfoActivity activity) {
      injectCookingInfoActivity(activity);
    }

    /**
     * Returns the same instance it was given, now with its injected fields filled in.
     */
    private CookingInfoActivity injectCookingInfoActivity(CookingInfoActivity instance) {
      // Fields are set on an activity that already exists, so the activity must call inject before
      // it reads the fragment injector or the presenter.
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The presenter passed in is always newly constructed. It is not reused across activities.
      BaseActivity_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Collects the activity instance before the subcomponent is created. build refuses to run until
   * seedInstance has been given a non-null activity.
   */
  private final class CookingInfoActivitySubcomponentBuilder extends DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder {
    private CookingInfoActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent build() {
      // Guards against calling build without seedInstance. The message names the activity's
      // canonical class name, making it clear which builder was misused.
      if (seedInstance == null) {
        throw new IllegalStateException(CookingInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new CookingInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingInfoActivity instance) {
      // A null activity is rejected here, so the null check in build only fires when seedInstance
      // was never called at all.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same structure as the cooking subcomponent, except the presenter is an IngredientsPresenter.
   * Both fragment maps must list the same classes for fragments to be injectable under either
   * activity.
   */
  private final class IngredientsInfoActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent {

    private IngredientsInfoActivitySubcomponentImpl(IngredientsInfoActivitySubcomponentBuilder builder) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Mirrors the cooking map entry for entry; any fragment added to one map needs the same key
      // and provider added here.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Returns a new IngredientsPresenter per call, built around the API service the provider
     * supplies.
     */
    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(IngredientsInfoActivity activity) {
      injectIngredientsInfoActivity(activity);
    }

    /**
     * The fragment injector is set first and the presenter second, as in the cooking activity. The
     * activity must not rely on either field before inject has returned.
     */
    private IngredientsInfoActivity injectIngredientsInfoActivity(IngredientsInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  /**
   * Same seed rules as the cooking builder. Calling build without a seed throws
   * IllegalStateException, and passing a null seed throws from the null check.
   */
  private final class IngredientsInfoActivitySubcomponentBuilder extends DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.Builder {
    private IngredientsInfoActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IngredientsInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new IngredientsInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IngredientsInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
