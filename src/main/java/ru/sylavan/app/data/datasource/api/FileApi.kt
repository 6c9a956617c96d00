/*
 * Retrofit interface for chat files: upload posts one multipart part and parses a ChatFile, while
 * getChatFile streams a file from a link given at call time, so the caller must close the body.
 */
package ru.sylavan.app.data.datasource.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url
import ru.sylavan.app.domain.model.socket.chat.ChatFile

interface FileApi {

    @POST("api/attachFile")
    @Multipart
    suspend fun upload(@Part file: MultipartBody.Part): ChatFile

    @GET
    @Streaming
    suspend fun getChatFile(@Url link: String): ResponseBody
}
