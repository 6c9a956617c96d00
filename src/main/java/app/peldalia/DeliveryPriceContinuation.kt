/*
 * Requests the delivery price for the given address details with false as the flag, then calls
 * onContinueClicked(true), in that order.
 */
package app.peldalia

import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class DeliveryPriceContinuation(
    private val fragment: PeldaLiaFragment,
    private val details: AddressDetails,
) {

    fun invokeSuspend() {
        fragment.viewModel.getDeliveryPrice(details, false)
        fragment.viewModel.onContinueClicked(true)
    }
}
