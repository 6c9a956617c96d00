package crash.report

import androidx.fragment.app.o_2
import app.deeplink.FallbackException
import app.graphics.LogTag
import ru.sylavan.app.util.CrashReporter
import errors.ErrorLogger
import app.card.dialog.PayService
import ru.sylavan.app.presentation.card.ds.PayClientCallback

/**
 * Both callbacks ignore their arguments and only report a FallbackException tagged with this
 * class.
 */
internal class CrashReportLogger(private val crashReporterProvider: CrashReporter) :

    PayService,
    ErrorLogger {

    override fun logFragment(fm: o_2, tag: String, message: String) {
        val e = FallbackException(LogTag.tagOf(this))
        crashReporterProvider.logError(e, "Will be saved to crash manager in non debug mode")
    }

    override fun logCallback(params: PayClientCallback) {
        val e = FallbackException(LogTag.tagOf(this))
        crashReporterProvider.logError(e, "Will be saved to crash manager in non debug mode")
    }
}
