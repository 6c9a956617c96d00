/*
 * Unit name plus its float values, read from JSON keys "name" and "values", both optional with
 * defaults.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductUnit(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "values")
    var remoteUnits: MutableList<Float> = mutableListOf()
)
