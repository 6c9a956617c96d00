/*
 * Wraps the list of limit entries found under the limits key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitsResponse(
    @Json(name = "limits")
    val limits: List<LimitsInfo>
)
