/*
 * Holds an optional category_id string read from the category_id JSON key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LvlEntity(
    @Json(name = "category_id")
    val category_id: String?
)
