/*
 * Named group of items of element type T, whose name may be absent or null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PagingGroupEntityResponse<T>(
    @Json(name = "items") val items: List<T>,
    @Json(name = "name") val name: String?,
)
