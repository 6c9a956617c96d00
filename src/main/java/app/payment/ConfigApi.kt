/*
 * Retrofit endpoints: one fetches the SDK config from a fixed path, the other GETs any full URL as
 * text.
 */
package app.payment

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import spay.sdk.data.dto.response.SPaySdkConfigDto

interface ConfigApi {
    @GET("sdk-gateway/v1/remoteConfigAndroidv4")
    suspend fun fetchRemoteConfig(): Response<SPaySdkConfigDto>

    @GET
    suspend fun fetchIpAddress(@Url ipServiceUrl: String): Response<String>
}
