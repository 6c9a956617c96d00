/*
 * Request body holding one filter, which defaults to UrlFilterRequest() when absent.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlsRequest(
    @Json(name = "filter") val filter: UrlFilterRequest = UrlFilterRequest()
)
