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
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeWebLoadActivityInjector;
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
import com.valdaren.discover.presenter.SpecialAreaPresenter;
import com.valdaren.discover.presenter.VideoPlayerPresenter;
import com.valdaren.discover.ui.activity.SpecialAreaActivity;
import com.valdaren.discover.ui.activity.WebLoadActivity;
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
 * Root component. It holds one builder provider per fragment type and the per-activity
 * subcomponents, and both activity subcomponents share those providers through their outer
 * instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field below supplies the subcomponent builder for one fragment type. The
   * activity subcomponents read these fields only when they inject, not when they are constructed,
   * so the fields must be assigned before any activity is injected.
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
   * Read once per presenter built. Each WebLoadActivity or SpecialAreaActivity injection calls
   * get() on it again rather than keeping a value in the subcomponent.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

  /**
   * Builder that requires exactly one WebLoadActivity. Calling seedInstance again replaces the
   * earlier activity, and the last non-null value wins.
   */
  private final class WebLoadActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent
          .Builder {
    private WebLoadActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent
        build() {
      // An activity must be supplied through seedInstance before build. Without one, this throws
      // IllegalStateException and names the missing class.
      if (seedInstance == null) {
        throw new IllegalStateException(WebLoadActivity.class.getCanonicalName() + " must be set");
      }
      return new WebLoadActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebLoadActivity instance) {
      // A null activity fails here with a NullPointerException, so build never sees a null seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-WebLoadActivity subcomponent. It wires that activity's fragment injector and its
   * VideoPlayerPresenter from the outer component's providers.
   */
  private final class WebLoadActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeWebLoadActivityInjector
          .WebLoadActivitySubcomponent {
    private WebLoadActivitySubcomponentImpl(WebLoadActivitySubcomponentBuilder builder) {}

    /**
     * Keys are the concrete fragment classes. The dispatching injector looks a fragment up by its
     * exact runtime class, so a subclass of a listed fragment gets no entry here.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The capacity of 25 equals the number of put calls below. Adding or removing a fragment
      // entry means changing this number, and the same list in
      // SpecialAreaActivitySubcomponentImpl, so both activities can inject the same set of
      // fragments.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(
              MineFragment.class,
              (Provider) DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
          .put(
              HelperFragment.class,
              (Provider) DaggerAppComponent.this.helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              (Provider) DaggerAppComponent.this.videoConsultationFragmentSubcomponentBuilderProvider)
          .put(
              ServiceFragment.class,
              (Provider) DaggerAppComponent.this.serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              (Provider) DaggerAppComponent.this.carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(
              NewsFragment.class,
              (Provider) DaggerAppComponent.this.newsFragmentSubcomponentBuilderProvider)
          .put(
              DiscoverFragment.class,
              (Provider) DaggerAppComponent.this.discoverFragmentSubcomponentBuilderProvider)
          .put(
              CookingFragment.class,
              (Provider) DaggerAppComponent.this.cookingFragmentSubcomponentBuilderProvider)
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
          .put(
              HomeFragment.class,
              (Provider) DaggerAppComponent.this.homeFragmentSubcomponentBuilderProvider)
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
          .put(
              GroupHomeFragment.class,
              (Provider) DaggerAppComponent.this.groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) DaggerAppComponent.this.communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) DaggerAppComponent.this.communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class,
              (Provider) DaggerAppComponent.this.communityPostFragmentSubcomponentBuilderProvider)
          .put(
              StoreHomeFragment.class,
              (Provider) DaggerAppComponent.this.storeHomeFragmentSubcomponentBuilderProvider)
          .put(
              StoreSortFragment.class,
              (Provider) DaggerAppComponent.this.storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new map and a new dispatching injector are built on every call. This only happens once per
     * activity injection, so nothing is cached here.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A new presenter is created for each WebLoadActivity injected. Presenters are not shared
     * between activity instances.
     */
    private VideoPlayerPresenter getVideoPlayerPresenter() {
      return new VideoPlayerPresenter(DaggerAppComponent.this.provideDiscoverApiServiceProvider.get());
    }

    /**
     * The public entry point. It delegates so the injection steps are kept in one place and return
     * the activity.
     */
    @Override
    public void inject(WebLoadActivity instance) {
      injectWebLoadActivity(instance);
    }

    /**
     * Sets the fragment injector first, then the presenter. Neither step reads the other's result
     * here, and the same instance is returned so callers can chain.
     */
    private WebLoadActivity injectWebLoadActivity(WebLoadActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(
          instance, getVideoPlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder that requires exactly one SpecialAreaActivity. Calling seedInstance again replaces the
   * earlier activity, and the last non-null value wins.
   */
  private final class SpecialAreaActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector
          .SpecialAreaActivitySubcomponent.Builder {
    private SpecialAreaActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector
            .SpecialAreaActivitySubcomponent
        build() {
      // An activity must be supplied through seedInstance before build. Without one, this throws
      // IllegalStateException and names the missing class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SpecialAreaActivity.class.getCanonicalName() + " must be set");
      }
      return new SpecialAreaActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SpecialAreaActivity instance) {
      // A null activity fails here with a NullPointerException, so build never sees a null seed.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-SpecialAreaActivity subcomponent. It wires the same fragment injector map as
   * WebLoadActivity, but it supplies a SpecialAreaPresenter instead of a VideoPlayerPresenter.
   */
  private final class SpecialAreaActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector
          .SpecialAreaActivitySubcomponent {
    private SpecialAreaActivitySubcomponentImpl(SpecialAreaActivitySubcomponentBuilder builder) {}

    /**
     * Keys are the concrete fragment classes. A fragment whose runtime class is not listed here
     * cannot be injected from inside SpecialAreaActivity.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // This list must be kept in step with the one in WebLoadActivitySubcomponentImpl. The two
      // activity subcomponents expose the same 25 fragment injectors, and the 25 passed to
      // newMapBuilder equals the number of put calls.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(
              MineFragment.class,
              (Provider) DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
          .put(
              HelperFragment.class,
              (Provider) DaggerAppComponent.this.helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              (Provider) DaggerAppComponent.this.videoConsultationFragmentSubcomponentBuilderProvider)
          .put(
              ServiceFragment.class,
              (Provider) DaggerAppComponent.this.serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              (Provider) DaggerAppComponent.this.carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(
              NewsFragment.class,
              (Provider) DaggerAppComponent.this.newsFragmentSubcomponentBuilderProvider)
          .put(
              DiscoverFragment.class,
              (Provider) DaggerAppComponent.this.discoverFragmentSubcomponentBuilderProvider)
          .put(
              CookingFragment.class,
              (Provider) DaggerAppComponent.this.cookingFragmentSubcomponentBuilderProvider)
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
          .put(
              HomeFragment.class,
              (Provider) DaggerAppComponent.this.homeFragmentSubcomponentBuilderProvider)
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
          .put(
              GroupHomeFragment.class,
              (Provider) DaggerAppComponent.this.groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) DaggerAppComponent.this.communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) DaggerAppComponent.this.communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class,
              (Provider) DaggerAppComponent.this.communityPostFragmentSubcomponentBuilderProvider)
          .put(
              StoreHomeFragment.class,
              (Provider) DaggerAppComponent.this.storeHomeFragmentSubcomponentBuilderProvider)
          .put(
              StoreSortFragment.class,
              (Provider) DaggerAppComponent.this.storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new map and a new dispatching injector are built on every call, once per
     * SpecialAreaActivity injected.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A new presenter is created for each SpecialAreaActivity injected. It uses the same
     * DiscoverApiService provider as VideoPlayerPresenter.
     */
    private SpecialAreaPresenter getSpecialAreaPresenter() {
      return new SpecialAreaPresenter(DaggerAppComponent.this.provideDiscoverApiServiceProvider.get());
    }

    /**
     * The public entry point. It delegates so the injection steps are kept in one place and return
     * the activity.
     */
    @Override
    public void inject(SpecialAreaActivity instance) {
      injectSpecialAreaActivity(instance);
    }

    /**
     * Sets the fragment injector first, then the presenter. Neither step reads the other's result
     * here, and the same instance is returned.
     */
    private SpecialAreaActivity injectSpecialAreaActivity(SpecialAreaActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(
          instance, getSpecialAreaPresenter());
      return instance;
    }
  }
}
