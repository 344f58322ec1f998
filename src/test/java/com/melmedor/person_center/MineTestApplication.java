/*
 * A test application that sets up the app's real routes and cache on top of TestApplication. It
 * also supplies fragment injection for MineFragment and ServiceFragment without a Dagger
 * component. onCreate installs AppRoutes on the shared test server and prepares CacheHelper.
 * supportFragmentInjector builds a dispatching injector from a class-to-factory map, and each
 * entry wraps a generated members injector that gets a new presenter per injection. login() signs
 * in user 42 through TestApplication.
 */
package com.melmedor.person_center;



import androidx.fragment.app.Fragment;

import com.melmedor.TestApplication;
import com.melmedor.im.ServiceFragment;
import com.melmedor.im.ServiceFragment_MembersInjector;
import com.melmedor.im.mvp.ServicePresenter;
import com.melmedor.person_center.mvp.PersonPresenter;
import com.valdaren.shopping.cache.CacheHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import backend.AppRoutes;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * TestApplication plus the app's routes, MainApplication's cache step and the injection of the mine
 * and service tabs, done with the generated members injectors DaggerAppComponent uses.
 */
public class MineTestApplication extends TestApplication implements HasSupportFragmentInjector {

    @Override
    public void onCreate() {
        super.onCreate();
        // The routes go onto the server that TestApplication.server() returns, the same server the
        // tests seed, so the fragment's requests get answers from it.
        AppRoutes.install(server());
        CacheHelper.getInstance().prepare(this);
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        // The map is keyed by fragment class and holds providers of injector factories, which is
        // the shape DispatchingAndroidInjector dispatches on.
        Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> map = new HashMap<>();
        // PersonPresenter::new acts as the presenter Provider, so each injection gets a new
        // presenter.
        bind(map, MineFragment.class, MineFragment_MembersInjector.create(PersonPresenter::new));
        bind(map, ServiceFragment.class, ServiceFragment_MembersInjector.create(ServicePresenter::new));
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(map);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> void bind(Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> map,
                                                  Class<F> type, MembersInjector<F> injector) {
        // The provider returns a factory that, for any fragment, returns injector::injectMembers
        // as its AndroidInjector. The unchecked cast only narrows the factory to the wildcard type
        // the map holds.
        map.put(type, () -> (AndroidInjector.Factory<F>) f -> injector::injectMembers);
    }

    /** Logs user 42 in, on the server and in the app's login store. */
    public static void login() {
        TestApplication.login(42, "Lin", null);
    }

}
