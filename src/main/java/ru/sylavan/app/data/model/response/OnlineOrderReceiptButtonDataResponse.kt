/*
 * Carries one optional flag from the JSON key show_flag, which may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderReceiptButtonDataResponse(
    @Json(name = "show_flag") val showFlag: Boolean?,
)
