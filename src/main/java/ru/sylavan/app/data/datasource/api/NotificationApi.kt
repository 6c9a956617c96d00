/*
 * Retrofit interface that reports a push notification event; callers see only the HTTP status of
 * the Response<Unit>.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.sylavan.app.data.model.request.PushStatusRequest

interface NotificationApi {

    @POST("v1/notifications:mark-event")
    suspend fun markPushStatus(@Body request: PushStatusRequest):Response<Unit>

}
