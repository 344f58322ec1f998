/*
 * Lets this module's screens run under Robolectric by extending the shared test application. On
 * start it sets up the image loader, adds the shop and discover routes to the test server, and
 * registers one presenter supplier per fragment class. Its activity injector passes each activity
 * to the inherited injector, except an instance of exactly BaseInjectActivity. For that host it
 * replaces the fragment injector with one built from those suppliers, so fragments added to it get
 * presenters that call the discover API service built here. The map is filled in onCreate, which
 * runs before any activity is injected.
 */
package com.valdaren.discover;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bravavel.moudle_store.dagger.StoreModule;
import com.bravavel.moudle_store.dagger.StoreModule_ProvideDiscoverApiServiceFactory;
import com.bravavel.moudle_store.presenter.StoreHomePresenter_Factory;
import com.bravavel.moudle_store.ui.fragment.StoreSortFragment;
import com.melmedor.TestApplication;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;
import com.valdaren.discover.dagger.DiscoverGlobalModule;
import com.valdaren.discover.dagger.DiscoverGlobalModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.discover.net.DiscoverApiService;
import com.valdaren.discover.presenter.DiscoverPresenter_Factory;
import com.valdaren.discover.presenter.HomePresenter_Factory;
import com.valdaren.discover.ui.fragment.DiscoverFragment;
import com.valdaren.discover.ui.fragment.HomeFragment;
import com.valdaren.module_core.base.activity.BaseInjectActivity;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_core.base.fragment.BaseFragment;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_core.base.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import backend.DiscoverRoutes;
import backend.ShopRoutes;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * TestApplication plus the discover routes. Screens are injected by the app's own component; only the tests' bare
 * BaseInjectActivity host (for the home and discover pages, which the app's tab host adds) gets their presenters
 * here, made with the factories DaggerAppComponent uses.
 */
public class DiscoverTestApplication extends TestApplication {
    /**
     * Keyed by the exact fragment class. Each supplier is called again for every fragment
     * injected, so two fragments of one class get two presenters.
     */
    private final Map<Class<? extends Fragment>, Supplier<BasePresenter<?>>> presenters = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // MainApplication's image setup, which TestApplication leaves out
        Phoenix.init(this);
        // Shop routes are installed first, and what that call returns is what the discover routes
        // are installed on.
        DiscoverRoutes.install(ShopRoutes.install(server()));
        // One API service is made here and shared by the home and discover presenters; the store
        // presenter gets its own from a new StoreModule.
        DiscoverApiService api = DiscoverGlobalModule_ProvideDiscoverApiServiceFactory
                .proxyProvideDiscoverApiService(new DiscoverGlobalModule());
        presenters.put(HomeFragment.class, () -> HomePresenter_Factory.newHomePresenter(api));
        presenters.put(DiscoverFragment.class, () -> DiscoverPresenter_Factory.newDiscoverPresenter(api));
        // HomeFragment's store tabs
        presenters.put(StoreSortFragment.class, () -> StoreHomePresenter_Factory.newStoreHomePresenter(
                StoreModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(new StoreModule())));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<Activity> activityInjector() {
        // Read once, outside the lambda, so every delegated injection goes to the same parent
        // injector.
        AndroidInjector<Activity> app = super.activityInjector();
        return activity -> {
            // Compares exact classes: subclasses of BaseInjectActivity take the app's normal
            // injection path, and only the bare host used by fragment tests is handled below.
            if (activity.getClass() != BaseInjectActivity.class) {
                app.inject(activity);
                return;
            }
            // A new map is built for each host activity, so each host gets its own dispatcher
            // built from the current suppliers.
            Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragments = new HashMap<>();
            // Each provider yields a factory whose injector only sets the fragment's presenter
            // field, from a fresh supplier call; raw casts bridge the wildcard types, hence the
            // suppressed warnings.
            presenters.forEach((type, presenter) -> fragments.put(type, () -> (AndroidInjector.Factory) instance -> fragment ->
                    BaseFragment_MembersInjector.injectMPresenter((BaseFragment) fragment, (BasePresenter) presenter.get())));
            // Only the fragment injector is set on the host; no other member of it is injected on
            // this path.
            BaseInjectActivity_MembersInjector.injectMFragmentInjector((BaseInjectActivity) activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragments));
        };
    }
}
