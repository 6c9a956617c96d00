/*
 * Models one offer tab: role and selected are required, and the count label defaults to null when
 * absent.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.request.FilterRoleTab

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferTab(
    @Json(name = "role") val role: FilterRoleTab,
    @Json(name = "products_count_text") val productsCountText: String? = null,
    @Json(name = "selected") val isSelected: Boolean
)
