/*
 * Holds the settings payload, mapping the required common_toggles JSON object to featureToggles.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsResponse(
    @Json(name = "common_toggles") val featureToggles: AppCommonToggles
)
