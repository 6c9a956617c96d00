/*
 * Holds the one required "status" string. Moshi generates its adapter from the annotation.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResponse(
    @Json(name = "status")
    val status: String
)
