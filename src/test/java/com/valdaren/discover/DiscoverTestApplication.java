package com.valdaren.discover;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.dagger.StoreModule;
import com.bravavel.moudle_store.dagger.StoreModule_ProvideDiscoverApiServiceFactory;
import com.bravavel.moudle_store.presenter.StoreHomePresenter_Factory;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.melmedor.TestApplication;
import com.valdaren.discover.dagger.DiscoverGlobalModule;
import com.valdaren.discover.dagger.DiscoverGlobalModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.discover.dagger.DiscoverGlobalModule_ProvideNewsChannleServerFactory;
import com.valdaren.discover.net.DiscoverApiService;
import com.valdaren.discover.presenter.CookPresenter_Factory;
import com.valdaren.discover.presenter.DiscoverPresenter_Factory;
import com.valdaren.discover.presenter.HomePresenter_Factory;
import com.valdaren.discover.presenter.IngredientsPresenter_Factory;
import com.valdaren.discover.presenter.NewsPresenter;
import com.valdaren.discover.presenter.NewsPresenter_Factory;
import com.valdaren.discover.presenter.NewsPresenter_MembersInjector;
import com.valdaren.discover.presenter.NpHomePresenter_Factory;
import com.valdaren.discover.presenter.SlowAreaPresenter_Factory;
import com.valdaren.discover.presenter.SpecialAreaPresenter_Factory;
import com.valdaren.discover.presenter.UserDemandPresenter_Factory;
import com.valdaren.discover.presenter.VideoPlayerPresenter_Factory;
import com.valdaren.discover.ui.activity.CommentInfoActivity;
import com.valdaren.discover.ui.activity.CookingActivity;
import com.valdaren.discover.ui.activity.CookingInfoActivity;
import com.valdaren.discover.ui.activity.CookingMoreActivity;
import com.valdaren.discover.ui.activity.HomeWrapActivity;
import com.valdaren.discover.ui.activity.IIngredientsActivity;
import com.valdaren.discover.ui.activity.IngredientsInfoActivity;
import com.valdaren.discover.ui.activity.MoreNutritionsActivity;
import com.valdaren.discover.ui.activity.SlowAreaActivity;
import com.valdaren.discover.ui.activity.SpecialAreaActivity;
import com.valdaren.discover.ui.activity.UserDemandActivity;
import com.valdaren.discover.ui.activity.WebLoadActivity;
import com.valdaren.discover.ui.fragment.CookingClassifyFragment;
import com.valdaren.discover.ui.fragment.CookingFragment;
import com.valdaren.discover.ui.fragment.DiscoverFragment;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.discover.ui.fragment.IIngredientsFragment;
import com.valdaren.discover.ui.fragment.IngredientsDiffFragment;
import com.valdaren.discover.ui.fragment.NewsFragment;
import com.valdaren.module_core.base.activity.BaseActivity;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_core.base.fragment.BaseFragment;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_core.base.presenter.BasePresenter;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import backend.DiscoverRoutes;
import backend.ShopRoutes;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;

/**
 * TestApplication plus the discover screens' injection, done with the same generated factories and
 * members injectors that DaggerAppComponent uses (the app's component does not compile yet).
 */
public class DiscoverTestApplication extends TestApplication implements HasActivityInjector {
    /** The presenter each discover screen gets, as DiscoverGlobalModule and the *_Factory classes make it. */
    private final Map<Class<?>, Supplier<BasePresenter<?>>> presenters = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // MainApplication's image setup, which TestApplication leaves out
        Phoenix.init(this);
        DiscoverRoutes.install(ShopRoutes.install(server()));
        DiscoverApiService api = DiscoverGlobalModule_ProvideDiscoverApiServiceFactory
                .proxyProvideDiscoverApiService(new DiscoverGlobalModule());
        presenters.put(CookingInfoActivity.class, () -> CookPresenter_Factory.newCookPresenter(api));
        presenters.put(CookingFragment.class, () -> CookPresenter_Factory.newCookPresenter(api));
        presenters.put(CookingActivity.class, () -> CookPresenter_Factory.newCookPresenter(api));
        presenters.put(CookingMoreActivity.class, () -> CookPresenter_Factory.newCookPresenter(api));
        presenters.put(CookingClassifyFragment.class, () -> CookPresenter_Factory.newCookPresenter(api));
        presenters.put(CommentInfoActivity.class, () -> CookPresenter_Factory.newCookPresenter(api));
        presenters.put(UserDemandActivity.class, () -> UserDemandPresenter_Factory.newUserDemandPresenter(api));
        presenters.put(WebLoadActivity.class, () -> VideoPlayerPresenter_Factory.newVideoPlayerPresenter(api));
        presenters.put(IngredientsInfoActivity.class, () -> IngredientsPresenter_Factory.newIngredientsPresenter(api));
        presenters.put(MoreNutritionsActivity.class, () -> IngredientsPresenter_Factory.newIngredientsPresenter(api));
        presenters.put(IIngredientsActivity.class, () -> IngredientsPresenter_Factory.newIngredientsPresenter(api));
        presenters.put(IngredientsDiffFragment.class, () -> IngredientsPresenter_Factory.newIngredientsPresenter(api));
        presenters.put(IIngredientsFragment.class, () -> IngredientsPresenter_Factory.newIngredientsPresenter(api));
        presenters.put(HomeWrapActivity.class, () -> NpHomePresenter_Factory.newNpHomePresenter(api));
        presenters.put(SlowAreaActivity.class, () -> SlowAreaPresenter_Factory.newSlowAreaPresenter(api));
        presenters.put(SpecialAreaActivity.class, () -> SpecialAreaPresenter_Factory.newSpecialAreaPresenter(api));
        presenters.put(HomeFragment.class, () -> HomePresenter_Factory.newHomePresenter(api));
        presenters.put(DiscoverFragment.class, () -> DiscoverPresenter_Factory.newDiscoverPresenter(api));
        // HomeFragment's store tabs
        presenters.put(StoreSortFragment.class, () -> StoreHomePresenter_Factory.newStoreHomePresenter(
                StoreModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(new StoreModule())));
        presenters.put(NewsFragment.class, () -> {
            NewsPresenter presenter = NewsPresenter_Factory.newNewsPresenter(api);
            NewsPresenter_MembersInjector.injectMNewsDbServer(presenter, DiscoverGlobalModule_ProvideNewsChannleServerFactory
                    .proxyProvideNewsChannleServer(new DiscoverGlobalModule()));
            return presenter;
        });
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<Activity> activityInjector() {
        return activity -> {
            Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragments = new HashMap<>();
            for (Map.Entry<Class<?>, Supplier<BasePresenter<?>>> e : presenters.entrySet()) {
                if (Fragment.class.isAssignableFrom(e.getKey())) {
                    AndroidInjector<Fragment> injector = fragment ->
                            BaseFragment_MembersInjector.injectMPresenter((BaseFragment) fragment, (BasePresenter) e.getValue().get());
                    fragments.put((Class<? extends Fragment>) e.getKey(), () -> instance -> (AndroidInjector) injector);
                }
            }
            BaseInjectActivity_MembersInjector.injectMFragmentInjector((BaseInjectActivity) activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragments));
            Supplier<BasePresenter<?>> presenter = presenters.get(activity.getClass());
            if (presenter != null) {
                BaseActivity_MembersInjector.injectMPresenter((BaseActivity) activity, (BasePresenter) presenter.get());
            }
        };
    }
}
