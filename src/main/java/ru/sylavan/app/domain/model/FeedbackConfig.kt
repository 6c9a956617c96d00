/*
 * Holds the feedback setup read from JSON; the keys subjects and categories fill properties with
 * different names.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackConfig(
    @Json(name = "subjects")
    val feedbackTypes: List<FeedbackSubject>,
    @Json(name = "categories")
    val feedbackCategories: List<FeedbackCategory>
)
