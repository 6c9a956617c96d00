/*
 * Declares a contract for logging messages and errors and for setting user and app ids.
 */
package app.logging

interface CrashLogger {
	fun log(message: String?)
	fun logError(t: Throwable, message: String)
	fun setUserId(id: String?)
	fun setXAppId(xAppId: String?)
}
