/*
 * Carries a label and params that may be of any type or null, and hands itself to
 * trackEcomEventAsOrdinaryEvent on each repository in list order.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.domain.repository.AnalyticsRepository

data class TrackEcomEventAsOrdinaryEvent(
    val label: String,
    val params: Map<String, Any?>
): Tracker {
    override fun track(trackers: List<AnalyticsRepository>) {
        trackers.forEach {
            it.trackEcomEventAsOrdinaryEvent(this)
        }
    }
}
