package smsclient

import app.platform.PlatformType
import app.platform.ServiceResolver
import sms.SmsRequestorHandler
import sms.SmsRequestorService

/**
 * Holds the GMS and the fallback SMS code requestors and the resolver that picks between them at
 * the time of each request.
 */
class SmsRequestorImpl(
    private val gmsRequestor: SmsRequestorService,
    private val fallbackRequestor: SmsRequestorService,
    private val serviceResolver: ServiceResolver,
) : SmsRequestorHandler {

    override suspend fun sendSmsCode() =
        (if (serviceResolver.getHandler() == PlatformType.GMS) gmsRequestor else fallbackRequestor).sendSmsCode()
}
