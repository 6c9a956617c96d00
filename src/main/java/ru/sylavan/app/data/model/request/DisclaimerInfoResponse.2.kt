package ru.sylavan.app.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.DisclaimerInfo

/**
 * Both fields are nullable, so an empty object {} parses to a response with two nulls.
 */
@JsonClass(generateAdapter = true)
data class DisclaimerInfoResponse(
    @Json(name = "bottom_header")
    val title: String?,
    @Json(name = "bottom_text")
    val text: String?
)

/**
 * Copies title and text unchanged, nulls included.
 */
fun DisclaimerInfoResponse.toDomainModel() = DisclaimerInfo(title, text)
