/*
 * Holds the keys array of the key response; keys is null when the JSON leaves it out or sends
 * null.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SberKeyResponse(
    @Json(name = "keys")
    val keys: List<SberKeyItem>?,
)
