package smsclient

import app.platform.ServiceResolver
import sms.SmsRequestorHandler
import sms.SmsRequestorService

/**
 * Holds the GMS and the fallback SMS code requestors and the resolver that picks between them.
 */
class SmsRequestorImpl(
    private val gmsRequestor: SmsRequestorService,
    private val fallbackRequestor: SmsRequestorService,
    private val serviceResolver: ServiceResolver,
) : SmsRequestorHandler
