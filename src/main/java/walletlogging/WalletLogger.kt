package walletlogging

import app.logging.CrashReporter2
import sms.SmsRequestorService

/**
 * The SMS code requestor of devices without GMS, built from the crash reporter.
 */
class WalletLogger(private val crashReporterProvider: CrashReporter2) : SmsRequestorService
