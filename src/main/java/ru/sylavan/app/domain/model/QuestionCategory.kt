/*
 * A named category with an icon string and its question entries, each property mapped onto the
 * same-named JSON key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionCategory(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "entries")
    val entries: List<QuestionEntry>
)
