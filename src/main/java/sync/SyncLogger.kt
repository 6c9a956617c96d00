package sync

import app.logging.CrashReporter2
import tls.TlsService

/**
 * The TLS 1.3 service of devices without GMS, built from the crash reporter.
 */
class SyncLogger(private val crashReporterProvider: CrashReporter2) : TlsService
