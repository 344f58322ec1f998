/*
 * Registers each course-module activity with dagger-android so it can receive injected
 * dependencies. Every abstract method below is only a marker: Dagger's annotation processor reads
 * each @ContributesAndroidInjector and builds a subcomponent that injects that one activity type,
 * keyed by its class. None of these methods is ever called. An activity that asks dagger-android
 * for injection without a matching method here fails at runtime because no injector factory is
 * bound for its class.
 */
package com.valdaren.module_course.dagger

import com.valdaren.module_core.dagger.component.BaseActivityComponent
import com.valdaren.module_course.ui.activity.AudienceQuestionListActivity
import com.valdaren.module_course.ui.activity.ChatRoomActivity
import com.valdaren.module_course.ui.activity.CollegeHomeActivity
import com.valdaren.module_course.ui.activity.LiveDetailActivity
import com.valdaren.module_course.ui.activity.LiveReviewActivity
import com.valdaren.module_course.ui.activity.PutOrAnswerQuestionActivity
import com.valdaren.module_course.ui.activity.TeacherQuestionListActivity
import com.valdaren.module_course.ui.activity.AudioCourseActivity
import com.valdaren.module_course.ui.activity.CourseDetailActivity
import com.valdaren.module_course.ui.activity.CourseScreenActivity
import com.valdaren.module_course.ui.activity.PayOrderActivity
import com.valdaren.module_course.ui.activity.VideoCourseActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Declares BaseActivityComponent as a child subcomponent of whichever component installs this
 * module.
 */
@Module(subcomponents = [BaseActivityComponent::class])
abstract class CourseAllActivityModule {

    /******************************** ui ************************************************/
    @ContributesAndroidInjector
    abstract fun contributeAudioCourseActivityInjector(): AudioCourseActivity

    /**
     * Each method's return type must be the concrete activity class, because Dagger uses that
     * class as the key for the generated injector.
     */
    @ContributesAndroidInjector
    abstract fun contributeCourseDetailActivityInjector(): CourseDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeCourseScreenActivityInjector(): CourseScreenActivity

    @ContributesAndroidInjector
    abstract fun contributePayOrderActivityInjector(): PayOrderActivity

    @ContributesAndroidInjector
    abstract fun contributeVideoCourseActivityInjector(): VideoCourseActivity

    @ContributesAndroidInjector
    abstract fun contributeAudienceQuestionListActivityInjector(): AudienceQuestionListActivity

    @ContributesAndroidInjector
    abstract fun contributeChatRoomActivityInjector(): ChatRoomActivity

    @ContributesAndroidInjector
    abstract fun contributeCollegeHomeActivityInjector(): CollegeHomeActivity

    @ContributesAndroidInjector
    abstract fun contributeLiveDetailActivityInjector(): LiveDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeLiveReviewActivityInjector(): LiveReviewActivity

    @ContributesAndroidInjector
    abstract fun contributePutOrAnswerQuestionActivityInjector(): PutOrAnswerQuestionActivity

    @ContributesAndroidInjector
    abstract fun contributeTeacherQuestionListActivityInjector(): TeacherQuestionListActivity

}
