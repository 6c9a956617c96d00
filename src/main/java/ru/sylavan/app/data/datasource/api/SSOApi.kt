/*
 * Declares two Retrofit POST calls for single sign-on. One fetches an authorization URL and sends
 * no request body; the other posts an authorization request and decodes an ID token response.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.sso.SSOAuthorizationRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.sso.SSOAuthorizationResponse
import ru.sylavan.app.domain.model.IdTokenResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface SSOApi {
    @POST("v1/oauth/sso:get-url")
    suspend fun getSSOUrl(): BaseResponse<SSOAuthorizationResponse>

    @POST("v1/oauth/sso:login")
    suspend fun loginAtSSO(@Body request: SSOAuthorizationRequest): BaseResponse<IdTokenResponse>
}
