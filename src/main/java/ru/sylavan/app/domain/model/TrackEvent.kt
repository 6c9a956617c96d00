package ru.sylavan.app.domain.model

import ru.sylavan.app.domain.repository.AnalyticsRepository

data class TrackEvent(
    val label: String,
    val params: Map<String, String>? = null,
): Tracker {
    /**
     * The event is sent to each repository in list order.
     */
    override fun track(trackers: List<AnalyticsRepository>) {
        trackers.forEach {
            it.track(this)
        }
    }
}
