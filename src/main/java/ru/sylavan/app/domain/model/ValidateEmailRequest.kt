/*
 * Request body carrying a list of Email contacts under the contacts key.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailRequest(
    @Json(name = "contacts")
    val contacts: List<Email>
)
