package location

import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/**
 * Location as the screens ask for it; the router behind it picks the GMS or the fallback service.
 */
interface LocationProvider {

    fun requestLocation(onSuccess: (Location?) -> Unit, onFailure: (Throwable) -> Unit)

    fun requestLocationSettings(intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>, fallback: () -> Unit)

    fun stopLocationUpdates()
}
