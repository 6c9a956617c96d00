/*
 * Holds an optional locked_till timestamp, parsed as LocalDateTime.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class Locked(
    @Json(name = "locked_till")
    val lockedTill: LocalDateTime?
)
