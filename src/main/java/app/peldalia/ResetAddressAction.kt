/*
 * Clears the address state: the address details get empty strings, zero coordinates, and null and
 * false fields. The delivery error and the outside-of-delivery flag are cleared as well.
 */
package app.peldalia

import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment

class ResetAddressAction(private val fragment: PeldaLiaFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.addressDetailsLiveData.value =
            AddressDetails("", "", "", "", "", "", 0.0, 0.0, null, null, null, false, false, false, null, "")
        fragment.viewModel.deliveryError.value = ""
        fragment.viewModel.isOutsideOfDelivery.value = false
    }

}
