/*
 * Sends analytics events to Firebase Analytics as the FIREBASE_TRACKER implementation of
 * AnalyticsRepository. track turns an event's optional string parameter map into a Bundle and logs
 * it under the event label. trackEcom passes a Bundle the caller has already built straight
 * through. The ecommerce-as-ordinary-event call sends nothing.
 */
package ru.sylavan.app.data.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import o2.a.a

import ru.sylavan.app.domain.analytics.AnalyticsType
import ru.sylavan.app.domain.model.TrackEcomEventAsOrdinaryEvent
import ru.sylavan.app.domain.model.TrackEvent
import ru.sylavan.app.domain.repository.AnalyticsRepository

class FirebaseTracker(private val firebaseAnalytics: FirebaseAnalytics) :
    AnalyticsRepository {

    override val trackerType: AnalyticsType
        get() = AnalyticsType.FIREBASE_TRACKER

    override fun track(trackEvent: TrackEvent) {
        a.d.a("TRACK event to Firebase $trackEvent")
        // When params is null no Bundle is built and logEvent receives null; otherwise every value
        // is stored as a string, so an entry "id" to "7" becomes putString("id", "7").
        val bundle =
            trackEvent.params?.let { map ->
                Bundle().apply {
                    map.forEach { (k, v) ->
                        putString(k, v)
                    }
                }
            }
        firebaseAnalytics.logEvent(trackEvent.label, bundle)
    }

    /**
     * Returns Unit without calling Firebase, so this event kind never reaches Firebase through
     * this class.
     */
    override fun trackEcomEventAsOrdinaryEvent(trackEcomEventAsOrdinaryEvent: TrackEcomEventAsOrdinaryEvent) = Unit

    fun trackEcom(label: String, bundle: Bundle) {
        a.d.a("TRACK ecomEvent to Firebase $label, $bundle")
        firebaseAnalytics.logEvent(label, bundle)
    }
}
