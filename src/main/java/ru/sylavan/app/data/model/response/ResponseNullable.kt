/*
 * Wraps a payload under the key "data", which may be null or absent.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseNullable<out T>(

    @Json(name = "data")
    val data: T?

)
