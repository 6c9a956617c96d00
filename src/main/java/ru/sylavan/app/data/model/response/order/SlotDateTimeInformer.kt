/*
 * Holds an informer's emoji, icon code and text. emoji and iconCode default to null, while text
 * has no default.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlotDateTimeInformer(
    @Json(name = "emoji")
    val emoji: String? = null,
    @Json(name = "icon_code")
    val iconCode: String? = null,
    @Json(name = "text")
    val text: String?
)
