/*
 * Describes a tag by numeric id, action id, name and selection flag, every field optional and null
 * by default.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ComboTagResponse(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "action_id") val actionId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "selected") val isSelected: Boolean? = null
)
