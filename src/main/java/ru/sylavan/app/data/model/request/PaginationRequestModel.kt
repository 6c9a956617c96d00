/*
 * Page request with an optional page and a per_page that defaults to 20.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationRequestModel(
    @Json(name = "page") val page: Int?,
    @Json(name = "per_page") val perPage: Int = 20,
)
