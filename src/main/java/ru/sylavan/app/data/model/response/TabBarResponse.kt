/*
 * Holds the required favorites and mini_basket sections, each parsed by its own response type.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabBarResponse(
    @Json(name = "favorites")
    val favorites: FavoritesResponse,
    @Json(name = "mini_basket")
    val miniBasket: MiniBasketResponse
)
