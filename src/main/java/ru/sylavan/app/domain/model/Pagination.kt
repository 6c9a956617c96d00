/*
 * Holds paging metadata read from JSON; total_page falls back to 1 when absent.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "per_page") val perPage: Int,
    @Json(name = "page") val page: Int,
    @Json(name = "total") val total: Int,
    @Json(name = "total_page") val totalPage: Int = 1
)
