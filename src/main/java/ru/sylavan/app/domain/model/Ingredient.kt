/*
 * JSON model of an ingredient: id and name are required, while amount, uom and comment may be
 * null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ingredient(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "amount") val amount: String?,
    @Json(name = "uom") val uom: String?,
    @Json(name = "comment") val comment: String?
)
