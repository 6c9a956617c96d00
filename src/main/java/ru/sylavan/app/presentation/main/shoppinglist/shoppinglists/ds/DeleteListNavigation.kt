/*
 * Wraps a picked shopping list in a deletion navigation event and passes it to the supplied
 * onNavigate callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.ShoppingList

internal class DeleteListNavigation(
    private val onNavigate: (CommonNavigation) -> Unit,
) : (ShoppingList) -> Unit {
    override fun invoke(list: ShoppingList) = onNavigate(ShoppingListNavigation.ShoppingListDeletion(list))
}
