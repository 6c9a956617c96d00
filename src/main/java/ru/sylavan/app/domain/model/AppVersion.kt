/*
 * Version-check model: latest version and update message, both nullable, with a generated Moshi
 * adapter.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersion(
    @Json(name = "latest_version") val newVersion: String?,
    @Json(name = "update_message") val infoMessage: String?
)
