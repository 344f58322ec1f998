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
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector;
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
import com.valdaren.discover.ui.activity.CookingMoreActivity;
import com.valdaren.discover.ui.activity.IIngredientsActivity;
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
 * Root component that holds one subcomponent-builder provider per fragment type, plus the API
 * service provider. The activity subcomponents below are inner classes, so they read these fields
 * directly when they inject rather than copying them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each builder provider is used only as a value in the fragment maps below. A field must be
   * assigned before any activity inject call reads it, or the map would hold a null provider.
   */
  private Provider<
          DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;
  private Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;
  private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder>
      helperFragmentSubcomponentBuilderProvider;
  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder>
      serviceFragmentSubcomponentBuilderProvider;
  private Provider<
          CourseAllFragmentModule_ContributeCourseScreenFragmentInjector
              .CourseScreenFragmentSubcomponent.Builder>
      courseScreenFragmentSubcomponentBuilderProvider;
  private Provider<
          CourseAllFragmentModule_ContributeCourseListFragmentInjector
              .CourseListFragmentSubcomponent.Builder>
      courseListFragmentSubcomponentBuilderProvider;
  private Provider<
          CourseAllFragmentModule_ContributeCourseCommentFragmentInjector
              .CourseCommentFragmentSubcomponent.Builder>
      courseCommentFragmentSubcomponentBuilderProvider;
  private Provider<
          CourseAllFragmentModule_ContributeCourseLightFragmentInjector
              .CourseLightFragmentSubcomponent.Builder>
      courseLightFragmentSubcomponentBuilderProvider;
  private Provider<
          CourseAllFragmentModule_ContributeCourseRelateFragmentInjector
              .CourseRelateFragmentSubcomponent.Builder>
      courseRelateFragmentSubcomponentBuilderProvider;
  private Provider<
          GroupAllFragmentModule_ContributeGroupHomeFragmentInjector
              .GroupHomeFragmentSubcomponent.Builder>
      groupHomeFragmentSubcomponentBuilderProvider;
  private Provider<
          GroupAllFragmentModule_ContributeCommunityRecommondFragment
              .CommunityRecommendFragmentSubcomponent.Builder>
      communityRecommendFragmentSubcomponentBuilderProvider;
  private Provider<
          GroupAllFragmentModule_ContributeCommunityFocusFragment
              .CommunityFocusFragmentSubcomponent.Builder>
      communityFocusFragmentSubcomponentBuilderProvider;
  private Provider<
          GroupAllFragmentModule_ContributeCommunityPostFragment
              .CommunityPostFragmentSubcomponent.Builder>
      communityPostFragmentSubcomponentBuilderProvider;
  private Provider<
          StoreAllFragmentModule_ContributeStoreHomeFragmentInjector
              .StoreHomeFragmentSubcomponent.Builder>
      storeHomeFragmentSubcomponentBuilderProvider;
  private Provider<
          StoreAllFragmentModule_ContributeStoreSortFragmentInjector
              .StoreSortFragmentSubcomponent.Builder>
      storeSortFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector
              .CookingFragmentSubcomponent.Builder>
      cookingFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributeCookingFragmentInjector
              .IIngredientsFragmentSubcomponent.Builder>
      iIngredientsFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder>
      newsFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector
              .SanJianSanJianFragmentSubcomponent.Builder>
      sanJianSanJianFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector
              .CarefullyChosenFragmentSubcomponent.Builder>
      carefullyChosenFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector
              .IngredientsDiffFragmentSubcomponent.Builder>
      ingredientsDiffFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector
              .CookingClassifyFragmentSubcomponent.Builder>
      cookingClassifyFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector
              .PlatformTipsFragmentSubcomponent.Builder>
      platformTipsFragmentSubcomponentBuilderProvider;
  private Provider<
          DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector
              .DiscoverFragmentSubcomponent.Builder>
      discoverFragmentSubcomponentBuilderProvider;
  /**
   * Shared source of the service passed to CookPresenter and IngredientsPresenter. Each presenter
   * calls get() once when it is built, so whether both presenters see the same service depends on
   * how this provider is scoped.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

  /**
   * Injects CookingMoreActivity. It keeps nothing from its builder, because the activity to fill
   * is passed to inject() directly.
   */
  private final class CookingMoreActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector
      .CookingMoreActivitySubcomponent {
    private CookingMoreActivitySubcomponentImpl(CookingMoreActivitySubcomponentBuilder builder) {}

    /**
     * A new dispatching injector and a new map are built on each call. They are built once per
     * inject() call, so nothing is cached between activities.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Maps every fragment class this activity may host to the builder that injects it. A fragment
     * whose class is missing here cannot be injected through this activity's injector. Each key
     * must be paired with the builder for that same fragment type, because the dispatching
     * injector casts the looked-up factory to build an injector for the instance it receives. A
     * mismatched pair fails with a ClassCastException only when that fragment is injected, not
     * here.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // The 25 is the expected entry count and matches the number of put calls below. Keep the two
      // in step when adding or removing a fragment; a wrong count only affects map sizing. The raw
      // Provider casts are needed because Java generics are invariant: a Provider of a specific
      // builder type is not a Provider of AndroidInjector.Factory<? extends Fragment>, even when
      // the builder is such a factory.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              (Provider) videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              (Provider) carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider)
          .put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider)
          .put(
              IngredientsDiffFragment.class,
              (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(
              CookingClassifyFragment.class,
              (Provider) cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(
              SanJianSanJianFragment.class,
              (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(
              PlatformTipsFragment.class,
              (Provider) platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
          .put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
          .put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider)
          .put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
          .put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider)
          .put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new presenter is built for every injection, so no presenter state carries over between
     * activity instances.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CookingMoreActivity activity) {
      injectCookingMoreActivity(activity);
    }

    /**
     * Sets the fragment injector, then the presenter, and returns the same instance it received.
     * Each member is built fresh for this call.
     */
    private CookingMoreActivity injectCookingMoreActivity(CookingMoreActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Collects the activity instance that must be supplied before build(). That is the only input
   * this builder accepts.
   */
  private final class CookingMoreActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector
      .CookingMoreActivitySubcomponent.Builder {
    private CookingMoreActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector
        .CookingMoreActivitySubcomponent
        build() {
      // build() fails fast with IllegalStateException when seedInstance() was never called. It
      // does not fall back to a subcomponent with no activity.
      if (seedInstance == null) {
        throw new IllegalStateException(
            CookingMoreActivity.class.getCanonicalName() + " must be set");
      }
      return new CookingMoreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingMoreActivity instance) {
      // A null argument is rejected here with a NullPointerException, so the null check in build()
      // only catches a missing call, never a null value.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same layout as the CookingMoreActivity subcomponent: same fragment map, but it supplies an
   * IngredientsPresenter instead of a CookPresenter. The builder is accepted only to be
   * constructed from it; no field is read from it.
   */
  private final class IIngredientsActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector
      .IIngredientsActivitySubcomponent {
    private IIngredientsActivitySubcomponentImpl(IIngredientsActivitySubcomponentBuilder builder) {}

    /**
     * Rebuilt on every call, like the CookingMoreActivity version; it is called once per inject().
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Must list the same fragment classes as the CookingMoreActivity map for both activities to
     * host the same fragments. The two maps are written out separately, so a fragment added to one
     * is not added to the other.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Expected size 25 matches the 25 put calls that follow. Each raw cast relies on the builder
      // being a factory for the fragment class used as its key.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              (Provider) videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              (Provider) carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider)
          .put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider)
          .put(
              IngredientsDiffFragment.class,
              (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(
              CookingClassifyFragment.class,
              (Provider) cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(
              SanJianSanJianFragment.class,
              (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(
              PlatformTipsFragment.class,
              (Provider) platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
          .put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
          .put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider)
          .put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
          .put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider)
          .put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * One presenter per injection, built from the service provider's current get() result.
     */
    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(IIngredientsActivity activity) {
      injectIIngredientsActivity(activity);
    }

    /**
     * Fills the same two base-class members as the CookingMoreActivity path, in the same order.
     */
    private IIngredientsActivity injectIIngredientsActivity(IIngredientsActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  /**
   * Requires the IIngredientsActivity instance before build(), with the same rules as the
   * CookingMoreActivity builder.
   */
  private final class IIngredientsActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector
      .IIngredientsActivitySubcomponent.Builder {
    private IIngredientsActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector
        .IIngredientsActivitySubcomponent
        build() {
      // Throws IllegalStateException when no instance was seeded; a null seed never reaches this
      // point because seedInstance() rejects it.
      if (seedInstance == null) {
        throw new IllegalStateException(
            IIngredientsActivity.class.getCanonicalName() + " must be set");
      }
      return new IIngredientsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IIngredientsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
