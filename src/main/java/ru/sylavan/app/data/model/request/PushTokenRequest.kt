package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Токен пуш уведомлений
 */
@JsonClass(generateAdapter = true)
data class PushTokenRequest(
    /**
     * Токен
     */
    @Json(name = "token")
    val token: String?,
    /**
     * Платформа
     */
    @Json(name = "platform")
    val platform: String,
    /**
     * Производитель устройства
     */
    @Json(name = "manufacturer")
    val manufacturer: String? = null,
    /**
     * Модель устройства
     */
    @Json(name = "model")
    val model: String? = null,
    /**
     * Включены уведомления
     */
    @Json(name = "is_push_enabled")
    val isPushEnabled: Boolean? = null
)
