/*
 * Callback that requests navigation to the leaving destination, passing the shopping list taken
 * from the bottom sheet's navigation arguments.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class ShoppingListLeavingAction(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val bottomSheet: ShoppingListSettingsBottomSheetDS
) : () -> Unit {
    override fun invoke() = onNavigate(
        ShoppingListSettingsNavigation.ShoppingListLeaving(bottomSheet.navArgs.shoppingList)
    )
}
