/*
 * Reports whether Google Play services is usable on the device by asking GoogleApiAvailability
 * once and caching the answer for every later read.
 */
package app.playservices

import android.content.Context
import app.platform.Availability2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesChecker(val context: Context) : Availability2 {
    // Result of the first check, reused for later calls
    var cachedAvailable: Boolean? = null

    override val isAvailable: Boolean
        get() {
            cachedAvailable?.let {
                return it
            }
            val available = try {
                val playServices = GoogleApiAvailability.getInstance()
                playServices.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            } catch (e: Exception) {
                // Any exception counts as unavailable; that false is cached too, so it is not
                // retried while the cache holds.
                false
            }
            cachedAvailable = available
            return available
        }
}
