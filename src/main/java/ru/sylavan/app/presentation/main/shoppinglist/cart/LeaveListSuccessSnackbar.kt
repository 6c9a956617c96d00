/*
 * Shows an OK snackbar through the fragment's view model with the leave-success message; the list
 * argument is ignored, so every list gets the same message.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.ShoppingList

private class LeaveListSuccessSnackbar(
    private val fragment: ShoppingListMainFragmentDS
) : (ShoppingList) -> Unit {
    override fun invoke(list: ShoppingList) {
        fragment.viewModel.showSnackbar(
            CommonSideEffect.SnackBar.ok(
                fragment.getString(R.string.shopping_list_leave_success_message)
            )
        )
    }
}
