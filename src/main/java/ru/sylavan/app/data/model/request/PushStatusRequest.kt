package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import push.PushStatus

/**
 * Only outboundId and sender may be null. The other fields are required, and type is parsed by the
 * PushStatus adapter.
 */
@JsonClass(generateAdapter = true)
data class PushStatusRequest(
    @Json(name = "notification_id")
    val notificationId: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "type")
    val type: PushStatus,
    @Json(name = "outbound_id")
    val outboundId: String?,
    @Json(name = "sender")
    val sender: String?,
    @Json(name = "platform")
    val platform: String,
)
