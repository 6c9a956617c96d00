package walletlogging

import app.logging.CrashReporter2
import sms.SmsRequestorService

/**
 * The SMS code requestor of devices without GMS, built from the crash reporter; such devices have
 * no SMS retriever, so there is nothing to start.
 */
class WalletLogger(private val crashReporterProvider: CrashReporter2) : SmsRequestorService {

    override suspend fun sendSmsCode() {
    }
}
