package com.melmedor.dagger;

import android.app.Activity;

import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreHomeFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreSortFragmentInjector;
import com.bravavel.moudle_store.net.StoreApiService;
import com.braneria.webrtc.dagger.LiveAllActivityModule_ContributeLiveActivityInjector;
import com.braneria.webrtc.net.LiveApiService;
import com.braneria.webrtc.ui.activity.LiveActivity;
import com.melmedor.person_center.CustomerServiceHomeActivity;
import com.melmedor.ui.AdPageActivity;
import com.melmedor.ui.HomePageActivity;
import com.melmedor.ui.NpWrapActivity;
import com.valdaren.database.server.NewsChannelServ;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeCookingActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeUserDemandActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector;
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
import com.valdaren.discover.ui.activity.CommentInfoActivity;
import com.valdaren.discover.ui.activity.CookingActivity;
import com.valdaren.discover.ui.activity.CookingInfoActivity;
import com.valdaren.discover.ui.activity.CookingMoreActivity;
import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.discover.ui.activity.IIngredientsActivity;
import com.valdaren.discover.ui.activity.IngredientsInfoActivity;
import com.valdaren.discover.ui.activity.MoreNutritionsActivity;
import com.valdaren.discover.ui.activity.NewsMoreActivity;
import com.valdaren.discover.ui.activity.SlowAreaActivity;
import com.valdaren.discover.ui.activity.SpecialAreaActivity;
import com.valdaren.discover.ui.activity.UserDemandActivity;
import com.valdaren.discover.ui.activity.VideoPlayerActivity;
import com.valdaren.discover.ui.activity.WebLoadActivity;
import com.valdaren.module_core.dagger.module.BaseGlobalModule;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeAudioCourseActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeCourseDetailActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeCourseScreenActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributePayOrderActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeVideoCourseActivityInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseCommentFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseLightFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseListFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseRelateFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseScreenFragmentInjector;
import com.valdaren.module_course.net.CourseApiService;
import com.valdaren.module_course.ui.activity.AudioCourseActivity;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;
import com.valdaren.module_course.ui.activity.PayOrderActivity;
import com.valdaren.module_course.ui.activity.VideoCourseActivity;
import com.valdaren.module_group.dagger.GroupAllActivityModule_ContributeMoreTopicsActivityInjector;
import com.valdaren.module_group.dagger.GroupAllActivityModule_ContributePublishTrendsActivityInjector;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;
import com.valdaren.module_group.net.GroupApiService;
import com.valdaren.module_group.ui.activity.MoreTopicsActivity;
import com.valdaren.module_group.ui.activity.PublishTrendsActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * AppComponent that holds one builder provider per injectable Activity or Fragment, plus providers
 * for the module API services. Instances come only from builder(), because the constructor is
 * private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module instance kept on the component. None of the methods here read it.
   */
  private BaseGlobalModule baseGlobalModule;

  private Provider<MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder> adPageActivitySubcomponentBuilderProvider;

  private Provider<MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder> customerServiceHomeActivitySubcomponentBuilderProvider;

  private Provider<MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder> homePageActivitySubcomponentBuilderProvider;

  private Provider<MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.Builder> npWrapActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder>
      cookingActivitySubcomponentBuilderProvider;

  /**
   * This builder type comes from the IIngredients fragment contributor, but the field is named for
   * the cooking fragment. The field at 136 has the reverse pairing. When changing either, match by
   * the declared type, not the field name.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder>
      cookingFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder>
      cookingInfoActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.Builder>
      commentInfoActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector.CookingMoreActivitySubcomponent.Builder>
      cookingMoreActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder>
      cookingClassifyFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent.Builder>
      homeWrapActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder>
      sanJianSanJianFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent.Builder>
      moreNutritionsActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder>
      newsFragmentSubcomponentBuilderProvider;

  /**
   * Pairs the cooking fragment contributor with the IIngredients fragment builder. This is the
   * mirror of the field at 106.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder>
      iIngredientsFragmentSubcomponentBuilderProvider;

  /**
   * Store sort fragment builder. It sits among the discovery fragment fields but comes from the
   * store module.
   */
  private Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder>
      storeSortFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder>
      platformTipsFragmentSubcomponentBuilderProvider;

  /**
   * The ShopGrain contributor supplies the IngredientsDiff fragment builder. The field name
   * follows the builder.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder>
      ingredientsDiffFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder>
      groupHomeFragmentSubcomponentBuilderProvider;

  /**
   * Live activity builder. It is the only entry from the live module and the last key put into the
   * activity map.
   */
  private Provider<LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.Builder>
      liveActivitySubcomponentBuilderProvider;

  private Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder>
      storeHomeFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder>
      carefullyChosenFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder>
      courseScreenFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>
      discoverFragmentSubcomponentBuilderProvider;

  /**
   * The four fragment builders from the main fragment module start here. None of them appear in
   * the activity map.
   */
  private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder>
      helperFragmentSubcomponentBuilderProvider;

  /**
   * The PersonCenter contributor supplies the Mine fragment builder. The field name follows the
   * builder.
   */
  private Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder>
      serviceFragmentSubcomponentBuilderProvider;

  private Provider<MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder>
      videoConsultationFragmentSubcomponentBuilderProvider;

  /**
   * The discovery activity builders here follow the fragment ones. Their field order is not the
   * order of the map puts, and each map key only has to be paired with the field for the same
   * activity.
   */
  private Provider<DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector.IIngredientsActivitySubcomponent.Builder>
      iIngredientsActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.Builder>
      ingredientsInfoActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent.Builder>
      newsMoreActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent.Builder>
      videoPlayerActivitySubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent.Builder>
      webLoadActivitySubcomponentBuilderProvider;

  private Provider<CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder>
      audioCourseActivitySubcomponentBuilderProvider;

  private Provider<CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.Builder>
      videoCourseActivitySubcomponentBuilderProvider;

  private Provider<CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder>
      courseScreenActivitySubcomponentBuilderProvider;

  private Provider<CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder>
      courseDetailActivitySubcomponentBuilderProvider;

  private Provider<CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.Builder>
      payOrderActivitySubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder>
      communityFocusFragmentSubcomponentBuilderProvider;

  private Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder>
      communityPostFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder>
      courseLightFragmentSubcomponentBuilderProvider;

  /**
   * The contributor spells it Recommond and the builder spells it Recommend. The field takes the
   * builder's spelling.
   */
  private Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder>
      communityRecommendFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent.Builder>
      slowAreaActivitySubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder>
      courseCommentFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent.Builder>
      userDemandActivitySubcomponentBuilderProvider;

  private Provider<GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.Builder>
      publishTrendsActivitySubcomponentBuilderProvider;

  private Provider<GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent.Builder>
      moreTopicsActivitySubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder>
      courseRelateFragmentSubcomponentBuilderProvider;

  private Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder>
      courseListFragmentSubcomponentBuilderProvider;

  private Provider<DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector.SpecialAreaActivitySubcomponent.Builder>
      specialAreaActivitySubcomponentBuilderProvider;

  /**
   * Provider for the news channel service. Its name spells it "Channle", and that spelling must be
   * kept for any code that refers to the field.
   */
  private Provider<NewsChannelServ> provideNewsChannleServerProvider;

  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

  /**
   * Despite the shared prefix, this and the next three fields each provide a different service:
   * course, group, live and store. Tell them apart by the declared Provider type, not by the
   * numeric suffix.
   */
  private Provider<CourseApiService> provideDiscoverApiServiceProvider2;

  private Provider<GroupApiService> provideDiscoverApiServiceProvider3;

  private Provider<LiveApiService> provideDiscoverApiServiceProvider4;

  /**
   * Store API service provider. It is the fifth in the shared-prefix series.
   */
  private Provider<StoreApiService> provideDiscoverApiServiceProvider5;

  /**
   * All provider fields are assigned inside initialize. The map and injector methods below read
   * them, so they must not run before this constructor returns.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to obtain this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Maps each Activity class to the provider of its injector builder. The size hint of 26 matches
   * the puts below: 4 main-module activities, 14 discovery, 5 course, 2 group and 1 live. Fragment
   * builder providers are not keyed here, so only these activities can be dispatched through this
   * map.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Each raw (Provider) cast links the provider's specific builder type to
    // Provider<AndroidInjector.Factory<? extends Activity>>. Provider is invariant in its type
    // argument, so this is needed. The cast is unchecked, so a builder that is not an
    // AndroidInjector.Factory compiles and fails only when that activity is injected.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends
        Activity>>>newMapBuilder(26)
        .put(HomePageActivity.class, (Provider) homePageActivitySubcomponentBuilderProvider)
        .put(CustomerServiceHomeActivity.class, (Provider)
            customerServiceHomeActivitySubcomponentBuilderProvider)
        .put(AdPageActivity.class, (Provider) adPageActivitySubcomponentBuilderProvider)
        .put(NpWrapActivity.class, (Provider) npWrapActivitySubcomponentBuilderProvider)
        .put(IIngredientsActivity.class, (Provider) iIngredientsActivitySubcomponentBuilderProvider)
        .put(CookingMoreActivity.class, (Provider) cookingMoreActivitySubcomponentBuilderProvider)
        .put(IngredientsInfoActivity.class, (Provider)
            ingredientsInfoActivitySubcomponentBuilderProvider)
        .put(CookingInfoActivity.class, (Provider) cookingInfoActivitySubcomponentBuilderProvider)
        .put(CookingActivity.class, (Provider) cookingActivitySubcomponentBuilderProvider)
        .put(MoreNutritionsActivity.class, (Provider)
            moreNutritionsActivitySubcomponentBuilderProvider)
        .put(HomeWrapActivity.class, (Provider) homeWrapActivitySubcomponentBuilderProvider)
        .put(CommentInfoActivity.class, (Provider) commentInfoActivitySubcomponentBuilderProvider)
        .put(NewsMoreActivity.class, (Provider) newsMoreActivitySubcomponentBuilderProvider)
        .put(VideoPlayerActivity.class, (Provider)
            videoPlayerActivitySubcomponentBuilderProvider)
        .put(SlowAreaActivity.class, (Provider) slowAreaActivitySubcomponentBuilderProvider)
        .put(UserDemandActivity.class, (Provider) userDemandActivitySubcomponentBuilderProvider)
        .put(SpecialAreaActivity.class, (Provider)
            specialAreaActivitySubcomponentBuilderProvider)
        .put(WebLoadActivity.class, (Provider) webLoadActivitySubcomponentBuilderProvider)
        .put(AudioCourseActivity.class, (Provider)
            audioCourseActivitySubcomponentBuilderProvider)
        .put(VideoCourseActivity.class, (Provider)
            videoCourseActivitySubcomponentBuilderProvider)
        .put(CourseScreenActivity.class, (Provider)
            courseScreenActivitySubcomponentBuilderProvider)
        .put(CourseDetailActivity.class, (Provider)
            courseDetailActivitySubcomponentBuilderProvider)
        .put(PayOrderActivity.class, (Provider) payOrderActivitySubcomponentBuilderProvider)
        .put(PublishTrendsActivity.class, (Provider)
            publishTrendsActivitySubcomponentBuilderProvider)
        .put(MoreTopicsActivity.class, (Provider) moreTopicsActivitySubcomponentBuilderProvider)
        .put(LiveActivity.class, (Provider) liveActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds a new DispatchingAndroidInjector and a new map on every call. Lookup uses the injected
   * instance's runtime class. A subclass of a listed activity, or an activity left out of the map,
   * has no entry, and inject() on it throws IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }
}
