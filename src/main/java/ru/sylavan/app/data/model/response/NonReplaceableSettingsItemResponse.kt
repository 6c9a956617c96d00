/*
 * Response entry for one item's non-replaceability settings. Every field is nullable with a null
 * default, so any key may be absent or null in the JSON.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonReplaceableSettingsItemResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "preview_image")
    val previewImage: String? = null,
    @Json(name = "is_non_replaceable")
    val isNonReplaceable: Boolean? = null,
    @Json(name = "active")
    val isActive: Boolean? = null
)
