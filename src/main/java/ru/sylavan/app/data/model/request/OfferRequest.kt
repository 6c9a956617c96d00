/*
 * Holds the sort, action, filter, include and pagination JSON keys. Only filter has a default
 * (null), so callers must still pass sort and action even when they are null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferRequest(
    @Json(name = "sort") val sort: String?,
    @Json(name = "action") val action: FilterAction?,
    @Json(name = "filter") val filter: BaseFilter? = null,
    @Json(name = "include") val include: Collection<String>,
    @Json(name = "pagination") val pagination: PaginationRequestModel,
)
