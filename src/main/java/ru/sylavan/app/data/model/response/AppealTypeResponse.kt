/*
 * An appeal type: a numeric id and a name, read from type_id and appeal_name.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppealTypeResponse(
    @Json(name = "type_id") val typeId: Int,
    @Json(name = "appeal_name") val appealName: String,
)
