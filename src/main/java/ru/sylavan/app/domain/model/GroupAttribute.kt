/*
 * Named group of product attributes, mapped from the JSON keys "title" and "items".
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupAttribute(@Json(name = "title") val name: String,
                          @Json(name = "items") val productAttributes: List<ProductAttribute>
)
