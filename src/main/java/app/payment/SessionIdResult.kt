/*
 * Screen event that carries a session id response body.
 */
package app.payment

import spay.sdk.domain.model.response.SessionIdResponseBody

data class SessionIdResult(
    val sessionIdResponseBody: SessionIdResponseBody
) : ScreenEvent()
