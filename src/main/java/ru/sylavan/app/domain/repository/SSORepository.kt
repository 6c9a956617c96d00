/*
 * Declares suspending calls that fetch an SSO authorization response and log in at SSO, returning
 * a String.
 */
package ru.sylavan.app.domain.repository

import ru.sylavan.app.data.model.request.sso.SSOAuthorizationRequest
import ru.sylavan.app.data.model.response.sso.SSOAuthorizationResponse

interface SSORepository {

    suspend fun getSSOUrl(): SSOAuthorizationResponse

    suspend fun loginAtSSO(request: SSOAuthorizationRequest): String

}
