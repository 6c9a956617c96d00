/*
 * Calls the SDK cleanup with both errorAlreadyIssued and isAuth set to true.
 */
package app.payment

class ConfirmationCoroutine(private val clearSdk: ClearSdkUtil) {
    suspend fun run() = clearSdk.clear(errorAlreadyIssued = true, isAuth = true)
}
