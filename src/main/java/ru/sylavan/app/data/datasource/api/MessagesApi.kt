/*
 * Retrofit interface for the personal-account inbox: fetching new messages, reading the unread
 * count, and deleting or marking messages read by id. All four calls decode a BaseResponse
 * wrapper, and delete and set-read share the same MessagesIdsRequest body.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.sylavan.app.data.model.request.MessagesIdsRequest
import ru.sylavan.app.data.model.request.MessagesRequest
import ru.sylavan.app.data.model.response.BaseResponse
import ru.sylavan.app.data.model.response.MessagesUnreadCount
import ru.sylavan.app.domain.model.DeletedMessagesResponse
import ru.sylavan.app.domain.model.MessagesResponse
import ru.sylavan.app.domain.model.ReadMessagesResponse

interface MessagesApi {

    @POST("v2/lk/messages")
    suspend fun getNewMessages(@Body request: MessagesRequest): BaseResponse<MessagesResponse>

    /**
     * The colon is part of the literal endpoint name, not a path parameter.
     */
    @GET("v1/lk/messages:unread-count")
    suspend fun getNewMessagesUnreadCount(): BaseResponse<MessagesUnreadCount>

    @POST("v1/lk/messages:delete")
    suspend fun deleteMessages(@Body body: MessagesIdsRequest): BaseResponse<DeletedMessagesResponse>

    @POST("v2/lk/messages:set-read")
    suspend fun markRead(@Body body: MessagesIdsRequest): BaseResponse<ReadMessagesResponse>
}
