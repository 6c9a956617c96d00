/*
 * Opens the leave-list bottom sheet for the given list in the fragment's childFragmentManager, so
 * the sheet is hosted under that fragment.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.LeaveListBottomSheet

internal class ShowLeaveListSheet(
    private val fragment: ShoppingListMainFragmentDS
) : (ShoppingList) -> Unit {
    override fun invoke(list: ShoppingList) {
        LeaveListBottomSheet.show(fragment.childFragmentManager, list)
    }
}
