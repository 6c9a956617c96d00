package ru.sylavan.app.data.model.response.jalsanex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ сервера на запрос возможности отправки сообщений
 *
 * @param active Доступность возможности отправки
 * @param modalAlert Настройки запроса доступности отправок
 * @param successModalAlert Настройки подтверждения
 * */
@JsonClass(generateAdapter = true)
class JalsaNexResponse(
    @Json(name = "active") val active: Boolean,
    @Json(name = "request_ma") val modalAlert: CommunicationRequestModalAlert?,
    @Json(name = "success_ma") val successModalAlert: CommunicationRequestModalAlert?,
)
