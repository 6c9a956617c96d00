/*
 * Holds the single code sent to confirm the profile phone.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmProfilePhoneRequest (
    @Json(name = "code")
    val code: String
)
