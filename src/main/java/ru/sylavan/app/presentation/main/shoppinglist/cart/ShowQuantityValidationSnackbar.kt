/*
 * A no-argument callback that asks the view model for a notification snackbar; it passes the
 * validation string resource id rather than resolved text.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

internal class ShowQuantityValidationSnackbar(
    private val fragment: ShoppingListMainFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.notification(R.string.validation_the_quantity_of_items))
    }
}
