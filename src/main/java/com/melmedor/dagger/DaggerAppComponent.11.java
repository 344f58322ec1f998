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
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector;
import com.valdaren.discover.dagger.DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector;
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
import com.valdaren.discover.presenter.NewsMorePresenter;
import com.valdaren.discover.presenter.VideoPlayerPresenter;
import com.valdaren.discover.ui.activity.NewsMoreActivity;
import com.valdaren.discover.ui.activity.VideoPlayerActivity;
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
 * Application-wide component. It owns the fragment subcomponent builder providers and the discover
 * API service provider. The two nested activity subcomponents read these outer fields directly
 * instead of holding copies.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Builder for activities
     */
    private final class VideoPlayerActivitySubcomponentBuilder extends DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent.Builder {
        /**
         * The seed stays null until seedInstance is called, and build relies on that null to
         * detect a skipped call.
         */
        private VideoPlayerActivity seedInstance;

        @Override
        public void seedInstance(VideoPlayerActivity instance) {
            // A null activity is rejected at seeding time, so build cannot pass its null check
            // with a null value.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent build() {
            // build fails if seedInstance was never called. The message names the activity class,
            // so a caller that skips seeding finds out here and not during injection.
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
         * The builder is only checked and then dropped. The seed activity is not kept, because
         * injection acts on the instance passed to inject.
         */
        private VideoPlayerActivitySubcomponentImpl(VideoPlayerActivitySubcomponentBuilder builder) {
            // Do nothing
        }

        /**
         * A new presenter is created on every call, so each injected activity receives its own
         * presenter.
         */
        private VideoPlayerPresenter getVideoPlayerPresenter() {
            return new VideoPlayerPresenter(provideDiscoverApiServiceProvider.get());
        }

        /**
         * Each call builds a fresh map and a fresh injector, so each injected activity gets its
         * own instance. No cached injector is shared between activities.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * The map must list every fragment that can be injected inside this activity. A fragment
         * class not listed here cannot be injected through this activity's fragment injector. The
         * size hint of 25 matches the 25 entries below: 4 main fragments, 10 discover, 5 course, 4
         * group and 2 store. Adding or removing an entry should change the hint to match, and the
         * same change belongs in the NewsMoreActivity map.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, storeSortFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * The fragment injector and the presenter are both set on the same instance, which is
         * returned unchanged. Each dependency is created here, at injection time, not when the
         * subcomponent is built.
         */
        private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
            BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            // The presenter is created by this subcomponent and handed to the activity's presenter
            // field.
            BaseActivity_MembersInjector.injectMPresenter(instance, VideoPlayerActivitySubcomponentImpl.this.getVideoPlayerPresenter());
            return instance;
        }

        /**
         * This is the single entry point for VideoPlayerActivity; it fills the activity's fields
         * in place.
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
         * The seed stays null until seeded, and build checks for that.
         */
        private NewsMoreActivity seedInstance;

        @Override
        public void seedInstance(NewsMoreActivity instance) {
            // A null activity is rejected here instead of reaching build.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent build() {
            // Same guard as the VideoPlayerActivity builder: seedInstance must run before build.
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
         * As with VideoPlayerActivity, the builder's seed is not kept past construction.
         */
        private NewsMoreActivitySubcomponentImpl(NewsMoreActivitySubcomponentBuilder builder) {
            // Do nothing
        }

        /**
         * A new presenter is created per call, so NewsMoreActivity instances never share one.
         */
        private NewsMorePresenter getNewsMorePresenter() {
            return new NewsMorePresenter(provideDiscoverApiServiceProvider.get());
        }

        /**
         * Each call builds a fresh map and injector, like the VideoPlayerActivity version.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * This list has the same 25 entries as the VideoPlayerActivity map. The two must be kept
         * in step, or a fragment will inject in one activity and fail in the other.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, storeSortFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * The fragment injector and presenter are set on the given instance, which is returned as
         * is.
         */
        private NewsMoreActivity injectNewsMoreActivity(NewsMoreActivity instance) {
            BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectMPresenter(instance, NewsMoreActivitySubcomponentImpl.this.getNewsMorePresenter());
            return instance;
        }

        /**
         * This is the single entry point for NewsMoreActivity; it fills the activity's fields in
         * place.
         */
        @Override
        public void inject(NewsMoreActivity activity) {
            injectNewsMoreActivity(activity);
        }
    }
  /**
   * These component-level providers are read by both activity subcomponents when they build their
   * fragment maps. Each one must be assigned before any activity is injected. A provider that is
   * still unset would end up in the map in place of a factory.
   */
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
  private Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder> newsFragmentSubcomponentBuilderProvider;
  private Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder> platformTipsFragmentSubcomponentBuilderProvider;
  /**
   * This is read each time a discover presenter is created, for both VideoPlayerActivity and
   * NewsMoreActivity.
   */
  private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;
  private Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder> sanJianSanJianFragmentSubcomponentBuilderProvider;
  private Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder> serviceFragmentSubcomponentBuilderProvider;
  private Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder> storeHomeFragmentSubcomponentBuilderProvider;
  private Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder> storeSortFragmentSubcomponentBuilderProvider;
}
