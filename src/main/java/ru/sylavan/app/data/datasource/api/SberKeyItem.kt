/*
 * Holds a key value, its expiration as a Long and a protocol version, all nullable and decoded by
 * Moshi.
 */
package ru.sylavan.app.data.datasource.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SberKeyItem(
    @Json(name="keyValue")
    val keyValue: String?,
    @Json(name="keyExpiration")
    val keyExpiration: Long?,
    @Json(name="protocolVersion")
    val protocolVersion: String?,
)
