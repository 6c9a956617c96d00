package ru.sylavan.app.data.analytics

import logging.Logger
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import ru.sylavan.app.domain.analytics.AnalyticsType
import ru.sylavan.app.domain.model.TrackEcomEventAsOrdinaryEvent
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.repository.AnalyticsRepository

/**
 * Sends events to AppMetrica and writes each one to Logger before reporting it.
 */
class AppMetricaTracker : AnalyticsRepository {

    override val trackerType: AnalyticsType = AnalyticsType.YANDEX_METRICA_TRACKER

    override fun track(trackEvent: TrackEvent) {
        Logger.log("TRACK event to AppMetrica $trackEvent")
        // Label and params go to AppMetrica as given, with no filtering or renaming here.
        AppMetrica.reportEvent(trackEvent.label, trackEvent.params)
    }

    fun trackEcom(eCommerceEvent: ECommerceEvent) {
        Logger.log("TRACK ecomEvent to AppMetrica $eCommerceEvent")
        AppMetrica.reportECommerce(eCommerceEvent)
    }

    /**
     * Reports the e-commerce data as a plain named event, so it shows up in ordinary event reports
     * too.
     */
    override fun trackEcomEventAsOrdinaryEvent(trackEcomEventAsOrdinaryEvent: TrackEcomEventAsOrdinaryEvent) {
        Logger.log("ADDITIONAL TRACK event to AppMetrica  ${trackEcomEventAsOrdinaryEvent.label} ${trackEcomEventAsOrdinaryEvent.params}")
        AppMetrica.reportEvent(trackEcomEventAsOrdinaryEvent.label, trackEcomEventAsOrdinaryEvent.params)
    }

    fun track(label: String, params: Map<String, Any>) {
        // The log line starts with a literal character before the label, unlike the other log
        // lines here.
        Logger.log("я$label to AppMetrica with params $params")
        AppMetrica.reportEvent(label, params)
    }
}
