/*
 * Holds a receipt badge as a type and name pair, both required strings.
 */
package ru.sylavan.app.domain.model.receipt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Badge (
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String
)
