/*
 * Retrofit interface that fetches the feedback configuration and posts a feedback message; the
 * post returns Response<Unit>, so callers must check the HTTP status themselves.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.data.model.response.FeedbackDataResponse

interface FeedbackApi {

    @GET("v1/feedback/feedback-get")
    suspend fun fetchFeedbackConfig(): FeedbackDataResponse

    @POST("v1/feedback/messages")
    suspend fun sendFeedbackMessage(@Body body: FeedbackMessageRequest): Response<Unit>

}
