/*
 * Request body that wraps the list of per-product settings under the key
 * non_replaceability_settings.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonReplaceableSettingsRequest(
    @Json(name = "non_replaceability_settings")
    val nonReplaceableSettingsItemRequest: List<NonReplaceableSettingsItemRequest>
)
