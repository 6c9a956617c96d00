/*
 * Wraps the non-null otp_ticket string that a response must carry.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeResponse(
    @Json(name = "otp_ticket")
    val otpTicket: String
)
