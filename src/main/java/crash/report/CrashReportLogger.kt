/*
 * Implements the wallet payment service and the card dialog listener without doing any wallet
 * work. Each call only creates a FallbackException tagged with this object's log tag and reports
 * it to the crash reporter.
 */
package crash.report

import androidx.fragment.app.FragmentActivity
import app.deeplink.FallbackException
import app.graphics.LogTag
import app.logging.CrashReporter2
import app.card.dialog.CardDsDialogListener
import app.card.dialog.PayService
import ru.sylavan.app.presentation.card.ds.PayClientCallback

internal class CrashReportLogger(private val crashReporterProvider: CrashReporter2) :

    PayService,
    CardDsDialogListener {

    override fun savePassToWallet(activity: FragmentActivity, value: String?, alternateText: String?) {
        val e = FallbackException(LogTag.tagOf(this))
        // The activity, value and alternate text are not used.
        crashReporterProvider.logError(e, "Will be saved to crash manager in non debug mode")
    }

    override fun checkWalletAvailability(callback: PayClientCallback) {
        val e = FallbackException(LogTag.tagOf(this))
        // The callback is never invoked here.
        crashReporterProvider.logError(e, "Will be saved to crash manager in non debug mode")
    }
}
