/*
 * Retrofit interface for chat: authChat exchanges a ChatAuthRequest for a ChatTokenResponse, and
 * two reads of api/history return ChatMessagesHistory.
 */
package ru.sylavan.app.data.datasource.api

import ru.sylavan.app.data.model.request.ChatAuthRequest
import ru.sylavan.app.data.model.response.ChatTokenResponse
import ru.sylavan.app.domain.model.socket.chat.ChatMessagesHistory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatApi {
    @POST("auth")
    suspend fun authChat(@Body chatAuthRequest: ChatAuthRequest): ChatTokenResponse

    /**
     * Retrofit leaves null arguments out of the query, so page = null requests api/history with no
     * page parameter.
     */
    @GET("api/history")
    suspend fun getMessageHistory(
        @Query("page") page: Int? = null
    ): ChatMessagesHistory

    /**
     * @param lastMessageId id последнего сообщения
     */
    @GET("api/history")
    suspend fun getMissingMessages(
        @Query("messageId") lastMessageId: String? = null
    ): ChatMessagesHistory
}
