/*
 * Holds the list of recipients read from a JSON object's "recipients" key.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipientsResponse(
    @Json(name = "recipients")
    val recipients: List<RecipientResponse>
)
