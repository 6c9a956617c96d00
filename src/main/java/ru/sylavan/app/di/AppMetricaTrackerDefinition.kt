/*
 * Produces the AppMetricaTracker by delegating to getAppMetricaTracker with no arguments.
 */
package ru.sylavan.app.di

import org.koin.core.definition.Definition
import ru.sylavan.app.data.analytics.AppMetricaTracker

val AppMetricaTrackerDefinition: Definition<AppMetricaTracker> = {
    getAppMetricaTracker()
}
