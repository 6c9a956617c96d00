/*
 * Carries the integer ids listed under the JSON key deleted.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoritesDelta(
    @Json(name = "deleted")
    val deleted: List<Int>,
)
