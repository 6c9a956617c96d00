/*
 * Holds four optional strings mapped by @Json to the keys method, name, phone and phone_backup, so
 * any of them may be null.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlineOrderReplacementsDataResponse(
    @Json(name = "method") val method: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "phone_backup") val phoneBackup: String?,
)
