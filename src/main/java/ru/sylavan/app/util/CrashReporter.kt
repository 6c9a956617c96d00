/*
 * Sends messages and exceptions to a CrashReporter2 taken lazily from Koin, and echoes them to
 * DebugLogger outside release builds; each text sent to CrashReporter2 gets a fixed suffix.
 */
package ru.sylavan.app.util

import app.logging.CrashReporter2
import debuglog.DebugLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.sylavan.app.BuildConfig
import ru.sylavan.app.extension.isLostInternet

object CrashReporter : KoinComponent {

    /**
     * Resolved from Koin on first use, so Koin must already be started when log or logException
     * first runs.
     */
    private val logger: CrashReporter2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    @JvmStatic
    fun log(msg: String) {
        if (BuildConfig.BUILD_TYPE != "release") {
            DebugLogger.logger.d(msg)
        }
        logger.log("$msg + playmarket")
    }

    @JvmStatic
    fun logException(t: Throwable, msg: String = "Will be saved to crash manager in non debug mode") {
        // Exceptions flagged by isLostInternet are dropped before any logging.
        if (t.isLostInternet()) return
        if (BuildConfig.BUILD_TYPE != "release") {
            DebugLogger.logger.e(t, msg)
        }
        logger.logError(t, "$msg + playmarket")
    }

    fun setUserId(userId: String?) {
        logger.setUserId(userId)
    }

    fun setXAppId(xAppId: String?) {
        logger.setXAppId(xAppId)
    }
}
