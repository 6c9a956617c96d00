/*
 * Opens the rename-list bottom sheet in the fragment's childFragmentManager; the Unit argument is
 * ignored and null is passed as the second argument.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.RenameListBottomSheetDS

internal class ShowRenameListSheet2(
    private val fragment: ShoppingListMainFragmentDS
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        RenameListBottomSheetDS.show(fragment.childFragmentManager, null)
    }
}
