/*
 * Handles a changed cake inscription by logging an analytics event and then pushing a picker model
 * to the quantity picker controller.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.toPickerUiModel

class CakeInscriptionHandler(
    val fragment: CartFragmentDS,
    val product: LocalProduct
) : (LocalProduct) -> Unit {
    override fun invoke(item: LocalProduct) {
        // The event is tracked before the picker update, and the picker model is built from the
        // product given to the constructor.
        fragment.viewModel.trackCakeBottomSheetEvent("order_inscription_on_cake")
        fragment.viewModel.quantityPickerUIController.onPickerValueChange(
            product.toPickerUiModel()
        )
    }
}
