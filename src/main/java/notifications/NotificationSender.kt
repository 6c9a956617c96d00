package notifications

import android.content.Context
import app.logging.CrashReporter2
import tls.TlsService

/**
 * The GMS TLS 1.3 service, built from the context and the crash reporter.
 */
class NotificationSender(private val context: Context, private val crashReporterProvider: CrashReporter2) : TlsService
