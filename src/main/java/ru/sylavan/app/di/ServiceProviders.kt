/*
 * Provides a function that builds a new AppMetricaTracker on every call.
 */
package ru.sylavan.app.di

import ru.sylavan.app.data.analytics.AppMetricaTracker

fun getAppMetricaTracker(): AppMetricaTracker {
    return AppMetricaTracker()
}
