/*
 * Request body carrying a nullable last_display_date string, with no default, so callers must pass
 * it.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalsaNexRequest(
	@Json(name = "last_display_date") val lastDisplayDate: String?,
)
