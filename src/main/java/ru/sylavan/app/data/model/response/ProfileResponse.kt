package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.response.order.ReplacementsResponse

/**
 * uuid may be omitted from the JSON and defaults to null; user and replacements are required.
 */
@JsonClass(generateAdapter = true)
data class ProfileResponse(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "user") val user: UserResponse,
    @Json(name = "replacements") val replacements: ReplacementsResponse,
)
