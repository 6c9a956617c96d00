/*
 * Holds two optional feature toggles read from JSON; each is null when its key is missing or sent
 * as null.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppCommonToggles(
    @Json(name = "is_express_delivery_allowed")
    val isExpressDeliveryAllowed: Boolean?,
    @Json(name = "is_ai_catalog_search_allowed")
    val isAiCatalogSearchAllowed: Boolean?,
)
