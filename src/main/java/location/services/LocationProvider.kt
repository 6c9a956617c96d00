/*
 * Wraps the fused location client to fetch the last known or a fresh location, and checks that the
 * high-accuracy location settings are enabled. Results reach the caller's success and failure
 * lambdas, and Play services failures arrive through FailureForwarder. One cancellation source is
 * kept for the newest current-location request. Settings results go to SettingsResultListener.
 */
package location.services

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import location.LocationCallbacks
import app.logging.CrashReporter2

class LocationProvider(
    private val context: Context,
    private val crashReporter: CrashReporter2
) : LocationCallbacks {

    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    /**
     * This is null until the first current-location request. It is replaced on every call, so only
     * the newest request can be cancelled.
     */
    private var cancellationSource: CancellationTokenSource? = null

    @SuppressLint("MissingPermission")
    override fun requestLastLocation(onSuccess: (Location) -> Unit, onFailure: (Throwable) -> Unit) {
        // A null last location is turned into an IllegalStateException on the failure path, so
        // onSuccess only ever receives a non-null location.
        locationClient.lastLocation
            .addOnSuccessListener { result ->
                if (result != null) onSuccess.invoke(result)
                else onFailure.invoke(IllegalStateException("No last known location available"))
            }
            .addOnFailureListener(FailureForwarder(onFailure))
    }

    @SuppressLint("MissingPermission")
    override fun requestCurrentLocation(onSuccess: (Location) -> Unit, onFailure: (Throwable) -> Unit) {
        // Cancelling before the source is replaced stops an older request from delivering its
        // result after a newer one has started.
        cancelPendingRequest()
        cancellationSource = CancellationTokenSource()
        locationClient
            .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationSource!!.token)
            .addOnSuccessListener { result -> onSuccess.invoke(result) }
            .addOnFailureListener(FailureForwarder(onFailure))
    }

    override fun checkLocationSettings2(
        intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
        fallback: () -> Unit
    ) {
        // High accuracy matches the priority used by requestCurrentLocation, so the check covers
        // the settings that call depends on.
        val request = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
            .addOnCompleteListener(SettingsResultListener(intentSenderLauncher, fallback))
    }

    override fun cancelPendingRequest() {
        try {
            cancellationSource?.cancel()
        } catch (error: Exception) {
            // A failure to cancel is only logged, so callers never see an exception from this
            // method.
            crashReporter.logError(error, "Will be saved to crash manager in non debug mode")
        }
    }
}
