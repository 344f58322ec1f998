/*
 * Registers the course-module fragments with dagger-android in the same way as the activity
 * module. Each @ContributesAndroidInjector method makes Dagger generate a subcomponent that
 * injects exactly the returned fragment class. A fragment added later needs its own method here,
 * or its injection request finds no injector bound for its class.
 */
package com.valdaren.module_course.dagger

import com.valdaren.module_core.dagger.component.BaseFragmentComponent
import com.valdaren.module_course.ui.fragment.CourseScreenFragment
import com.valdaren.module_course.ui.fragment.ChatRoomFragment
import com.valdaren.module_course.ui.fragment.EncyclopediaFragment
import com.valdaren.module_course.ui.fragment.ExpertCourseFragment
import com.valdaren.module_course.ui.fragment.course.CourseCommentFragment
import com.valdaren.module_course.ui.fragment.course.CourseLightFragment
import com.valdaren.module_course.ui.fragment.course.CourseListFragment
import com.valdaren.module_course.ui.fragment.course.CourseRelateFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Lists BaseFragmentComponent as a subcomponent of the component that installs this module,
 * alongside the generated per-fragment injectors.
 */
@Module(subcomponents = [BaseFragmentComponent::class])
abstract class CourseAllFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeCourseCommentFragmentInjector(): CourseCommentFragment

    @ContributesAndroidInjector
    abstract fun contributeCourseLightFragmentInjector(): CourseLightFragment

    @ContributesAndroidInjector
    abstract fun contributeCourseListFragmentInjector(): CourseListFragment

    @ContributesAndroidInjector
    abstract fun contributeCourseRelateFragmentInjector(): CourseRelateFragment

    @ContributesAndroidInjector
    abstract fun contributeCourseScreenFragmentInjector(): CourseScreenFragment

    @ContributesAndroidInjector
    abstract fun contributeChatRoomFragmentInjector(): ChatRoomFragment

    @ContributesAndroidInjector
    abstract fun contributeEncyclopediaFragmentInjector(): EncyclopediaFragment

    @ContributesAndroidInjector
    abstract fun contributeExpertCourseFragmentInjector(): ExpertCourseFragment

}
