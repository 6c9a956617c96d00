/*
 * Lets each tracked item dispatch itself to a list of analytics repositories.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.domain.repository.AnalyticsRepository

sealed interface Tracker {
    fun track(
        trackers: List<AnalyticsRepository>
    )
}
