/*
 * Server payload of shopping-list changes, with a server timestamp, a full-or-partial flag and the
 * products.
 */
package ru.sylavan.app.domain.model

import java.time.OffsetDateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingListUpdate(
    @Json(name = "serverDtt") val serverDateTime: OffsetDateTime,
    val isFull: Boolean,
    val products: List<ProductFromListResponse>
)
