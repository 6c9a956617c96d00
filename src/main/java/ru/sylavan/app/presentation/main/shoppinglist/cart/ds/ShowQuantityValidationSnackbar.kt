/*
 * Asks the cart view model to show a notification snackbar with the quantity validation string
 * resource.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

class ShowQuantityValidationSnackbar(
    val fragment: CartFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showSnackbar(
            CommonSideEffect.SnackBar.notification(R.string.validation_the_quantity_of_items)
        )
    }
}
