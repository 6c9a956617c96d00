/*
 * Callback that requests navigation to the deletion destination, passing the shopping list taken
 * from the bottom sheet's navigation arguments.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class ShoppingListDeletionAction(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val bottomSheet: ShoppingListSettingsBottomSheetDS
) : () -> Unit {
    override fun invoke() = onNavigate(
        ShoppingListSettingsNavigation.ShoppingListDeletion(bottomSheet.navArgs.shoppingList)
    )
}
