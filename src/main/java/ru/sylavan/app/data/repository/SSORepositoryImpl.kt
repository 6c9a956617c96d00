/*
 * Thin data-layer adapter for single sign-on: each method calls SSOApi and unwraps the data field
 * of the response, and loginAtSSO narrows it further to the token string alone.
 */
package ru.sylavan.app.data.repository

import ru.sylavan.app.data.datasource.api.SSOApi
import ru.sylavan.app.data.model.request.sso.SSOAuthorizationRequest
import ru.sylavan.app.data.model.response.sso.SSOAuthorizationResponse
import ru.sylavan.app.domain.repository.SSORepository

class SSORepositoryImpl(private val ssoApi: SSOApi) : SSORepository {
    override suspend fun getSSOUrl(): SSOAuthorizationResponse {
        return ssoApi.getSSOUrl()
            .data
    }

    /**
     * Returns the token from the response data.
     */
    override suspend fun loginAtSSO(request: SSOAuthorizationRequest): String {
        return ssoApi.loginAtSSO(
            request = request
        ).data
            .token
    }
}
