package sms

/**
 * The SMS code requestor the app is given (SmsRequestorImpl); the phone entry screen asks it to
 * listen for the code before each code request.
 */
interface SmsRequestorHandler {

    suspend fun sendSmsCode()
}
