/*
 * Turns the Intent that brings the user back to the app into a SidAuthResultModel. Callers set
 * expectedState and codeVerifier before the redirect. parseRedirect reads the code, state, error
 * and error_code query parameters, fills either the success fields or the error fields, and then
 * clears both properties.
 */
package app.payment

import android.content.Intent

class OAuthRedirectParser {
    var expectedState: String? = null
    var codeVerifier: String? = null

    /** Разбор [intent] после возврата в приложение. После парсинга [expectedState] и [codeVerifier] сбрасываются в null. */
    fun parseRedirect(intent: Intent): SidAuthResultModel {
        val result = SidAuthResultModel()
        // With no data URI, the default result comes back at once, and expectedState and
        // codeVerifier keep their values.
        if (intent.data == null) return result

        val receivedState = intent.data?.getQueryParameter("state")
        val isValid = intent.data?.let { uri ->
            val code = uri.getQueryParameter("code")
            // Valid only when a code parameter is present and the yj.x_2.i check on expectedState
            // and the received state passes.
            code != null && yj.x_2.i(expectedState, receivedState, false)
        } ?: false

        result.isSuccess = isValid

        if (isValid) {
            result.state = receivedState
            // The stored codeVerifier is returned as the nonce.
            result.nonce = codeVerifier
            result.authCode = intent.data!!.getQueryParameter("code")
        } else {
            val error = intent.data!!.getQueryParameter("error")
            val errorDescription = if (error != "null") {
                error
            } else {
                if (yj.x_2.i(
                        expectedState,
                        intent.data!!.getQueryParameter("state"),
                        false
                    )
                ) {
                    "invalid_state"
                } else {
                    "internal_error"
                }
            }
            result.errorDescription = errorDescription
            result.errorCode = intent.data!!.getQueryParameter("error_code")
        }

        // Cleared after each parsed redirect, so the next flow must set them again.
        expectedState = null
        codeVerifier = null

        return result
    }
}
