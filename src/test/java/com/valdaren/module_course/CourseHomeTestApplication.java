package com.valdaren.module_course;

import android.app.Activity;

import com.valdaren.module_core.base.activity.BaseActivity_MembersInjector;
import com.valdaren.module_course.dagger.CourseModule;
import com.valdaren.module_course.dagger.CourseModule_ProvideDiscoverApiServiceFactory;
import com.valdaren.module_course.dagger.CourseModule_ProvideLoginServerFactory;
import com.valdaren.module_course.presenter.AudienceQuestionListPresenter_Factory;
import com.valdaren.module_course.presenter.PutOrAnswerQuestionListPresenter_Factory;
import com.valdaren.module_course.presenter.QuestionListPresenter_Factory;
import com.valdaren.module_course.ui.activity.AudienceQuestionListActivity;
import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity;
import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity_MembersInjector;
import com.valdaren.module_course.ui.activity.TeacherQuestionListActivity;

import androidx.fragment.app.Fragment;

import com.valdaren.module_core.base.activity.BaseInjectActivity_MembersInjector;
import com.valdaren.module_core.base.fragment.BaseFragment;
import com.valdaren.module_core.base.fragment.BaseFragment_MembersInjector;
import com.valdaren.module_course.presenter.CollegeHomePresenter_Factory;
import com.valdaren.module_course.ui.activity.CollegeHomeActivity;
import com.valdaren.module_course.ui.fragment.EncyclopediaFragment;
import com.valdaren.module_course.ui.fragment.ExpertCourseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/** CourseTestApplication plus the injection of the college home and the live room's question screens, as DaggerAppComponent does it. */
public class CourseHomeTestApplication extends CourseTestApplication {

    @Override
    public AndroidInjector<Activity> activityInjector() {
        AndroidInjector<Activity> course = super.activityInjector();
        CourseModule module = new CourseModule();
        return activity -> {
            course.inject(activity);
            if (activity instanceof CollegeHomeActivity) {
                BaseActivity_MembersInjector.injectMPresenter((CollegeHomeActivity) activity,
                        CollegeHomePresenter_Factory.newCollegeHomePresenter(
                                CourseModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(module)));
                BaseInjectActivity_MembersInjector.injectMFragmentInjector((CollegeHomeActivity) activity, collegeFragments());
            } else if (activity instanceof AudienceQuestionListActivity) {
                BaseActivity_MembersInjector.injectMPresenter((AudienceQuestionListActivity) activity,
                        AudienceQuestionListPresenter_Factory.newAudienceQuestionListPresenter(
                                CourseModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(module)));
            } else if (activity instanceof TeacherQuestionListActivity) {
                BaseActivity_MembersInjector.injectMPresenter((TeacherQuestionListActivity) activity,
                        QuestionListPresenter_Factory.newQuestionListPresenter(
                                CourseModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(module)));
            } else if (activity instanceof PutOrAnswerQuestionActivity) {
                BaseActivity_MembersInjector.injectMPresenter((PutOrAnswerQuestionActivity) activity,
                        PutOrAnswerQuestionListPresenter_Factory.newPutOrAnswerQuestionListPresenter(
                                CourseModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(module)));
                PutOrAnswerQuestionActivity_MembersInjector.injectMLoginServer((PutOrAnswerQuestionActivity) activity,
                        CourseModule_ProvideLoginServerFactory.proxyProvideLoginServer(module));
            }
        };
    }

    /** The college home's two pages, each with its own CollegeHomePresenter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static dagger.android.DispatchingAndroidInjector<Fragment> collegeFragments() {
        Provider<AndroidInjector.Factory<? extends Fragment>> page = () -> (AndroidInjector.Factory) fragment -> instance ->
                BaseFragment_MembersInjector.injectMPresenter((BaseFragment) instance,
                        CollegeHomePresenter_Factory.newCollegeHomePresenter(
                                CourseModule_ProvideDiscoverApiServiceFactory.proxyProvideDiscoverApiService(new CourseModule())));
        Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> map = new LinkedHashMap<>();
        map.put(ExpertCourseFragment.class, page);
        map.put(EncyclopediaFragment.class, page);
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(map);
    }
}
