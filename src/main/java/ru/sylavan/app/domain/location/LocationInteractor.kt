/*
 * Reports whether location is available, gets the device position, and measures and formats
 * distances to stores. getLocation prefers the last known location; failing that, it requests a
 * fresh one from the network provider if enabled, otherwise GPS. Distances come from MapKit's
 * Geo.distance in whole meters. They are shown in meters below 1000 and in kilometers from 1000
 * on, where the band below 5000 goes through the round extension and higher values round to whole
 * kilometers.
 */
package ru.sylavan.app.domain.location

import android.location.Location
import android.location.LocationManager

import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Point

import kotlin.math.roundToLong

import kotlinx.coroutines.withTimeoutOrNull

import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.repository.LocationRepository
import ru.sylavan.app.extension.round
import ru.sylavan.app.util.NumbersFormatter

class LocationInteractor(private val locationRepository: LocationRepository) {
    fun isLocationEnable(): Boolean =
        locationRepository.isNetworkEnable() || locationRepository.isGpsEnable()

    /**
     * Returns null if there is no last known location and the fresh request doesn't finish within
     * 15 seconds, since withTimeoutOrNull then cancels it.
     */
    suspend fun getLocation(): Location? {
        return locationRepository.getLastKnownLocation()
            ?: withTimeoutOrNull(LOCATION_TIMEOUT_DURATION) {
                locationRepository.requestCurrentLocation(
                    if (locationRepository.isNetworkEnable()) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER
                )
            }
    }

    /**
     * toLong truncates, so 152.9 meters becomes 152.
     */
    fun getDistanceMeters(
        currentLocation: Point,
        storeCoordinates: StoreCoordinates
    ): Long =
        Geo.distance(
            Point(currentLocation.latitude, currentLocation.longitude),
            Point(storeCoordinates.latitude, storeCoordinates.longitude)
        ).toLong()

    /**
     * For 12400 meters: 12.4 km falls in kmRange and rounds to 12, giving the formatted 12 plus
     * "км".
     */
    fun getDistanceString(distanceMeters: Long): String {
        val distanceInKm: Double = distanceMeters.toDouble() / METERS_TO_KM_DIVIDER

        // format distance number, cut unnecessary digits
        var distance: Number
        val distanceUnit = if (distanceMeters >= METERS_TO_DISTINCT_METRIC_STRING)
            "км"
        else
            "м"

        when (distanceMeters) {
            in metersRange -> distance = distanceMeters
            in kmDecimalRange -> distance = distanceInKm.round(1)
            in kmRange -> distance = distanceInKm.roundToLong()
            else -> distance = distanceInKm.roundToLong()
        }

        return "${NumbersFormatter.formatDistance(distance)} $distanceUnit"
    }

    companion object {
        const val METERS_TO_KM_DIVIDER = 1000
        const val METERS_TO_DISTINCT_METRIC_STRING = 1000
        const val DISTANCE_ARRAY_SIZE = 3
        val metersRange = 0L until 999L
        val kmDecimalRange = 1000L until 4999L
        val kmRange = 5000L until 999000L

        // timeout for current location request
        const val LOCATION_TIMEOUT_DURATION = 15_000L
    }
}
