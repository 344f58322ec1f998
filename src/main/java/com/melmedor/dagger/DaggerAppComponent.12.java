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
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector;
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
import com.valdaren.discover.presenter.NpHomePresenter;
import com.valdaren.discover.ui.activity.CommentInfoActivity;
import com.valdaren.discover.ui.activity.HomeWrapActivity;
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
 * Component for the app graph. It holds one provider per fragment subcomponent builder, plus the
 * discover API service provider. The activity subcomponents below are inner (non-static) classes
 * so they can read these providers directly.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder>
      serviceFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder>
      helperFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder>
      cookingClassifyFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder>
      cookingFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder>
      iIngredientsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder>
      ingredientsDiffFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder>
      newsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>
      discoverFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder>
      sanJianSanJianFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder>
      carefullyChosenFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder>
      platformTipsFragmentSubcomponentBuilderProvider;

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
   * Read by both activity subcomponents when they build a presenter. Each injection calls get()
   * once.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

  /**
   * Subcomponent that injects one CommentInfoActivity. It gives the activity a fragment injector
   * covering every fragment type listed below, and a CookPresenter.
   */
  private final class CommentInfoActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent {
    private CommentInfoActivitySubcomponentImpl(CommentInfoActivitySubcomponentBuilder builder) {}

    /**
     * Maps each fragment class to the provider of its subcomponent builder. The activity's
     * fragment injector uses this map to find the injector for a fragment's class. A fragment
     * class missing from this map cannot be injected inside this activity. Keys must be unique: in
     * a map, a second put for the same class would replace the first. The list must stay identical
     * to the one in HomeWrapActivitySubcomponentImpl, or the same fragment would inject in one
     * activity and not the other.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>

        getMapOfClassOfAndProviderOfFactoryOf() {
      // 25 is the number of put calls below, used as the expected size. Keep it in step when
      // adding or removing entries. It only sizes the map and does not limit it. The raw
      // (Provider) casts are needed because Java generics are invariant: a Provider of a specific
      // Builder type is not assignable to Provider<AndroidInjector.Factory<? extends Fragment>>.
      // The key class and the builder provider on each line must name the same fragment.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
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
          .put(
              IIngredientsFragment.class,
              (Provider) iIngredientsFragmentSubcomponentBuilderProvider)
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
              PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(
              CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
          .put(
              CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
          .put(
              CourseCommentFragment.class,
              (Provider) courseCommentFragmentSubcomponentBuilderProvider)
          .put(
              CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call, so each injected activity
     * gets its own instance.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A new presenter is created for every injection. It does not share state with other
     * activities' presenters; only what the API service provider returns may be shared.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    /**
     * Entry point from the activity's subcomponent. The activity's fragment injector and presenter
     * stay unset until this runs.
     */
    @Override
    public void inject(CommentInfoActivity activity) {
      injectCommentInfoActivity(activity);
    }

    /**
     * Sets the fragment injector from the BaseInjectActivity layer and the presenter from the
     * BaseActivity layer, then returns the same instance.
     */
    private CommentInfoActivity injectCommentInfoActivity(CommentInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Builder for CommentInfoActivitySubcomponentImpl. seedInstance must be called with a non-null
   * activity before build.
   */
  private final class CommentInfoActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.Builder {
    private CommentInfoActivity seedInstance;

    /**
     * Refuses to build without a seed activity. The message uses the activity's canonical class
     * name, for example "com.valdaren.discover.ui.activity.CommentInfoActivity must be set".
     */
    @Override
    public DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CommentInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new CommentInfoActivitySubcomponentImpl(this);
    }

    /**
     * A null activity is rejected immediately by checkNotNull, which throws NullPointerException.
     * It is never stored.
     */
    @Override
    public void seedInstance(CommentInfoActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent that injects one HomeWrapActivity. It uses the same fragment map as
   * CommentInfoActivitySubcomponentImpl but supplies an NpHomePresenter.
   */
  private final class HomeWrapActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent {
    private HomeWrapActivitySubcomponentImpl(HomeWrapActivitySubcomponentBuilder builder) {}

    /**
     * Same 25 fragment classes, in the same order, as the CommentInfoActivity map. Any change to
     * one list must be made to the other. Each key must pair with its own fragment's builder
     * provider, and keys must not repeat.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>

        getMapOfClassOfAndProviderOfFactoryOf() {
      // 25 matches the number of put calls and only sizes the map. The raw casts bridge the
      // invariant Provider generic type, as in the CommentInfoActivity map.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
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
          .put(
              IIngredientsFragment.class,
              (Provider) iIngredientsFragmentSubcomponentBuilderProvider)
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
              PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(
              CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
          .put(
              CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
          .put(
              CourseCommentFragment.class,
              (Provider) courseCommentFragmentSubcomponentBuilderProvider)
          .put(
              CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Rebuilt on every call. Each HomeWrapActivity injection gets a fresh map and dispatcher.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A new NpHomePresenter is built per injection, backed by whatever the API service provider
     * returns at that moment.
     */
    private NpHomePresenter getNpHomePresenter() {
      return new NpHomePresenter(provideDiscoverApiServiceProvider.get());
    }

    /**
     * Leaves the activity's fragment injector and presenter unset until called.
     */
    @Override
    public void inject(HomeWrapActivity activity) {
      injectHomeWrapActivity(activity);
    }

    /**
     * Sets both members from the base activity classes and returns the same instance it was given.
     */
    private HomeWrapActivity injectHomeWrapActivity(HomeWrapActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getNpHomePresenter());
      return instance;
    }
  }

  /**
   * Builder for HomeWrapActivitySubcomponentImpl. A non-null activity must be seeded before build.
   */
  private final class HomeWrapActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent.Builder {
    private HomeWrapActivity seedInstance;

    /**
     * Fails with IllegalStateException, naming HomeWrapActivity's canonical class name, when no
     * activity has been seeded.
     */
    @Override
    public DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeWrapActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeWrapActivitySubcomponentImpl(this);
    }

    /**
     * Null is rejected with NullPointerException from checkNotNull. Calling this again replaces
     * the previously seeded activity.
     */
    @Override
    public void seedInstance(HomeWrapActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
