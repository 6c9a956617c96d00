/*
 * Wraps a result of any type T together with an optional error string.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoresWrapper<T>(
    @Json(name = "result")
    val result: T,
    @Json(name = "error")
    val error: String?
)
