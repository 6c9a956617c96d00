/*
 * Routes every crash-reporting call to one of two CrashLogger instances. The choice is made on
 * each call from the platform the ServiceResolver reports: the GMS logger for PlatformType.GMS and
 * the fallback logger for any other value. Because the resolver is asked every time, a change in
 * its answer sends later messages, errors, user ids and app ids to the other logger without
 * rebuilding the router.
 */
package app.crash.reporting

import app.logging.CrashLogger
import app.logging.CrashReporter2
import app.platform.ServiceResolver
import app.platform.PlatformType

class CrashReporterRouter(
    private val gmsCrashReporterService: CrashLogger,
    private val fallbackCrashReporterService: CrashLogger,
    private val platformServicesProvider: ServiceResolver
) : CrashReporter2 {

    override fun log(message: String?) {
        when (platformServicesProvider.getHandler()) {
            PlatformType.GMS -> gmsCrashReporterService.log(message)
            else -> fallbackCrashReporterService.log(message)
        }
    }

    override fun logError(t: Throwable, msg: String) {
        when (platformServicesProvider.getHandler()) {
            PlatformType.GMS -> gmsCrashReporterService.logError(t, msg)
            else -> fallbackCrashReporterService.logError(t, msg)
        }
    }

    override fun setUserId(userId: String?) {
        when (platformServicesProvider.getHandler()) {
            PlatformType.GMS -> gmsCrashReporterService.setUserId(userId)
            else -> fallbackCrashReporterService.setUserId(userId)
        }
    }

    override fun setXAppId(appId: String?) {
        when (platformServicesProvider.getHandler()) {
            PlatformType.GMS -> gmsCrashReporterService.setXAppId(appId)
            else -> fallbackCrashReporterService.setXAppId(appId)
        }
    }
}
