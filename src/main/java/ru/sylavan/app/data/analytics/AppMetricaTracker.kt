/*
 * Sends analytics events to AppMetrica: each method writes a Timber debug line and then hands the
 * event to the static AppMetrica reporting API, keeping no state of its own. Only
 * track(TrackEvent) and trackEcomEventAsOrdinaryEvent are reachable through AnalyticsRepository;
 * trackEcom and the label-and-map overload need a reference to this concrete class.
 */
package ru.sylavan.app.data.analytics

import timber.log.Timber
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import ru.sylavan.app.domain.analytics.AnalyticsType
import ru.sylavan.app.domain.model.TrackEcomEventAsOrdinaryEvent
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.repository.AnalyticsRepository

class AppMetricaTracker : AnalyticsRepository {

    /**
     * The tracker type this implementation reports when read through the AnalyticsRepository
     * interface.
     */
    override val trackerType: AnalyticsType = AnalyticsType.YANDEX_METRICA_TRACKER

    override fun track(trackEvent: TrackEvent) {
        Timber.d("TRACK event to AppMetrica $trackEvent")
        AppMetrica.reportEvent(trackEvent.label, trackEvent.params)
    }

    fun trackEcom(eCommerceEvent: ECommerceEvent) {
        Timber.d("TRACK ecomEvent to AppMetrica $eCommerceEvent")
        AppMetrica.reportECommerce(eCommerceEvent)
    }

    override fun trackEcomEventAsOrdinaryEvent(trackEcomEventAsOrdinaryEvent: TrackEcomEventAsOrdinaryEvent) {
        Timber.d("ADDITIONAL TRACK event to AppMetrica  ${trackEcomEventAsOrdinaryEvent.label} ${trackEcomEventAsOrdinaryEvent.params}")
        // Sent with reportEvent rather than reportECommerce, so it arrives as a plain named event
        // with its parameter map.
        AppMetrica.reportEvent(trackEcomEventAsOrdinaryEvent.label, trackEcomEventAsOrdinaryEvent.params)
    }

    fun track(label: String, params: Map<String, Any>) {
        Timber.d("я$label to AppMetrica with params $params")
        AppMetrica.reportEvent(label, params)
    }
}
