package com.valdaren.discover;

import android.app.Activity;

import com.melmedor.TestApplication;
import com.valdaren.discover.dagger.DiscoverGlobalModule;
import com.valdaren.discover.dagger.DiscoverGlobalModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.discover.net.DiscoverApiService;
import com.valdaren.discover.presenter.CookPresenter_Factory;
import com.valdaren.discover.ui.activity.CookingInfoActivity;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_ui.widget.fresco_helper.Phoenix;

import java.util.Collections;

import backend.DiscoverRoutes;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;

/**
 * TestApplication plus the discover screens' injection, done with the same generated factories and
 * members injectors that DaggerAppComponent uses (the app's component does not compile yet).
 */
public class DiscoverTestApplication extends TestApplication implements HasActivityInjector {

    @Override
    public void onCreate() {
        super.onCreate();
        // MainApplication's image setup, which TestApplication leaves out
        Phoenix.init(this);
        DiscoverRoutes.install(server());
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> {
            BaseInjectActivity_MembersInjector.injectMFragmentInjector((BaseInjectActivity) activity,
                    DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
            DiscoverApiService api = DiscoverGlobalModule_ProvideDiscoverApiServiceFactory
                    .proxyProvideDiscoverApiService(new DiscoverGlobalModule());
            if (activity instanceof CookingInfoActivity) {
                BaseActivity_MembersInjector.injectMPresenter((CookingInfoActivity) activity, CookPresenter_Factory.newCookPresenter(api));
            }
        };
    }
}
