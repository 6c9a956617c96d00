/*
 * Holds one page of a paged result: its elements, whether it is the last page, and an optional
 * next offset.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagedResponse<T>(
    @Json(name = "is_last_page")
    val isLastPage: Boolean,
    @Json(name = "next_offset")
    val nextOffset: Int?,
    @Json(name = "elements")
    val elements: List<T>
)
