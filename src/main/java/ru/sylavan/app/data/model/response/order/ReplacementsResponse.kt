/*
 * Holds the list of replacements read from a JSON object's "replacements" key.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplacementsResponse(
    @Json(name = "replacements")
    val replacements: List<ReplacementResponse>
)
