package debuglog

import timber.log.Timber

/**
 * Local log output that CrashReporter writes to outside release builds: Timber's planted trees.
 */
object DebugLogger {
    val logger: Timber.Forest
        get() = Timber
}
