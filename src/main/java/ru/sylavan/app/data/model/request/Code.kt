/*
 * Request body that holds a required list of code strings.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Code(
    @Json(name = "code") val code: List<String>
)
