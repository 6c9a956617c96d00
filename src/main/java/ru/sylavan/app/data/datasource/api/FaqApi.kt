/*
 * Retrofit interface for FAQ data: one call lists topics, the other lists questions filtered by
 * the theme_id query parameter.
 */
package ru.sylavan.app.data.datasource.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.sylavan.app.data.model.response.faq.FaqTopicDataQuestionsResponse
import ru.sylavan.app.data.model.response.faq.FaqTopicDataResponse

interface FaqApi {

    @GET("v1/faq/topics")
    suspend fun getTopics(): FaqTopicDataResponse

    @GET("v1/faq/questions")
    suspend fun getQuestionsList(@Query("theme_id") themeId: Int): FaqTopicDataQuestionsResponse

}
