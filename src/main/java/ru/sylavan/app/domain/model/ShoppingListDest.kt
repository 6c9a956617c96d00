/*
 * Enumerates two targets: the shopping cart and the shopping list.
 */
package ru.sylavan.app.domain.model

enum class ShoppingListDest {
    SHOPPING_CART,
    SHOPPING_LIST
}
