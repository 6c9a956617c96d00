/*
 * Recipient details: name, phone, email and fromProfile are required, while id and phoneBackup may
 * be null; only phoneBackup is mutable.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipientRequest(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "email") val email: String,
    @Json(name = "from_profile") val fromProfile: Boolean,
    @Json(name = "phone_backup") var phoneBackup: String?,
)
