package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen reads this annotation and generates MainBlockJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MainBlock(
	@Json(name = "data")
	val data: Data
)
