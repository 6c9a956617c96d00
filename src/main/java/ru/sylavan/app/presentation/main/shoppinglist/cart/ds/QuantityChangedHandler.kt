/*
 * Handles a quantity change by closing the common item state with an empty id, then passing the
 * model to the quantity picker controller.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant

class QuantityChangedHandler(
    val fragment: CartFragmentDS
) : (LocalCartProductPickerModel, Boolean, Double?, ChangeQuantityVariant) -> Unit {
    override fun invoke(model: LocalCartProductPickerModel, isChecked: Boolean, quantity: Double?, variant: ChangeQuantityVariant) {
        fragment.viewModel.setCommonItemsStateClose("")
        fragment.viewModel.quantityPickerUIController.onPickerValueChange(model)
    }
}
