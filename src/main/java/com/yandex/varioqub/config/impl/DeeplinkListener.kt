/*
 * Watches activity creation for intent URIs and turns their query parameters into the current
 * Params, keeping the existing config. registerCallbacks hooks this object into the Application's
 * lifecycle callbacks, so the app context must be set first. Each deeplink replaces the params in
 * the shared ParamsHolder under its lock, then every registered listener is called.
 */
package com.yandex.varioqub.config.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

internal class DeeplinkListener(
    private val state: ParamsHolder,
    private val logger: Logger,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Errors are logged rather than thrown, including a context that is not an Application.
     */
    fun registerCallbacks() {
        try {
            (AppContextHolder.appContext as Application)
                .registerActivityLifecycleCallbacks(this)

            if (logger.isEnabled) {
                val tag = "Varioqub-${logger.id}/[DeeplinkListener]"
                // Android log tags are limited to 23 characters
                Log.i(
                    tag.substring(0, minOf(23, tag.length)),
                    "$tag : DeeplinkListener successfully registered as ActivityLifecycleCallbacks",
                )
            }
        } catch (e: Throwable) {
            logger.log("[DeeplinkListener]", "Failed to initialize DeeplinkListener", e)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            val uri = activity.intent.data
            if (uri != null) {
                // For a repeated key, getQueryParameter returns the first value, so ?a=1&a=2
                // yields a=1.
                val map = uri.getQueryParameterNames()
                    .associateWith { parameter -> uri.getQueryParameter(parameter)!! }
                logger.log("[DeeplinkListener]", "found deeplink $uri with params: $map")
                dispatchParams(map)
            }
        } catch (e: Exception) {
            logger.log("[DeeplinkListener]", "error parsing deeplink", e)
        }
    }

    fun dispatchParams(map: Map<String, String>) {
        // The lock covers only the replacement. Listeners run outside it and read state.params
        // again, which another thread may have replaced by then.
        synchronized(state) {
            state.params = Params(state.params.config, map)
        }
        for (listener in state.listeners) {
            listener(state.params)
        }
    }

    /**
     * Only creation matters; the remaining callbacks do nothing.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
