/*
 * Moshi adapter between the integer shopping list codes 1 to 3 and ShoppingListInfo.Type, with the
 * codes kept in the companion.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.deeplink.InvalidValueError
import ru.sylavan.app.domain.model.ShoppingListInfo
import ru.sylavan.app.domain.model.ShoppingListInfo.Type

class ShoppingListTypeAdapter {

    /**
     * Any other code, for example 0 or 4, throws InvalidValueError with the code as text instead
     * of falling back to a default.
     */
    @FromJson
    fun fromJson(value: Int): ShoppingListInfo.Type = when (value) {
        SHOPPING_LIST_INT -> Type.SHOPPING_LIST
        FAVORITES_INT -> Type.FAVORITES
        PURCHASES_INT -> Type.PURCHASES
        else -> throw InvalidValueError("Shopping list type", value.toString())
    }

    @ToJson
    fun toJson(value: Type): Int =
        when (value) {
            Type.SHOPPING_LIST -> SHOPPING_LIST_INT
            Type.FAVORITES -> FAVORITES_INT
            Type.PURCHASES -> PURCHASES_INT
        }

    companion object {
        const val SHOPPING_LIST_INT = 1
        const val FAVORITES_INT = 2
        const val PURCHASES_INT = 3
    }
}
