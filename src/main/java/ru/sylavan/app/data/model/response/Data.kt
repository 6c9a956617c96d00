/*
 * Holds a response's three parts; only blocks is non-nullable, so a missing or null blocks value
 * is rejected when read.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "adv_module")
    val advModule: AdvModule?,
    @Json(name = "blocks")
    val blocks: List<MainDataContent>,
    @Json(name = "store_notifications")
    val storeNotifications: List<StoreNotificationResponse>?
)
