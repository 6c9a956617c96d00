/*
 * Contract for fetching a last known location, or null, given a Context.
 */
package app.device

import android.content.Context
import android.location.Location

interface LocationProvider {
    fun getLastKnownLocation(context: Context): Location?
}
