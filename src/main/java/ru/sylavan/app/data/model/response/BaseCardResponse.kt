/*
 * Generic envelope pairing a required payload of type T with optional notifications, a context
 * hash and an ID token.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseCardResponse<T>(
	@Json(name = "data") val data: T,
	@Json(name = "notifications") val notifications: List<NotificationModel>?,
	@Json(name = "context_hash") val hash: String?,
	@Json(name = "id_token") val idToken: String?,
)
