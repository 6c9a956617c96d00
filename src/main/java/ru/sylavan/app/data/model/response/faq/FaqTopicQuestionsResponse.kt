/*
 * One FAQ entry whose id, question text and answer text are all required.
 */
package ru.sylavan.app.data.model.response.faq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FaqTopicQuestionsResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "question_text") val questionText: String,
    @Json(name = "answer_text") val answerText: String,
)
