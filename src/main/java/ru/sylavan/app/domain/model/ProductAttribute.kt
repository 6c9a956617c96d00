package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Attribute of a product with its list of values.
 */
@JsonClass(generateAdapter = true)
data class ProductAttribute(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: List<String>,
    @Json(name = "is_primary")
    val isPrimary: Boolean,
)
