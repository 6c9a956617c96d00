package sms

/**
 * One SMS code requestor (GMS or the fallback) behind SmsRequestorImpl.
 */
interface SmsRequestorService {

    suspend fun sendSmsCode()
}
