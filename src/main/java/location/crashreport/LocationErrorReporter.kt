package location.crashreport

import android.location.Location
import app.deeplink.FallbackException
import app.logging.CrashReporter2
import app.graphics.j0_2
import cy.LocationCallbacks
import g.c_2
import my.LocationListenerContract
import ru.sylavan.app.presentation.auth.selectstore.FetchStoresAction

/**
 * Исключительно для крашрепортов
 */
internal class LocationErrorReporter(
    private val crashReporterProvider: CrashReporter2
) : LocationCallbacks, LocationListenerContract {

    /**
     * Every callback ignores its arguments and only logs a FallbackException built from this
     * instance.
     */
    override fun onLocationReceived(onReceived: (Location) -> Unit, onFailure: (Throwable) -> Unit) {
        val exception = FallbackException(j0_2.a(this))
        crashReporterProvider.logError(
            t = exception,
            message = "Will be saved to crash manager in non debug mode"
        )
    }

    override fun onLocationFailure(onReceived: (Location) -> Unit, onFailure: (Throwable) -> Unit) {
        val exception = FallbackException(j0_2.a(this))
        crashReporterProvider.logError(
            t = exception,
            message = "Will be saved to crash manager in non debug mode"
        )
    }

    override fun onResolutionRequired(intentSenderLauncher: c_2, action: FetchStoresAction) {
        val exception = FallbackException(j0_2.a(this))
        crashReporterProvider.logError(
            t = exception,
            message = "Will be saved to crash manager in non debug mode"
        )
    }

    override fun onLocationSettingsChanged() {
        val exception = FallbackException(j0_2.a(this))
        crashReporterProvider.logError(
            t = exception,
            message = "Will be saved to crash manager in non debug mode"
        )
    }
}
