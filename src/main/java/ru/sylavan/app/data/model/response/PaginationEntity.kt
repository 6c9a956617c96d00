/*
 * Holds the paging block of a list response.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationEntity(
    @Json(name = "per_page") val perPage: Int,
    @Json(name = "page") val page: Int,
    @Json(name = "total") val total: Int,
    @Json(name = "total_page") val totalPage: Int,
) {
    /**
     * True only when page equals totalPage, so page 5 of 5 is the last page and page 2 of 5 is
     * not.
     */
    val isLastPage: Boolean
        get() = page == totalPage
}
