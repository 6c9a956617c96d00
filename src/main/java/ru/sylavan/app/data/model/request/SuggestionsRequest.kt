/*
 * Request body carrying a single required search query string.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionsRequest (
    @Json(name = "query") val query: String
)
