/*
 * Declares the same logging contract as CrashLogger, plus a helper that sends an exception through
 * logError with a fixed message.
 */
package app.logging

interface CrashReporter2 {

	fun log(message: String?)

	fun logError(t: Throwable, message: String)

	fun setUserId(id: String?)

	fun setXAppId(xAppId: String?)

	object CrashReporterDefaults {
		fun reportException(crashReporter: CrashReporter2, e: Throwable) {
			crashReporter.logError(e, "Will be saved to crash manager in non debug mode")
		}
	}
}
