/*
 * Opens the add-to-order dialog with the given parameters in the cart's child fragment manager,
 * reporting the result to the view model's onAddedToOrder.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.presentation.add_to_order.AddToOrderDialogParameters
import ru.sylavan.app.presentation.add_to_order.ds.AddToOrderDialogDS

internal class AddToOrderClickHandler(private val ds: CartFragmentDS) : (AddToOrderDialogParameters) -> Unit {
    override fun invoke(parameters: AddToOrderDialogParameters) {
        AddToOrderDialogDS.show(parameters, ds.childFragmentManager, ds.viewModel::onAddedToOrder)
    }
}
