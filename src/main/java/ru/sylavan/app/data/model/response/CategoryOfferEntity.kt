/*
 * Holds an offer within a category; JSON action_id maps to id, and every property defaults to
 * null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CategoryOfferEntity(
    @Json(name = "action_id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
)
