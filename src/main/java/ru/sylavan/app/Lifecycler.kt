/*
 * Writes one debug line for each activity lifecycle step, naming the activity class and the step.
 * State saving is the one callback left silent.
 */
package ru.sylavan.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

/**
 * Logs each activity's lifecycle steps, so the debug log shows which screen the app is on.
 */
object Lifecycler : Application.ActivityLifecycleCallbacks {

    /**
     * Activities only start being logged after this call, and the application keeps a reference to
     * this single object.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Timber.d drops the line unless a planted tree accepts debug messages.
     */
    private fun log(activity: Activity, step: String) = Timber.d("%s %s", activity.javaClass.simpleName, step)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    /**
     * Saving instance state is deliberately not logged.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
}
