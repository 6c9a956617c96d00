/*
 * Carries the phone number, the one-time code and the code's ticket, which are serialized together
 * to confirm a phone.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPhoneRequest (
    @Json(name = "phone")
    val phone: String,
    @Json(name = "otp_code")
    val code: String,
    @Json(name = "otp_ticket")
    val tmpToken: String,
)
