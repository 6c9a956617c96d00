/*
 * Passes a picked list to the fragment's view model, which shares it as text.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import ru.sylavan.app.domain.model.ShoppingList

internal class ShareListAction(private val fragment: ShoppingListsFragmentDS) : (ShoppingList) -> Unit {
  override fun invoke(list: ShoppingList) = fragment.viewModel.shareListAsText(list)
}
