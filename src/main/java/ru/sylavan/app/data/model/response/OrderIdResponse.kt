/*
 * Holds the optional success flag of a JSON response read through Moshi.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderIdResponse(
    @Json(name = "success") val success: Boolean?
)
