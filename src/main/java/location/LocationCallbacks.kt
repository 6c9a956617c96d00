/*
 * Declares the calls one location service answers, with results returned only through the passed
 * callbacks; LocationRouter maps its three calls onto requestCurrentLocation,
 * checkLocationSettings2 and cancelPendingRequest.
 */
package location

import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/**
 * One location service (GMS or the fallback) behind the location router.
 */
interface LocationCallbacks {

    fun requestLastLocation(onSuccess: (Location) -> Unit, onFailure: (Throwable) -> Unit)

    fun requestCurrentLocation(onSuccess: (Location) -> Unit, onFailure: (Throwable) -> Unit)

    fun checkLocationSettings2(intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>, fallback: () -> Unit)

    fun cancelPendingRequest()
}
