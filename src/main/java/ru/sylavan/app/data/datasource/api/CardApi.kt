/*
 * Retrofit interface for listing the user's saved cards and adding one.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.AddCardRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.domain.model.CardWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CardApi {

    @GET("v1/lk/user-cards")
    suspend fun getCards(): BaseResponse<CardWrapper>

    /**
     * Returns the raw Response, so a failed add shows up in its status code rather than as an
     * exception.
     */
    @POST("v1/lk/user-cards")
    suspend fun addCard(@Body body: AddCardRequest): Response<Unit>
}
