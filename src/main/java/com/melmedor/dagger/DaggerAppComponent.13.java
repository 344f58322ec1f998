package com.melmedor.dagger;

import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreHomeFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreSortFragmentInjector;
import com.melmedor.im.ServiceFragment;
import com.melmedor.person_center.HelperFragment;
import com.melmedor.person_center.MineFragment;
import com.melmedor.ui.VideoConsultationFragment;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeCookingActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector;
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
import com.valdaren.discover.ui.activity.CookingActivity;
import com.valdaren.discover.ui.activity.MoreNutritionsActivity;
import com.valdaren.discover.ui.fragment.CarefullyChosenFragment;
import com.valdaren.discover.ui.fragment.CookingClassifyFragment;
import com.valdaren.discover.ui.fragment.CookingFragment;
import com.valdaren.discover.ui.fragment.DiscoverFragment;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.discover.ui.fragment.IIngredientsFragment;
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
import com.valdaren.module_course.ui.fragment.course.CourseListFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that pairs each fragment class with a provider of its subcomponent builder and
 * builds the activity subcomponents for CookingActivity and MoreNutritionsActivity. The inner
 * subcomponents read these provider fields each time they inject, not when they are constructed,
 * so every field must be assigned before the first activity injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The map key decides which fragment this provider serves: it is stored under
   * CookingFragment.class, although its type is nested in ContributeIIngredientsFragmentInjector.
   * Go by the map entries, not by the module names.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder>
      cookingFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder>
      sanJianSanJianFragmentSubcomponentBuilderProvider;

  /**
   * Stored under IIngredientsFragment.class, although its type is nested in
   * ContributeCookingFragmentInjector.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder>
      iIngredientsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder>
      newsFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder>
      courseCommentFragmentSubcomponentBuilderProvider;

  /**
   * Stored under IngredientsDiffFragment.class, although its type is nested in
   * ContributeShopGrainFragmentInjector.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder>
      ingredientsDiffFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder>
      carefullyChosenFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder>
      courseScreenFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder>
      communityPostFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder>
      communityRecommendFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder>
      communityFocusFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>
      discoverFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder>
      cookingClassifyFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder>
      helperFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder>
      groupHomeFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder>
      courseLightFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder>
      platformTipsFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder>
      courseListFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder>
      serviceFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder>
      courseRelateFragmentSubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder>
      storeHomeFragmentSubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder>
      storeSortFragmentSubcomponentBuilderProvider;

  /**
   * Shared by both activity subcomponents. Each presenter they build takes its service from this
   * provider.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

  /**
   * Injects one CookingActivity with a fragment injector and a CookPresenter. It keeps no state,
   * so each injection builds both afresh.
   */
  private final class CookingActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent {
    private CookingActivitySubcomponentImpl(CookingActivitySubcomponentBuilder builder) {}

    /**
     * Pairs each fragment class with the provider of its subcomponent builder. Lookup is by the
     * exact runtime class of the fragment, so a subclass needs its own entry. Only providers are
     * stored, so a fragment's subcomponent is built only when that fragment is injected.
     * MoreNutritionsActivitySubcomponentImpl holds the same list of entries, so a fragment added
     * to one must be added to both.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The 25 passed here matches the 25 entries put below. It sizes the map, so keep it in step
      // when adding or removing an entry.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
          .put(
              HelperFragment.class,
              DaggerAppComponent.this.helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              DaggerAppComponent.this.videoConsultationFragmentSubcomponentBuilderProvider)
          .put(
              ServiceFragment.class,
              DaggerAppComponent.this.serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              DaggerAppComponent.this.carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(
              NewsFragment.class,
              DaggerAppComponent.this.newsFragmentSubcomponentBuilderProvider)
          .put(
              DiscoverFragment.class,
              DaggerAppComponent.this.discoverFragmentSubcomponentBuilderProvider)
          .put(
              CookingFragment.class,
              DaggerAppComponent.this.cookingFragmentSubcomponentBuilderProvider)
          .put(
              IIngredientsFragment.class,
              DaggerAppComponent.this.iIngredientsFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.discover.ui.fragment.IngredientsDiffFragment.class,
              DaggerAppComponent.this.ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(
              CookingClassifyFragment.class,
              DaggerAppComponent.this.cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(
              SanJianSanJianFragment.class,
              DaggerAppComponent.this.sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(
              PlatformTipsFragment.class,
              DaggerAppComponent.this.platformTipsFragmentSubcomponentBuilderProvider)
          .put(
              HomeFragment.class,
              DaggerAppComponent.this.homeFragmentSubcomponentBuilderProvider)
          .put(
              CourseScreenFragment.class,
              DaggerAppComponent.this.courseScreenFragmentSubcomponentBuilderProvider)
          .put(
              CourseListFragment.class,
              DaggerAppComponent.this.courseListFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_course.ui.fragment.course.CourseLightFragment.class,
              DaggerAppComponent.this.courseLightFragmentSubcomponentBuilderProvider)
          .put(com.valdaren.module_course.ui.fragment.course.CourseCommentFragment.class,
              DaggerAppComponent.this.courseCommentFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_course.ui.fragment.course.CourseRelateFragment.class,
              DaggerAppComponent.this.courseRelateFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_group.ui.fragment.GroupHomeFragment.class,
              DaggerAppComponent.this.groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_group.ui.fragment.CommunityRecommendFragment.class,
              DaggerAppComponent.this.communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_group.ui.fragment.CommunityFocusFragment.class,
              DaggerAppComponent.this.communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_group.ui.fragment.CommunityPostFragment.class,
              DaggerAppComponent.this.communityPostFragmentSubcomponentBuilderProvider)
          .put(
              com.bravavel.moudle_store.ui.fragment.StoreHomeFragment.class,
              DaggerAppComponent.this.storeHomeFragmentSubcomponentBuilderProvider)
          .put(
              com.bravavel.moudle_store.ui.fragment.StoreSortFragment.class,
              DaggerAppComponent.this.storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call, so each activity instance
     * gets its own.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Builds a new presenter on each call, so every injected activity gets its own CookPresenter.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(
          (DiscoverApiService) DaggerAppComponent.this.provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CookingActivity activity) {
      injectCookingActivity(activity);
    }

    /**
     * Sets the fragment injector and the presenter on the same instance and returns that instance.
     * Neither step reads what the other sets.
     */
    private CookingActivity injectCookingActivity(CookingActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * seedInstance must be called with a non-null activity before build().
   */
  private final class CookingActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder {
    private CookingActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent
        build() {
      // Fails fast with the activity's canonical class name when the builder was never seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(CookingActivity.class.getCanonicalName()
			+ " must be set");
      }
      return new CookingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingActivity instance) {
      // A null activity fails here at once, not later when build() is called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same wiring as CookingActivitySubcomponentImpl, but it supplies an IngredientsPresenter to
   * MoreNutritionsActivity.
   */
  private final class MoreNutritionsActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent {
    private MoreNutritionsActivitySubcomponentImpl(
        MoreNutritionsActivitySubcomponentBuilder builder) {}

    /**
     * Same 25 entries as the CookingActivity map. A fragment listed in only one of the two maps
     * can be injected under only that activity.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The 25 must match the number of entries below.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
          .put(
              HelperFragment.class,
              DaggerAppComponent.this.helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              DaggerAppComponent.this.videoConsultationFragmentSubcomponentBuilderProvider)
          .put(
              ServiceFragment.class,
              DaggerAppComponent.this.serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              DaggerAppComponent.this.carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(
              NewsFragment.class,
              DaggerAppComponent.this.newsFragmentSubcomponentBuilderProvider)
          .put(
              DiscoverFragment.class,
              DaggerAppComponent.this.discoverFragmentSubcomponentBuilderProvider)
          .put(
              CookingFragment.class,
              DaggerAppComponent.this.cookingFragmentSubcomponentBuilderProvider)
          .put(
              IIngredientsFragment.class,
              DaggerAppComponent.this.iIngredientsFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.discover.ui.fragment.IngredientsDiffFragment.class,
              DaggerAppComponent.this.ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(
              CookingClassifyFragment.class,
              DaggerAppComponent.this.cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(
              SanJianSanJianFragment.class,
              DaggerAppComponent.this.sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(
              PlatformTipsFragment.class,
              DaggerAppComponent.this.platformTipsFragmentSubcomponentBuilderProvider)
          .put(
              HomeFragment.class,
              DaggerAppComponent.this.homeFragmentSubcomponentBuilderProvider)
          .put(
              CourseScreenFragment.class,
              DaggerAppComponent.this.courseScreenFragmentSubcomponentBuilderProvider)
          .put(
              CourseListFragment.class,
              DaggerAppComponent.this.courseListFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_course.ui.fragment.course.CourseLightFragment.class,
              DaggerAppComponent.this.courseLightFragmentSubcomponentBuilderProvider)
          .put(com.valdaren.module_course.ui.fragment.course.CourseCommentFragment.class,
              DaggerAppComponent.this.courseCommentFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_course.ui.fragment.course.CourseRelateFragment.class,
              DaggerAppComponent.this.courseRelateFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_group.ui.fragment.GroupHomeFragment.class,
              DaggerAppComponent.this.groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_group.ui.fragment.CommunityRecommendFragment.class,
              DaggerAppComponent.this.communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_group.ui.fragment.CommunityFocusFragment.class,
              DaggerAppComponent.this.communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              com.valdaren.module_group.ui.fragment.CommunityPostFragment.class,
              DaggerAppComponent.this.communityPostFragmentSubcomponentBuilderProvider)
          .put(
              com.bravavel.moudle_store.ui.fragment.StoreHomeFragment.class,
              DaggerAppComponent.this.storeHomeFragmentSubcomponentBuilderProvider)
          .put(
              com.bravavel.moudle_store.ui.fragment.StoreSortFragment.class,
              DaggerAppComponent.this.storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A fresh map and dispatching injector on every call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A new presenter per call, built on the shared DiscoverApiService provider.
     */
    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(
          (DiscoverApiService) DaggerAppComponent.this.provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(MoreNutritionsActivity activity) {
      injectMoreNutritionsActivity(activity);
    }

    /**
     * Injects the fragment injector first and then the presenter, and returns the same instance.
     */
    private MoreNutritionsActivity injectMoreNutritionsActivity(MoreNutritionsActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  /**
   * seedInstance must be called with a non-null activity before build().
   */
  private final class MoreNutritionsActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent.Builder {
    private MoreNutritionsActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent
        build() {
      // An unseeded builder fails here with the activity's canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(MoreNutritionsActivity.class.getCanonicalName()
			+ " must be set");
      }
      return new MoreNutritionsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreNutritionsActivity instance) {
      // A null activity is rejected here at once.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
