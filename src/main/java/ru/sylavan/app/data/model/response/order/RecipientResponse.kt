/*
 * Recipient data as received in JSON; every property is nullable, so absent or null keys give
 * null, and only phoneBackup can be reassigned.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipientResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "from_profile") val fromProfile: Boolean?,
    @Json(name = "email") val email: String?,
    @Json(name = "applied") val applied: Boolean?,
    @Json(name = "phone_backup") var phoneBackup: String?,
)
