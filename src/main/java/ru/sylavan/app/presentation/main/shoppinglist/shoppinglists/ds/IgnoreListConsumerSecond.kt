/*
 * A ShoppingList consumer, private to this file, that discards its argument.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import ru.sylavan.app.domain.model.ShoppingList

private object IgnoreListConsumerSecond : (ShoppingList) -> Unit {
    override fun invoke(shoppingList: ShoppingList) = Unit
}
