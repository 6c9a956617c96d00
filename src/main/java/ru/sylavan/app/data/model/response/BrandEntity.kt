/*
 * Brand entry read from JSON, in which id is required and name may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandEntity(
    @Json(name = "id")
    val brandId: Int,
    @Json(name = "name")
    val brandName: String?
)
