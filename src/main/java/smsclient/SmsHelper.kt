package smsclient

import android.content.Context
import sms.SmsRequestorService

/**
 * The GMS SMS code requestor, built from the context.
 */
class SmsHelper(private val context: Context) : SmsRequestorService
