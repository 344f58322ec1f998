/*
 * Wires the application's dagger.android object graph. Builder collects seven modules, insists on
 * BaseGlobalModule and creates the other six with their no-argument constructors, then the private
 * constructor runs initialize to assign every provider field. inject(MainApplication) gives the
 * application a dispatching injector over a 37-entry map from Activity class to a provider of that
 * activity's subcomponent builder. A dispatched activity is seeded into a new builder and built
 * into a subcomponent, which sets a fragment injector and usually a fresh presenter on it.
 * Fragment dispatch works the same way over 25- or 31-entry maps. Service providers are cached per
 * component; presenters and builders are not.
 */
package com.melmedor.dagger;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.braneria.webrtc.dagger.LiveAllActivityModule_ContributeLiveActivityInjector;
import com.braneria.webrtc.dagger.LiveModule;
import com.braneria.webrtc.dagger.LiveModule_ProvideDiscoverApiServiceFactory;
import com.braneria.webrtc.net.LiveApiService;
import com.braneria.webrtc.presenter.LivePresenter;
import com.braneria.webrtc.ui.activity.LiveActivity;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreHomeFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreSortFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreModule;
import com.bravavel.moudle_store.dagger.StoreModule_ProvideDiscoverApiServiceFactory;
import com.bravavel.moudle_store.net.StoreApiService;
import com.bravavel.moudle_store.presenter.StoreHomePresenter;
import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.melmedor.MainApplication;
import com.melmedor.MainApplication_MembersInjector;
import com.melmedor.im.ServiceFragment;
import com.melmedor.im.mvp.ServicePresenter;
import com.melmedor.person_center.CustomerServiceActivity;
import com.melmedor.person_center.CustomerServiceHomeActivity;
import com.melmedor.person_center.HelperFragment;
import com.melmedor.person_center.MineFragment;
import com.melmedor.person_center.mvp.CustomerServicePresenter;
import com.melmedor.person_center.mvp.PersonPresenter;
import com.melmedor.ui.AdPageActivity;
import com.melmedor.ui.HomePageActivity;
import com.melmedor.ui.NpWrapActivity;
import com.melmedor.ui.VideoConsultationFragment;
import com.melmedor.ui.VideoConsultationPresenter;
import com.valdaren.database.server.LoginServ;
import com.valdaren.database.server.NewsChannelServ;
import com.valdaren.discover.dagger.DiscoverGlobalModule;
import com.valdaren.discover.dagger.DiscoverGlobalModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.discover.dagger.DiscoverGlobalModule_ProvideNewsChannleServerFactory;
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
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector;
import com.valdaren.discover.net.DiscoverApiService;
import com.valdaren.discover.presenter.CarefullyChosenPresenter;
import com.valdaren.discover.presenter.CookPresenter;
import com.valdaren.discover.presenter.DiscoverPresenter;
import com.valdaren.discover.presenter.HomePresenter;
import com.valdaren.discover.presenter.IPlatformTipsPresenter;
import com.valdaren.discover.presenter.IngredientsPresenter;
import com.valdaren.discover.presenter.NewsMorePresenter;
import com.valdaren.discover.presenter.NewsPresenter;
import com.valdaren.discover.presenter.NewsPresenter_Factory;
import com.valdaren.discover.presenter.NewsPresenter_MembersInjector;
import com.valdaren.discover.presenter.NpHomePresenter;
import com.valdaren.discover.presenter.SJSJPresenter;
import com.valdaren.discover.presenter.SlowAreaPresenter;
import com.valdaren.discover.presenter.SpecialAreaPresenter;
import com.valdaren.discover.presenter.UserDemandPresenter;
import com.valdaren.discover.presenter.VideoPlayerPresenter;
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
import com.valdaren.discover.ui.fragment.CarefullyChosenFragment;
import com.valdaren.discover.ui.fragment.CookingClassifyFragment;
import com.valdaren.discover.ui.fragment.CookingFragment;
import com.valdaren.discover.ui.fragment.DiscoverFragment;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.discover.ui.fragment.IIngredientsFragment;
import com.valdaren.discover.ui.fragment.IngredientsDiffFragment;
import com.valdaren.discover.ui.fragment.NewsFragment;
import com.valdaren.discover.ui.fragment.NpHomeFragment;
import com.valdaren.discover.ui.fragment.PlatformTipsFragment;
import com.valdaren.discover.ui.fragment.SanJianSanJianFragment;
import com.valdaren.module_chat.paltform_service.PlatformServiceActivity;
import com.valdaren.module_chat.paltform_service.PlatformServicePresenter;
import com.valdaren.module_chat.yyjz.ChatApiService;
import com.valdaren.module_chat.yyjz.CounsellingChatFragment;
import com.valdaren.module_chat.yyjz.CounsellingServiceActivity;
import com.valdaren.module_chat.yyjz.CounsellingServicePresenter;
import com.valdaren.module_chat.yyjz.dagger.ChatAllActivityModule_ContributeCounsellingActivityInjector;
import com.valdaren.module_chat.yyjz.dagger.ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector;
import com.valdaren.module_chat.yyjz.dagger.ChatAllActivityModule_ContributePlatformServiceActivityInjector;
import com.valdaren.module_chat.yyjz.dagger.ChatAllFragmentModule_ContributeCounsellingFragmentInjector;
import com.valdaren.module_chat.yyjz.dagger.ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector;
import com.valdaren.module_chat.yyjz.dagger.ChatModule;
import com.valdaren.module_chat.yyjz.dagger.ChatModule_ProvideChatApiServiceFactory;
import com.valdaren.module_chat.yyjz.history.CounsellingHistoryActivity;
import com.valdaren.module_chat.yyjz.history.CounsellingHistoryFragment;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_core.dagger.module.BaseGlobalModule;
import com.valdaren.module_core.dagger.module.BaseGlobalModule_ProvideGsonFactory;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeAudioCourseActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeChatRoomActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeCollegeHomeActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeCourseDetailActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeCourseScreenActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeLiveDetailActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeLiveReviewActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributePayOrderActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector;
import com.valdaren.module_course.dagger.CourseAllActivityModule_ContributeVideoCourseActivityInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeChatRoomFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseCommentFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseLightFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseListFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseRelateFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeCourseScreenFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector;
import com.valdaren.module_course.dagger.CourseAllFragmentModule_ContributeExpertCourseFragmentInjector;
import com.valdaren.module_course.dagger.CourseModule;
import com.valdaren.module_course.dagger.CourseModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.module_course.dagger.CourseModule_ProvideLoginServerFactory;
import com.valdaren.module_course.net.CourseApiService;
import com.valdaren.module_course.presenter.AudienceQuestionListPresenter;
import com.valdaren.module_course.presenter.ChatRoomPresenter;
import com.valdaren.module_course.presenter.CollegeHomePresenter;
import com.valdaren.module_course.presenter.CoursePlayerPresenter;
import com.valdaren.module_course.presenter.CourseScreenPresenter;
import com.valdaren.module_course.presenter.LiveDetailPresenter;
import com.valdaren.module_course.presenter.LiveReviewPresenter;
import com.valdaren.module_course.presenter.PutOrAnswerQuestionListPresenter;
import com.valdaren.module_course.presenter.QuestionListPresenter;
import com.valdaren.module_course.ui.activity.AudienceQuestionListActivity;
import com.valdaren.module_course.ui.activity.AudioCourseActivity;
import com.valdaren.module_course.ui.activity.ChatRoomActivity;
import com.valdaren.module_course.ui.activity.ChatRoomActivity_MembersInjector;
import com.valdaren.module_course.ui.activity.CollegeHomeActivity;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;
import com.valdaren.module_course.ui.activity.LiveDetailActivity;
import com.valdaren.module_course.ui.activity.LiveDetailActivity_MembersInjector;
import com.valdaren.module_course.ui.activity.LiveReviewActivity;
import com.valdaren.module_course.ui.activity.PayOrderActivity;
import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity;
import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity_MembersInjector;
import com.valdaren.module_course.ui.activity.TeacherQuestionListActivity;
import com.valdaren.module_course.ui.activity.VideoCourseActivity;
import com.valdaren.module_course.ui.fragment.ChatRoomFragment;
import com.valdaren.module_course.ui.fragment.ChatRoomFragment_MembersInjector;
import com.valdaren.module_course.ui.fragment.CourseScreenFragment;
import com.valdaren.module_course.ui.fragment.EncyclopediaFragment;
import com.valdaren.module_course.ui.fragment.ExpertCourseFragment;
import com.valdaren.module_course.ui.fragment.course.CourseCommentFragment;
import com.valdaren.module_course.ui.fragment.course.CourseLightFragment;
import com.valdaren.module_course.ui.fragment.course.CourseListFragment;
import com.valdaren.module_course.ui.fragment.course.CourseRelateFragment;
import com.valdaren.module_group.dagger.GroupAllActivityModule_ContributeMoreTopicsActivityInjector;
import com.valdaren.module_group.dagger.GroupAllActivityModule_ContributePublishTrendsActivityInjector;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;
import com.valdaren.module_group.dagger.GroupModule;
import com.valdaren.module_group.dagger.GroupModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.module_group.net.GroupApiService;
import com.valdaren.module_group.presenter.CommunityFocusPresenter;
import com.valdaren.module_group.presenter.CommunityRecommendPresenter;
import com.valdaren.module_group.presenter.GroupHomePresenter;
import com.valdaren.module_group.presenter.PublishTrendsPresenter;
import com.valdaren.module_group.ui.activity.MoreTopicsActivity;
import com.valdaren.module_group.ui.activity.PublishTrendsActivity;
import com.valdaren.module_group.ui.fragment.CommunityFocusFragment;
import com.valdaren.module_group.ui.fragment.CommunityPostFragment;
import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment;
import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment_MembersInjector;
import com.valdaren.module_group.ui.fragment.GroupHomeFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

