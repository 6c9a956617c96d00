/*
 * Response model with three optional fields. Each field is null when its key is absent or holds
 * JSON null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserResponse(
    @Json(name = "id")
    val userId: String?,
    @Json(name = "need_phone_confirmation")
    val needPhoneConfirmation: Boolean?,
    @Json(name = "need_email_confirmation")
    val needEmailConfirmation: Boolean?
)
