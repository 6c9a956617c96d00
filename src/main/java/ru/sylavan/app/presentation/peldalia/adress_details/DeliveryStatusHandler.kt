/*
 * Turns a Boolean delivery status into the address error state. True sets OUT_OF_DELIVERY and
 * false sets NONE, and the error label handler then shows or hides the message.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel.AddressError

class DeliveryStatusHandler(private val dialog: ContextAddressDetailsDialog) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any non-Boolean value throws ClassCastException.
        if (value as Boolean) {
            dialog.addressViewModel.addressError.value =
                AddressError.OUT_OF_DELIVERY
        } else {
            dialog.addressViewModel.addressError.value =
                AddressError.NONE
        }
    }
}
