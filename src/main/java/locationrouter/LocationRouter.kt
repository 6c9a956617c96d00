package locationrouter

import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.platform.PlatformType
import app.platform.ServiceResolver
import location.LocationCallbacks
import location.LocationProvider

/**
 * Forwards each location call to the GMS or to the fallback service, by the platform the resolver
 * reports at the time of the call.
 */
class LocationRouter(
    private val gmsService: LocationCallbacks,
    private val fallbackService: LocationCallbacks,
    private val platformService: ServiceResolver,
) : LocationProvider {

    private val service: LocationCallbacks
        get() = if (platformService.getHandler() == PlatformType.GMS) gmsService else fallbackService

    override fun requestLocation(onSuccess: (Location?) -> Unit, onFailure: (Throwable) -> Unit) =
        service.requestCurrentLocation(onSuccess, onFailure)

    override fun requestLocationSettings(intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>, fallback: () -> Unit) =
        service.checkLocationSettings2(intentSenderLauncher, fallback)

    override fun stopLocationUpdates() = service.cancelPendingRequest()
}
