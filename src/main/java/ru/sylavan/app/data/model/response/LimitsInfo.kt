/*
 * Holds one limit entry: a code string and the integer read from the value_int key.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitsInfo(
    @Json(name = "code")
    val code: String,
    @Json(name = "value_int")
    val maxAmount: Int
)
