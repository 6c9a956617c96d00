package smsclient

import androidx.fragment.app.Fragment
import app.logging.CrashReporter2
import sms.SmsReceiverService

/**
 * The GMS SMS code receiver of one screen: the fragment it listens for, the callback that gets the
 * code and the crash reporter.
 */
class SmsController(
    private val fragment: Fragment,
    private val onCode: (String) -> Unit,
    private val crashReporterProvider: CrashReporter2,
) : SmsReceiverService
