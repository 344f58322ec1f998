package com.melmedor.dagger;

import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreHomeFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreSortFragmentInjector;
import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.melmedor.im.ServiceFragment;
import com.melmedor.person_center.HelperFragment;
import com.melmedor.person_center.MineFragment;
import com.melmedor.ui.AdPageActivity;
import com.melmedor.ui.NpWrapActivity;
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
import com.valdaren.discover.net.DiscoverApiService;
import com.valdaren.discover.presenter.NpHomePresenter;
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
 * Root component. Each activity subcomponent below builds its Fragment injector from the provider
 * fields held here. The inner classes are non-static, so they read the outer instance's current
 * field values each time they inject.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * One provider per injectable Fragment type. The activity subcomponents read these fields when
     * inject runs, not when they are built. Adding a Fragment type needs a field here and a
     * matching put in both getMapOfClassOfAndProviderOfFactoryOf methods.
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
     * Read by getNpHomePresenter on every NpWrapActivity injection. Only that path uses it.
     */
    private Provider<DiscoverApiService> provideDiscoverApiServiceProvider;

    /**
     * Injects an NpWrapActivity with a Fragment injector and an NpHomePresenter. The builder
     * passed in is not read, so the subcomponent keeps no per-activity state.
     */
    private final class NpWrapActivitySubcomponentImpl implements MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent {
        private NpWrapActivitySubcomponentImpl(NpWrapActivitySubcomponentBuilder builder) {
        }


        /**
         * Maps each Fragment class to the provider of its subcomponent builder. The size hint of
         * 25 matches the 25 put calls below, so keep the two in step when entries change. The raw
         * Provider casts are needed because Java generics are invariant. A Provider of a specific
         * Builder type is not a Provider<AndroidInjector.Factory<? extends Fragment>>, even though
         * each builder serves as that factory.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Builds a new map and a new dispatching injector on every call. Two activities injected
         * in turn therefore never share a map instance. A Fragment whose exact class is not a key
         * in the map cannot be injected through the result.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(NpWrapActivity instance) {
            injectNpWrapActivity(instance);
        }

        /**
         * Sets the Fragment injector before the presenter. The two setters are independent, so
         * this order carries no dependency. Returns the same instance it was given.
         */
        private NpWrapActivity injectNpWrapActivity(NpWrapActivity instance) {
            BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            BaseActivity_MembersInjector.injectMPresenter(instance, getNpHomePresenter());
            return instance;
        }

        /**
         * Creates a new presenter on every injection, so each NpWrapActivity gets its own. Whether
         * the api service is shared depends on provideDiscoverApiServiceProvider.
         */
        private NpHomePresenter getNpHomePresenter() {
            return new NpHomePresenter(provideDiscoverApiServiceProvider.get());
        }
    }

    /**
     * Collects the activity before the subcomponent is created. seedInstance must be called with a
     * non-null activity before build.
     */
    private final class NpWrapActivitySubcomponentBuilder extends MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.Builder {
        private NpWrapActivity seedInstance;

        @Override
        public MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent build() {
            // Fails fast when seedInstance was never called. The message names the activity class
            // by its canonical name.
            if (seedInstance == null) {
                throw new IllegalStateException(NpWrapActivity.class.getCanonicalName() + " must be set");
            }
            return new NpWrapActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NpWrapActivity instance) {
            // A null activity is rejected here with a NullPointerException. So a null can never
            // reach the check in build.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same Fragment map as the NpWrapActivity subcomponent, but AdPageActivity gets no presenter.
     * Only the Fragment injector is set on it.
     */
    private final class AdPageActivitySubcomponentImpl implements MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent {
        private AdPageActivitySubcomponentImpl(AdPageActivitySubcomponentBuilder builder) {
        }


        /**
         * Must list the same 25 Fragment classes as the NpWrapActivity map. Otherwise a Fragment
         * hosted by one activity would inject and the same Fragment under the other would not. The
         * size hint of 25 follows the number of put calls.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(25).put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider).put(HelperFragment.class, (Provider) helperFragmentSubcomponentBuilderProvider).put(VideoConsultationFragment.class, (Provider) videoConsultationFragmentSubcomponentBuilderProvider).put(ServiceFragment.class, (Provider) serviceFragmentSubcomponentBuilderProvider).put(CarefullyChosenFragment.class, (Provider) carefullyChosenFragmentSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider).put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider).put(CookingFragment.class, (Provider) cookingFragmentSubcomponentBuilderProvider).put(IIngredientsFragment.class, (Provider) iIngredientsFragmentSubcomponentBuilderProvider).put(IngredientsDiffFragment.class, (Provider) ingredientsDiffFragmentSubcomponentBuilderProvider).put(CookingClassifyFragment.class, (Provider) cookingClassifyFragmentSubcomponentBuilderProvider).put(SanJianSanJianFragment.class, (Provider) sanJianSanJianFragmentSubcomponentBuilderProvider).put(PlatformTipsFragment.class, (Provider) platformTipsFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(CourseScreenFragment.class, (Provider) courseScreenFragmentSubcomponentBuilderProvider).put(CourseListFragment.class, (Provider) courseListFragmentSubcomponentBuilderProvider).put(CourseLightFragment.class, (Provider) courseLightFragmentSubcomponentBuilderProvider).put(CourseCommentFragment.class, (Provider) courseCommentFragmentSubcomponentBuilderProvider).put(CourseRelateFragment.class, (Provider) courseRelateFragmentSubcomponentBuilderProvider).put(GroupHomeFragment.class, (Provider) groupHomeFragmentSubcomponentBuilderProvider).put(CommunityRecommendFragment.class, (Provider) communityRecommendFragmentSubcomponentBuilderProvider).put(CommunityFocusFragment.class, (Provider) communityFocusFragmentSubcomponentBuilderProvider).put(CommunityPostFragment.class, (Provider) communityPostFragmentSubcomponentBuilderProvider).put(StoreHomeFragment.class, (Provider) storeHomeFragmentSubcomponentBuilderProvider).put(StoreSortFragment.class, (Provider) storeSortFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Built again on each injection, like the NpWrapActivity version. The map and dispatching
         * injector are not reused between injections.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(AdPageActivity instance) {
            injectAdPageActivity(instance);
        }

        /**
         * Only BaseInjectActivity's Fragment injector is set. No BaseActivity member injection
         * runs for this activity.
         */
        private AdPageActivity injectAdPageActivity(AdPageActivity instance) {
            BaseInjectActivity_MembersInjector.injectMFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    /**
     * Same contract as NpWrapActivitySubcomponentBuilder. seedInstance takes a non-null
     * AdPageActivity and must run before build.
     */
    private final class AdPageActivitySubcomponentBuilder extends MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder {
        private AdPageActivity seedInstance;

        @Override
        public MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent build() {
            // build fails with IllegalStateException when no activity was seeded.
            if (seedInstance == null) {
                throw new IllegalStateException(AdPageActivity.class.getCanonicalName() + " must be set");
            }
            return new AdPageActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AdPageActivity instance) {
            // Null is rejected at seeding time rather than at build.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }
}
