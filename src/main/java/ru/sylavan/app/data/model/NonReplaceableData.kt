/*
 * Carries an optional count, status text and list of settings items; every field defaults to null,
 * so any subset of keys may appear in JSON.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest

@JsonClass(generateAdapter = true)
data class NonReplaceableData(

    @Json(name = "count")
    val count: Int? = null,

    @Json(name = "status_text")
    val statusText: String? = null,

    @Json(name = "settings")
    val settings: List<NonReplaceableSettingsItemRequest>? = null,
)
