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
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributePayOrderActivityInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseCommentFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseLightFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseListFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseRelateFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseScreenFragmentInjector;
import com.valdaren.module_course.net.CourseApiService;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;
import com.valdaren.module_course.ui.activity.PayOrderActivity;
import com.valdaren.module_course.ui.fragment.CourseScreenFragment;
import com.valdaren.module_course.ui.fragment.course.CourseCommentFragment;
import com.valdaren.module_course.ui.fragment.course.CourseLightFragment;
import com.valdaren.module_course.ui.fragment.course.CourseListFragment;
import com.valdaren.module_course.ui.fragment.course.CourseRelateFragment;
import com.valdaren.module_group.dagger.GroupAllActivityModule_ContributePublishTrendsActivityInjector;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;
import com.valdaren.module_group.net.GroupApiService;
import com.valdaren.module_group.presenter.PublishTrendsPresenter;
import com.valdaren.module_group.ui.activity.PublishTrendsActivity;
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
 * Root component holding the providers that both activity subcomponents below read. Those
 * subcomponents are inner classes because they reach these fields directly, so they exist only
 * alongside an instance of this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider yields a builder for one fragment's subcomponent; these fields are the values of
   * the fragment maps below, keyed by fragment class.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder> carefullyChosenFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder> cookingClassifyFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder> cookingFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder> courseScreenFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder> discoverFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder> helperFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder> iIngredientsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder> ingredientsDiffFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder> mineFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder> newsFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder> platformTipsFragmentSubcomponentBuilderProvider;

  /**
   * Supplies CourseApiService to CoursePlayerPresenter when PayOrderActivity is injected.
   */
  private Provider<CourseApiService> provideDiscoverApiServiceProvider2;

  /**
   * Supplies GroupApiService to PublishTrendsPresenter when PublishTrendsActivity is injected.
   */
  private Provider<GroupApiService> provideDiscoverApiServiceProvider3;

  private Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder> sanJianSanJianFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder> serviceFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder> courseListFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder> courseLightFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder> courseCommentFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder> courseRelateFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder> groupHomeFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder> communityRecommendFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder> communityFocusFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder> communityPostFragmentSubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder> storeHomeFragmentSubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder> storeSortFragmentSubcomponentBuilderProvider;

  /**
   * Injects a PublishTrendsActivity with a fragment injector and a PublishTrendsPresenter.
   */
  private final class PublishTrendsActivitySubcomponentImpl implements GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent {
    private PublishTrendsActivitySubcomponentImpl(PublishTrendsActivitySubcomponentBuilder builder) {
    }

    /**
     * Builds the fragment class to builder-provider map that the fragment injector dispatches on.
     * It is rebuilt on every call, so each injection gets its own map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The size hint of 25 matches the 25 put calls; keep both in step when adding or removing a
      // fragment. The raw Provider casts are needed because Java generics are invariant: a
      // Provider of a specific Builder is not a Provider of AndroidInjector.Factory<? extends
      // Fragment>, even though each Builder is such a Factory. Lookup is by exact class, so a
      // subclass of a listed fragment has no entry. This list is repeated in
      // PayOrderActivitySubcomponentImpl, and a fragment added to only one list can be injected
      // only under that activity.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Creates a new dispatching injector over a fresh map each time. Fragments whose class is
     * missing from the map cannot be injected through it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Creates a new presenter on each call, so every injection gets a separate instance. Whether
     * the GroupApiService is shared depends on how provideDiscoverApiServiceProvider3 was bound.
     */
    private PublishTrendsPresenter getPublishTrendsPresenter() {
      return new PublishTrendsPresenter(provideDiscoverApiServiceProvider3.get());
    }

    /**
     * Injecting the same activity twice replaces both its fragment injector and its presenter with
     * new instances.
     */
    @Override
    public void inject(PublishTrendsActivity activity) {
      injectPublishTrendsActivity(activity);
    }

    /**
     * Sets the two fields on the activity's base classes. Neither step reads what the other wrote,
     * and the same instance is returned so calls can be chained.
     */
    private PublishTrendsActivity injectPublishTrendsActivity(PublishTrendsActivity instance) {
      // Fragments hosted by this activity are injected through this dispatcher, so it must be in
      // place before they attach.
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getPublishTrendsPresenter());
      return instance;
    }
  }

  /**
   * Collects the activity before building its subcomponent.
   */
  private final class PublishTrendsActivitySubcomponentBuilder extends GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.Builder {
    private PublishTrendsActivity seedInstance;

    @Override
    public GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent build(
        ) {
      // build fails fast if seedInstance was never called. The message names the activity class so
      // the failing binding is easy to identify.
      if (seedInstance == null) {
        throw new IllegalStateException(PublishTrendsActivity.class.getCanonicalName() + " must be set");
      }
      return new PublishTrendsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PublishTrendsActivity activity) {
      // A null activity is rejected here with a NullPointerException, so seedInstance never stores
      // null. The later check in build only catches a missing call.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects a PayOrderActivity with a fragment injector and a CoursePlayerPresenter, following the
   * same pattern as PublishTrendsActivitySubcomponentImpl.
   */
  private final class PayOrderActivitySubcomponentImpl implements CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent {
    private PayOrderActivitySubcomponentImpl(PayOrderActivitySubcomponentBuilder builder) {
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Same 25 entries and size hint as the PublishTrendsActivity map. Keep both lists identical
      // unless a fragment is meant to be injectable under only one of the two activities.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A fresh dispatcher is built per call over a freshly built map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * A new CoursePlayerPresenter is built per injection from the CourseApiService provider, even
     * though the activity is PayOrderActivity.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(PayOrderActivity activity) {
      injectPayOrderActivity(activity);
    }

    /**
     * Sets the fragment injector first, then the presenter, and returns the same instance.
     */
    private PayOrderActivity injectPayOrderActivity(PayOrderActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Collects the PayOrderActivity before building its subcomponent.
   */
  private final class PayOrderActivitySubcomponentBuilder extends CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.Builder {
    private PayOrderActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent build(
        ) {
      // Guards against build being called before seedInstance.
      if (seedInstance == null) {
        throw new IllegalStateException(PayOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new PayOrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PayOrderActivity activity) {
      // Rejects null immediately, so a stored seedInstance is always non-null.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
