/*
 * Feedback category read from JSON keys id, name and subcategories, a list of FeedbackSubject
 * entries.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackCategory(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "subcategories")
    val subcategories: List<FeedbackSubject>,
)
