/*
 * Tracks which activities are currently resumed so other code can find the foreground one to
 * attach a dialog to. Each resume pushes the activity and each pause removes that same activity,
 * so peek gives the most recently resumed activity that has not yet paused, or null when none is
 * resumed.
 */
package com.valdaren.verify.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack

class LifeCycleObserver(application: Application) {
    var application = application
    private val livelyActivityStack = Stack<Activity>()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = pushLiveActivity(activity)
            override fun onActivityPaused(activity: Activity) = popLivelyActivity(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        })
    }

    private fun pushLiveActivity(activity: Activity) {
        livelyActivityStack.push(activity)
    }

    private fun popLivelyActivity(activity: Activity) {
        // remove drops the matching entry wherever it sits, which covers an activity pausing after
        // another has already resumed on top of it.
        livelyActivityStack.remove(activity)
    }

    fun getLivelyActivity() = if (livelyActivityStack.isEmpty()) null else livelyActivityStack.peek()
}
