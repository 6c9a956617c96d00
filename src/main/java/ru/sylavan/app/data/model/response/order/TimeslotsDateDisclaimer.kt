/*
 * Holds a date disclaimer's icon code and text, both optional and null when missing.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeslotsDateDisclaimer(
    @Json(name = "icon_code") val iconCode: String?,
    @Json(name = "text") val text: String?,
)
