/*
 * Checks GPS and network availability and gets a last known or current Location, both nullable.
 */
package ru.sylavan.app.domain.repository

import android.location.Location

interface LocationRepository {

    fun isGpsEnable(): Boolean
    fun isNetworkEnable(): Boolean

    suspend fun getLastKnownLocation(): Location?
    suspend fun requestCurrentLocation(provider: String): Location?
}
