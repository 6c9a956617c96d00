package sms

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Starts listening for the incoming SMS with the confirmation code (the user is asked to consent
 * to the app reading that one message), as the phone entry screen does before each code request.
 */
class SmsCodeRequestor(private val context: Context) {

    suspend fun sendSmsCode() {
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }
}
