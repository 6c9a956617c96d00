package smsclient

import sms.SmsReceiverHandler
import sms.SmsReceiverService

/**
 * The SMS code receiver the app is given, over the GMS receiver of the screen.
 */
class SmsReceiverImpl(private val target: SmsReceiverService) : SmsReceiverHandler
