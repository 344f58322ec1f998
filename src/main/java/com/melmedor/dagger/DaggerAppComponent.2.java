package com.melmedor.dagger;

import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreHomeFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreAllFragmentModule_ContributeStoreSortFragmentInjector;
import com.bravavel.moudle_store.dagger.StoreModule_ProvideDiscoverApiServiceFactory;
import com.braneria.webrtc.dagger.LiveAllActivityModule_ContributeLiveActivityInjector;
import com.braneria.webrtc.dagger.LiveModule_ProvideDiscoverApiServiceFactory;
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
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector;
import com.valdaren.discover.dagger.DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector;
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
import com.valdaren.module_course.dagger.CourseModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.module_group.dagger.GroupAllActivityModule_ContributeMoreTopicsActivityInjector;
import com.valdaren.module_group.dagger.GroupAllActivityModule_ContributePublishTrendsActivityInjector;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityFocusFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityPostFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeCommunityRecommondFragment;
import com.valdaren.module_group.dagger.GroupAllFragmentModule_ContributeGroupHomeFragmentInjector;
import com.valdaren.module_group.dagger.GroupModule_ProvideDiscoverApiServiceFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Generated component. initialize(Builder) wires the providers for the subcomponent
 * builders of the app's activities and fragments, and the discover API service providers.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each field holds a Provider whose get() hands out a new subcomponent builder. The key is the
     * nested Builder type, so two fields must never share the same Builder type.
     */
    private Provider<MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder> homePageActivitySubcomponentBuilderProvider;
    private Provider<MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder> customerServiceHomeActivitySubcomponentBuilderProvider;
    private Provider<MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder> adPageActivitySubcomponentBuilderProvider;
    private Provider<DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector.CookingMoreActivitySubcomponent.Builder> cookingMoreActivitySubcomponentBuilderProvider;
    private Provider<DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder> cookingInfoActivitySubcomponentBuilderProvider;
    private Provider<DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder> cookingActivitySubcomponentBuilderProvider;
    private Provider<DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.Builder> commentInfoActivitySubcomponentBuilderProvider;
    private Provider<CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder> audioCourseActivitySubcomponentBuilderProvider;
    private Provider<CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder> courseDetailActivitySubcomponentBuilderProvider;
    private Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder> carefullyChosenFragmentSubcomponentBuilderProvider;
    private Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder> communityFocusFragmentSubcomponentBuilderProvider;
    private Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder> communityPostFragmentSubcomponentBuilderProvider;
    /**
     * The class name spells it Recommond, while the subcomponent spells it Recommend. Both
     * spellings must be kept as they stand.
     */
    private Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder> communityRecommendFragmentSubcomponentBuilderProvider;
    private Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder> cookingClassifyFragmentSubcomponentBuilderProvider;
    /**
     * This field's type is CookingFragmentSubcomponent, although the module class is
     * ContributeIIngredientsFragmentInjector. The binding follows the type, not the module's name.
     */
    private Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder> cookingFragmentSubcomponentBuilderProvider;
    private Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder> courseCommentFragmentSubcomponentBuilderProvider;
    private Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder> courseLightFragmentSubcomponentBuilderProvider;
    private Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder> courseListFragmentSubcomponentBuilderProvider;
    private Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder> courseRelateFragmentSubcomponentBuilderProvider;
    private Provider<CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder> courseScreenActivitySubcomponentBuilderProvider;
    private Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder> courseScreenFragmentSubcomponentBuilderProvider;
    private Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder> discoverFragmentSubcomponentBuilderProvider;
    private Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder> groupHomeFragmentSubcomponentBuilderProvider;
    private Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder> helperFragmentSubcomponentBuilderProvider;
    private Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;
    /**
     * This field is copied from the builder inside initialize and is not wrapped in a provider.
     * Anything this module supplies is not cached by this component.
     */
    private BaseGlobalModule baseGlobalModule;

    /**
     * Assigns every provider field of the component. Each field stays null until this method runs,
     * so it must finish before anything asks the component for a builder or a service. Nothing
     * here calls get(), so no activity, fragment or service is created during setup.
     */
    private void initialize(final Builder builder) {

        // Unlike the service providers at the end of this method, these builder providers are not
        // wrapped in DoubleCheck. Each request builds a new builder, so two injections never share
        // one builder's state. The anonymous class also keeps a reference to this component, so a
        // held provider keeps the component reachable.
        this.homePageActivitySubcomponentBuilderProvider = new Provider<MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder>() {
            @Override
            public MainAllActivityModule_ContributeHomePageActivityInjector.HomePageActivitySubcomponent.Builder get() {
                // A new builder is returned on every call. Callers must not assume two calls
                // return the same object.
                return new HomePageActivitySubcomponentBuilder();
            }
        };

        // Like every builder provider here, this one does its work only when get() is called.
        // Until then it holds no subcomponent state.
        this.customerServiceHomeActivitySubcomponentBuilderProvider = new Provider<MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder>() {
            @Override
            public MainAllActivityModule_ContributeCustomerServiceHomeActivityInjector.CustomerServiceHomeActivitySubcomponent.Builder get() {
                return new CustomerServiceHomeActivitySubcomponentBuilder();
            }
        };

        this.adPageActivitySubcomponentBuilderProvider = new Provider<MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder>() {
            @Override
            public MainAllActivityModule_ContributeAdPageActivityInjector.AdPageActivitySubcomponent.Builder get() {
                return new AdPageActivitySubcomponentBuilder();
            }
        };

        this.npWrapActivitySubcomponentBuilderProvider = new Provider<MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.Builder>() {
            @Override
            public MainAllActivityModule_ContributeNpWrapActivityInjector.NpWrapActivitySubcomponent.Builder get() {
                return new NpWrapActivitySubcomponentBuilder();
            }
        };

        // The discover activity builders start here. Each one returns a new builder per request,
        // and none is shared between screens.
        this.iIngredientsActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector.IIngredientsActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeIIngredientsActivityInjector.IIngredientsActivitySubcomponent.Builder get() {
                return new IIngredientsActivitySubcomponentBuilder();
            }
        };

        this.cookingMoreActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector.CookingMoreActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeCookingMoreActivityInjector.CookingMoreActivitySubcomponent.Builder get() {
                return new CookingMoreActivitySubcomponentBuilder();
            }
        };

        this.ingredientsInfoActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeIngredientsInfoActivityInjector.IngredientsInfoActivitySubcomponent.Builder get() {
                return new IngredientsInfoActivitySubcomponentBuilder();
            }
        };

        this.cookingInfoActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeCookingInfoActivityInjector.CookingInfoActivitySubcomponent.Builder get() {
                return new CookingInfoActivitySubcomponentBuilder();
            }
        };

        this.cookingActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeCookingActivityInjector.CookingActivitySubcomponent.Builder get() {
                return new CookingActivitySubcomponentBuilder();
            }
        };

        this.moreNutritionsActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeMoreNutritionsActivityInjector.MoreNutritionsActivitySubcomponent.Builder get() {
                return new MoreNutritionsActivitySubcomponentBuilder();
            }
        };

        this.homeWrapActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeHomeWrapActivityInjector.HomeWrapActivitySubcomponent.Builder get() {
                return new HomeWrapActivitySubcomponentBuilder();
            }
        };

        this.commentInfoActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeCommentInfoActivityInjector.CommentInfoActivitySubcomponent.Builder get() {
                return new CommentInfoActivitySubcomponentBuilder();
            }
        };

        this.newsMoreActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeNewsMoreActivityInjector.NewsMoreActivitySubcomponent.Builder get() {
                return new NewsMoreActivitySubcomponentBuilder();
            }
        };

        this.videoPlayerActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeVideoPlayerActivityInjector.VideoPlayerActivitySubcomponent.Builder get() {
                return new VideoPlayerActivitySubcomponentBuilder();
            }
        };

        this.slowAreaActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeSlowAreaActivityInjector.SlowAreaActivitySubcomponent.Builder get() {
                return new SlowAreaActivitySubcomponentBuilder();
            }
        };

        this.userDemandActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeUserDemandActivityInjector.UserDemandActivitySubcomponent.Builder get() {
                return new UserDemandActivitySubcomponentBuilder();
            }
        };

        this.specialAreaActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector.SpecialAreaActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeSpecialAreaActivityInjector.SpecialAreaActivitySubcomponent.Builder get() {
                return new SpecialAreaActivitySubcomponentBuilder();
            }
        };

        this.webLoadActivitySubcomponentBuilderProvider = new Provider<DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent.Builder>() {
            @Override
            public DiscoveryAllActivityModule_ContributeWebLoadActivityInjector.WebLoadActivitySubcomponent.Builder get() {
                return new WebLoadActivitySubcomponentBuilder();
            }
        };

        // The course activity builders start here. They follow the same rule of one new builder
        // per get() call.
        this.audioCourseActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder>() {
            @Override
            public CourseAllActivityModule_ContributeAudioCourseActivityInjector.AudioCourseActivitySubcomponent.Builder get() {
                return new AudioCourseActivitySubcomponentBuilder();
            }
        };

        this.videoCourseActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.Builder>() {
            @Override
            public CourseAllActivityModule_ContributeVideoCourseActivityInjector.VideoCourseActivitySubcomponent.Builder get() {
                return new VideoCourseActivitySubcomponentBuilder();
            }
        };

        this.courseScreenActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder>() {
            @Override
            public CourseAllActivityModule_ContributeCourseScreenActivityInjector.CourseScreenActivitySubcomponent.Builder get() {
                return new CourseScreenActivitySubcomponentBuilder();
            }
        };

        this.courseDetailActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder>() {
            @Override
            public CourseAllActivityModule_ContributeCourseDetailActivityInjector.CourseDetailActivitySubcomponent.Builder get() {
                return new CourseDetailActivitySubcomponentBuilder();
            }
        };

        this.payOrderActivitySubcomponentBuilderProvider = new Provider<CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.Builder>() {
            @Override
            public CourseAllActivityModule_ContributePayOrderActivityInjector.PayOrderActivitySubcomponent.Builder get() {
                return new PayOrderActivitySubcomponentBuilder();
            }
        };

        // The group activity builders start here. A publish screen and a topics screen each get
        // their own builder.
        this.publishTrendsActivitySubcomponentBuilderProvider = new Provider<GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.Builder>() {
            @Override
            public GroupAllActivityModule_ContributePublishTrendsActivityInjector.PublishTrendsActivitySubcomponent.Builder get() {
                return new PublishTrendsActivitySubcomponentBuilder();
            }
        };

        this.moreTopicsActivitySubcomponentBuilderProvider = new Provider<GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent.Builder>() {
            @Override
            public GroupAllActivityModule_ContributeMoreTopicsActivityInjector.MoreTopicsActivitySubcomponent.Builder get() {
                return new MoreTopicsActivitySubcomponentBuilder();
            }
        };

        // This live activity builder is the only entry from the live module. The live service is
        // cached separately below.
        this.liveActivitySubcomponentBuilderProvider = new Provider<LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.Builder>() {
            @Override
            public LiveAllActivityModule_ContributeLiveActivityInjector.LiveActivitySubcomponent.Builder get() {
                return new LiveActivitySubcomponentBuilder();
            }
        };

        // MineFragmentSubcomponent comes from ContributePersonCenterFragment. The field name
        // follows the subcomponent type.
        this.mineFragmentSubcomponentBuilderProvider = new Provider<MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder>() {
            @Override
            public MainAllFragmentModule_ContributePersonCenterFragment.MineFragmentSubcomponent.Builder get() {
                return new MineFragmentSubcomponentBuilder();
            }
        };

        this.helperFragmentSubcomponentBuilderProvider = new Provider<MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder>() {
            @Override
            public MainAllFragmentModule_ContributeHelperFragment.HelperFragmentSubcomponent.Builder get() {
                return new HelperFragmentSubcomponentBuilder();
            }
        };

        this.videoConsultationFragmentSubcomponentBuilderProvider = new Provider<MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder>() {
            @Override
            public MainAllFragmentModule_ContributeVideoConsultationFragment.VideoConsultationFragmentSubcomponent.Builder get() {
                return new VideoConsultationFragmentSubcomponentBuilder();
            }
        };

        this.serviceFragmentSubcomponentBuilderProvider = new Provider<MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder>() {
            @Override
            public MainAllFragmentModule_ContributeServiceFragment.ServiceFragmentSubcomponent.Builder get() {
                return new ServiceFragmentSubcomponentBuilder();
            }
        };

        // The discover fragment builders start here. Fragments get a new builder each time, just
        // as activities do.
        this.carefullyChosenFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeCarefullyChosenFragmentInjector.CarefullyChosenFragmentSubcomponent.Builder get() {
                return new CarefullyChosenFragmentSubcomponentBuilder();
            }
        };

        this.newsFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeNewsFragmentInjector.NewsFragmentSubcomponent.Builder get() {
                return new NewsFragmentSubcomponentBuilder();
            }
        };

        this.discoverFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeDiscoverFragmentInjector.DiscoverFragmentSubcomponent.Builder get() {
                return new DiscoverFragmentSubcomponentBuilder();
            }
        };

        // This pairs CookingFragmentSubcomponent with ContributeIIngredientsFragmentInjector,
        // matching the field type. If either side is renamed, both the field and this provider
        // must change together.
        this.cookingFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeIIngredientsFragmentInjector.CookingFragmentSubcomponent.Builder get() {
                return new CookingFragmentSubcomponentBuilder();
            }
        };

        // This pairs IIngredientsFragmentSubcomponent with ContributeCookingFragmentInjector. It
        // is the reverse of the pairing above, and the field name follows the subcomponent, not
        // the module method.
        this.iIngredientsFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeCookingFragmentInjector.IIngredientsFragmentSubcomponent.Builder get() {
                return new IIngredientsFragmentSubcomponentBuilder();
            }
        };

        // The subcomponent here is IngredientsDiffFragmentSubcomponent, while the module is
        // ContributeShopGrainFragmentInjector. The field is named after the subcomponent.
        this.ingredientsDiffFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeShopGrainFragmentInjector.IngredientsDiffFragmentSubcomponent.Builder get() {
                return new IngredientsDiffFragmentSubcomponentBuilder();
            }
        };

        this.cookingClassifyFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeCookingClassifyFragmentInjector.CookingClassifyFragmentSubcomponent.Builder get() {
                return new CookingClassifyFragmentSubcomponentBuilder();
            }
        };

        this.sanJianSanJianFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeSanJianSanJianFragmentInjector.SanJianSanJianFragmentSubcomponent.Builder get() {
                return new SanJianSanJianFragmentSubcomponentBuilder();
            }
        };

        this.platformTipsFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributePlatformTipsFragmentInjector.PlatformTipsFragmentSubcomponent.Builder get() {
                return new PlatformTipsFragmentSubcomponentBuilder();
            }
        };

        this.homeFragmentSubcomponentBuilderProvider = new Provider<DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder>() {
            @Override
            public DiscoveryAllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.Builder get() {
                return new HomeFragmentSubcomponentBuilder();
            }
        };

        // The course fragment builders start here. The course service they may use is cached once
        // per component.
        this.courseScreenFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder>() {
            @Override
            public CourseAllFragmentModule_ContributeCourseScreenFragmentInjector.CourseScreenFragmentSubcomponent.Builder get() {
                return new CourseScreenFragmentSubcomponentBuilder();
            }
        };

        this.courseListFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder>() {
            @Override
            public CourseAllFragmentModule_ContributeCourseListFragmentInjector.CourseListFragmentSubcomponent.Builder get() {
                return new CourseListFragmentSubcomponentBuilder();
            }
        };

        this.courseLightFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder>() {
            @Override
            public CourseAllFragmentModule_ContributeCourseLightFragmentInjector.CourseLightFragmentSubcomponent.Builder get() {
                return new CourseLightFragmentSubcomponentBuilder();
            }
        };

        this.courseCommentFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder>() {
            @Override
            public CourseAllFragmentModule_ContributeCourseCommentFragmentInjector.CourseCommentFragmentSubcomponent.Builder get() {
                return new CourseCommentFragmentSubcomponentBuilder();
            }
        };

        this.courseRelateFragmentSubcomponentBuilderProvider = new Provider<CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder>() {
            @Override
            public CourseAllFragmentModule_ContributeCourseRelateFragmentInjector.CourseRelateFragmentSubcomponent.Builder get() {
                return new CourseRelateFragmentSubcomponentBuilder();
            }
        };

        // The group fragment builders start here. The community fragments follow right after the
        // group home.
        this.groupHomeFragmentSubcomponentBuilderProvider = new Provider<GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder>() {
            @Override
            public GroupAllFragmentModule_ContributeGroupHomeFragmentInjector.GroupHomeFragmentSubcomponent.Builder get() {
                return new GroupHomeFragmentSubcomponentBuilder();
            }
        };

        // The module spells the name CommunityRecommond, but the subcomponent and field use
        // CommunityRecommend. Any reference must use the spelling of the part it names.
        this.communityRecommendFragmentSubcomponentBuilderProvider = new Provider<GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder>() {
            @Override
            public GroupAllFragmentModule_ContributeCommunityRecommondFragment.CommunityRecommendFragmentSubcomponent.Builder get() {
                return new CommunityRecommendFragmentSubcomponentBuilder();
            }
        };

        this.communityFocusFragmentSubcomponentBuilderProvider = new Provider<GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder>() {
            @Override
            public GroupAllFragmentModule_ContributeCommunityFocusFragment.CommunityFocusFragmentSubcomponent.Builder get() {
                return new CommunityFocusFragmentSubcomponentBuilder();
            }
        };

        this.communityPostFragmentSubcomponentBuilderProvider = new Provider<GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder>() {
            @Override
            public GroupAllFragmentModule_ContributeCommunityPostFragment.CommunityPostFragmentSubcomponent.Builder get() {
                return new CommunityPostFragmentSubcomponentBuilder();
            }
        };

        // The store fragment builders start here. The store service is the last provider assigned
        // in this method.
        this.storeHomeFragmentSubcomponentBuilderProvider = new Provider<StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder>() {
            @Override
            public StoreAllFragmentModule_ContributeStoreHomeFragmentInjector.StoreHomeFragmentSubcomponent.Builder get() {
                return new StoreHomeFragmentSubcomponentBuilder();
            }
        };

        this.storeSortFragmentSubcomponentBuilderProvider = new Provider<StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder>() {
            @Override
            public StoreAllFragmentModule_ContributeStoreSortFragmentInjector.StoreSortFragmentSubcomponent.Builder get() {
                return new StoreSortFragmentSubcomponentBuilder();
            }
        };

        // DoubleCheck wraps the factory so the module method runs on the first get() only. Every
        // later get() on this component returns that same instance, even from several threads.
        // Passing the factory directly would build a new service on every request.
        this.provideDiscoverApiServiceProvider = DoubleCheck.provider(DiscoverGlobalModule_ProvideDiscoverApiServiceFactory.create(builder.discoverGlobalModule));

        // This uses the course module's factory, not the discover one. It is cached on its own, so
        // it never returns the instance held by provideDiscoverApiServiceProvider.
        this.provideDiscoverApiServiceProvider2 = DoubleCheck.provider(CourseModule_ProvideDiscoverApiServiceFactory.create(builder.courseModule));

        // This is the group module's own cached service. It is separate from the discover and
        // course providers, even though the method name matches.
        this.provideDiscoverApiServiceProvider3 = DoubleCheck.provider(GroupModule_ProvideDiscoverApiServiceFactory.create(builder.groupModule));

        // This is the live module's service, cached once per component. The numbered suffix is the
        // only thing that separates it from the other providers with the same method name.
        this.provideDiscoverApiServiceProvider4 = DoubleCheck.provider(LiveModule_ProvideDiscoverApiServiceFactory.create(builder.liveModule));

        // This reads the same builder.discoverGlobalModule as provideDiscoverApiServiceProvider,
        // so both services come from one module instance. Each result is still cached on its own.
        this.provideNewsChannleServerProvider = DoubleCheck.provider(DiscoverGlobalModule_ProvideNewsChannleServerFactory.create(builder.discoverGlobalModule));
        // Only the module reference is copied here, with no provider built from it. Later reads
        // use whatever state this one module object holds.
        this.baseGlobalModule = builder.baseGlobalModule;

        // This is assigned after baseGlobalModule, but none of these cached providers reads
        // another field during setup. Moving the assignments around does not change what they
        // return.
        this.provideDiscoverApiServiceProvider5 = DoubleCheck.provider(StoreModule_ProvideDiscoverApiServiceFactory.create(builder.storeModule));
    }
}
