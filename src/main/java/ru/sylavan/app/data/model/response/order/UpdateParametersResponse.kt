/*
 * Carries an optional result flag and an optional list of promo codes, each null when absent.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateParametersResponse(
    @Json(name = "result") val result: Boolean?,
    @Json(name = "promo_codes") val promoCodes: List<String>?
)
