/*
 * Implements both update interfaces without doing any update work: each of the four overrides only
 * logs a new FallbackException, tagged through LogTag.tagOf(this), to the injected CrashReporter2.
 * No state is kept, so calls may arrive in any order or repeat, each producing one more log entry.
 */
package app.update

import android.app.Activity

import app.graphics.LogTag

import app.deeplink.FallbackException

import app.logging.CrashReporter2

import app.update3.InAppUpdateHandler

import app.update3.InAppUpdateController

// Stand-in without in-app update support: every call is reported to the crash reporter.
class InAppUpdateCrashReporter(private val crashReporterProvider: CrashReporter2) : InAppUpdateHandler, InAppUpdateController {

    /**
     * The activity is never used; each call builds a fresh exception rather than reusing one.
     */
    override fun checkForUpdate(activity: Activity) {
        crashReporterProvider.logError(FallbackException(LogTag.tagOf(this)), "Will be saved to crash manager in non debug mode")
    }

    override fun checkUpdateInProgressOnResume(activity: Activity) {
        crashReporterProvider.logError(FallbackException(LogTag.tagOf(this)), "Will be saved to crash manager in non debug mode")
    }

    /**
     * No update is ever started here, but this call is still reported the same way.
     */
    override fun completeUpdate() {
        crashReporterProvider.logError(FallbackException(LogTag.tagOf(this)), "Will be saved to crash manager in non debug mode")
    }

    /**
     * requestCode and resultCode are ignored, so every result leads to the same single log call.
     */
    override fun handleInAppUpdateResult(requestCode: Int, resultCode: Int) {
        crashReporterProvider.logError(FallbackException(LogTag.tagOf(this)), "Will be saved to crash manager in non debug mode")
    }
}
