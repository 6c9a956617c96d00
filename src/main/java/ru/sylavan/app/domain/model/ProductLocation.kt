/*
 * Holds a product's shelf, segment, regal and row numbers, any of which may be null; each JSON key
 * equals its property name.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductLocation(

	@Json(name = "shelfNum")
	val shelfNum: String?,

	@Json(name = "segmentNum")
	val segmentNum: String?,

	@Json(name = "regalNum")
	val regalNum: String?,

	@Json(name = "rowNum")
	val rowNum: String?
)
