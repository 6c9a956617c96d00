package smsclient

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import sms.SmsRequestorService

/**
 * The GMS SMS code requestor, built from the context: it starts listening for the incoming SMS with
 * the confirmation code (the user is asked to consent to the app reading that one message).
 */
class SmsHelper(private val context: Context) : SmsRequestorService {

    override suspend fun sendSmsCode() {
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }
}
