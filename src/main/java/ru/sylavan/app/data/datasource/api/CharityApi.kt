/*
 * Retrofit interface that reads the charity configuration and submits a donation. donate returns
 * the raw Response, so a rejected donation shows in the status code rather than as an
 * HttpException.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.DonateRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.domain.model.CharityConfig
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CharityApi {
    @GET("v1/lk/charity/config")
    suspend fun getCharityConfig(): BaseResponse<CharityConfig>

    @POST("v1/lk/charity/donate")
    suspend fun donate(@Body body: DonateRequest): Response<Unit>
}
