/*
 * Department record read from JSON keys id and name; id may be omitted.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Department(
    @Json(name = "id")
    val id: Int = -13,
    @Json(name = "name")
    val name: String,
) {
    companion object
}
