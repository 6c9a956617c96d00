/*
 * Card-adding request body; the code property travels under the JSON key cvv.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCardRequest(
    @Json(name = "number") val number: String,
    @Json(name = "cvv") val code: String
)
