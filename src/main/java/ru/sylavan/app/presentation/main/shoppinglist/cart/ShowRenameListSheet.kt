/*
 * Shows the rename bottom sheet on the screen's child fragment manager, so the sheet is tied to
 * the screen fragment.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds.RenameListBottomSheetDS

// Show the rename-list bottom sheet.
private class ShowRenameListSheet(
    private val screen: ShoppingListMainFragmentDS,
) : () -> Unit {
    override fun invoke() = RenameListBottomSheetDS.show(screen.childFragmentManager)
}
