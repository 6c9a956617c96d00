/*
 * One question with its answer and a numeric id, read from and written to JSON by Moshi.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionEntry(
    @Json(name = "id")
    val id: Int,
    @Json(name = "question")
    val question: String,
    @Json(name = "answer")
    val answer: String
)
