/*
 * Filter item pairing a required code with a required name, both non-null strings.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseFilterItemResponse(
	@Json(name = "code") val code: String,
	@Json(name = "name") val name: String,
)
