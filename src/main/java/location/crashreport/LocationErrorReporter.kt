/*
 * Implements the location callbacks only to produce crash reports: each of the four methods builds
 * a FallbackException tagged with this class and logs it through the crash reporter, without
 * touching any location or settings API.
 */
package location.crashreport

import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.deeplink.FallbackException
import app.logging.CrashReporter2
import app.graphics.LogTag
import location.LocationCallbacks

/**
 * Исключительно для крашрепортов
 */
internal class LocationErrorReporter(
    private val crashReporterProvider: CrashReporter2
) : LocationCallbacks {

    /**
     * Neither onSuccess nor onFailure is ever invoked here or in requestCurrentLocation, so a
     * caller waiting on either callback gets no reply.
     */
    override fun requestLastLocation(onSuccess: (Location) -> Unit, onFailure: (Throwable) -> Unit) {
        val exception = FallbackException(LogTag.tagOf(this))
        crashReporterProvider.logError(
            t = exception,
            message = "Will be saved to crash manager in non debug mode"
        )
    }

    override fun requestCurrentLocation(onSuccess: (Location) -> Unit, onFailure: (Throwable) -> Unit) {
        val exception = FallbackException(LogTag.tagOf(this))
        crashReporterProvider.logError(
            t = exception,
            message = "Will be saved to crash manager in non debug mode"
        )
    }

    /**
     * The launcher is not used and fallback is not called; only the error is logged.
     */
    override fun checkLocationSettings2(intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>, fallback: () -> Unit) {
        val exception = FallbackException(LogTag.tagOf(this))
        crashReporterProvider.logError(
            t = exception,
            message = "Will be saved to crash manager in non debug mode"
        )
    }

    override fun cancelPendingRequest() {
        val exception = FallbackException(LogTag.tagOf(this))
        crashReporterProvider.logError(
            t = exception,
            message = "Will be saved to crash manager in non debug mode"
        )
    }
}
