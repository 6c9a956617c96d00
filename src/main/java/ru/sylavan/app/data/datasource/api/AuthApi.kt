/*
 * Retrofit interface for SMS-code sign-in, registration, profile, logout and push-token
 * registration. Methods returning Response<Unit> let callers read the HTTP status without an
 * exception, while the others throw Retrofit's HttpException on a non-2xx reply.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.CodeRequest
import ru.sylavan.app.data.model.request.ConfirmPhoneRequest
import ru.sylavan.app.data.model.request.NewUserData
import ru.sylavan.app.data.model.request.PushTokenRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.CodeResponse
import ru.sylavan.app.data.model.response.ProfileResponse
import ru.sylavan.app.domain.model.IdTokenResponse
import ru.sylavan.app.domain.model.ValidateEmail
import ru.sylavan.app.domain.model.ValidateEmailRequest
import ru.sylavan.app.domain.model.ValidationResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {
    @GET("v1/lk/profile")
    suspend fun getProfile(): BaseResponse<ProfileResponse>

    @POST("v1/oauth/logout")
    suspend fun logout(): Response<Unit>

    @POST("v1/oauth/logout:all-devices")
    suspend fun logoutFromAll(): Response<Unit>

    @POST("v1/lk/profile:register")
    suspend fun register(@Body user: NewUserData): IdTokenResponse

    @POST("v1/security/event:112")
    suspend fun logAuthorizedStartup(): Response<Unit>

    @POST("v1/lk/contact:validate")
    suspend fun validateContacts(@Body request: ValidateEmailRequest): BaseResponse<ValidationResult<ValidateEmail>>

    /**
     * The Nonce header takes the salt argument and travels alongside the code request body.
     */
    @POST("v1/oauth/sms:send-code-secure")
    suspend fun requestCode(
        @Body body: CodeRequest,
        @Header("Nonce") salt: String,
    ): BaseResponse<CodeResponse>

    @POST("v1/oauth/sms:login")
    suspend fun confirmPhone(@Body body: ConfirmPhoneRequest): BaseResponse<IdTokenResponse>

    @POST("v1/devices:add")
    suspend fun sendPushToken(@Body body: PushTokenRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "v1/devices", hasBody = true)
    suspend fun deletePushToken(
        @Header("Authorization") authTokenString: String,
        @Body body: PushTokenRequest
    ): Response<Unit>
}
