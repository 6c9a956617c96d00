/*
 * Carries a single non-null id string under the JSON key id.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdWrapper(
    @Json(name = "id")
    val id: String
)
