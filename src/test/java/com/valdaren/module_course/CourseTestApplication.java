package com.valdaren.module_course;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.braneria.webrtc.dagger.LiveModule;
import com.braneria.webrtc.dagger.LiveModule_ProvideDiscoverApiServiceFactory;
import com.braneria.webrtc.presenter.LivePresenter;
import com.braneria.webrtc.ui.activity.LiveActivity;
import com.melmedor.TestApplication;
import com.valdaren.module_core.base.activity.BaseActivity;
import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_core.base.activity.BaseInjectActivity;
import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_core.base.fragment.BaseFragment;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_core.base.presenter.BasePresenter;
import com.valdaren.module_course.dagger.CourseModule;
import com.valdaren.module_course.dagger.CourseModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.module_course.dagger.CourseModule_ProvideLoginServerFactory;
import com.valdaren.module_course.net.CourseApiService;
import com.valdaren.module_course.presenter.CoursePlayerPresenter_Factory;
import com.valdaren.module_course.presenter.CourseScreenPresenter_Factory;
import com.valdaren.module_course.presenter.LiveDetailPresenter_Factory;
import com.valdaren.module_course.presenter.LiveReviewPresenter_Factory;
import com.valdaren.module_course.ui.activity.CourseDetailActivity;
import com.valdaren.module_course.ui.activity.CourseScreenActivity;
import com.valdaren.module_course.ui.activity.LiveDetailActivity;
import com.valdaren.module_course.ui.activity.LiveDetailActivity_MembersInjector;
import com.valdaren.module_course.ui.activity.LiveReviewActivity;
import com.valdaren.module_course.ui.activity.PayOrderActivity;
import com.valdaren.module_course.ui.fragment.CourseScreenFragment;
import com.valdaren.module_course.ui.fragment.course.CourseLightFragment;
import com.valdaren.module_course.ui.fragment.course.CourseListFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import backend.CourseRoutes;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;

/**
 * TestApplication plus the injection of the course screens and the consultation room, done with the
 * generated factories and members injectors as DaggerAppComponent does it (the app's component does
 * not compile yet).
 */
public class CourseTestApplication extends TestApplication implements HasActivityInjector {

    @Override
    public void onCreate() {
        super.onCreate();
        CourseRoutes.install(server());
    }

    private static CourseApiService api() {
        return CourseModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(new CourseModule());
    }

    /** A fragment injector that gives the fragment a new presenter from the supplier. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Provider<AndroidInjector.Factory<? extends Fragment>> presenter(Supplier<BasePresenter> supplier) {
        return () -> (AndroidInjector.Factory) fragment -> instance ->
                BaseFragment_MembersInjector.injectMPresenter((BaseFragment) instance, supplier.get());
    }

    private static DispatchingAndroidInjector<Fragment> fragmentInjector() {
        Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> map = new LinkedHashMap<>();
        map.put(CourseListFragment.class, presenter(() -> CoursePlayerPresenter_Factory.newCoursePlayerPresenter(api())));
        map.put(CourseLightFragment.class, presenter(() -> CoursePlayerPresenter_Factory.newCoursePlayerPresenter(api())));
        map.put(CourseScreenFragment.class, presenter(() -> CourseScreenPresenter_Factory.newCourseScreenPresenter(api())));
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(map);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> {
            BaseInjectActivity_MembersInjector.injectMFragmentInjector((BaseInjectActivity) activity, fragmentInjector());
            if (activity instanceof CourseDetailActivity || activity instanceof PayOrderActivity) {
                BaseActivity_MembersInjector.injectMPresenter((BaseActivity) activity,
                        CoursePlayerPresenter_Factory.newCoursePlayerPresenter(api()));
            } else if (activity instanceof CourseScreenActivity) {
                BaseActivity_MembersInjector.injectMPresenter((CourseScreenActivity) activity,
                        CourseScreenPresenter_Factory.newCourseScreenPresenter(api()));
            } else if (activity instanceof LiveDetailActivity) {
                BaseActivity_MembersInjector.injectMPresenter((LiveDetailActivity) activity,
                        LiveDetailPresenter_Factory.newLiveDetailPresenter(api()));
                LiveDetailActivity_MembersInjector.injectMLoginServer((LiveDetailActivity) activity,
                        CourseModule_ProvideLoginServerFactory.proxyProvideLoginServer(new CourseModule()));
            } else if (activity instanceof LiveActivity) {
                BaseActivity_MembersInjector.injectMPresenter((LiveActivity) activity, new LivePresenter(
                        LiveModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(new LiveModule())));
            } else if (activity instanceof LiveReviewActivity) {
                BaseActivity_MembersInjector.injectMPresenter((LiveReviewActivity) activity,
                        LiveReviewPresenter_Factory.newLiveReviewPresenter(api()));
            }
        };
    }
}
