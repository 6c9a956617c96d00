/*
 * Shopping list summary decoded by Moshi. Every field has a default, so a missing key falls back
 * to that default, and the creationDtt key fills creationDateTime.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ShoppingListInfo(
    val shoppingListId: String = "",
    val type: Type = Type.SHOPPING_LIST,
    val name: String = "",
    @Json(name = "creationDtt")
    val creationDateTime: OffsetDateTime? = null
) {
    enum class Type {
        SHOPPING_LIST,
        FAVORITES,
        PURCHASES
    }
}
