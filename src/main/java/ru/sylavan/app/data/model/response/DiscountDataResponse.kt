/*
 * Pairs an optional discount name with an optional integer sum; either may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountDataResponse(
    @Json(name = "name")
    val name: String?,
    @Json(name = "sum")
    val sum: Int?
)
