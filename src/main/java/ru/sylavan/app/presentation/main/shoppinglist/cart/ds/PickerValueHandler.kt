/*
 * A callback that takes a picker model and a checked flag, bound to the cart fragment and its view
 * model's quantity picker controller.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.presentation.adapter.delegation.view.holder.PickerUIModel

class PickerValueHandler(
    val fragment: CartFragmentDS
) : (PickerUIModel, Boolean) -> Unit {
    override fun invoke(model: PickerUIModel, isChecked: Boolean) {
        fragment.viewModel.quantityPickerUIController::showPicker
    }
}
