package ru.sylavan.app.domain.repository

import ru.sylavan.app.domain.analytics.AnalyticsType
import ru.sylavan.app.domain.model.TrackEcomEventAsOrdinaryEvent
import ru.sylavan.app.domain.model.TrackEvent

/**
 * Sends analytics events to one tracker, identified by trackerType.
 */
interface AnalyticsRepository {

    val trackerType: AnalyticsType

    fun track(trackEvent: TrackEvent)

    /**
     * Sends an ecommerce event through the ordinary event path instead of an ecommerce one.
     */
    fun trackEcomEventAsOrdinaryEvent(trackEcomEventAsOrdinaryEvent: TrackEcomEventAsOrdinaryEvent)
}
