/*
 * Pairs one ShoppingList with the ShoppingListProduct items belonging to it.
 */
package ru.sylavan.app.domain.model

data class ShoppingListWithProducts(
    val listData: ShoppingList,
    val products: List<ShoppingListProduct>
)
