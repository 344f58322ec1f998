/*
 * Builds on the shared test application. On create it adds this module's fake routes to the test
 * server and registers, for each of six tab fragment classes, an injector that sets a presenter
 * made by the generated Dagger factories. The class-to-injector map is filled once in onCreate,
 * and supportFragmentInjector wraps it in a dispatching injector on each call, so a fragment
 * attached later finds its class there. Two static helpers log a fixed user in and store records
 * given as JSON text on the fake server, for the tests to seed data.
 */
package com.valdaren.shopping;



import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.dagger.StoreModule;
import com.bravavel.moudle_store.dagger.StoreModule_ProvideDiscoverApiServiceFactory;
import com.bravavel.moudle_store.presenter.StoreHomePresenter_Factory;
import com.bravavel.moudle_store.ui.fragment.StoreHomeFragment;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmedor.TestApplication;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_group.dagger.GroupModule;
import com.valdaren.module_group.dagger.GroupModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.module_group.net.GroupApiService;
import com.valdaren.module_group.presenter.CommunityFocusPresenter_Factory;
import com.valdaren.module_group.presenter.CommunityRecommendPresenter_Factory;
import com.valdaren.module_group.presenter.GroupHomePresenter_Factory;
import com.valdaren.module_group.ui.fragment.CommunityFocusFragment;
import com.valdaren.module_group.ui.fragment.CommunityPostFragment;
import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment;
import com.valdaren.module_group.ui.fragment.CommunityRecommendFragment_MembersInjector;
import com.valdaren.module_group.ui.fragment.GroupHomeFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import backend.DiscoverRoutes;
import backend.ShopRoutes;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * TestApplication plus this part's routes. Screens are injected by the app's own component; the tab pages, which
 * the app's tab host adds and the tests host in a bare FragmentActivity, get their presenters here, made with the
 * generated factories and members injectors that DaggerAppComponent uses.
 */
public class ShopTestApplication extends TestApplication implements HasSupportFragmentInjector {
    /**
     * Keys are exact fragment classes; a subclass of a bound class is not matched. Each provider
     * yields a factory that returns one fixed injector whatever instance it is given.
     */
    private final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragments = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // DiscoverRoutes.install runs first, and its result is what ShopRoutes.install receives.
        ShopRoutes.install(DiscoverRoutes.install(server()));
        // One GroupApiService is created here and shared by all four group-module presenters bound
        // below.
        GroupApiService group = GroupModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(new GroupModule());
        bind(CommunityFocusFragment.class, f -> BaseFragment_MembersInjector.injectMPresenter(f,
                CommunityFocusPresenter_Factory.newCommunityFocusPresenter(group)));
        bind(CommunityRecommendFragment.class, f -> {
            BaseFragment_MembersInjector.injectMPresenter(f, CommunityRecommendPresenter_Factory.newCommunityRecommendPresenter(group));
            // Only the recommend fragment also gets a Gson instance; the other bindings set the
            // presenter alone.
            CommunityRecommendFragment_MembersInjector.injectMGson(f, new Gson());
        });
        bind(GroupHomeFragment.class, f -> BaseFragment_MembersInjector.injectMPresenter(f,
                GroupHomePresenter_Factory.newGroupHomePresenter(group)));
        // CommunityPostFragment is given a CommunityRecommendPresenter, the same kind of presenter
        // the recommend fragment gets, but not its Gson.
        bind(CommunityPostFragment.class, f -> BaseFragment_MembersInjector.injectMPresenter(f,
                CommunityRecommendPresenter_Factory.newCommunityRecommendPresenter(group)));
        // Each store fragment builds its own StoreModule, API service and presenter, so the two
        // share nothing.
        bind(StoreHomeFragment.class, f -> BaseFragment_MembersInjector.injectMPresenter(f, StoreHomePresenter_Factory
                .newStoreHomePresenter(StoreModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(new StoreModule()))));
        bind(StoreSortFragment.class, f -> BaseFragment_MembersInjector.injectMPresenter(f, StoreHomePresenter_Factory
                .newStoreHomePresenter(StoreModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(new StoreModule()))));
    }

    /** Logs user 42 in, on the server and in the app's login store. */
    public static void login() {
        // User id 42 is the one whose cart and favourite records the other tests seed.
        TestApplication.login(42, "Lin", "1");
    }

    /** Stores a record given as JSON text. */
    public static JsonObject put(String collection, String json) {
        // getAsJsonObject throws if the text parses to anything but a JSON object, such as an
        // array.
        return server().put(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    private <F extends Fragment> void bind(Class<F> type, AndroidInjector<F> injector) {
        // The cast to the fragment's own factory type is unchecked. A second bind for the same
        // class replaces the first entry in the map.
        fragments.put(type, () -> (AndroidInjector.Factory<F>) instance -> injector);
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        // A new dispatcher is built from the current map on every call, so bindings added to the
        // map before the call are included.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragments);
    }
}
