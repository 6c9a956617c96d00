/*
 * Request paging parameters, both required, serialized as per_page and page.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "per_page") val perPage: Int,
    @Json(name = "page") val page: Int,
)
