/*
 * Wraps the optional DeactivateData found under a JSON object's "data" key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeactivateResponse(
        @Json(name = "data") val data: DeactivateData?
)