/**
 * AppComponent that holds one builder provider per injectable Activity or Fragment, plus providers
 * for the module API services. Instances come only from builder(), because the constructor is
 * private.
 *
 * Generated component. initialize(Builder) wires the providers for the subcomponent
 * builders of the app's activities and fragments, and the discover API service providers.
 *
 * Root injector for the application. Each fragment type below has a subcomponent/builder pair, and
 * every fragment presenter is built from one of the four API-service providers held here, chosen
 * by service type.
 *
 * Subcomponent implementations and builders for the discover and main fragments,
 * which inject their presenters into each fragment.
 *
 * Root component holding the providers that both activity subcomponents below read. Those
 * subcomponents are inner classes because they reach these fields directly, so they exist only
 * alongside an instance of this class.
 *
 * Root component for the app. Each builder-provider field below feeds one fragment-class key in
 * the per-activity injector maps. The course activities get their presenters through the course
 * API service provider.
 *
 * Application-level component. It owns one builder Provider per fragment, and the two course
 * activity subcomponents below share those Providers, so both activities can inject the same set
 * of fragments.
 *
 * Root component. It holds one builder provider per fragment type and the per-activity
 * subcomponents, and both activity subcomponents share those providers through their outer
 * instance.
 *
 * Root component. Each activity subcomponent is an inner class so its injector map can read these
 * provider fields directly.
 *
 * Application-wide component. It owns the fragment subcomponent builder providers and the discover
 * API service provider. The two nested activity subcomponents read these outer fields directly
 * instead of holding copies.
 *
 * Component for the app graph. It holds one provider per fragment subcomponent builder, plus the
 * discover API service provider. The activity subcomponents below are inner (non-static) classes
 * so they can read these providers directly.
 *
 * Root component that pairs each fragment class with a provider of its subcomponent builder and
 * builds the activity subcomponents for CookingActivity and MoreNutritionsActivity. The inner
 * subcomponents read these provider fields each time they inject, not when they are constructed,
 * so every field must be assigned before the first activity injection.
 *
 * Application-level component. It keeps one builder provider per injectable fragment class, plus
 * the API service provider used by presenters. The inner classes are non-static so that they can
 * read these providers when building their fragment maps.
 *
 * Root component that holds one subcomponent-builder provider per fragment type, plus the API
 * service provider. The activity subcomponents below are inner classes, so they read these fields
 * directly when they inject rather than copying them.
 *
 * Root component. Each activity subcomponent below builds its Fragment injector from the provider
 * fields held here. The inner classes are non-static, so they read the outer instance's current
 * field values each time they inject.
 *
 * Root implementation of AppComponent. It holds one subcomponent-builder provider per injectable
 * fragment type and defines the two activity subcomponents that hand those providers to a fragment
 * injector. Instances come only from Builder, which requires a BaseGlobalModule.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Module instance kept on the component. The community recommend fragment injector reads it
   * for the Gson it injects.
   *
   * This field is copied from the builder inside initialize and is not wrapped in a provider.
   * Anything this module supplies is not cached by this component.
   */
  private BaseGlobalModule baseGlobalModule;

  /**
   * Each get() returns a new AdPageActivitySubcomponentBuilder, so no seed or subcomponent state
   * carries over between two AdPageActivity injections. The subcomponent it leads to sets only the
   * fragment injector on that activity and installs no presenter.
   */
  private Provider<MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder> adPageActivitySubcomponentBuilderProvider;

  /**
   * Feeds the CustomerServiceHomeActivity key of the activity map. The subcomponent behind it
   * builds a CustomerServicePresenter with new rather than from a service provider, so that
   * activity's presenter depends on no module.
   */
  private Provider<MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder> customerServiceHomeActivitySubcomponentBuilderProvider;

  /**
   * Feeds the HomePageActivity key. As with the ad page, the HomePageActivity subcomponent injects
   * only a fragment injector over the 25-entry fragment map; this component sets no presenter on
   * that activity.
   */
  private Provider<MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder> homePageActivitySubcomponentBuilderProvider;

  /**
   * Feeds the NpWrapActivity key. Its subcomponent gives NpWrapActivity an NpHomePresenter over
   * the cached discover service, the same presenter type that HomeWrapActivity and NpHomeFragment
   * receive.
   */
  private Provider<MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.Builder> npWrapActivitySubcomponentBuilderProvider;

  /**
   * Feeds the CookingActivity key. That activity gets a CookPresenter over the cached
   * DiscoverApiService and a fragment map whose entries are read through DaggerAppComponent.this.
   */
  private Provider<DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder>
      cookingActivitySubcomponentBuilderProvider;

  /**
   * This builder type comes from the IIngredients fragment contributor, but the field is named for
   * the cooking fragment. The field at 136 has the reverse pairing. When changing either, match by
   * the declared type, not the field name.
   *
   * This field's type is CookingFragmentSubcomponent, although the module class is
   * ContributeIIngredientsFragmentInjector. The binding follows the type, not the module's name.
   *
   * The map key decides which fragment this provider serves: it is stored under
   * CookingFragment.class, although its type is nested in ContributeIIngredientsFragmentInjector.
   * Go by the map entries, not by the module names.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder>
      cookingFragmentSubcomponentBuilderProvider;

  /**
   * Feeds the CookingInfoActivity key. CookPresenter is shared as a type by four activities here
   * (cooking, cooking info, cooking more and comment info), but each injection constructs its own
   * instance.
   */
  private Provider<DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder>
      cookingInfoActivitySubcomponentBuilderProvider;

  /**
   * Feeds the CommentInfoActivity key. Its subcomponent installs a CookPresenter rather than a
   * presenter of its own, so any change to CookPresenter's constructor reaches this activity as
   * well.
   */
  private Provider<DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.Builder>
      commentInfoActivitySubcomponentBuilderProvider;

  /**
   * Feeds the CookingMoreActivity key. Its subcomponent matches the CookingInfoActivity one in
   * presenter type and fragment map and differs only in the activity class it accepts.
   */
  private Provider<DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector.CookingMoreActivitySubcomponent.Builder>
      cookingMoreActivitySubcomponentBuilderProvider;

  /**
   * Read only through the fragment maps, under CookingClassifyFragment.class. The fragment it
   * serves receives a CookPresenter, the same type CookingFragment gets.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder>
      cookingClassifyFragmentSubcomponentBuilderProvider;

  /**
   * Feeds the HomeWrapActivity key. Its subcomponent installs an NpHomePresenter, so
   * HomeWrapActivity and NpWrapActivity end up with the same presenter type over the same cached
   * discover service.
   */
  private Provider<DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent.Builder>
      homeWrapActivitySubcomponentBuilderProvider;

  /**
   * Stored under SanJianSanJianFragment.class in every fragment map; that fragment's presenter is
   * an SJSJPresenter built over the discover service.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder>
      sanJianSanJianFragmentSubcomponentBuilderProvider;

  /**
   * Feeds the MoreNutritionsActivity key. That activity's presenter is an IngredientsPresenter,
   * the type IIngredientsActivity and IngredientsInfoActivity also receive.
   */
  private Provider<DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent.Builder>
      moreNutritionsActivitySubcomponentBuilderProvider;

  /**
   * Stored under HomeFragment.class. HomeFragment and NpHomeFragment have separate builders;
   * NpHomeFragment is keyed only in the 31-entry map, HomeFragment in every fragment map.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  /**
   * Stored under NewsFragment.class. The news subcomponent is the only fragment path that builds a
   * presenter and then injects a field into that presenter before handing it to the fragment.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder>
      newsFragmentSubcomponentBuilderProvider;

  /**
   * Pairs the cooking fragment contributor with the IIngredients fragment builder. This is the
   * mirror of the field at 106.
   *
   * Stored under IIngredientsFragment.class, although its type is nested in
   * ContributeCookingFragmentInjector.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder>
      iIngredientsFragmentSubcomponentBuilderProvider;

  /**
   * Stored under StoreSortFragment.class. The sort fragment receives a StoreHomePresenter, so both
   * store fragments share one presenter type and one cached StoreApiService.
   */
  private Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder>
      storeSortFragmentSubcomponentBuilderProvider;

  /**
   * Stored under PlatformTipsFragment.class; its subcomponent gives the fragment an
   * IPlatformTipsPresenter over the discover service.
   */
  private Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder>
      platformTipsFragmentSubcomponentBuilderProvider;

  /**
   * The ShopGrain contributor supplies the IngredientsDiff fragment builder. The field name
   * follows the builder.
   *
   * Stored under IngredientsDiffFragment.class, although its type is nested in
   * ContributeShopGrainFragmentInjector.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder>
      ingredientsDiffFragmentSubcomponentBuilderProvider;

  /**
   * Stored under GroupHomeFragment.class; the fragment gets a GroupHomePresenter drawn from the
   * GroupApiService provider.
   */
  private Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder>
      groupHomeFragmentSubcomponentBuilderProvider;

  /**
   * Feeds the LiveActivity key. LiveActivity is the only injection target in this component that
   * reads the LiveApiService provider.
   */
  private Provider<LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.Builder>
      liveActivitySubcomponentBuilderProvider;

  /**
   * Stored under StoreHomeFragment.class. The StoreHomePresenter it installs takes its service
   * from the StoreApiService provider, the last of the numbered service providers.
   */
  private Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder>
      storeHomeFragmentSubcomponentBuilderProvider;

  /**
   * Each provider yields a builder for one fragment's subcomponent; these fields are the values of
   * the fragment maps below, keyed by fragment class.
   *
   * Each provider hands out a fresh subcomponent builder for one fragment type. The builder
   * becomes that fragment's AndroidInjector.Factory once it is entered into a dispatch map below.
   *
   * These component-level providers are read by both activity subcomponents when they build their
   * fragment maps. Each one must be assigned before any activity is injected. A provider that is
   * still unset would end up in the map in place of a factory.
   *
   * Each provider below yields a subcomponent builder for one fragment type. The activity
   * subcomponents key these by fragment class. A fragment type whose provider is not put into
   * those maps cannot be injected through an activity's fragment injector.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder>
      carefullyChosenFragmentSubcomponentBuilderProvider;

  /**
   * Stored under CourseScreenFragment.class. This fragment and CourseScreenActivity both get a
   * CourseScreenPresenter over the course service, each its own instance.
   */
  private Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder>
      courseScreenFragmentSubcomponentBuilderProvider;

  /**
   * Stored under DiscoverFragment.class; the fragment gets a DiscoverPresenter over the discover
   * service.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>
      discoverFragmentSubcomponentBuilderProvider;

  /**
   * Stored under HelperFragment.class. HelperFragment's presenter is a CustomerServicePresenter
   * made with new, the same type CustomerServiceActivity and CustomerServiceHomeActivity receive.
   */
  private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder>
      helperFragmentSubcomponentBuilderProvider;

  /**
   * The PersonCenter contributor supplies the Mine fragment builder. The field name follows the
   * builder.
   *
   * Every builder provider from here to the end of the field list is read only through the
   * fragment maps. A new fragment type needs a field here plus a put in each map.
   *
   * Each Provider yields a builder that acts as the AndroidInjector.Factory for one fragment
   * class. These fields are not final and are read only when an activity is injected, so they must
   * be assigned before any subcomponent's inject runs.
   *
   * Each provider field below supplies the subcomponent builder for one fragment type. The
   * activity subcomponents read these fields only when they inject, not when they are constructed,
   * so the fields must be assigned before any activity is injected.
   *
   * Provider fields are not final and are read lazily, when a fragment map is built. Each must be
   * assigned before any activity subcomponent runs inject.
   *
   * One provider per injectable Fragment type. The activity subcomponents read these fields when
   * inject runs, not when they are built. Adding a Fragment type needs a field here and a
   * matching put in both getMapOfClassOfAndProviderOfFactoryOf methods.
   */
  private Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  /**
   * Stored under ServiceFragment.class; the fragment receives a ServicePresenter built with its
   * no-argument constructor, so no module takes part.
   */
  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder>
      serviceFragmentSubcomponentBuilderProvider;

  /**
   * Stored under VideoConsultationFragment.class; its VideoConsultationPresenter is likewise built
   * with new and needs no service.
   */
  private Provider<MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder>
      videoConsultationFragmentSubcomponentBuilderProvider;

  /**
   * Feeds the IIngredientsActivity key; the activity gets an IngredientsPresenter over the
   * discover service and the 25-entry fragment map.
   */
  private Provider<DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector.IIngredientsActivitySubcomponent.Builder>
      iIngredientsActivitySubcomponentBuilderProvider;

  /**
   * Feeds the IngredientsInfoActivity key, with the same presenter type and fragment map as
   * IIngredientsActivity.
   */
  private Provider<DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.Builder>
      ingredientsInfoActivitySubcomponentBuilderProvider;

  /**
   * Feeds the NewsMoreActivity key. That activity's NewsMorePresenter takes only the discover
   * service; unlike NewsFragment's presenter, nothing reads the news channel provider for it.
   */
  private Provider<DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent.Builder>
      newsMoreActivitySubcomponentBuilderProvider;

  /**
   * Feeds the VideoPlayerActivity key; its subcomponent builds a VideoPlayerPresenter over the
   * discover service.
   */
  private Provider<DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent.Builder>
      videoPlayerActivitySubcomponentBuilderProvider;

  /**
   * Feeds the WebLoadActivity key. WebLoadActivity is given a VideoPlayerPresenter, the same
   * presenter type as VideoPlayerActivity, so a change to that presenter reaches both screens.
   */
  private Provider<DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent.Builder>
      webLoadActivitySubcomponentBuilderProvider;

  /**
   * Feeds the AudioCourseActivity key. The audio and video course activities both get a
   * CoursePlayerPresenter over the cached course service.
   */
  private Provider<CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder>
      audioCourseActivitySubcomponentBuilderProvider;

  /**
   * Feeds the VideoCourseActivity key; its subcomponent mirrors the audio course one apart from
   * the activity type.
   */
  private Provider<CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.Builder>
      videoCourseActivitySubcomponentBuilderProvider;

  /**
   * Feeds the CourseScreenActivity key; the activity receives a CourseScreenPresenter rather than
   * the CoursePlayerPresenter most course screens get.
   */
  private Provider<CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder>
      courseScreenActivitySubcomponentBuilderProvider;

  /**
   * Feeds the CourseDetailActivity key; the detail activity receives a CoursePlayerPresenter and
   * reads its fragment providers through DaggerAppComponent.this.
   */
  private Provider<CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder>
      courseDetailActivitySubcomponentBuilderProvider;

  /**
   * Feeds the PayOrderActivity key. The order screen also gets a CoursePlayerPresenter, so four
   * course activities share that presenter type.
   */
  private Provider<CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.Builder>
      payOrderActivitySubcomponentBuilderProvider;

  /**
   * Stored under CommunityFocusFragment.class. The focus fragment is the only community fragment
   * with its own presenter type, CommunityFocusPresenter.
   */
  private Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder>
      communityFocusFragmentSubcomponentBuilderProvider;

  /**
   * Stored under CommunityPostFragment.class; the post fragment is given a
   * CommunityRecommendPresenter.
   */
  private Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder>
      communityPostFragmentSubcomponentBuilderProvider;

  /**
   * Stored under CourseLightFragment.class; the fragment receives a CoursePlayerPresenter over the
   * course service.
   */
  private Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder>
      courseLightFragmentSubcomponentBuilderProvider;

  /**
   * The contributor spells it Recommond and the builder spells it Recommend. The field takes the
   * builder's spelling.
   *
   * The class name spells it Recommond, while the subcomponent spells it Recommend. Both
   * spellings must be kept as they stand.
   */
  private Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder>
      communityRecommendFragmentSubcomponentBuilderProvider;

  /**
   * Feeds the SlowAreaActivity key; the activity gets a SlowAreaPresenter over the discover
   * service.
   */
  private Provider<DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent.Builder>
      slowAreaActivitySubcomponentBuilderProvider;

  /**
   * Stored under CourseCommentFragment.class; the comment fragment receives a
   * CoursePlayerPresenter like the other course detail fragments.
   */
  private Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder>
      courseCommentFragmentSubcomponentBuilderProvider;

  /**
   * Feeds the UserDemandActivity key; the activity gets a UserDemandPresenter over the discover
   * service.
   */
  private Provider<DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent.Builder>
      userDemandActivitySubcomponentBuilderProvider;

  /**
   * Feeds the PublishTrendsActivity key; its PublishTrendsPresenter is built over the group
   * service.
   */
  private Provider<GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.Builder>
      publishTrendsActivitySubcomponentBuilderProvider;

  /**
   * Feeds the MoreTopicsActivity key; the activity gets a CommunityRecommendPresenter, the same
   * type the recommend and post fragments use.
   */
  private Provider<GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent.Builder>
      moreTopicsActivitySubcomponentBuilderProvider;

  /**
   * Stored under CourseRelateFragment.class; this fragment also receives a CoursePlayerPresenter.
   */
  private Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder>
      courseRelateFragmentSubcomponentBuilderProvider;

  /**
   * Stored under CourseListFragment.class; the list fragment receives a CoursePlayerPresenter.
   */
  private Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder>
      courseListFragmentSubcomponentBuilderProvider;

  /**
   * Feeds the SpecialAreaActivity key; the activity gets a SpecialAreaPresenter and reads fragment
   * providers through DaggerAppComponent.this.
   */
  private Provider<DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector.SpecialAreaActivitySubcomponent.Builder>
      specialAreaActivitySubcomponentBuilderProvider;

  /**
   * Provider for the news channel service. Its name spells it "Channle", and that spelling must be
   * kept for any code that refers to the field.
   *
   * Only the news subcomponent reads this provider, to fill the news presenter's database field.
   * Every other fragment works without it.
   */
  private Provider<NewsChannelServ> provideNewsChannleServerProvider;

  /**
   * Supplies DiscoverApiService to HomePresenter. Whether every call returns the same service
   * object depends on how this provider was built.
   *
   * Read every time a discover presenter is created, so it must be assigned before any discovery
   * fragment is injected. Whether repeated get() calls return the same service depends on how this
   * provider was built.
   *
   * Read once per presenter built. Each WebLoadActivity or SpecialAreaActivity injection calls
   * get() on it again rather than keeping a value in the subcomponent.
   *
   * This is read each time a discover presenter is created, for both VideoPlayerActivity and
   * NewsMoreActivity.
   *
   * Read by both activity subcomponents when they build a presenter. Each injection calls get()
   * once.
   *
   * Shared by both activity subcomponents. Each presenter they build takes its service from this
   * provider.
   *
   * Shared by both activity subcomponents to construct their presenters.
   *
   * Shared source of the service passed to CookPresenter and IngredientsPresenter. Each presenter
   * calls get() once when it is built, so whether both presenters see the same service depends on
   * how this provider is scoped.
   *
   * Read by getNpHomePresenter on every NpWrapActivity injection. Only that path uses it.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

  /**
   * Despite the shared prefix, this and the next three fields each provide a different service:
   * course, group, live and store. Tell them apart by the declared Provider type, not by the
   * numeric suffix.
   *
   * Despite the "Discover" name, this holds the CourseApiService provider. It is used by every
   * course fragment presenter below.
   *
   * Supplies CourseApiService to CoursePlayerPresenter when PayOrderActivity is injected.
   *
   * Shared by both course activity subcomponents. Each presenter takes one value from this
   * provider when it is built.
   *
   * Supplies the CourseApiService passed to every CoursePlayerPresenter built by the subcomponents
   * below.
   */
  private Provider<CourseApiService> provideDiscoverApiServiceProvider2;

  /**
   * Despite the "Discover" name, this holds the GroupApiService provider. It is shared by the
   * group home and all community presenters.
   *
   * Supplies GroupApiService to PublishTrendsPresenter when PublishTrendsActivity is injected.
   */
  private Provider<GroupApiService> provideDiscoverApiServiceProvider3;

  /**
   * LiveApiService provider, read only by the LiveActivity subcomponent. initialize wraps the live
   * module's factory in DoubleCheck, so every LiveActivity injected by one component sees the same
   * service object.
   */
  private Provider<LiveApiService> provideDiscoverApiServiceProvider4;

  /**
   * Store API service provider. It is the fifth in the shared-prefix series.
   *
   * Despite the "Discover" name, this holds the StoreApiService provider. Both store fragments
   * draw from it.
   */
  private Provider<StoreApiService> provideDiscoverApiServiceProvider5;

  /**
   * Feeds the AudienceQuestionListActivity key. This is the first of eleven activities whose
   * subcomponents take their fragment injector from the 31-entry map instead of a 25-entry map of
   * their own.
   */
  private Provider<CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector.AudienceQuestionListActivitySubcomponent.Builder>
      audienceQuestionListActivitySubcomponentBuilderProvider;
  /**
   * Feeds the ChatRoomActivity key. Besides a ChatRoomPresenter over the course service, that
   * subcomponent also sets the activity's LoginServ field.
   */
  private Provider<CourseAllActivityModule_ContributeChatRoomActivityInjector.ChatRoomActivitySubcomponent.Builder>
      chatRoomActivitySubcomponentBuilderProvider;
  /**
   * Feeds the CollegeHomeActivity key; the activity gets a CollegeHomePresenter over the course
   * service.
   */
  private Provider<CourseAllActivityModule_ContributeCollegeHomeActivityInjector.CollegeHomeActivitySubcomponent.Builder>
      collegeHomeActivitySubcomponentBuilderProvider;
  /**
   * Feeds the LiveDetailActivity key. Like the chat room activity, it receives both a presenter
   * and the cached LoginServ.
   */
  private Provider<CourseAllActivityModule_ContributeLiveDetailActivityInjector.LiveDetailActivitySubcomponent.Builder>
      liveDetailActivitySubcomponentBuilderProvider;
  /**
   * Feeds the LiveReviewActivity key; the activity gets a LiveReviewPresenter and, unlike live
   * detail, no LoginServ.
   */
  private Provider<CourseAllActivityModule_ContributeLiveReviewActivityInjector.LiveReviewActivitySubcomponent.Builder>
      liveReviewActivitySubcomponentBuilderProvider;
  /**
   * Feeds the PutOrAnswerQuestionActivity key; its subcomponent sets a
   * PutOrAnswerQuestionListPresenter and the LoginServ field.
   */
  private Provider<CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector.PutOrAnswerQuestionActivitySubcomponent.Builder>
      putOrAnswerQuestionActivitySubcomponentBuilderProvider;
  /**
   * Feeds the TeacherQuestionListActivity key; the teacher list receives a QuestionListPresenter,
   * while the audience list gets AudienceQuestionListPresenter.
   */
  private Provider<CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector.TeacherQuestionListActivitySubcomponent.Builder>
      teacherQuestionListActivitySubcomponentBuilderProvider;
  /**
   * Feeds the CounsellingServiceActivity key; the activity gets a CounsellingServicePresenter over
   * the ChatApiService.
   */
  private Provider<ChatAllActivityModule_ContributeCounsellingActivityInjector.CounsellingServiceActivitySubcomponent.Builder>
      counsellingServiceActivitySubcomponentBuilderProvider;
  /**
   * Feeds the CounsellingHistoryActivity key. The history activity receives the same
   * CounsellingServicePresenter type as the service activity.
   */
  private Provider<ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector.CounsellingHistoryActivitySubcomponent.Builder>
      counsellingHistoryActivitySubcomponentBuilderProvider;
  /**
   * Feeds the PlatformServiceActivity key; its presenter is a PlatformServicePresenter built with
   * new and no service.
   */
  private Provider<ChatAllActivityModule_ContributePlatformServiceActivityInjector.PlatformServiceActivitySubcomponent.Builder>
      platformServiceActivitySubcomponentBuilderProvider;
  /**
   * Feeds the CustomerServiceActivity key; the activity gets a CustomerServicePresenter built with
   * new and uses the 31-entry fragment map.
   */
  private Provider<MainAllActivityModule_ContributeCustomerServiceActivityInjector.CustomerServiceActivitySubcomponent.Builder>
      customerServiceActivitySubcomponentBuilderProvider;
  /**
   * Stored only in the 31-entry map, under ChatRoomFragment.class. The fragment gets a
   * ChatRoomPresenter and the cached LoginServ, matching what ChatRoomActivity receives.
   */
  private Provider<CourseAllFragmentModule_ContributeChatRoomFragmentInjector.ChatRoomFragmentSubcomponent.Builder>
      chatRoomFragmentSubcomponentBuilderProvider;
  /**
   * Stored only in the 31-entry map, under EncyclopediaFragment.class; the fragment receives a
   * CollegeHomePresenter.
   */
  private Provider<CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector.EncyclopediaFragmentSubcomponent.Builder>
      encyclopediaFragmentSubcomponentBuilderProvider;
  /**
   * Stored only in the 31-entry map, under ExpertCourseFragment.class; it also receives a
   * CollegeHomePresenter.
   */
  private Provider<CourseAllFragmentModule_ContributeExpertCourseFragmentInjector.ExpertCourseFragmentSubcomponent.Builder>
      expertCourseFragmentSubcomponentBuilderProvider;
  /**
   * Stored only in the 31-entry map, under CounsellingChatFragment.class; the fragment gets a
   * CounsellingServicePresenter over the ChatApiService.
   */
  private Provider<ChatAllFragmentModule_ContributeCounsellingFragmentInjector.CounsellingChatFragmentSubcomponent.Builder>
      counsellingChatFragmentSubcomponentBuilderProvider;
  /**
   * Stored only in the 31-entry map, under CounsellingHistoryFragment.class; same presenter type
   * as the counselling chat fragment.
   */
  private Provider<ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector.CounsellingHistoryFragmentSubcomponent.Builder>
      counsellingHistoryFragmentSubcomponentBuilderProvider;
  /**
   * Stored only in the 31-entry map, under NpHomeFragment.class; the fragment receives an
   * NpHomePresenter over the discover service.
   */
  private Provider<DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector.NpHomeFragmentSubcomponent.Builder>
      npHomeFragmentSubcomponentBuilderProvider;

  /**
   * Cached LoginServ, built from the course module. ChatRoomActivity, LiveDetailActivity,
   * PutOrAnswerQuestionActivity and ChatRoomFragment each receive it in addition to their
   * presenter.
   */
  private Provider<LoginServ> provideLoginServerProvider;

  /**
   * Cached ChatApiService from the chat module. The counselling service and history activities and
   * the counselling chat and history fragments build their presenters from it.
   */
  private Provider<ChatApiService> provideChatApiServiceProvider;

  /**
   * Reached only from Builder.build(), which has already made every module field non-null or
   * thrown, so initialize can read the builder's modules without checks.
   */
  private DaggerAppComponent(Builder builder) {
    // All provider fields are assigned here; maps, subcomponents and presenters are built only
    // later, when something is injected.
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call. Builder's own constructor is private, so this is the
   * only way code outside can start one.
   */
  public static Builder builder() {
    // No state is shared between builders; two builders can be configured with different modules
    // and produce independent components.
    return new Builder();
  }

  /**
   * Maps each Activity class to the provider of its injector builder. The size hint of 37 matches
   * the puts below: 5 main-module activities, 14 discovery, 12 course, 2 group, 1 live and 3
   * chat. Fragment
   * builder providers are not keyed here, so only these activities can be dispatched through this
   * map.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // Builds a new map on every call, which happens once per inject(MainApplication). The raw
    // (Provider) casts are needed because a Provider of one concrete builder type is not, under
    // Java generics, a Provider of AndroidInjector.Factory<? extends Activity>. Each builder
    // extends its subcomponent's Builder, which is such a factory, so the values work at runtime
    // even though the compiler cannot check them.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends
        Activity>>>newMapBuilder(37)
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
        .put(AudienceQuestionListActivity.class, (Provider) audienceQuestionListActivitySubcomponentBuilderProvider)
        .put(ChatRoomActivity.class, (Provider) chatRoomActivitySubcomponentBuilderProvider)
        .put(CollegeHomeActivity.class, (Provider) collegeHomeActivitySubcomponentBuilderProvider)
        .put(LiveDetailActivity.class, (Provider) liveDetailActivitySubcomponentBuilderProvider)
        .put(LiveReviewActivity.class, (Provider) liveReviewActivitySubcomponentBuilderProvider)
        .put(PutOrAnswerQuestionActivity.class, (Provider) putOrAnswerQuestionActivitySubcomponentBuilderProvider)
        .put(TeacherQuestionListActivity.class, (Provider) teacherQuestionListActivitySubcomponentBuilderProvider)
        .put(CounsellingServiceActivity.class, (Provider) counsellingServiceActivitySubcomponentBuilderProvider)
        .put(CounsellingHistoryActivity.class, (Provider) counsellingHistoryActivitySubcomponentBuilderProvider)
        .put(PlatformServiceActivity.class, (Provider) platformServiceActivitySubcomponentBuilderProvider)
        .put(CustomerServiceActivity.class, (Provider) customerServiceActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a new DispatchingAndroidInjector. To inject an activity it looks up
   * the activity's runtime class, gets a fresh builder from that entry's provider, seeds and
   * builds a subcomponent and calls its inject. A class that is not a key makes inject throw
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    // The explicit <Activity> type argument fixes the injector's type, which the raw-cast map
    // values alone would not convey.
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Fragment map of the activities whose injectors come from the course, chat and customer-service
   * contributors added after the maps above: the same 25 fragments plus the course, chat and
   * NpHome fragments those activities host.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    // Eleven activity subcomponents call this outer method instead of holding a map of their own:
    // the seven course ones from AudienceQuestionList to TeacherQuestionList, the three chat ones
    // and CustomerServiceActivity. Each call still builds a new map. The size hint 31 is the 25
    // shared fragment types plus the six put last.
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends
        Fragment>>>newMapBuilder(31)
        .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
        .put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider)
        .put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider)
        .put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider)
        .put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider)
        .put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
        .put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider)
        .put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider)
        .put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider)
        .put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider)
        .put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider)
        .put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider)
        .put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
        .put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider)
        .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
        .put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
        .put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider)
        .put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider)
        .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
        .put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
        .put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider)
        .put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider)
        .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
        .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
        .put(ChatRoomFragment.class, (Provider) chatRoomFragmentSubcomponentBuilderProvider)
        .put(EncyclopediaFragment.class, (Provider) encyclopediaFragmentSubcomponentBuilderProvider)
        .put(ExpertCourseFragment.class, (Provider) expertCourseFragmentSubcomponentBuilderProvider)
        .put(CounsellingChatFragment.class, (Provider) counsellingChatFragmentSubcomponentBuilderProvider)
        .put(CounsellingHistoryFragment.class, (Provider) counsellingHistoryFragmentSubcomponentBuilderProvider)
        .put(NpHomeFragment.class, (Provider) npHomeFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Assigns every provider field before the constructor returns. The builder providers are
   * anonymous classes that only call a constructor, so their order among themselves does not
   * matter. The DoubleCheck providers read module fields from builder, all seven of which build()
   * has already made non-null.
   */
  private void initialize(final Builder builder) {

    // get() does not cache: every call returns a new HomePageActivitySubcomponentBuilder. That
    // matters because a builder holds the seed of one activity, and sharing one would let a second
    // seed overwrite the first.
    this.homePageActivitySubcomponentBuilderProvider = new Provider<MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder>() {
      // The anonymous Provider is an inner object of this component, so the builder it creates can
      // reach this component's provider fields too.
      @Override
      public MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder get() {
        // Nothing here runs until the dispatching injector meets a HomePageActivity; assigning the
        // provider costs only this small anonymous object.
        return new HomePageActivitySubcomponentBuilder();
      }
    };

    // Same non-caching pattern for CustomerServiceHomeActivity; every dispatch of that activity
    // starts from a new builder.
    this.customerServiceHomeActivitySubcomponentBuilderProvider = new Provider<MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder>() {
      @Override
      public MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder get() {
        // Constructs the builder with no arguments; the builder's only state is the seed it
        // receives later through seedInstance.
        return new CustomerServiceHomeActivitySubcomponentBuilder();
      }
    };

    // Provider for the ad page's builder. The subcomponent behind it sets only a fragment
    // injector, so this entry adds no service dependency.
    this.adPageActivitySubcomponentBuilderProvider = new Provider<MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder>() {
      @Override
      public MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder get() {
        return new AdPageActivitySubcomponentBuilder();
      }
    };

    // Provider for NpWrapActivity's builder; the subcomponent built from it reads the discover
    // service provider only when inject runs, not when the builder is created.
    this.npWrapActivitySubcomponentBuilderProvider = new Provider<MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.Builder>() {
      @Override
      public MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.Builder get() {
        return new NpWrapActivitySubcomponentBuilder();
      }
    };

    // Provider for IIngredientsActivity's builder. Creating the builder reads no component fields;
    // those are read in the subcomponent's inject.
    this.iIngredientsActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector.IIngredientsActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector.IIngredientsActivitySubcomponent.Builder get() {
        return new IIngredientsActivitySubcomponentBuilder();
      }
    };

    // Provider for CookingMoreActivity's builder; each get() call costs one small object
    // allocation.
    this.cookingMoreActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector.CookingMoreActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector.CookingMoreActivitySubcomponent.Builder get() {
        return new CookingMoreActivitySubcomponentBuilder();
      }
    };

    // Provider for IngredientsInfoActivity's builder, stored under IngredientsInfoActivity.class
    // in the activity map.
    this.ingredientsInfoActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.Builder get() {
        return new IngredientsInfoActivitySubcomponentBuilder();
      }
    };

    // Provider for CookingInfoActivity's builder, keyed under CookingInfoActivity.class in the
    // activity map.
    this.cookingInfoActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder get() {
        return new CookingInfoActivitySubcomponentBuilder();
      }
    };

    // Provider for CookingActivity's builder. The declared return type is the subcomponent's
    // abstract Builder, which CookingActivitySubcomponentBuilder extends.
    this.cookingActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder get() {
        return new CookingActivitySubcomponentBuilder();
      }
    };

    // Provider for MoreNutritionsActivity's builder; like the cooking one, its subcomponent names
    // outer fields through DaggerAppComponent.this.
    this.moreNutritionsActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent.Builder get() {
        return new MoreNutritionsActivitySubcomponentBuilder();
      }
    };

    // Provider for HomeWrapActivity's builder; its subcomponent installs an NpHomePresenter.
    this.homeWrapActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent.Builder get() {
        return new HomeWrapActivitySubcomponentBuilder();
      }
    };

    // Provider for CommentInfoActivity's builder, which is the only builder here with its own
    // comment on build().
    this.commentInfoActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.Builder get() {
        return new CommentInfoActivitySubcomponentBuilder();
      }
    };

    // Provider for NewsMoreActivity's builder; the subcomponent declares its presenter method
    // before its map method, which has no effect on behaviour.
    this.newsMoreActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent.Builder get() {
        return new NewsMoreActivitySubcomponentBuilder();
      }
    };

    // Provider for VideoPlayerActivity's builder; each VideoPlayerActivity injection creates one
    // builder, one subcomponent, one map and one presenter.
    this.videoPlayerActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent.Builder get() {
        return new VideoPlayerActivitySubcomponentBuilder();
      }
    };

    // Provider for SlowAreaActivity's builder; that builder declares seedInstance before build, an
    // order with no effect.
    this.slowAreaActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent.Builder get() {
        return new SlowAreaActivitySubcomponentBuilder();
      }
    };

    // Provider for UserDemandActivity's builder, keyed under UserDemandActivity.class.
    this.userDemandActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent.Builder get() {
        return new UserDemandActivitySubcomponentBuilder();
      }
    };

    // Provider for SpecialAreaActivity's builder, keyed under SpecialAreaActivity.class.
    this.specialAreaActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector.SpecialAreaActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector.SpecialAreaActivitySubcomponent.Builder get() {
        return new SpecialAreaActivitySubcomponentBuilder();
      }
    };

    // Provider for WebLoadActivity's builder; the subcomponent behind it installs a
    // VideoPlayerPresenter.
    this.webLoadActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent.Builder>() {
      @Override
      public DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent.Builder get() {
        return new WebLoadActivitySubcomponentBuilder();
      }
    };

    // Provider for AudioCourseActivity's builder; the first of the course activity entries
    // assigned here.
    this.audioCourseActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder>() {
      @Override
      public CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder get() {
        return new AudioCourseActivitySubcomponentBuilder();
      }
    };

    // Provider for VideoCourseActivity's builder, keyed under VideoCourseActivity.class.
    this.videoCourseActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.Builder>() {
      @Override
      public CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.Builder get() {
        return new VideoCourseActivitySubcomponentBuilder();
      }
    };

    // Provider for CourseScreenActivity's builder; its subcomponent uses the
    // CourseScreenPresenter.
    this.courseScreenActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder>() {
      @Override
      public CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder get() {
        return new CourseScreenActivitySubcomponentBuilder();
      }
    };

    // Provider for CourseDetailActivity's builder, keyed under CourseDetailActivity.class.
    this.courseDetailActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder>() {
      @Override
      public CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder get() {
        return new CourseDetailActivitySubcomponentBuilder();
      }
    };

    // Provider for PayOrderActivity's builder, keyed under PayOrderActivity.class.
    this.payOrderActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.Builder>() {
      @Override
      public CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.Builder get() {
        return new PayOrderActivitySubcomponentBuilder();
      }
    };

    // Provider for PublishTrendsActivity's builder; its subcomponent reads the group service.
    this.publishTrendsActivitySubcomponentBuilderProvider = new Provider<GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.Builder>() {
      @Override
      public GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.Builder get() {
        return new PublishTrendsActivitySubcomponentBuilder();
      }
    };

    // Provider for MoreTopicsActivity's builder; its subcomponent reads the group service as well.
    this.moreTopicsActivitySubcomponentBuilderProvider = new Provider<GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent.Builder>() {
      @Override
      public GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent.Builder get() {
        return new MoreTopicsActivitySubcomponentBuilder();
      }
    };

    // Provider for LiveActivity's builder, the only path to the LiveApiService provider.
    this.liveActivitySubcomponentBuilderProvider = new Provider<LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.Builder>() {
      @Override
      public LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.Builder get() {
        return new LiveActivitySubcomponentBuilder();
      }
    };

    // First of the fragment builder providers. These are values in the fragment maps rather than
    // the activity map, so they are only reached after an activity has been given a fragment
    // injector.
    this.mineFragmentSubcomponentBuilderProvider = new Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder>() {
      @Override
      public MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder get() {
        // Each MineFragment dispatch gets a new MineFragmentSubcomponentBuilder, whose
        // subcomponent installs a PersonPresenter made with new.
        return new MineFragmentSubcomponentBuilder();
      }
    };

    // Provider for HelperFragment's builder; every get() returns a new one.
    this.helperFragmentSubcomponentBuilderProvider = new Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder>() {
      @Override
      public MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder get() {
        return new HelperFragmentSubcomponentBuilder();
      }
    };

    // Provider for VideoConsultationFragment's builder; the presenter it leads to needs no
    // service.
    this.videoConsultationFragmentSubcomponentBuilderProvider = new Provider<MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder>() {
      @Override
      public MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder get() {
        return new VideoConsultationFragmentSubcomponentBuilder();
      }
    };

    // Provider for ServiceFragment's builder; the presenter it leads to is a ServicePresenter made
    // with new.
    this.serviceFragmentSubcomponentBuilderProvider = new Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder>() {
      @Override
      public MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder get() {
        return new ServiceFragmentSubcomponentBuilder();
      }
    };

    // Provider for CarefullyChosenFragment's builder; its subcomponent reads the discover service.
    this.carefullyChosenFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder get() {
        return new CarefullyChosenFragmentSubcomponentBuilder();
      }
    };

    // Provider for NewsFragment's builder; its subcomponent reads both the discover service and
    // the news channel provider.
    this.newsFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder get() {
        return new NewsFragmentSubcomponentBuilder();
      }
    };

    // Provider for DiscoverFragment's builder, keyed under DiscoverFragment.class in every
    // fragment map.
    this.discoverFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder get() {
        return new DiscoverFragmentSubcomponentBuilder();
      }
    };

    // Declared with the builder type nested in the IIngredients fragment contributor, yet it
    // returns the CookingFragment builder and is keyed under CookingFragment.class. The anonymous
    // class's type and its return value must stay in step with the field's declared type.
    this.cookingFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder get() {
        return new CookingFragmentSubcomponentBuilder();
      }
    };

    // The mirror case: this provider's type is nested in the cooking fragment contributor, but it
    // builds the IIngredientsFragment subcomponent, which installs an IngredientsPresenter.
    this.iIngredientsFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder get() {
        return new IIngredientsFragmentSubcomponentBuilder();
      }
    };

    // Provider for IngredientsDiffFragment's builder, whose type is nested in the ShopGrain
    // fragment contributor; the subcomponent installs an IngredientsPresenter.
    this.ingredientsDiffFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder get() {
        return new IngredientsDiffFragmentSubcomponentBuilder();
      }
    };

    // Provider for CookingClassifyFragment's builder; its subcomponent installs a CookPresenter.
    this.cookingClassifyFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder get() {
        return new CookingClassifyFragmentSubcomponentBuilder();
      }
    };

    // Provider for SanJianSanJianFragment's builder; its subcomponent installs an SJSJPresenter.
    this.sanJianSanJianFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder get() {
        return new SanJianSanJianFragmentSubcomponentBuilder();
      }
    };

    // Provider for PlatformTipsFragment's builder; its subcomponent installs an
    // IPlatformTipsPresenter.
    this.platformTipsFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder get() {
        return new PlatformTipsFragmentSubcomponentBuilder();
      }
    };

    // Provider for HomeFragment's builder; its subcomponent installs a HomePresenter.
    this.homeFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>() {
      @Override
      public DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder get() {
        return new HomeFragmentSubcomponentBuilder();
      }
    };

    // Provider for CourseScreenFragment's builder, the first of the course fragment entries.
    this.courseScreenFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder>() {
      @Override
      public CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder get() {
        return new CourseScreenFragmentSubcomponentBuilder();
      }
    };

    // Provider for CourseListFragment's builder; the course list, light, comment and relate
    // fragments all end up with a CoursePlayerPresenter.
    this.courseListFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder>() {
      @Override
      public CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder get() {
        return new CourseListFragmentSubcomponentBuilder();
      }
    };

    // Provider for CourseLightFragment's builder, keyed under CourseLightFragment.class.
    this.courseLightFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder>() {
      @Override
      public CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder get() {
        return new CourseLightFragmentSubcomponentBuilder();
      }
    };

    // Provider for CourseCommentFragment's builder, keyed under CourseCommentFragment.class.
    this.courseCommentFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder>() {
      @Override
      public CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder get() {
        return new CourseCommentFragmentSubcomponentBuilder();
      }
    };

    // Provider for CourseRelateFragment's builder, keyed under CourseRelateFragment.class.
    this.courseRelateFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder>() {
      @Override
      public CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder get() {
        return new CourseRelateFragmentSubcomponentBuilder();
      }
    };

    // Provider for GroupHomeFragment's builder; the group fragments that follow all read the group
    // service.
    this.groupHomeFragmentSubcomponentBuilderProvider = new Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder>() {
      @Override
      public GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder get() {
        return new GroupHomeFragmentSubcomponentBuilder();
      }
    };

    // Provider for CommunityRecommendFragment's builder; the only fragment subcomponent that also
    // reads baseGlobalModule.
    this.communityRecommendFragmentSubcomponentBuilderProvider = new Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder>() {
      @Override
      public GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder get() {
        return new CommunityRecommendFragmentSubcomponentBuilder();
      }
    };

    // Provider for CommunityFocusFragment's builder, keyed under CommunityFocusFragment.class.
    this.communityFocusFragmentSubcomponentBuilderProvider = new Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder>() {
      @Override
      public GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder get() {
        return new CommunityFocusFragmentSubcomponentBuilder();
      }
    };

    // Provider for CommunityPostFragment's builder, keyed under CommunityPostFragment.class.
    this.communityPostFragmentSubcomponentBuilderProvider = new Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder>() {
      @Override
      public GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder get() {
        return new CommunityPostFragmentSubcomponentBuilder();
      }
    };

    // Provider for StoreHomeFragment's builder; the store fragments read the StoreApiService
    // provider assigned further down.
    this.storeHomeFragmentSubcomponentBuilderProvider = new Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder>() {
      @Override
      public StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder get() {
        return new StoreHomeFragmentSubcomponentBuilder();
      }
    };

    // Provider for StoreSortFragment's builder, the last of the 25 fragment types that every
    // fragment map lists.
    this.storeSortFragmentSubcomponentBuilderProvider = new Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder>() {
      @Override
      public StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder get() {
        return new StoreSortFragmentSubcomponentBuilder();
      }
    };

    // DoubleCheck memoizes: the first get() asks the discover module's factory for a
    // DiscoverApiService, and every later get() on this component returns that same object. Every
    // discovery presenter, in activities and fragments alike, therefore talks through one service
    // instance per component.
    this.provideDiscoverApiServiceProvider = DoubleCheck.provider(DiscoverGlobalModule_ProvideDiscoverApiServiceFactory.create(builder.discoverGlobalModule));

    // The course service is cached the same way. Course activities and fragments, including the
    // question, live and college screens, build their presenters from it.
    this.provideDiscoverApiServiceProvider2 = DoubleCheck.provider(CourseModule_ProvideDiscoverApiServiceFactory.create(builder.courseModule));

    // Group service, cached; read by the group home fragment, all three community fragments,
    // PublishTrendsActivity and MoreTopicsActivity.
    this.provideDiscoverApiServiceProvider3 = DoubleCheck.provider(GroupModule_ProvideDiscoverApiServiceFactory.create(builder.groupModule));

    // Live service, cached; read only when a LiveActivity is injected, so the live module's
    // factory may never run at all.
    this.provideDiscoverApiServiceProvider4 = DoubleCheck.provider(LiveModule_ProvideDiscoverApiServiceFactory.create(builder.liveModule));

    // Reads the same discoverGlobalModule as the discover service above, so both services come
    // from one module instance. Only the news fragment's presenter reads this provider.
    this.provideNewsChannleServerProvider = DoubleCheck.provider(DiscoverGlobalModule_ProvideNewsChannleServerFactory.create(builder.discoverGlobalModule));
    // build() guarantees this is non-null, so the Gson call in the community recommend
    // subcomponent never receives a null module.
    this.baseGlobalModule = builder.baseGlobalModule;

    // Store service, cached; assigned after baseGlobalModule, but nothing reads any of these
    // fields until an injection runs, so the order within initialize has no effect.
    this.provideDiscoverApiServiceProvider5 = DoubleCheck.provider(StoreModule_ProvideDiscoverApiServiceFactory.create(builder.storeModule));
    // Start of the providers for the later course, chat and customer-service activities; each,
    // like those above, returns a new builder per get().
    this.audienceQuestionListActivitySubcomponentBuilderProvider =
        new Provider<CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector.AudienceQuestionListActivitySubcomponent.Builder>() {
          // Anonymous Provider for AudienceQuestionListActivity's builder.
          @Override
          public CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector.AudienceQuestionListActivitySubcomponent.Builder get() {
            // A new builder per dispatch keeps one audience list activity's seed away from
            // another's.
            return new AudienceQuestionListActivitySubcomponentBuilder();
          }
        };
    // Provider for ChatRoomActivity's builder; the subcomponent it leads to also sets a LoginServ.
    this.chatRoomActivitySubcomponentBuilderProvider =
        new Provider<CourseAllActivityModule_ContributeChatRoomActivityInjector.ChatRoomActivitySubcomponent.Builder>() {
          @Override
          public CourseAllActivityModule_ContributeChatRoomActivityInjector.ChatRoomActivitySubcomponent.Builder get() {
            // Construction reads no component fields; the LoginServ provider is read only when
            // inject runs.
            return new ChatRoomActivitySubcomponentBuilder();
          }
        };
    // Provider for CollegeHomeActivity's builder.
    this.collegeHomeActivitySubcomponentBuilderProvider =
        new Provider<CourseAllActivityModule_ContributeCollegeHomeActivityInjector.CollegeHomeActivitySubcomponent.Builder>() {
          @Override
          public CourseAllActivityModule_ContributeCollegeHomeActivityInjector.CollegeHomeActivitySubcomponent.Builder get() {
            return new CollegeHomeActivitySubcomponentBuilder();
          }
        };
    // Provider for LiveDetailActivity's builder; that subcomponent also sets a LoginServ.
    this.liveDetailActivitySubcomponentBuilderProvider =
        new Provider<CourseAllActivityModule_ContributeLiveDetailActivityInjector.LiveDetailActivitySubcomponent.Builder>() {
          @Override
          public CourseAllActivityModule_ContributeLiveDetailActivityInjector.LiveDetailActivitySubcomponent.Builder get() {
            return new LiveDetailActivitySubcomponentBuilder();
          }
        };
    // Provider for LiveReviewActivity's builder.
    this.liveReviewActivitySubcomponentBuilderProvider =
        new Provider<CourseAllActivityModule_ContributeLiveReviewActivityInjector.LiveReviewActivitySubcomponent.Builder>() {
          @Override
          public CourseAllActivityModule_ContributeLiveReviewActivityInjector.LiveReviewActivitySubcomponent.Builder get() {
            return new LiveReviewActivitySubcomponentBuilder();
          }
        };
    // Provider for PutOrAnswerQuestionActivity's builder; that subcomponent also sets a LoginServ.
    this.putOrAnswerQuestionActivitySubcomponentBuilderProvider =
        new Provider<CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector.PutOrAnswerQuestionActivitySubcomponent.Builder>() {
          @Override
          public CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector.PutOrAnswerQuestionActivitySubcomponent.Builder get() {
            return new PutOrAnswerQuestionActivitySubcomponentBuilder();
          }
        };
    // Provider for TeacherQuestionListActivity's builder.
    this.teacherQuestionListActivitySubcomponentBuilderProvider =
        new Provider<CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector.TeacherQuestionListActivitySubcomponent.Builder>() {
          @Override
          public CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector.TeacherQuestionListActivitySubcomponent.Builder get() {
            return new TeacherQuestionListActivitySubcomponentBuilder();
          }
        };
    // Provider for CounsellingServiceActivity's builder, whose type comes from the counselling
    // activity contributor.
    this.counsellingServiceActivitySubcomponentBuilderProvider =
        new Provider<ChatAllActivityModule_ContributeCounsellingActivityInjector.CounsellingServiceActivitySubcomponent.Builder>() {
          @Override
          public ChatAllActivityModule_ContributeCounsellingActivityInjector.CounsellingServiceActivitySubcomponent.Builder get() {
            return new CounsellingServiceActivitySubcomponentBuilder();
          }
        };
    // Provider for CounsellingHistoryActivity's builder.
    this.counsellingHistoryActivitySubcomponentBuilderProvider =
        new Provider<ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector.CounsellingHistoryActivitySubcomponent.Builder>() {
          @Override
          public ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector.CounsellingHistoryActivitySubcomponent.Builder get() {
            return new CounsellingHistoryActivitySubcomponentBuilder();
          }
        };
    // Provider for PlatformServiceActivity's builder.
    this.platformServiceActivitySubcomponentBuilderProvider =
        new Provider<ChatAllActivityModule_ContributePlatformServiceActivityInjector.PlatformServiceActivitySubcomponent.Builder>() {
          @Override
          public ChatAllActivityModule_ContributePlatformServiceActivityInjector.PlatformServiceActivitySubcomponent.Builder get() {
            return new PlatformServiceActivitySubcomponentBuilder();
          }
        };
    // Provider for CustomerServiceActivity's builder, the only main-module activity that uses the
    // 31-entry fragment map.
    this.customerServiceActivitySubcomponentBuilderProvider =
        new Provider<MainAllActivityModule_ContributeCustomerServiceActivityInjector.CustomerServiceActivitySubcomponent.Builder>() {
          @Override
          public MainAllActivityModule_ContributeCustomerServiceActivityInjector.CustomerServiceActivitySubcomponent.Builder get() {
            return new CustomerServiceActivitySubcomponentBuilder();
          }
        };
    // Provider for ChatRoomFragment's builder; it is keyed only in the 31-entry map.
    this.chatRoomFragmentSubcomponentBuilderProvider =
        new Provider<CourseAllFragmentModule_ContributeChatRoomFragmentInjector.ChatRoomFragmentSubcomponent.Builder>() {
          @Override
          public CourseAllFragmentModule_ContributeChatRoomFragmentInjector.ChatRoomFragmentSubcomponent.Builder get() {
            return new ChatRoomFragmentSubcomponentBuilder();
          }
        };
    // Provider for EncyclopediaFragment's builder; keyed only in the 31-entry map.
    this.encyclopediaFragmentSubcomponentBuilderProvider =
        new Provider<CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector.EncyclopediaFragmentSubcomponent.Builder>() {
          @Override
          public CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector.EncyclopediaFragmentSubcomponent.Builder get() {
            return new EncyclopediaFragmentSubcomponentBuilder();
          }
        };
    // Provider for ExpertCourseFragment's builder; keyed only in the 31-entry map.
    this.expertCourseFragmentSubcomponentBuilderProvider =
        new Provider<CourseAllFragmentModule_ContributeExpertCourseFragmentInjector.ExpertCourseFragmentSubcomponent.Builder>() {
          @Override
          public CourseAllFragmentModule_ContributeExpertCourseFragmentInjector.ExpertCourseFragmentSubcomponent.Builder get() {
            return new ExpertCourseFragmentSubcomponentBuilder();
          }
        };
    // Provider for CounsellingChatFragment's builder; keyed only in the 31-entry map.
    this.counsellingChatFragmentSubcomponentBuilderProvider =
        new Provider<ChatAllFragmentModule_ContributeCounsellingFragmentInjector.CounsellingChatFragmentSubcomponent.Builder>() {
          @Override
          public ChatAllFragmentModule_ContributeCounsellingFragmentInjector.CounsellingChatFragmentSubcomponent.Builder get() {
            return new CounsellingChatFragmentSubcomponentBuilder();
          }
        };
    // Provider for CounsellingHistoryFragment's builder; keyed only in the 31-entry map.
    this.counsellingHistoryFragmentSubcomponentBuilderProvider =
        new Provider<ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector.CounsellingHistoryFragmentSubcomponent.Builder>() {
          @Override
          public ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector.CounsellingHistoryFragmentSubcomponent.Builder get() {
            return new CounsellingHistoryFragmentSubcomponentBuilder();
          }
        };
    // Provider for NpHomeFragment's builder; keyed only in the 31-entry map.
    this.npHomeFragmentSubcomponentBuilderProvider =
        new Provider<DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector.NpHomeFragmentSubcomponent.Builder>() {
          @Override
          public DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector.NpHomeFragmentSubcomponent.Builder get() {
            return new NpHomeFragmentSubcomponentBuilder();
          }
        };
    // LoginServ comes from the course module rather than a separate module. Being cached, one
    // instance is shared by the chat room activity and fragment and the live detail and question
    // activities.
    this.provideLoginServerProvider =
        DoubleCheck.provider(CourseModule_ProvideLoginServerFactory.create(builder.courseModule));
    // ChatApiService comes from the chat module; cached, so all four counselling injections share
    // one service per component.
    this.provideChatApiServiceProvider =
        DoubleCheck.provider(ChatModule_ProvideChatApiServiceFactory.create(builder.chatModule));
  }

  /**
   * The application's mDispatchingAndroidInjector field is set only by this call, so activity
   * dispatch through the application depends on it having run.
   */
  @Override
  public void inject(MainApplication mainApplication) {
    // Delegates so that the private helper can return the instance, the same shape every
    // subcomponent here uses.
    injectMainApplication(mainApplication);
  }

  /**
   * Builds the activity map and its dispatching injector once per call and stores the injector in
   * the application. Calling inject twice would replace the stored injector with an equivalent new
   * one.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    // The member injector writes the application's field directly; this component keeps no
    // reference to the injector it hands over.
    MainApplication_MembersInjector.injectMDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    // The return value is ignored by inject; it exists only for chaining.
    return instance;
  }

  /**
   * Injects HomeFragment. A new HomePresenter is built on every inject call, so two fragment
   * instances never share a presenter.
   *
   * Holds no state of its own. Each discovery impl below builds its presenter from the shared API
   * service provider.
   */
  private final class HomeFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent {
    /**
     * The builder is not read; it is passed only so that an Impl is created through its own
     * builder's build().
     */
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {

    }

    /**
     * Calls get() on the cached discover provider, so every HomePresenter wraps the same
     * DiscoverApiService even though the presenters themselves differ.
     */
    private HomePresenter getHomePresenter() {
      // A fresh presenter per call means two HomeFragment instances, or one fragment injected
      // twice, never share presenter state.
      return new HomePresenter(provideDiscoverApiServiceProvider.get());
    }

    /**
     * Called by the fragment dispatching injector after create(instance) has seeded and built this
     * subcomponent.
     */
    @Override
    public void inject(HomeFragment fragment) {
      // The fragment comes in as an argument here, which is why the subcomponent never needs its
      // builder's seed.
      injectHomeFragment(fragment);
    }

    /**
     * Sets the presenter through BaseFragment's member injector, so the field belongs to the
     * shared fragment base class rather than to HomeFragment.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Only the presenter is injected; HomeFragment gets no other members from this subcomponent.
      BaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for StoreSortFragment. It reaches the store API provider through the outer
   * instance rather than holding a copy.
   */
  private final class StoreSortFragmentSubcomponentImpl
      implements StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent {
    /**
     * Empty constructor; the builder reference is dropped at once.
     */
    private StoreSortFragmentSubcomponentImpl(StoreSortFragmentSubcomponentBuilder builder) {}

    /**
     * Same construction as the store home subcomponent: a new StoreHomePresenter over the cached
     * StoreApiService.
     */
    private StoreHomePresenter getStoreHomePresenter() {
      // If the store module's factory fails, the failure surfaces here, the first time any store
      // fragment is injected, not when the component is built.
      return new StoreHomePresenter(provideDiscoverApiServiceProvider5.get());
    }

    /**
     * Reached only through a fragment injector whose map holds StoreSortFragment.class, which
     * every fragment map shown does.
     */
    @Override
    public void inject(StoreSortFragment fragment) {
      injectStoreSortFragment(fragment);
    }

    /**
     * Sets the fragment's base-class presenter and returns the same fragment.
     */
    private StoreSortFragment injectStoreSortFragment(StoreSortFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getStoreHomePresenter());
      return instance;
    }
  }

  /**
   * Holds one StoreSortFragment between seedInstance and build. The dispatching injector takes a
   * fresh builder per fragment, so one builder is never shared by two fragments.
   */
  private final class StoreSortFragmentSubcomponentBuilder
      extends StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder {
    /**
     * Checked for null in build() only; the built subcomponent never reads it, because inject
     * receives the fragment as its argument.
     */
    private StoreSortFragment seedInstance;

    @Override
    public StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent build() {
      // Through create(instance), seedInstance always runs first, so this branch is reached only
      // when build() is called without a seed. The message is the canonical class name plus " must
      // be set", ending in ui.fragment.StoreSortFragment must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(StoreSortFragment.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the constructor, which ignores it.
      return new StoreSortFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoreSortFragment instance) {
      // checkNotNull throws NullPointerException on null, so a null fragment fails here rather
      // than at build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for StoreHomeFragment. Apart from the fragment type it matches the sort
   * subcomponent above, presenter class included.
   */
  private final class StoreHomeFragmentSubcomponentImpl
      implements StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent {
    private StoreHomeFragmentSubcomponentImpl(StoreHomeFragmentSubcomponentBuilder builder) {}

    /**
     * Each call makes a new StoreHomePresenter; the StoreApiService inside it is the
     * component-wide cached one.
     */
    private StoreHomePresenter getStoreHomePresenter() {
      return new StoreHomePresenter(provideDiscoverApiServiceProvider5.get());
    }

    @Override
    public void inject(StoreHomeFragment fragment) {
      injectStoreHomeFragment(fragment);
    }

    /**
     * Returns the fragment it was given; inject discards the value.
     */
    private StoreHomeFragment injectStoreHomeFragment(StoreHomeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getStoreHomePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under StoreHomeFragment.class. Without a seed, build() fails with a message
   * ending in ui.fragment.StoreHomeFragment must be set.
   */
  private final class StoreHomeFragmentSubcomponentBuilder
      extends StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder {
    private StoreHomeFragment seedInstance;

    @Override
    public StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent build() {
      // An unseeded builder fails here with IllegalStateException instead of creating a
      // subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(StoreHomeFragment.class.getCanonicalName() + " must be set");
      }
      return new StoreHomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoreHomeFragment instance) {
      // A second call overwrites the first seed; only the last value is checked by build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * CommunityPostFragment receives a CommunityRecommendPresenter here, the same class as the
   * recommend fragment, but without the Gson field that the recommend subcomponent also sets.
   */
  private final class CommunityPostFragmentSubcomponentImpl
      implements GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent {
    private CommunityPostFragmentSubcomponentImpl(CommunityPostFragmentSubcomponentBuilder builder) {}

    /**
     * Reads the group service provider. Its DoubleCheck wrapper means the post, focus, recommend
     * and group home fragments all share one GroupApiService.
     */
    private CommunityRecommendPresenter getCommunityRecommendPresenter() {
      return new CommunityRecommendPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(CommunityPostFragment fragment) {
      injectCommunityPostFragment(fragment);
    }

    /**
     * Only the base-class presenter is set; the post fragment gets no Gson from this component.
     */
    private CommunityPostFragment injectCommunityPostFragment(CommunityPostFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCommunityRecommendPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CommunityPostFragment.class.
   */
  private final class CommunityPostFragmentSubcomponentBuilder
      extends GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder {
    private CommunityPostFragment seedInstance;

    @Override
    public GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent build() {
      // Missing seed yields IllegalStateException with a message ending in
      // ui.fragment.CommunityPostFragment must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(CommunityPostFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CommunityPostFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommunityPostFragment instance) {
      // Null seeds are rejected here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CommunityFocusFragment, the one community fragment given a presenter class of
   * its own.
   */
  private final class CommunityFocusFragmentSubcomponentImpl
      implements GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent {
    private CommunityFocusFragmentSubcomponentImpl(CommunityFocusFragmentSubcomponentBuilder builder) {}

    /**
     * New CommunityFocusPresenter per injection over the shared group service.
     */
    private CommunityFocusPresenter getCommunityFocusPresenter() {
      return new CommunityFocusPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(CommunityFocusFragment fragment) {
      injectCommunityFocusFragment(fragment);
    }

    /**
     * Injects only the presenter and returns the same fragment.
     */
    private CommunityFocusFragment injectCommunityFocusFragment(
        CommunityFocusFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCommunityFocusPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CommunityFocusFragment.class.
   */
  private final class CommunityFocusFragmentSubcomponentBuilder
      extends GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder {
    private CommunityFocusFragment seedInstance;

    @Override
    public GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent build() {
      // Without a seed, build() throws IllegalStateException naming CommunityFocusFragment's
      // canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(CommunityFocusFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CommunityFocusFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommunityFocusFragment instance) {
      // Stores the non-null fragment for the check in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CommunityRecommendFragment; the only subcomponent here that reads
   * baseGlobalModule.
   */
  private final class CommunityRecommendFragmentSubcomponentImpl
      implements GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent {
    private CommunityRecommendFragmentSubcomponentImpl(CommunityRecommendFragmentSubcomponentBuilder builder) {}

    /**
     * Same presenter construction as the post fragment's subcomponent, over the shared group
     * service.
     */
    private CommunityRecommendPresenter getCommunityRecommendPresenter() {
      return new CommunityRecommendPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(CommunityRecommendFragment fragment) {
      injectCommunityRecommendFragment(fragment);
    }

    /**
     * Sets two members in turn: the base-class presenter, then the fragment's own Gson field.
     */
    private CommunityRecommendFragment injectCommunityRecommendFragment(
        CommunityRecommendFragment instance) {
      // The presenter comes first; the two assignments are independent, so their order has no
      // visible effect.
      BaseFragment_MembersInjector.injectMPresenter(instance, getCommunityRecommendPresenter());
      // proxyProvideGson calls the module's provide method directly each time, so whether two
      // recommend fragments share one Gson depends on BaseGlobalModule, not on this component.
      CommunityRecommendFragment_MembersInjector.injectMGson(
          instance, BaseGlobalModule_ProvideGsonFactory.proxyProvideGson(baseGlobalModule));
      return instance;
    }
  }

  /**
   * Builder keyed under CommunityRecommendFragment.class, though its type is nested in the
   * Recommond contributor.
   */
  private final class CommunityRecommendFragmentSubcomponentBuilder
      extends GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder {
    private CommunityRecommendFragment seedInstance;

    @Override
    public GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent build() {
      // Missing seed yields IllegalStateException naming CommunityRecommendFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(CommunityRecommendFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CommunityRecommendFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommunityRecommendFragment instance) {
      // Rejects null with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for GroupHomeFragment.
   */
  private final class GroupHomeFragmentSubcomponentImpl
      implements GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent {
    private GroupHomeFragmentSubcomponentImpl(GroupHomeFragmentSubcomponentBuilder builder) {}

    /**
     * New GroupHomePresenter over the cached group service.
     */
    private GroupHomePresenter getGroupHomePresenter() {
      return new GroupHomePresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(GroupHomeFragment fragment) {
      injectGroupHomeFragment(fragment);
    }

    /**
     * Injects the presenter only and returns the fragment.
     */
    private GroupHomeFragment injectGroupHomeFragment(GroupHomeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getGroupHomePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under GroupHomeFragment.class.
   */
  private final class GroupHomeFragmentSubcomponentBuilder
      extends GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder {
    private GroupHomeFragment seedInstance;

    @Override
    public GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming GroupHomeFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(GroupHomeFragment.class.getCanonicalName()
            + " must be set");
      }
      return new GroupHomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GroupHomeFragment instance) {
      // Null seeds fail with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * CourseRelateFragment gets a CoursePlayerPresenter; so do the comment, light and list fragments
   * and four course activities.
   */
  private final class CourseRelateFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent {
    private CourseRelateFragmentSubcomponentImpl(CourseRelateFragmentSubcomponentBuilder builder) {}

    /**
     * Reads the course service provider; the DoubleCheck cache means every course presenter wraps
     * the same CourseApiService.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseRelateFragment fragment) {
      injectCourseRelateFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CourseRelateFragment injectCourseRelateFragment(CourseRelateFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CourseRelateFragment.class.
   */
  private final class CourseRelateFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder {
    private CourseRelateFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent build() {
      // An unseeded build fails with a message ending in course.CourseRelateFragment must be set,
      // since the fragment lives in a course subpackage.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseRelateFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseRelateFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseRelateFragment instance) {
      // Rejects null with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CourseCommentFragment, same shape as the relate one.
   */
  private final class CourseCommentFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent {
    private CourseCommentFragmentSubcomponentImpl(CourseCommentFragmentSubcomponentBuilder builder) {}

    /**
     * New CoursePlayerPresenter over the cached course service.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseCommentFragment fragment) {
      injectCourseCommentFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CourseCommentFragment injectCourseCommentFragment(CourseCommentFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CourseCommentFragment.class.
   */
  private final class CourseCommentFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder {
    private CourseCommentFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming CourseCommentFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseCommentFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseCommentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseCommentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CourseLightFragment.
   */
  private final class CourseLightFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent {
    private CourseLightFragmentSubcomponentImpl(CourseLightFragmentSubcomponentBuilder builder) {}

    /**
     * Another fresh CoursePlayerPresenter; presenters are never shared between the course
     * fragments on one screen.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseLightFragment fragment) {
      injectCourseLightFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CourseLightFragment injectCourseLightFragment(CourseLightFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CourseLightFragment.class.
   */
  private final class CourseLightFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder {
    private CourseLightFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming CourseLightFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseLightFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseLightFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseLightFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CourseListFragment.
   */
  private final class CourseListFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent {
    private CourseListFragmentSubcomponentImpl(CourseListFragmentSubcomponentBuilder builder) {}

    /**
     * Fresh CoursePlayerPresenter over the cached course service.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseListFragment fragment) {
      injectCourseListFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CourseListFragment.class.
   */
  private final class CourseListFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder {
    private CourseListFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming CourseListFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseListFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CourseScreenFragment.
   */
  private final class CourseScreenFragmentSubcomponentImpl
      implements CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent {
    private CourseScreenFragmentSubcomponentImpl(CourseScreenFragmentSubcomponentBuilder builder) {}

    /**
     * CourseScreenPresenter, not CoursePlayerPresenter, over the course service.
     */
    private CourseScreenPresenter getCourseScreenPresenter() {
      return new CourseScreenPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseScreenFragment fragment) {
      injectCourseScreenFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CourseScreenFragment injectCourseScreenFragment(CourseScreenFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCourseScreenPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CourseScreenFragment.class.
   */
  private final class CourseScreenFragmentSubcomponentBuilder
      extends CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder {
    private CourseScreenFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming CourseScreenFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseScreenFragment.class.getCanonicalName()
            + " must be set");
      }
      return new CourseScreenFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseScreenFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder keyed under HomeFragment.class; its seedInstance names the parameter fragment, which
   * changes nothing.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent build() {
      // Unseeded build throws with a message ending in ui.fragment.HomeFragment must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment fragment) {
      // Null fragments fail here with NullPointerException.
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder keyed under PlatformTipsFragment.class.
   */
  private final class PlatformTipsFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder {
    private PlatformTipsFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming PlatformTipsFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(PlatformTipsFragment.class.getCanonicalName() + " must be set");
      }
      return new PlatformTipsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlatformTipsFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder keyed under SanJianSanJianFragment.class.
   */
  private final class SanJianSanJianFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder {
    private SanJianSanJianFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming SanJianSanJianFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(SanJianSanJianFragment.class.getCanonicalName() + " must be set");
      }
      return new SanJianSanJianFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SanJianSanJianFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder keyed under CookingClassifyFragment.class.
   */
  private final class CookingClassifyFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder {
    private CookingClassifyFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming CookingClassifyFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(CookingClassifyFragment.class.getCanonicalName() + " must be set");
      }
      return new CookingClassifyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingClassifyFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for IngredientsDiffFragment; it extends the Builder nested in the ShopGrain
   * contributor.
   */
  private final class IngredientsDiffFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder {
    private IngredientsDiffFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming IngredientsDiffFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(IngredientsDiffFragment.class.getCanonicalName() + " must be set");
      }
      return new IngredientsDiffFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IngredientsDiffFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for IIngredientsFragment; it extends the Builder nested in the cooking fragment
   * contributor, matching the provider field's declared type.
   */
  private final class IIngredientsFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder {
    private IIngredientsFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming IIngredientsFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(IIngredientsFragment.class.getCanonicalName() + " must be set");
      }
      return new IIngredientsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IIngredientsFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for CookingFragment; it extends the Builder nested in the IIngredients fragment
   * contributor.
   */
  private final class CookingFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder {
    private CookingFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming CookingFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(CookingFragment.class.getCanonicalName() + " must be set");
      }
      return new CookingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder keyed under DiscoverFragment.class.
   */
  private final class DiscoverFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder {
    private DiscoverFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming DiscoverFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(DiscoverFragment.class.getCanonicalName() + " must be set");
      }
      return new DiscoverFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DiscoverFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder keyed under NewsFragment.class.
   */
  private final class NewsFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder {
    private NewsFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming NewsFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(NewsFragment.class.getCanonicalName() + " must be set");
      }
      return new NewsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewsFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder keyed under CarefullyChosenFragment.class.
   */
  private final class CarefullyChosenFragmentSubcomponentBuilder
      extends DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder {
    private CarefullyChosenFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming CarefullyChosenFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(CarefullyChosenFragment.class.getCanonicalName() + " must be set");
      }
      return new CarefullyChosenFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CarefullyChosenFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder keyed under ServiceFragment.class.
   */
  private final class ServiceFragmentSubcomponentBuilder
      extends MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder {
    private ServiceFragment seedInstance;

    @Override
    public MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming ServiceFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(ServiceFragment.class.getCanonicalName() + " must be set");
      }
      return new ServiceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ServiceFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder keyed under VideoConsultationFragment.class.
   */
  private final class VideoConsultationFragmentSubcomponentBuilder
      extends MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder {
    private VideoConsultationFragment seedInstance;

    @Override
    public MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming VideoConsultationFragment.
      if (seedInstance == null) {
        throw new IllegalStateException(VideoConsultationFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoConsultationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoConsultationFragment fragment) {
      seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Subcomponent for PlatformTipsFragment.
   */
  private final class PlatformTipsFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent {
    private PlatformTipsFragmentSubcomponentImpl(PlatformTipsFragmentSubcomponentBuilder builder) {

    }

    /**
     * Fresh IPlatformTipsPresenter over the cached discover service.
     */
    private IPlatformTipsPresenter getIPlatformTipsPresenter() {
      return new IPlatformTipsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(PlatformTipsFragment fragment) {
      injectPlatformTipsFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private PlatformTipsFragment injectPlatformTipsFragment(PlatformTipsFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getIPlatformTipsPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for SanJianSanJianFragment.
   */
  private final class SanJianSanJianFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent {
    private SanJianSanJianFragmentSubcomponentImpl(SanJianSanJianFragmentSubcomponentBuilder builder) {

    }

    /**
     * Fresh SJSJPresenter over the cached discover service.
     */
    private SJSJPresenter getSJSJPresenter() {
      return new SJSJPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(SanJianSanJianFragment fragment) {
      injectSanJianSanJianFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private SanJianSanJianFragment injectSanJianSanJianFragment(SanJianSanJianFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getSJSJPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for CookingClassifyFragment.
   */
  private final class CookingClassifyFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent {
    private CookingClassifyFragmentSubcomponentImpl(CookingClassifyFragmentSubcomponentBuilder builder) {

    }

    /**
     * Fresh CookPresenter, the same type the cooking activities and CookingFragment use.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CookingClassifyFragment fragment) {
      injectCookingClassifyFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CookingClassifyFragment injectCookingClassifyFragment(CookingClassifyFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for IngredientsDiffFragment.
   */
  private final class IngredientsDiffFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent {
    private IngredientsDiffFragmentSubcomponentImpl(IngredientsDiffFragmentSubcomponentBuilder builder) {

    }

    /**
     * Fresh IngredientsPresenter over the cached discover service.
     */
    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(IngredientsDiffFragment fragment) {
      injectIngredientsDiffFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private IngredientsDiffFragment injectIngredientsDiffFragment(IngredientsDiffFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for IIngredientsFragment, implementing the interface nested in the cooking
   * fragment contributor.
   */
  private final class IIngredientsFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent {
    private IIngredientsFragmentSubcomponentImpl(IIngredientsFragmentSubcomponentBuilder builder) {

    }

    /**
     * Fresh IngredientsPresenter; the same type IngredientsDiffFragment gets.
     */
    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(IIngredientsFragment fragment) {
      injectIIngredientsFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private IIngredientsFragment injectIIngredientsFragment(IIngredientsFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for CookingFragment, implementing the interface nested in the IIngredients
   * fragment contributor.
   */
  private final class CookingFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent {
    private CookingFragmentSubcomponentImpl(CookingFragmentSubcomponentBuilder builder) {

    }

    /**
     * Fresh CookPresenter over the cached discover service.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CookingFragment fragment) {
      injectCookingFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CookingFragment injectCookingFragment(CookingFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for DiscoverFragment.
   */
  private final class DiscoverFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent {
    private DiscoverFragmentSubcomponentImpl(DiscoverFragmentSubcomponentBuilder builder) {

    }

    /**
     * Fresh DiscoverPresenter over the cached discover service.
     */
    private DiscoverPresenter getDiscoverPresenter() {
      return new DiscoverPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(DiscoverFragment fragment) {
      injectDiscoverFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getDiscoverPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for NewsFragment, the one fragment path with a two-step presenter build.
   */
  private final class NewsFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent {
    private NewsFragmentSubcomponentImpl(NewsFragmentSubcomponentBuilder builder) {

    }

    /**
     * Constructs through NewsPresenter_Factory and then passes the presenter to
     * injectNewsPresenter, so the fragment never sees a presenter whose database field is unset.
     */
    private NewsPresenter getNewsPresenter() {
      // Two cached services meet here: the discover service goes to the constructor, the news
      // channel service to a field.
      return injectNewsPresenter(NewsPresenter_Factory.newNewsPresenter(provideDiscoverApiServiceProvider.get()));
    }

    @Override
    public void inject(NewsFragment fragment) {
      injectNewsFragment(fragment);
    }

    /**
     * Sets mNewsDbServer after construction; the constructor alone leaves that field to this step.
     */
    private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
      // Reads the cached NewsChannelServ, so every NewsPresenter in one component shares one news
      // channel service.
      NewsPresenter_MembersInjector.injectMNewsDbServer(instance, provideNewsChannleServerProvider.get());
      return instance;
    }

    /**
     * Injects the fully prepared presenter into the fragment's base class.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getNewsPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for CarefullyChosenFragment.
   */
  private final class CarefullyChosenFragmentSubcomponentImpl
      implements DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent {
    private CarefullyChosenFragmentSubcomponentImpl(CarefullyChosenFragmentSubcomponentBuilder builder) {

    }

    /**
     * Fresh CarefullyChosenPresenter over the cached discover service.
     */
    private CarefullyChosenPresenter getCarefullyChosenPresenter() {
      return new CarefullyChosenPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CarefullyChosenFragment fragment) {
      injectCarefullyChosenFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CarefullyChosenFragment injectCarefullyChosenFragment(CarefullyChosenFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCarefullyChosenPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for ServiceFragment; it reads no component fields at all.
   */
  private final class ServiceFragmentSubcomponentImpl
      implements MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent {
    private ServiceFragmentSubcomponentImpl(ServiceFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ServiceFragment fragment) {
      injectServiceFragment(fragment);
    }

    /**
     * Builds the presenter inline with new, so no helper method or provider is involved.
     */
    private ServiceFragment injectServiceFragment(ServiceFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, new ServicePresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for VideoConsultationFragment; like the service fragment, it reads no component
   * state.
   */
  private final class VideoConsultationFragmentSubcomponentImpl
      implements MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent {
    private VideoConsultationFragmentSubcomponentImpl(VideoConsultationFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(VideoConsultationFragment fragment) {
      injectVideoConsultationFragment(fragment);
    }

    /**
     * Presenter built inline with new.
     */
    private VideoConsultationFragment injectVideoConsultationFragment(VideoConsultationFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, new VideoConsultationPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for HelperFragment.
   */
  private final class HelperFragmentSubcomponentImpl
      implements MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent {
    private HelperFragmentSubcomponentImpl(HelperFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(HelperFragment fragment) {
      injectHelperFragment(fragment);
    }

    /**
     * Installs a CustomerServicePresenter made with new; no service is passed.
     */
    private HelperFragment injectHelperFragment(HelperFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, new CustomerServicePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under HelperFragment.class.
   */
  private final class HelperFragmentSubcomponentBuilder
      extends MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder {
    private HelperFragment seedInstance;

    @Override
    public MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent build() {
      // Unseeded build throws IllegalStateException naming HelperFragment.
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

  /**
   * Subcomponent for MineFragment, whose contributor is named for a person-center fragment.
   */
  private final class MineFragmentSubcomponentImpl
      implements MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent {
    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MineFragment fragment) {
      injectMineFragment(fragment);
    }

    /**
     * Installs a PersonPresenter made with new.
     */
    private MineFragment injectMineFragment(MineFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, new PersonPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under MineFragment.class.
   */
  private final class MineFragmentSubcomponentBuilder
      extends MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder {
    private MineFragment seedInstance;

    @Override
    public MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent build() {
      // Unseeded build throws with a message ending in person_center.MineFragment must be set.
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

  /**
   * Subcomponent for LiveActivity; like every activity subcomponent it gives the activity its own
   * fragment injector plus a presenter.
   */
  private final class LiveActivitySubcomponentImpl
      implements LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent {
    private LiveActivitySubcomponentImpl(LiveActivitySubcomponentBuilder builder) {}

    /**
     * Builds a new 25-entry fragment map per injection. The six fragment types only the 31-entry
     * map holds are not keys here, so this activity's fragment injector throws
     * IllegalArgumentException if asked to inject one of them.
     */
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

    /**
     * Wraps the map in a DispatchingAndroidInjector for fragments hosted by this activity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh LivePresenter over the cached LiveApiService.
     */
    private LivePresenter getLivePresenter() {
      return new LivePresenter(provideDiscoverApiServiceProvider4.get());
    }

    @Override
    public void inject(LiveActivity activity) {
      injectLiveActivity(activity);
    }

    /**
     * Sets the fragment injector on the inject-capable base activity and the presenter on the base
     * activity; both are inherited fields.
     */
    private LiveActivity injectLiveActivity(LiveActivity instance) {
      // A new injector, and with it a new map, is built for each LiveActivity instance.
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The presenter is built after the fragment injector; the two are independent.
      BaseActivity_MembersInjector.injectMPresenter(instance, getLivePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under LiveActivity.class.
   */
  private final class LiveActivitySubcomponentBuilder
      extends LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.Builder {
    private LiveActivity seedInstance;

    @Override
    public LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent build() {
      // Unseeded build throws with a message ending in ui.activity.LiveActivity must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveActivity instance) {
      // Null activities fail here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for MoreTopicsActivity.
   */
  private final class MoreTopicsActivitySubcomponentImpl
      implements GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent {
    private MoreTopicsActivitySubcomponentImpl(MoreTopicsActivitySubcomponentBuilder builder) {}

    /**
     * Same 25 entries as the other 25-entry activity maps, rebuilt per injection.
     */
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

    /**
     * Dispatching injector over this activity's own map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The topics screen uses CommunityRecommendPresenter over the cached group service.
     */
    private CommunityRecommendPresenter getCommunityRecommendPresenter() {
      return new CommunityRecommendPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(MoreTopicsActivity activity) {
      injectMoreTopicsActivity(activity);
    }

    /**
     * Fragment injector first, then the presenter, both on base-activity fields.
     */
    private MoreTopicsActivity injectMoreTopicsActivity(MoreTopicsActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCommunityRecommendPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under MoreTopicsActivity.class.
   */
  private final class MoreTopicsActivitySubcomponentBuilder
      extends GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent
          .Builder {
    private MoreTopicsActivity seedInstance;

    @Override
    public GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming MoreTopicsActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MoreTopicsActivity.class.getCanonicalName() + " must be set");
      }
      return new MoreTopicsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreTopicsActivity instance) {
      // Rejects null with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PublishTrendsActivity.
   */
  private final class PublishTrendsActivitySubcomponentImpl implements GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent {
    private PublishTrendsActivitySubcomponentImpl(PublishTrendsActivitySubcomponentBuilder builder) {
    }

    /**
     * Same 25-entry fragment map, written on one line.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Dispatching injector over that map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh PublishTrendsPresenter over the cached group service.
     */
    private PublishTrendsPresenter getPublishTrendsPresenter() {
      return new PublishTrendsPresenter(provideDiscoverApiServiceProvider3.get());
    }

    @Override
    public void inject(PublishTrendsActivity activity) {
      injectPublishTrendsActivity(activity);
    }

    /**
     * Sets fragment injector and presenter, then returns the activity.
     */
    private PublishTrendsActivity injectPublishTrendsActivity(PublishTrendsActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getPublishTrendsPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under PublishTrendsActivity.class.
   */
  private final class PublishTrendsActivitySubcomponentBuilder extends GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.Builder {
    private PublishTrendsActivity seedInstance;

    @Override
    public GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent build(
        ) {
      // Unseeded build throws IllegalStateException naming PublishTrendsActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(PublishTrendsActivity.class.getCanonicalName() + " must be set");
      }
      return new PublishTrendsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PublishTrendsActivity activity) {
      // Rejects null with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for PayOrderActivity.
   */
  private final class PayOrderActivitySubcomponentImpl implements CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent {
    private PayOrderActivitySubcomponentImpl(PayOrderActivitySubcomponentBuilder builder) {
    }

    /**
     * Same 25-entry fragment map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh CoursePlayerPresenter over the cached course service.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(PayOrderActivity activity) {
      injectPayOrderActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private PayOrderActivity injectPayOrderActivity(PayOrderActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under PayOrderActivity.class.
   */
  private final class PayOrderActivitySubcomponentBuilder extends CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.Builder {
    private PayOrderActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent build(
        ) {
      // Unseeded build throws IllegalStateException naming PayOrderActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(PayOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new PayOrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PayOrderActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder keyed under CourseDetailActivity.class; declared before its Impl, which Java allows
   * for inner classes.
   */
  private final class CourseDetailActivitySubcomponentBuilder
      extends CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder {
    private CourseDetailActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming CourseDetailActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CourseDetailActivity.
   */
  private final class CourseDetailActivitySubcomponentImpl
      implements CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent {
    private CourseDetailActivitySubcomponentImpl(CourseDetailActivitySubcomponentBuilder builder) {}

    /**
     * Qualifying fields with DaggerAppComponent.this reads the same outer fields the unqualified
     * form would; the map matches the other 25-entry maps.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, (Provider) DaggerAppComponent.this.helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              (Provider) DaggerAppComponent.this.videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, (Provider) DaggerAppComponent.this.serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              (Provider) DaggerAppComponent.this.carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) DaggerAppComponent.this.newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, (Provider) DaggerAppComponent.this.discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, (Provider) DaggerAppComponent.this.cookingFragmentSubcomponentBuilderProvider)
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
          .put(HomeFragment.class, (Provider) DaggerAppComponent.this.homeFragmentSubcomponentBuilderProvider)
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
          .put(GroupHomeFragment.class, (Provider) DaggerAppComponent.this.groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) DaggerAppComponent.this.communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) DaggerAppComponent.this.communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class,
              (Provider) DaggerAppComponent.this.communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) DaggerAppComponent.this.storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) DaggerAppComponent.this.storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Dispatching injector over that map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh CoursePlayerPresenter over the cached course service.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(DaggerAppComponent.this.provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseDetailActivity activity) {
      injectCourseDetailActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CourseScreenActivity.class.
   */
  private final class CourseScreenActivitySubcomponentBuilder
      extends CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder {
    private CourseScreenActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming CourseScreenActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(CourseScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CourseScreenActivity.
   */
  private final class CourseScreenActivitySubcomponentImpl
      implements CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent {
    private CourseScreenActivitySubcomponentImpl(CourseScreenActivitySubcomponentBuilder builder) {}

    /**
     * The same 25-entry map, read through DaggerAppComponent.this.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, (Provider) DaggerAppComponent.this.helperFragmentSubcomponentBuilderProvider)
          .put(
              VideoConsultationFragment.class,
              (Provider) DaggerAppComponent.this.videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, (Provider) DaggerAppComponent.this.serviceFragmentSubcomponentBuilderProvider)
          .put(
              CarefullyChosenFragment.class,
              (Provider) DaggerAppComponent.this.carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) DaggerAppComponent.this.newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, (Provider) DaggerAppComponent.this.discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, (Provider) DaggerAppComponent.this.cookingFragmentSubcomponentBuilderProvider)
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
          .put(HomeFragment.class, (Provider) DaggerAppComponent.this.homeFragmentSubcomponentBuilderProvider)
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
          .put(GroupHomeFragment.class, (Provider) DaggerAppComponent.this.groupHomeFragmentSubcomponentBuilderProvider)
          .put(
              CommunityRecommendFragment.class,
              (Provider) DaggerAppComponent.this.communityRecommendFragmentSubcomponentBuilderProvider)
          .put(
              CommunityFocusFragment.class,
              (Provider) DaggerAppComponent.this.communityFocusFragmentSubcomponentBuilderProvider)
          .put(
              CommunityPostFragment.class,
              (Provider) DaggerAppComponent.this.communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) DaggerAppComponent.this.storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) DaggerAppComponent.this.storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * CourseScreenPresenter, the type CourseScreenFragment also receives.
     */
    private CourseScreenPresenter getCourseScreenPresenter() {
      return new CourseScreenPresenter(DaggerAppComponent.this.provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CourseScreenActivity activity) {
      injectCourseScreenActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CourseScreenActivity injectCourseScreenActivity(CourseScreenActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCourseScreenPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for VideoCourseActivity.
   */
  private final class VideoCourseActivitySubcomponentImpl
      implements CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent {
    private VideoCourseActivitySubcomponentImpl(VideoCourseActivitySubcomponentBuilder builder) {}

    /**
     * The same 25-entry map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider)
          .put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider)
          .put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider)
          .put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider)
          .put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
          .put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
          .put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider)
          .put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
          .put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
          .put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider)
          .put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh CoursePlayerPresenter over the cached course service.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(VideoCourseActivity activity) {
      injectVideoCourseActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private VideoCourseActivity injectVideoCourseActivity(VideoCourseActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under VideoCourseActivity.class.
   */
  private final class VideoCourseActivitySubcomponentBuilder
      extends CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.Builder {
    private VideoCourseActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming VideoCourseActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(VideoCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoCourseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AudioCourseActivity.
   */
  private final class AudioCourseActivitySubcomponentImpl
      implements CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent {
    private AudioCourseActivitySubcomponentImpl(AudioCourseActivitySubcomponentBuilder builder) {}

    /**
     * The same 25-entry map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
          .put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider)
          .put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider)
          .put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider)
          .put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider)
          .put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
          .put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider)
          .put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider)
          .put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider)
          .put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider)
          .put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider)
          .put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider)
          .put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider)
          .put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider)
          .put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider)
          .put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider)
          .put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider)
          .put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider)
          .put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider)
          .put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider)
          .put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider)
          .put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider)
          .put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh CoursePlayerPresenter over the cached course service.
     */
    private CoursePlayerPresenter getCoursePlayerPresenter() {
      return new CoursePlayerPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(AudioCourseActivity activity) {
      injectAudioCourseActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private AudioCourseActivity injectAudioCourseActivity(AudioCourseActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCoursePlayerPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under AudioCourseActivity.class.
   */
  private final class AudioCourseActivitySubcomponentBuilder
      extends CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder {
    private AudioCourseActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming AudioCourseActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(AudioCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new AudioCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AudioCourseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder keyed under WebLoadActivity.class.
   */
  private final class WebLoadActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent
          .Builder {
    private WebLoadActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent
        build() {
      // Unseeded build throws IllegalStateException naming WebLoadActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(WebLoadActivity.class.getCanonicalName() + " must be set");
      }
      return new WebLoadActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebLoadActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for WebLoadActivity.
   */
  private final class WebLoadActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeWebLoadActivityInjector
          .WebLoadActivitySubcomponent {
    private WebLoadActivitySubcomponentImpl(WebLoadActivitySubcomponentBuilder builder) {}

    /**
     * The same 25-entry map, with each field qualified by DaggerAppComponent.this.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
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

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Installs a VideoPlayerPresenter, the type VideoPlayerActivity also receives.
     */
    private VideoPlayerPresenter getVideoPlayerPresenter() {
      return new VideoPlayerPresenter(DaggerAppComponent.this.provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(WebLoadActivity instance) {
      injectWebLoadActivity(instance);
    }

    /**
     * Sets fragment injector and presenter.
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
   * Builder keyed under SpecialAreaActivity.class.
   */
  private final class SpecialAreaActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector
          .SpecialAreaActivitySubcomponent.Builder {
    private SpecialAreaActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector
            .SpecialAreaActivitySubcomponent
        build() {
      // Unseeded build throws IllegalStateException naming SpecialAreaActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(
            SpecialAreaActivity.class.getCanonicalName() + " must be set");
      }
      return new SpecialAreaActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SpecialAreaActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SpecialAreaActivity.
   */
  private final class SpecialAreaActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector
          .SpecialAreaActivitySubcomponent {
    private SpecialAreaActivitySubcomponentImpl(SpecialAreaActivitySubcomponentBuilder builder) {}

    /**
     * The same 25-entry map, with each field qualified by DaggerAppComponent.this.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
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

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh SpecialAreaPresenter over the cached discover service.
     */
    private SpecialAreaPresenter getSpecialAreaPresenter() {
      return new SpecialAreaPresenter(DaggerAppComponent.this.provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(SpecialAreaActivity instance) {
      injectSpecialAreaActivity(instance);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private SpecialAreaActivity injectSpecialAreaActivity(SpecialAreaActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(
          instance, getSpecialAreaPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under SlowAreaActivity.class.
   */
  private final class SlowAreaActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent.Builder {
    private SlowAreaActivity seedInstance;

    @Override
    public void seedInstance(SlowAreaActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent build() {
      // The explicit this. on the field behaves the same as the unqualified checks in the other
      // builders.
      if (this.seedInstance == null) {
        throw new IllegalStateException(SlowAreaActivity.class.getCanonicalName() + " must be set");
      }
      return new SlowAreaActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for SlowAreaActivity.
   */
  private final class SlowAreaActivitySubcomponentImpl implements DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent {
    private SlowAreaActivitySubcomponentImpl(SlowAreaActivitySubcomponentBuilder builder) {
    }

    /**
     * The same 25-entry map on one line.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh SlowAreaPresenter over the cached discover service.
     */
    private SlowAreaPresenter getSlowAreaPresenter() {
      return new SlowAreaPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(SlowAreaActivity activity) {
      injectSlowAreaActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private SlowAreaActivity injectSlowAreaActivity(SlowAreaActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getSlowAreaPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under UserDemandActivity.class.
   */
  private final class UserDemandActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent.Builder {
    private UserDemandActivity seedInstance;

    @Override
    public void seedInstance(UserDemandActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming UserDemandActivity.
      if (this.seedInstance == null) {
        throw new IllegalStateException(UserDemandActivity.class.getCanonicalName() + " must be set");
      }
      return new UserDemandActivitySubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for UserDemandActivity.
   */
  private final class UserDemandActivitySubcomponentImpl implements DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent {
    private UserDemandActivitySubcomponentImpl(UserDemandActivitySubcomponentBuilder builder) {
    }

    /**
     * The same 25-entry map on one line.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Fresh UserDemandPresenter over the cached discover service.
     */
    private UserDemandPresenter getUserDemandPresenter() {
      return new UserDemandPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(UserDemandActivity activity) {
      injectUserDemandActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private UserDemandActivity injectUserDemandActivity(UserDemandActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getUserDemandPresenter());
      return instance;
    }
  }

  /**
   * Builder for activities
   */
  private final class VideoPlayerActivitySubcomponentBuilder extends DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent.Builder {
    /**
     * Seed for one VideoPlayerActivity, checked only by build().
     */
    private VideoPlayerActivity seedInstance;

    @Override
    public void seedInstance(VideoPlayerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming VideoPlayerActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(
          VideoPlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new VideoPlayerActivitySubcomponentImpl(this);
    }
  }

  /**
   * Implementations for activities
   */
  private final class VideoPlayerActivitySubcomponentImpl implements DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent {
    /**
     * The builder is ignored, as the constructor's own comment notes.
     */
    private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivitySubcomponentBuilder builder) {
      // Do nothing
    }

    /**
     * Fresh VideoPlayerPresenter over the cached discover service.
     */
    private VideoPlayerPresenter getVideoPlayerPresenter() {
      return new VideoPlayerPresenter(provideDiscoverApiServiceProvider.get());
    }

    /**
     * The explicit <Fragment> type argument makes the injector's type plain to the compiler.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The same 25-entry map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Qualifying with VideoPlayerActivitySubcomponentImpl.this calls the same method an
      // unqualified call would.
      BaseActivity_MembersInjector.injectMPresenter(instance, VideoPlayerActivitySubcomponentImpl.this.getVideoPlayerPresenter());
      return instance;
    }

    /**
     * Delegates to the helper above.
     */
    @Override
    public void inject(VideoPlayerActivity activity) {
      injectVideoPlayerActivity(activity);
    }
  }

  /**
   * Builder for activities
   */
  private final class NewsMoreActivitySubcomponentBuilder extends DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent.Builder {
    /**
     * Seed for one NewsMoreActivity, checked only by build().
     */
    private NewsMoreActivity seedInstance;

    @Override
    public void seedInstance(NewsMoreActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming NewsMoreActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(
          NewsMoreActivity.class.getCanonicalName() + " must be set");
      }
      return new NewsMoreActivitySubcomponentImpl(this);
    }
  }

  /**
   * Implementations for activities
   */
  private final class NewsMoreActivitySubcomponentImpl implements DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent {
    /**
     * The builder is ignored here as well.
     */
    private NewsMoreActivitySubcomponentImpl(NewsMoreActivitySubcomponentBuilder builder) {
      // Do nothing
    }

    /**
     * Fresh NewsMorePresenter over the cached discover service; the news channel provider is not
     * read on this path.
     */
    private NewsMorePresenter getNewsMorePresenter() {
      return new NewsMorePresenter(provideDiscoverApiServiceProvider.get());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The same 25-entry map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private NewsMoreActivity injectNewsMoreActivity(NewsMoreActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The qualified call reaches this subcomponent's own presenter method.
      BaseActivity_MembersInjector.injectMPresenter(instance, NewsMoreActivitySubcomponentImpl.this.getNewsMorePresenter());
      return instance;
    }

    @Override
    public void inject(NewsMoreActivity activity) {
      injectNewsMoreActivity(activity);
    }
  }

  /**
   * Subcomponent for CommentInfoActivity.
   */
  private final class CommentInfoActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent {
    private CommentInfoActivitySubcomponentImpl(CommentInfoActivitySubcomponentBuilder builder) {}

    /**
     * The same 25-entry map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>

        getMapOfClassOfAndProviderOfFactoryOf() {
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

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * CookPresenter, the presenter type shared with the cooking activities.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CommentInfoActivity activity) {
      injectCommentInfoActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CommentInfoActivity injectCommentInfoActivity(CommentInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CommentInfoActivity.class.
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

    @Override
    public void seedInstance(CommentInfoActivity activity) {
      // Rejects null with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for HomeWrapActivity.
   */
  private final class HomeWrapActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent {
    private HomeWrapActivitySubcomponentImpl(HomeWrapActivitySubcomponentBuilder builder) {}

    /**
     * The same 25-entry map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>

        getMapOfClassOfAndProviderOfFactoryOf() {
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

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * NpHomePresenter over the cached discover service.
     */
    private NpHomePresenter getNpHomePresenter() {
      return new NpHomePresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(HomeWrapActivity activity) {
      injectHomeWrapActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private HomeWrapActivity injectHomeWrapActivity(HomeWrapActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getNpHomePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under HomeWrapActivity.class.
   */
  private final class HomeWrapActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent.Builder {
    private HomeWrapActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent
        build() {
      // Unseeded build throws IllegalStateException naming HomeWrapActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeWrapActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeWrapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeWrapActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for CookingActivity.
   */
  private final class CookingActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent {
    private CookingActivitySubcomponentImpl(CookingActivitySubcomponentBuilder builder) {}

    /**
     * The same 25 keys as the other activity maps. Several keys are written with fully qualified
     * names and without the (Provider) cast; the keys are the same classes the imports name.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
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
              com.valdaren.discover.ui.fragment.IngredientsDiffFragment.class,
              DaggerAppComponent.this.ingredientsDiffFragmentSubcomponentBuilderProvider)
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

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The (DiscoverApiService) cast matches the provider's declared type and changes nothing at
     * runtime.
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
     * Sets fragment injector and presenter.
     */
    private CookingActivity injectCookingActivity(CookingActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CookingActivity.class.
   */
  private final class CookingActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder {
    private CookingActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent
        build() {
      // Unseeded build throws IllegalStateException naming CookingActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(CookingActivity.class.getCanonicalName()
			+ " must be set");
      }
      return new CookingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for MoreNutritionsActivity.
   */
  private final class MoreNutritionsActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent {
    private MoreNutritionsActivitySubcomponentImpl(
        MoreNutritionsActivitySubcomponentBuilder builder) {}

    /**
     * Same keys as the CookingActivity map, including the fully qualified ones.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(25)
          .put(MineFragment.class, (Provider) DaggerAppComponent.this.mineFragmentSubcomponentBuilderProvider)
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
              com.valdaren.discover.ui.fragment.IngredientsDiffFragment.class,
              DaggerAppComponent.this.ingredientsDiffFragmentSubcomponentBuilderProvider)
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

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * IngredientsPresenter over the cached discover service; the cast is already the provider's
     * type.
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
     * Sets fragment injector and presenter.
     */
    private MoreNutritionsActivity injectMoreNutritionsActivity(MoreNutritionsActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under MoreNutritionsActivity.class.
   */
  private final class MoreNutritionsActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent.Builder {
    private MoreNutritionsActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent
        build() {
      // Unseeded build throws IllegalStateException naming MoreNutritionsActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(MoreNutritionsActivity.class.getCanonicalName()
			+ " must be set");
      }
      return new MoreNutritionsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoreNutritionsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CookingInfoActivity.
   */
  private final class CookingInfoActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent {

    private CookingInfoActivitySubcomponentImpl(CookingInfoActivitySubcomponentBuilder builder) {

    }

    /**
     * Declared before the map method it calls; member order has no effect.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Fresh CookPresenter over the cached discover service.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CookingInfoActivity activity) {
      injectCookingInfoActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CookingInfoActivity injectCookingInfoActivity(CookingInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CookingInfoActivity.class.
   */
  private final class CookingInfoActivitySubcomponentBuilder extends DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder {
    private CookingInfoActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming CookingInfoActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(CookingInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new CookingInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for IngredientsInfoActivity.
   */
  private final class IngredientsInfoActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent {

    private IngredientsInfoActivitySubcomponentImpl(IngredientsInfoActivitySubcomponentBuilder builder) {

    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The same 25-entry map on one line.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Fresh IngredientsPresenter over the cached discover service.
     */
    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(IngredientsInfoActivity activity) {
      injectIngredientsInfoActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private IngredientsInfoActivity injectIngredientsInfoActivity(IngredientsInfoActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under IngredientsInfoActivity.class.
   */
  private final class IngredientsInfoActivitySubcomponentBuilder extends DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.Builder {
    private IngredientsInfoActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming IngredientsInfoActivity.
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

  /**
   * Subcomponent for CookingMoreActivity.
   */
  private final class CookingMoreActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector
      .CookingMoreActivitySubcomponent {
    private CookingMoreActivitySubcomponentImpl(CookingMoreActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The same 25-entry map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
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
     * Fresh CookPresenter over the cached discover service.
     */
    private CookPresenter getCookPresenter() {
      return new CookPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(CookingMoreActivity activity) {
      injectCookingMoreActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CookingMoreActivity injectCookingMoreActivity(CookingMoreActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCookPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CookingMoreActivity.class.
   */
  private final class CookingMoreActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector
      .CookingMoreActivitySubcomponent.Builder {
    private CookingMoreActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector
        .CookingMoreActivitySubcomponent
        build() {
      // Unseeded build throws IllegalStateException naming CookingMoreActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(
            CookingMoreActivity.class.getCanonicalName() + " must be set");
      }
      return new CookingMoreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CookingMoreActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for IIngredientsActivity.
   */
  private final class IIngredientsActivitySubcomponentImpl
      implements DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector
      .IIngredientsActivitySubcomponent {
    private IIngredientsActivitySubcomponentImpl(IIngredientsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The same 25-entry map, rebuilt per injection.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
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
     * Fresh IngredientsPresenter over the cached discover service.
     */
    private IngredientsPresenter getIngredientsPresenter() {
      return new IngredientsPresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(IIngredientsActivity activity) {
      injectIIngredientsActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private IIngredientsActivity injectIIngredientsActivity(IIngredientsActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getIngredientsPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under IIngredientsActivity.class.
   */
  private final class IIngredientsActivitySubcomponentBuilder
      extends DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector
      .IIngredientsActivitySubcomponent.Builder {
    private IIngredientsActivity seedInstance;

    @Override
    public DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector
        .IIngredientsActivitySubcomponent
        build() {
      // Unseeded build throws IllegalStateException naming IIngredientsActivity.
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

  /**
   * Subcomponent for NpWrapActivity.
   */
  private final class NpWrapActivitySubcomponentImpl implements MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent {
    private NpWrapActivitySubcomponentImpl(NpWrapActivitySubcomponentBuilder builder) {
    }


    /**
     * The same 25-entry map on one line.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(NpWrapActivity instance) {
      injectNpWrapActivity(instance);
    }

    /**
     * Calls getNpHomePresenter, declared below; inner-class methods can be called before their
     * declaration.
     */
    private NpWrapActivity injectNpWrapActivity(NpWrapActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getNpHomePresenter());
      return instance;
    }

    /**
     * NpHomePresenter over the cached discover service.
     */
    private NpHomePresenter getNpHomePresenter() {
      return new NpHomePresenter(provideDiscoverApiServiceProvider.get());
    }
  }

  /**
   * Builder keyed under NpWrapActivity.class.
   */
  private final class NpWrapActivitySubcomponentBuilder extends MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.Builder {
    private NpWrapActivity seedInstance;

    @Override
    public MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent build() {
      // Unseeded build throws with a message ending in ui.NpWrapActivity must be set.
      if (seedInstance == null) {
        throw new IllegalStateException(NpWrapActivity.class.getCanonicalName() + " must be set");
      }
      return new NpWrapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NpWrapActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AdPageActivity; it installs no presenter.
   */
  private final class AdPageActivitySubcomponentImpl implements MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent {
    private AdPageActivitySubcomponentImpl(AdPageActivitySubcomponentBuilder builder) {
    }


    /**
     * The same 25-entry map on one line.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(AdPageActivity instance) {
      injectAdPageActivity(instance);
    }

    /**
     * Only the fragment injector is set, so the activity's base presenter field is left as this
     * component found it.
     */
    private AdPageActivity injectAdPageActivity(AdPageActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder keyed under AdPageActivity.class.
   */
  private final class AdPageActivitySubcomponentBuilder extends MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder {
    private AdPageActivity seedInstance;

    @Override
    public MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming AdPageActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(AdPageActivity.class.getCanonicalName() + " must be set");
      }
      return new AdPageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdPageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CustomerServiceHomeActivity.
   */
  private final class CustomerServiceHomeActivitySubcomponentImpl implements MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent {
    private CustomerServiceHomeActivitySubcomponentImpl(CustomerServiceHomeActivitySubcomponentBuilder builder) {}

    /**
     * The fragment injector and a CustomerServicePresenter built inline with new.
     */
    private CustomerServiceHomeActivity injectCustomerServiceHomeActivity(
        CustomerServiceHomeActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, new CustomerServicePresenter());
      return instance;
    }

    @Override
    public void inject(CustomerServiceHomeActivity customerServiceHomeActivity) {
      injectCustomerServiceHomeActivity(customerServiceHomeActivity);
    }

    /**
     * The same 25-entry map on one line.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder keyed under CustomerServiceHomeActivity.class.
   */
  private final class CustomerServiceHomeActivitySubcomponentBuilder extends MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder {
    private CustomerServiceHomeActivity seedInstance;

    @Override
    public MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent build(
        ) {
      // Unseeded build throws IllegalStateException naming CustomerServiceHomeActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(CustomerServiceHomeActivity.class.getCanonicalName() + " must be set");
      }

      return new CustomerServiceHomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomerServiceHomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for HomePageActivity; like the ad page it installs no presenter.
   */
  private final class HomePageActivitySubcomponentImpl implements MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent {
    private HomePageActivitySubcomponentImpl(HomePageActivitySubcomponentBuilder builder) {}

    /**
     * Sets only the fragment injector.
     */
    private HomePageActivity injectHomePageActivity(HomePageActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(HomePageActivity homePageActivity) {
      injectHomePageActivity(homePageActivity);
    }

    /**
     * The same 25-entry map on one line.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }
  }

  /**
   * Builder keyed under HomePageActivity.class.
   */
  private final class HomePageActivitySubcomponentBuilder extends MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder {
    private HomePageActivity seedInstance;

    @Override
    public MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent build(
        ) {
      // Unseeded build throws IllegalStateException naming HomePageActivity.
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
   * Builder keyed under AudienceQuestionListActivity.class.
   */
  private final class AudienceQuestionListActivitySubcomponentBuilder extends CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector.AudienceQuestionListActivitySubcomponent.Builder {
    private AudienceQuestionListActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector.AudienceQuestionListActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming AudienceQuestionListActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(AudienceQuestionListActivity.class.getCanonicalName() + " must be set");
      }
      return new AudienceQuestionListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AudienceQuestionListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AudienceQuestionListActivity. It has no map method of its own and calls the
   * outer 31-entry one instead.
   */
  private final class AudienceQuestionListActivitySubcomponentImpl implements CourseAllActivityModule_ContributeAudienceQuestionListActivityInjector.AudienceQuestionListActivitySubcomponent {
    private AudienceQuestionListActivitySubcomponentImpl(AudienceQuestionListActivitySubcomponentBuilder builder) {}

    /**
     * Each call builds a fresh 31-entry map through the outer method, so fragments such as
     * ChatRoomFragment can be injected inside this activity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * AudienceQuestionListPresenter over the cached course service.
     */
    private AudienceQuestionListPresenter getAudienceQuestionListPresenter() {
      return new AudienceQuestionListPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(AudienceQuestionListActivity activity) {
      injectAudienceQuestionListActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private AudienceQuestionListActivity injectAudienceQuestionListActivity(AudienceQuestionListActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getAudienceQuestionListPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under ChatRoomActivity.class.
   */
  private final class ChatRoomActivitySubcomponentBuilder extends CourseAllActivityModule_ContributeChatRoomActivityInjector.ChatRoomActivitySubcomponent.Builder {
    private ChatRoomActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeChatRoomActivityInjector.ChatRoomActivitySubcomponent build() {
      // Unseeded build throws IllegalStateException naming ChatRoomActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(ChatRoomActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatRoomActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatRoomActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ChatRoomActivity.
   */
  private final class ChatRoomActivitySubcomponentImpl implements CourseAllActivityModule_ContributeChatRoomActivityInjector.ChatRoomActivitySubcomponent {
    private ChatRoomActivitySubcomponentImpl(ChatRoomActivitySubcomponentBuilder builder) {}

    /**
     * Fragment injector over the 31-entry map, which includes ChatRoomFragment.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * ChatRoomPresenter over the cached course service; ChatRoomFragment gets the same type.
     */
    private ChatRoomPresenter getChatRoomPresenter() {
      return new ChatRoomPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(ChatRoomActivity activity) {
      injectChatRoomActivity(activity);
    }

    /**
     * Three members are set: fragment injector, presenter and LoginServ.
     */
    private ChatRoomActivity injectChatRoomActivity(ChatRoomActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getChatRoomPresenter());
      // The LoginServ is the cached one, shared with the other three injection targets that read
      // it.
      ChatRoomActivity_MembersInjector.injectMLoginServer(instance, provideLoginServerProvider.get());
      return instance;
    }
  }

  /**
   * Builder keyed under CollegeHomeActivity.class.
   */
  private final class CollegeHomeActivitySubcomponentBuilder extends CourseAllActivityModule_ContributeCollegeHomeActivityInjector.CollegeHomeActivitySubcomponent.Builder {
    private CollegeHomeActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeCollegeHomeActivityInjector.CollegeHomeActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming CollegeHomeActivity.
        throw new IllegalStateException(CollegeHomeActivity.class.getCanonicalName() + " must be set");
      }
      return new CollegeHomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CollegeHomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CollegeHomeActivity.
   */
  private final class CollegeHomeActivitySubcomponentImpl implements CourseAllActivityModule_ContributeCollegeHomeActivityInjector.CollegeHomeActivitySubcomponent {
    private CollegeHomeActivitySubcomponentImpl(CollegeHomeActivitySubcomponentBuilder builder) {}

    /**
     * Fragment injector over the 31-entry map, which holds the encyclopedia and expert course
     * fragments.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * CollegeHomePresenter over the cached course service; the encyclopedia and expert course
     * fragments get the same type.
     */
    private CollegeHomePresenter getCollegeHomePresenter() {
      return new CollegeHomePresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(CollegeHomeActivity activity) {
      injectCollegeHomeActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CollegeHomeActivity injectCollegeHomeActivity(CollegeHomeActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCollegeHomePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under LiveDetailActivity.class.
   */
  private final class LiveDetailActivitySubcomponentBuilder extends CourseAllActivityModule_ContributeLiveDetailActivityInjector.LiveDetailActivitySubcomponent.Builder {
    private LiveDetailActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeLiveDetailActivityInjector.LiveDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming LiveDetailActivity.
        throw new IllegalStateException(LiveDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for LiveDetailActivity.
   */
  private final class LiveDetailActivitySubcomponentImpl implements CourseAllActivityModule_ContributeLiveDetailActivityInjector.LiveDetailActivitySubcomponent {
    private LiveDetailActivitySubcomponentImpl(LiveDetailActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * LiveDetailPresenter over the course service, not the LiveApiService that LiveActivity uses.
     */
    private LiveDetailPresenter getLiveDetailPresenter() {
      return new LiveDetailPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(LiveDetailActivity activity) {
      injectLiveDetailActivity(activity);
    }

    /**
     * Sets fragment injector, presenter and LoginServ.
     */
    private LiveDetailActivity injectLiveDetailActivity(LiveDetailActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getLiveDetailPresenter());
      // The cached LoginServ from the course module.
      LiveDetailActivity_MembersInjector.injectMLoginServer(instance, provideLoginServerProvider.get());
      return instance;
    }
  }

  /**
   * Builder keyed under LiveReviewActivity.class.
   */
  private final class LiveReviewActivitySubcomponentBuilder extends CourseAllActivityModule_ContributeLiveReviewActivityInjector.LiveReviewActivitySubcomponent.Builder {
    private LiveReviewActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeLiveReviewActivityInjector.LiveReviewActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming LiveReviewActivity.
        throw new IllegalStateException(LiveReviewActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveReviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveReviewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for LiveReviewActivity.
   */
  private final class LiveReviewActivitySubcomponentImpl implements CourseAllActivityModule_ContributeLiveReviewActivityInjector.LiveReviewActivitySubcomponent {
    private LiveReviewActivitySubcomponentImpl(LiveReviewActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * LiveReviewPresenter over the cached course service.
     */
    private LiveReviewPresenter getLiveReviewPresenter() {
      return new LiveReviewPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(LiveReviewActivity activity) {
      injectLiveReviewActivity(activity);
    }

    /**
     * Sets fragment injector and presenter only; no LoginServ here.
     */
    private LiveReviewActivity injectLiveReviewActivity(LiveReviewActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getLiveReviewPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under PutOrAnswerQuestionActivity.class.
   */
  private final class PutOrAnswerQuestionActivitySubcomponentBuilder extends CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector.PutOrAnswerQuestionActivitySubcomponent.Builder {
    private PutOrAnswerQuestionActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector.PutOrAnswerQuestionActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming PutOrAnswerQuestionActivity.
        throw new IllegalStateException(PutOrAnswerQuestionActivity.class.getCanonicalName() + " must be set");
      }
      return new PutOrAnswerQuestionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PutOrAnswerQuestionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PutOrAnswerQuestionActivity.
   */
  private final class PutOrAnswerQuestionActivitySubcomponentImpl implements CourseAllActivityModule_ContributePutOrAnswerQuestionActivityInjector.PutOrAnswerQuestionActivitySubcomponent {
    private PutOrAnswerQuestionActivitySubcomponentImpl(PutOrAnswerQuestionActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * PutOrAnswerQuestionListPresenter over the cached course service.
     */
    private PutOrAnswerQuestionListPresenter getPutOrAnswerQuestionListPresenter() {
      return new PutOrAnswerQuestionListPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(PutOrAnswerQuestionActivity activity) {
      injectPutOrAnswerQuestionActivity(activity);
    }

    /**
     * Sets fragment injector, presenter and LoginServ.
     */
    private PutOrAnswerQuestionActivity injectPutOrAnswerQuestionActivity(PutOrAnswerQuestionActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getPutOrAnswerQuestionListPresenter());
      PutOrAnswerQuestionActivity_MembersInjector.injectMLoginServer(instance, provideLoginServerProvider.get());
      return instance;
    }
  }

  /**
   * Builder keyed under TeacherQuestionListActivity.class.
   */
  private final class TeacherQuestionListActivitySubcomponentBuilder extends CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector.TeacherQuestionListActivitySubcomponent.Builder {
    private TeacherQuestionListActivity seedInstance;

    @Override
    public CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector.TeacherQuestionListActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming TeacherQuestionListActivity.
        throw new IllegalStateException(TeacherQuestionListActivity.class.getCanonicalName() + " must be set");
      }
      return new TeacherQuestionListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TeacherQuestionListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for TeacherQuestionListActivity.
   */
  private final class TeacherQuestionListActivitySubcomponentImpl implements CourseAllActivityModule_ContributeTeacherQuestionListActivityInjector.TeacherQuestionListActivitySubcomponent {
    private TeacherQuestionListActivitySubcomponentImpl(TeacherQuestionListActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * QuestionListPresenter over the cached course service.
     */
    private QuestionListPresenter getQuestionListPresenter() {
      return new QuestionListPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(TeacherQuestionListActivity activity) {
      injectTeacherQuestionListActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private TeacherQuestionListActivity injectTeacherQuestionListActivity(TeacherQuestionListActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getQuestionListPresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CounsellingServiceActivity.class.
   */
  private final class CounsellingServiceActivitySubcomponentBuilder extends ChatAllActivityModule_ContributeCounsellingActivityInjector.CounsellingServiceActivitySubcomponent.Builder {
    private CounsellingServiceActivity seedInstance;

    @Override
    public ChatAllActivityModule_ContributeCounsellingActivityInjector.CounsellingServiceActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming CounsellingServiceActivity.
        throw new IllegalStateException(CounsellingServiceActivity.class.getCanonicalName() + " must be set");
      }
      return new CounsellingServiceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CounsellingServiceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CounsellingServiceActivity.
   */
  private final class CounsellingServiceActivitySubcomponentImpl implements ChatAllActivityModule_ContributeCounsellingActivityInjector.CounsellingServiceActivitySubcomponent {
    private CounsellingServiceActivitySubcomponentImpl(CounsellingServiceActivitySubcomponentBuilder builder) {}

    /**
     * Fragment injector over the 31-entry map, which holds the counselling chat and history
     * fragments.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * CounsellingServicePresenter over the cached ChatApiService.
     */
    private CounsellingServicePresenter getCounsellingServicePresenter() {
      return new CounsellingServicePresenter(provideChatApiServiceProvider.get());
    }

    @Override
    public void inject(CounsellingServiceActivity activity) {
      injectCounsellingServiceActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CounsellingServiceActivity injectCounsellingServiceActivity(CounsellingServiceActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCounsellingServicePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CounsellingHistoryActivity.class.
   */
  private final class CounsellingHistoryActivitySubcomponentBuilder extends ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector.CounsellingHistoryActivitySubcomponent.Builder {
    private CounsellingHistoryActivity seedInstance;

    @Override
    public ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector.CounsellingHistoryActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws with a message ending in history.CounsellingHistoryActivity must
        // be set.
        throw new IllegalStateException(CounsellingHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new CounsellingHistoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CounsellingHistoryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CounsellingHistoryActivity.
   */
  private final class CounsellingHistoryActivitySubcomponentImpl implements ChatAllActivityModule_ContributeCounsellingHistoryActivityInjector.CounsellingHistoryActivitySubcomponent {
    private CounsellingHistoryActivitySubcomponentImpl(CounsellingHistoryActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Same presenter type and service as the counselling service activity.
     */
    private CounsellingServicePresenter getCounsellingServicePresenter() {
      return new CounsellingServicePresenter(provideChatApiServiceProvider.get());
    }

    @Override
    public void inject(CounsellingHistoryActivity activity) {
      injectCounsellingHistoryActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CounsellingHistoryActivity injectCounsellingHistoryActivity(CounsellingHistoryActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCounsellingServicePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under PlatformServiceActivity.class.
   */
  private final class PlatformServiceActivitySubcomponentBuilder extends ChatAllActivityModule_ContributePlatformServiceActivityInjector.PlatformServiceActivitySubcomponent.Builder {
    private PlatformServiceActivity seedInstance;

    @Override
    public ChatAllActivityModule_ContributePlatformServiceActivityInjector.PlatformServiceActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws with a message ending in paltform_service.PlatformServiceActivity
        // must be set, spelled as the package is.
        throw new IllegalStateException(PlatformServiceActivity.class.getCanonicalName() + " must be set");
      }
      return new PlatformServiceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlatformServiceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PlatformServiceActivity.
   */
  private final class PlatformServiceActivitySubcomponentImpl implements ChatAllActivityModule_ContributePlatformServiceActivityInjector.PlatformServiceActivitySubcomponent {
    private PlatformServiceActivitySubcomponentImpl(PlatformServiceActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Built with new and no arguments, so this path reads none of the service providers.
     */
    private PlatformServicePresenter getPlatformServicePresenter() {
      return new PlatformServicePresenter();
    }

    @Override
    public void inject(PlatformServiceActivity activity) {
      injectPlatformServiceActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private PlatformServiceActivity injectPlatformServiceActivity(PlatformServiceActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getPlatformServicePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CustomerServiceActivity.class.
   */
  private final class CustomerServiceActivitySubcomponentBuilder extends MainAllActivityModule_ContributeCustomerServiceActivityInjector.CustomerServiceActivitySubcomponent.Builder {
    private CustomerServiceActivity seedInstance;

    @Override
    public MainAllActivityModule_ContributeCustomerServiceActivityInjector.CustomerServiceActivitySubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming CustomerServiceActivity.
        throw new IllegalStateException(CustomerServiceActivity.class.getCanonicalName() + " must be set");
      }
      return new CustomerServiceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CustomerServiceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CustomerServiceActivity.
   */
  private final class CustomerServiceActivitySubcomponentImpl implements MainAllActivityModule_ContributeCustomerServiceActivityInjector.CustomerServiceActivitySubcomponent {
    private CustomerServiceActivitySubcomponentImpl(CustomerServiceActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * CustomerServicePresenter built with new, the same type HelperFragment and the
     * customer-service home screen get.
     */
    private CustomerServicePresenter getCustomerServicePresenter() {
      return new CustomerServicePresenter();
    }

    @Override
    public void inject(CustomerServiceActivity activity) {
      injectCustomerServiceActivity(activity);
    }

    /**
     * Sets fragment injector and presenter.
     */
    private CustomerServiceActivity injectCustomerServiceActivity(CustomerServiceActivity instance) {
      BaseInjectActivity_MembersInjector.injectMFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectMPresenter(instance, getCustomerServicePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under ChatRoomFragment.class in the 31-entry map.
   */
  private final class ChatRoomFragmentSubcomponentBuilder extends CourseAllFragmentModule_ContributeChatRoomFragmentInjector.ChatRoomFragmentSubcomponent.Builder {
    private ChatRoomFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeChatRoomFragmentInjector.ChatRoomFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming ChatRoomFragment.
        throw new IllegalStateException(ChatRoomFragment.class.getCanonicalName() + " must be set");
      }
      return new ChatRoomFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatRoomFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ChatRoomFragment.
   */
  private final class ChatRoomFragmentSubcomponentImpl implements CourseAllFragmentModule_ContributeChatRoomFragmentInjector.ChatRoomFragmentSubcomponent {
    private ChatRoomFragmentSubcomponentImpl(ChatRoomFragmentSubcomponentBuilder builder) {}

    /**
     * ChatRoomPresenter over the cached course service, separate from the host activity's
     * presenter instance.
     */
    private ChatRoomPresenter getChatRoomPresenter() {
      return new ChatRoomPresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(ChatRoomFragment fragment) {
      injectChatRoomFragment(fragment);
    }

    /**
     * Sets the presenter, then the fragment's own LoginServ field.
     */
    private ChatRoomFragment injectChatRoomFragment(ChatRoomFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getChatRoomPresenter());
      // Shares the cached LoginServ with ChatRoomActivity.
      ChatRoomFragment_MembersInjector.injectMLoginServer(instance, provideLoginServerProvider.get());
      return instance;
    }
  }

  /**
   * Builder keyed under EncyclopediaFragment.class.
   */
  private final class EncyclopediaFragmentSubcomponentBuilder extends CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector.EncyclopediaFragmentSubcomponent.Builder {
    private EncyclopediaFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector.EncyclopediaFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming EncyclopediaFragment.
        throw new IllegalStateException(EncyclopediaFragment.class.getCanonicalName() + " must be set");
      }
      return new EncyclopediaFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EncyclopediaFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for EncyclopediaFragment.
   */
  private final class EncyclopediaFragmentSubcomponentImpl implements CourseAllFragmentModule_ContributeEncyclopediaFragmentInjector.EncyclopediaFragmentSubcomponent {
    private EncyclopediaFragmentSubcomponentImpl(EncyclopediaFragmentSubcomponentBuilder builder) {}

    /**
     * CollegeHomePresenter over the cached course service.
     */
    private CollegeHomePresenter getCollegeHomePresenter() {
      return new CollegeHomePresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(EncyclopediaFragment fragment) {
      injectEncyclopediaFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private EncyclopediaFragment injectEncyclopediaFragment(EncyclopediaFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCollegeHomePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under ExpertCourseFragment.class.
   */
  private final class ExpertCourseFragmentSubcomponentBuilder extends CourseAllFragmentModule_ContributeExpertCourseFragmentInjector.ExpertCourseFragmentSubcomponent.Builder {
    private ExpertCourseFragment seedInstance;

    @Override
    public CourseAllFragmentModule_ContributeExpertCourseFragmentInjector.ExpertCourseFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming ExpertCourseFragment.
        throw new IllegalStateException(ExpertCourseFragment.class.getCanonicalName() + " must be set");
      }
      return new ExpertCourseFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpertCourseFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ExpertCourseFragment.
   */
  private final class ExpertCourseFragmentSubcomponentImpl implements CourseAllFragmentModule_ContributeExpertCourseFragmentInjector.ExpertCourseFragmentSubcomponent {
    private ExpertCourseFragmentSubcomponentImpl(ExpertCourseFragmentSubcomponentBuilder builder) {}

    /**
     * Another CollegeHomePresenter, each fragment with its own instance.
     */
    private CollegeHomePresenter getCollegeHomePresenter() {
      return new CollegeHomePresenter(provideDiscoverApiServiceProvider2.get());
    }

    @Override
    public void inject(ExpertCourseFragment fragment) {
      injectExpertCourseFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private ExpertCourseFragment injectExpertCourseFragment(ExpertCourseFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCollegeHomePresenter());
      return instance;
    }
  }

  /**
   * Builder for CounsellingChatFragment, whose type is nested in the counselling fragment
   * contributor.
   */
  private final class CounsellingChatFragmentSubcomponentBuilder extends ChatAllFragmentModule_ContributeCounsellingFragmentInjector.CounsellingChatFragmentSubcomponent.Builder {
    private CounsellingChatFragment seedInstance;

    @Override
    public ChatAllFragmentModule_ContributeCounsellingFragmentInjector.CounsellingChatFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming CounsellingChatFragment.
        throw new IllegalStateException(CounsellingChatFragment.class.getCanonicalName() + " must be set");
      }
      return new CounsellingChatFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CounsellingChatFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CounsellingChatFragment.
   */
  private final class CounsellingChatFragmentSubcomponentImpl implements ChatAllFragmentModule_ContributeCounsellingFragmentInjector.CounsellingChatFragmentSubcomponent {
    private CounsellingChatFragmentSubcomponentImpl(CounsellingChatFragmentSubcomponentBuilder builder) {}

    /**
     * CounsellingServicePresenter over the cached ChatApiService.
     */
    private CounsellingServicePresenter getCounsellingServicePresenter() {
      return new CounsellingServicePresenter(provideChatApiServiceProvider.get());
    }

    @Override
    public void inject(CounsellingChatFragment fragment) {
      injectCounsellingChatFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CounsellingChatFragment injectCounsellingChatFragment(CounsellingChatFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCounsellingServicePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under CounsellingHistoryFragment.class.
   */
  private final class CounsellingHistoryFragmentSubcomponentBuilder extends ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector.CounsellingHistoryFragmentSubcomponent.Builder {
    private CounsellingHistoryFragment seedInstance;

    @Override
    public ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector.CounsellingHistoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming CounsellingHistoryFragment.
        throw new IllegalStateException(CounsellingHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new CounsellingHistoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CounsellingHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CounsellingHistoryFragment.
   */
  private final class CounsellingHistoryFragmentSubcomponentImpl implements ChatAllFragmentModule_ContributeCounsellingHistoryFragmentInjector.CounsellingHistoryFragmentSubcomponent {
    private CounsellingHistoryFragmentSubcomponentImpl(CounsellingHistoryFragmentSubcomponentBuilder builder) {}

    /**
     * Same presenter type and service as the counselling chat fragment.
     */
    private CounsellingServicePresenter getCounsellingServicePresenter() {
      return new CounsellingServicePresenter(provideChatApiServiceProvider.get());
    }

    @Override
    public void inject(CounsellingHistoryFragment fragment) {
      injectCounsellingHistoryFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private CounsellingHistoryFragment injectCounsellingHistoryFragment(CounsellingHistoryFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getCounsellingServicePresenter());
      return instance;
    }
  }

  /**
   * Builder keyed under NpHomeFragment.class, in the 31-entry map only.
   */
  private final class NpHomeFragmentSubcomponentBuilder extends DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector.NpHomeFragmentSubcomponent.Builder {
    private NpHomeFragment seedInstance;

    @Override
    public DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector.NpHomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Unseeded build throws IllegalStateException naming NpHomeFragment.
        throw new IllegalStateException(NpHomeFragment.class.getCanonicalName() + " must be set");
      }
      return new NpHomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NpHomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for NpHomeFragment.
   */
  private final class NpHomeFragmentSubcomponentImpl implements DiscoveryAllFragmentModule_ContributeNpHomeFragmentInjector.NpHomeFragmentSubcomponent {
    private NpHomeFragmentSubcomponentImpl(NpHomeFragmentSubcomponentBuilder builder) {}

    /**
     * NpHomePresenter over the cached discover service, the type the two wrap activities also get.
     */
    private NpHomePresenter getNpHomePresenter() {
      return new NpHomePresenter(provideDiscoverApiServiceProvider.get());
    }

    @Override
    public void inject(NpHomeFragment fragment) {
      injectNpHomeFragment(fragment);
    }

    /**
     * Injects the base-class presenter only.
     */
    private NpHomeFragment injectNpHomeFragment(NpHomeFragment instance) {
      BaseFragment_MembersInjector.injectMPresenter(instance, getNpHomePresenter());
      return instance;
    }
  }

  /**
   * Collects the seven module instances. Setters return this for chaining, and build() may be
   * called more than once; each call makes a new component over the same module objects.
   */
  public static final class Builder {
    /**
     * Required: build() throws when this is still null, because no default is created for it.
     */
    private BaseGlobalModule baseGlobalModule;

    /**
     * Optional; build() creates a DiscoverGlobalModule with its no-argument constructor when
     * unset.
     */
    private DiscoverGlobalModule discoverGlobalModule;

    /**
     * Optional; defaults to new CourseModule(), which supplies both the course service and the
     * LoginServ.
     */
    private CourseModule courseModule;

    /**
     * Optional; defaults to new GroupModule().
     */
    private GroupModule groupModule;

    /**
     * Optional; defaults to new StoreModule().
     */
    private StoreModule storeModule;

    /**
     * Optional; defaults to new LiveModule().
     */
    private LiveModule liveModule;

    /**
     * Optional; defaults to new ChatModule().
     */
    private ChatModule chatModule;

    /**
     * Private, so Builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Fills missing optional modules, rejects a missing BaseGlobalModule, then constructs the
     * component. Two components built from one builder share module objects, but each has its own
     * DoubleCheck caches, so their cached services can differ.
     */
    public AppComponent build() {
      // The four defaults before the base check are stored in this builder even if the check then
      // throws; setting baseGlobalModule and calling build() again reuses them.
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
      // The only required module. The message reads as BaseGlobalModule's canonical name followed
      // by " must be set".
      if (baseGlobalModule == null) {
        throw new IllegalStateException(BaseGlobalModule.class.getCanonicalName() + " must be set");
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      // The constructor runs initialize, so this returns a fully wired component.
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected with NullPointerException; calling again replaces the earlier module.
     */
    public Builder baseGlobalModule(BaseGlobalModule baseGlobalModule) {
      this.baseGlobalModule = Preconditions.checkNotNull(baseGlobalModule);
      return this;
    }

    /**
     * Supplying a module here skips the default, and both the discover service and the news
     * channel service are then built from this instance.
     */
    public Builder discoverGlobalModule(DiscoverGlobalModule discoverGlobalModule) {
      this.discoverGlobalModule = Preconditions.checkNotNull(discoverGlobalModule);
      return this;
    }

    /**
     * Supplies the module for the course service and the LoginServ alike.
     */
    public Builder courseModule(CourseModule courseModule) {
      this.courseModule = Preconditions.checkNotNull(courseModule);
      return this;
    }

    /**
     * Supplies the module for the group service.
     */
    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    /**
     * Supplies the module for the live service.
     */
    public Builder liveModule(LiveModule liveModule) {
      this.liveModule = Preconditions.checkNotNull(liveModule);
      return this;
    }

    /**
     * Supplies the module for the store service.
     */
    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    /**
     * Supplies the module for the chat service.
     */
    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }
  }
}
