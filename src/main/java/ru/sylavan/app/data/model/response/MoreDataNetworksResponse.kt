/*
 * Holds the social network links read from a JSON object's five keys. Any of them may be absent or
 * null, so each field is a nullable String.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreDataNetworksResponse(
    @Json(name = "instagram")
    val instagram: String?,
    @Json(name = "youtube")
    val youtube: String?,
    @Json(name = "facebook")
    val facebook: String?,
    @Json(name = "vkontakte")
    val vkontakte: String?,
    @Json(name = "telegram")
    val telegram: String?
)
