/*
 * Response wrapper for the availabilities key; the list is nullable.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvailabilitiesResponse(@Json(name = "availabilities") val availabilities: List<Availability>?)
