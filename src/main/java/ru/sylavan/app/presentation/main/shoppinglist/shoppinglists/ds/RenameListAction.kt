/*
 * When invoked, sends the list-renaming navigation event through the onNavigate callback given at
 * construction.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

private class RenameListAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : () -> Unit {
    override fun invoke() = onNavigate(ShoppingListNavigation.ShoppingListRenaming)
}
