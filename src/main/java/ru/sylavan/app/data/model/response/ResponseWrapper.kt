/*
 * Generic envelope that pairs a payload under data with an optional errors list, which defaults to
 * null when absent.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.sylavan.app.domain.model.ErrorBean

@JsonClass(generateAdapter = true)
data class ResponseWrapper<T>(
	@Json(name = "data") val data: T,
	@Json(name = "errors") val errors: List<ErrorBean>? = null
)
