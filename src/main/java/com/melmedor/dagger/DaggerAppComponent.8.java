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
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeAudioCourseActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeVideoCourseActivityInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseCommentFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseLightFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseListFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseRelateFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseScreenFragmentInjector;
import com.valdaren.module_course.net.CourseApiService;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;
import com.valdaren.module_course.ui.activity.AudioCourseActivity;
import com.valdaren.module_course.ui.activity.VideoCourseActivity;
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
 * Application-level component. It owns one builder Provider per fragment, and the two course
 * activity subcomponents below share those Providers, so both activities can inject the same set
 * of fragments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider yields a builder that acts as the AndroidInjector.Factory for one fragment
   * class. These fields are not final and are read only when an activity is injected, so they must
   * be assigned before any subcomponent's inject runs.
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
   * Supplies the CourseApiService passed to every CoursePlayerPresenter built by the subcomponents
   * below.
   */
  private Provider<CourseApiService> provideDiscoverApiServiceProvider2;

  /**
   * Injector for VideoCourseActivity. It gives the activity a fragment injector covering every
   * fragment registered on this component, plus a newly built presenter.
   */
  private final class VideoCourseActivitySubcomponentImpl
      implements CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent {
    private VideoCourseActivitySubcomponentImpl(VideoCourseActivitySubcomponentBuilder builder) {}

    /**
     * Keys are exact fragment classes and values are the outer component's builder Providers, not
     * copies of them. A fragment class missing from this map cannot be injected through this
     * activity's DispatchingAndroidInjector.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      // The size hint of 25 matches the number of put calls below. Keep the two in step when a
      // fragment is added or removed.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, helperFragmentSubcomponentBuilderProvider)
          .put(VideoConsultationFragment.class, videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, serviceFragmentSubcomponentBuilderProvider)
          .put(CarefullyChosenFragment.class, carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, cookingFragmentSubcomponentBuilderProvider)
          .put(IIngredientsFragment.class, iIngredientsFragmentSubcomponentBuilderProvider)
          .put(IngredientsDiffFragment.class, ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(CookingClassifyFragment.class, cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(SanJianSanJianFragment.class, sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(PlatformTipsFragment.class, platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, homeFragmentSubcomponentBuilderProvider)
          .put(CourseScreenFragment.class, courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, courseListFragmentSubcomponentBuilderProvider)
          .put(CourseLightFragment.class, courseLightFragmentSubcomponentBuilderProvider)
          .put(CourseCommentFragment.class, courseCommentFragmentSubcomponentBuilderProvider)
          .put(CourseRelateFragment.class, courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, groupHomeFragmentSubcomponentBuilderProvider)
          .put(CommunityRecommendFragment.class, communityRecommendFragmentSubcomponentBuilderProvider)
          .put(CommunityFocusFragment.class, communityFocusFragmentSubcomponentBuilderProvider)
          .put(CommunityPostFragment.class, communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and dispatcher on every call, so each injected activity gets its own
     * DispatchingAndroidInjector over the same shared Providers.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Not cached, so every injection creates a new presenter. Whether the api service instance is
     * shared depends on provideDiscoverApiServiceProvider2.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(VideoCourseActivity activity) {
      injectVideoCourseActivity(activity);
    }

    /**
     * Sets the fragment injector and the presenter on the activity, then returns the same
     * instance. Neither step reads what the other sets, so their order does not matter here.
     */
    private VideoCourseActivity injectVideoCourseActivity(VideoCourseActivity instance) {
      // The activity receives this dispatcher through BaseInjectActivity's mFragmentInjector
      // field. Its fragments are resolved through that field.
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Sets mPresenter, declared on BaseActivity, to the CoursePlayerPresenter built above.
      BaseActivity_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Collects the VideoCourseActivity instance before the subcomponent is created. build refuses to
   * run until seedInstance has been called.
   */
  private final class VideoCourseActivitySubcomponentBuilder
      extends CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.Builder {
    private VideoCourseActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent build() {
      // An unset seed fails here with IllegalStateException, naming the activity class, instead of
      // failing later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(VideoCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoCourseActivity instance) {
      // A null instance is rejected at once by checkNotNull, so a null seed never reaches the
      // check in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injector for AudioCourseActivity. It mirrors the video course subcomponent, with the same
   * fragment map and the same presenter type.
   */
  private final class AudioCourseActivitySubcomponentImpl
      implements CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent {
    private AudioCourseActivitySubcomponentImpl(AudioCourseActivitySubcomponentBuilder builder) {}

    /**
     * Same 25 fragment entries, backed by the same outer Providers as the video course map. A
     * fragment added to one map must also be added to the other if both activities are to host it.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, helperFragmentSubcomponentBuilderProvider)
          .put(VideoConsultationFragment.class, videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, serviceFragmentSubcomponentBuilderProvider)
          .put(CarefullyChosenFragment.class, carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, cookingFragmentSubcomponentBuilderProvider)
          .put(IIngredientsFragment.class, iIngredientsFragmentSubcomponentBuilderProvider)
          .put(IngredientsDiffFragment.class, ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(CookingClassifyFragment.class, cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(SanJianSanJianFragment.class, sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(PlatformTipsFragment.class, platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, homeFragmentSubcomponentBuilderProvider)
          .put(CourseScreenFragment.class, courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, courseListFragmentSubcomponentBuilderProvider)
          .put(CourseLightFragment.class, courseLightFragmentSubcomponentBuilderProvider)
          .put(CourseCommentFragment.class, courseCommentFragmentSubcomponentBuilderProvider)
          .put(CourseRelateFragment.class, courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, groupHomeFragmentSubcomponentBuilderProvider)
          .put(CommunityRecommendFragment.class, communityRecommendFragmentSubcomponentBuilderProvider)
          .put(CommunityFocusFragment.class, communityFocusFragmentSubcomponentBuilderProvider)
          .put(CommunityPostFragment.class, communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher is created for each injection, over the shared outer Providers.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Each AudioCourseActivity injection gets its own CoursePlayerPresenter, built from
     * provideDiscoverApiServiceProvider2.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(AudioCourseActivity activity) {
      injectAudioCourseActivity(activity);
    }

    /**
     * Fills mFragmentInjector and mPresenter on the activity and returns it unchanged. The two
     * assignments are independent of each other.
     */
    private AudioCourseActivity injectAudioCourseActivity(AudioCourseActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Holds the AudioCourseActivity seed until build is called. A builder with no seed cannot
   * produce a subcomponent.
   */
  private final class AudioCourseActivitySubcomponentBuilder
      extends CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder {
    private AudioCourseActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent build() {
      // Missing seed fails fast with the activity's canonical class name in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(AudioCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new AudioCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AudioCourseActivity instance) {
      // Null is rejected here, so seedInstance is either unset or non-null when build runs.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
