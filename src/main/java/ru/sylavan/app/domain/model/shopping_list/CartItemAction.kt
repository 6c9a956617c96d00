/*
 * Says what happened to a cart item: updated or deleted.
 */
package ru.sylavan.app.domain.model.shopping_list

enum class CartItemAction {
    UPDATED,
    DELETE
}
