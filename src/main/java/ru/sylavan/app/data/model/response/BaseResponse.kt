/*
 * Generic envelope with the same fields as BaseCardResponse plus an optional errors list, which
 * defaults to null when not supplied.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
	@Json(name = "data") val data: T,
	@Json(name = "notifications") val notifications: List<NotificationModel>?,
	@Json(name = "context_hash") val hash: String?,
	@Json(name = "id_token") val idToken: String?,
	@Json(name = "errors") val errors: List<NotificationModel>? = null,
)
