/*
 * Returns the device's last known location by trying the GPS, network and passive providers in
 * that order and taking the first cached fix that is non-null. It first checks for fine or coarse
 * location permission. It returns null when neither is granted, when the location service is
 * missing, when no enabled provider has a fix, or when any step throws.
 */
package app.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

class LastKnownLocationProvider : LocationProvider {
    override fun getLastKnownLocation(context: Context): Location? {
        // Every failure, including a SecurityException from the location calls, is swallowed and
        // falls through to the null return.
        try {
            val fineLocationAllowed =
                context.checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) ==
                    PackageManager.PERMISSION_GRANTED
            val coarseLocationAllowed =
                context.checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) ==
                    PackageManager.PERMISSION_GRANTED
            // Either grant is enough to query the providers; without both, the method goes
            // straight to null.
            if (fineLocationAllowed || coarseLocationAllowed) {
                val locationService =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if (locationService != null) {
                    // A provider is asked for its cached fix only while enabled, so a disabled
                    // provider counts as having no location.
                    val gpsProviderLocation =
                        if (locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            locationService.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        } else {
                            null
                        }
                    if (gpsProviderLocation != null) {
                        return gpsProviderLocation
                    }
                    val networkProviderLocation =
                        if (locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            locationService.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        } else {
                            null
                        }
                    if (networkProviderLocation != null) {
                        return networkProviderLocation
                    }
                    // The passive provider only reports fixes already obtained by other providers
                    // or apps, so it is the last fallback.
                    val passiveProviderLocation =
                        if (locationService.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                            locationService.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                        } else {
                            null
                        }
                    if (passiveProviderLocation != null) {
                        return passiveProviderLocation
                    }
                }
            }
        } catch (ignore: Exception) {
        }
        return null
    }
}
