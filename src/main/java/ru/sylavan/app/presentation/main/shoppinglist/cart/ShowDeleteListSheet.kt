/*
 * Opens the delete-list bottom sheet for the given list in the fragment's childFragmentManager, so
 * the sheet is hosted under that fragment.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.DeleteListBottomSheetDS

internal class ShowDeleteListSheet(
    private val fragment: ShoppingListMainFragmentDS
) : (ShoppingList) -> Unit {
    override fun invoke(list: ShoppingList) {
        DeleteListBottomSheetDS.show(fragment.childFragmentManager, list)
    }
}
