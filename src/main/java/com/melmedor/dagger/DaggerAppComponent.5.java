package com.melmedor.dagger;

import androidx.fragment.app.Fragment;
import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.braneria.webrtc.dagger.LiveAllActivityModule_ContributeLiveActivityInjector;
import com.braneria.webrtc.net.LiveApiService;
import com.braneria.webrtc.presenter.LivePresenter;
import com.braneria.webrtc.ui.activity.LiveActivity;
import com.melmedor.im.ServiceFragment;
import com.melmedor.person_center.HelperFragment;
import com.melmedor.person_center.MineFragment;
import com.melmedor.person_center.mvp.CustomerServicePresenter;
import com.melmedor.person_center.mvp.PersonPresenter;
import com.melmedor.ui.VideoConsultationFragment;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeCookingFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeHomeFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector;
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
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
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
import com.valdaren.module_group.dagger.GroupAllActivityModule_ContributeMoreTopicsActivityInjector;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;
import com.valdaren.module_group.net.GroupApiService;
import com.valdaren.module_group.presenter.CommunityRecommendPresenter;
import com.valdaren.module_group.ui.activity.MoreTopicsActivity;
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

public final class DaggerAppComponent implements AppComponent {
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

  private Provider<LiveApiService> provideDiscoverApiServiceProvider4;

  private final class HelperFragmentSubcomponentImpl
      implements MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent {
    private HelperFragmentSubcomponentImpl(HelperFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HelperFragment fragment) {
      injectHelperFragment(fragment);
    }

    private HelperFragment injectHelperFragment(HelperFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, new CustomerServicePresenter());
      return instance;
    }
  }

  private final class HelperFragmentSubcomponentBuilder
      extends MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder {
    private HelperFragment seedInstance;

    @Override
    public MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelperFragment.class.getCanonicalName() + " must be set");
      }
      return new HelperFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelperFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MineFragmentSubcomponentImpl
      implements MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent {
    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, new PersonPresenter());
      return instance;
    }
  }

  private final class MineFragmentSubcomponentBuilder
      extends MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder {
    private MineFragment seedInstance;

    @Override
    public MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LiveActivitySubcomponentImpl
      implements LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent {
    private LiveActivitySubcomponentImpl(LiveActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25)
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
              PlatformTipsFragment.class,
              (Provider) platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(
              CourseScreenFragment.class,
              (Provider) courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
          .put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
          .put(
              CourseCommentFragment.class,
              (Provider) courseCommentFragmentSubcomponentBuilderProvider)
          .put(
              CourseRelateFragment.class,
              (Provider) courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class,
              (Provider) communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    private LivePresenter getLivePresenter() {
      return new LivePresenter(provideDiscoverApiServiceProvider4.get());
    }

    @Override
    public void inject(LiveActivity activity) {
      injectLiveActivity(activity);
    }

    private LiveActivity injectLiveActivity(LiveActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getLivePresenter());
      return instance;
    }
  }

  private final class LiveActivitySubcomponentBuilder
      extends LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.Builder {
    private LiveActivity seedInstance;

    @Override
    public LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MoreTopicsActivitySubcomponentImpl
      implements GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent {
    private MoreTopicsActivitySubcomponentImpl(MoreTopicsActivitySubcomponentBuilder builder) {}

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25)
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
              PlatformTipsFragment.class,
              (Provider) platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(
              CourseScreenFragment.class,
              (Provider) courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
          .put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
          .put(
              CourseCommentFragment.class,
              (Provider) courseCommentFragmentSubcomponentBuilderProvider)
          .put(
              CourseRelateFragment.class,
              (Provider) courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class,
              (Provider) communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    private CommunityRecommendPresenter getCommunityRecommendPresenter() {
      return new CommunityRecommendPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(MoreTopicsActivity activity) {
      injectMoreTopicsActivity(activity);
    }

    private MoreTopicsActivity injectMoreTopicsActivity(MoreTopicsActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommunityRecommendPresenter());
      return instance;
    }
  }

  private final class MoreTopicsActivitySubcomponentBuilder
      extends GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent
          .Builder {
    private MoreTopicsActivity seedInstance;

    @Override
    public GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MoreTopicsActivity.class.getCanonicalName() + " must be set");
      }
      return new MoreTopicsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreTopicsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
