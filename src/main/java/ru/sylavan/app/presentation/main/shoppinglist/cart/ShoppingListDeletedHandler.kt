/*
 * Reacts to a deleted shopping list by showing an OK snackbar through the fragment's view model.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.ShoppingList

// Confirms the deletion and reloads the data when the default list was deleted.
class ShoppingListDeletedHandler(fragment: ShoppingListMainFragmentDS) : Lambda<Unit>(0x1), (ShoppingList) -> Unit {

    private val fragment = fragment

    override fun invoke(shoppingList: ShoppingList) {
        fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.ok(fragment.getString(R.string.shopping_list_deleted)))
        // Only deleting the default list reloads the screen data and the tab bar. Other deletions
        // only show the snackbar.
        if (shoppingList.isDefault) {
            fragment.viewModel.requestData()
            fragment.viewModel.getTabBarData()
        }
    }
}
