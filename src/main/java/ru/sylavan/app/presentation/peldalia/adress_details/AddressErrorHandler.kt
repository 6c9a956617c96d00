/*
 * Shows or hides the dialog's error label from an AddressError value. NONE and NONE_CHECK hide the
 * label and clear its text; any other value shows it. Only NOT_VALID_ADDRESS and OUT_OF_DELIVERY
 * get their own message text.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import android.view.View
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel.AddressError

class AddressErrorHandler(private val dialog: ContextAddressDetailsDialog) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Throws ClassCastException if the emitted value is not an AddressError.
        val handle = value as AddressError

        if (handle != AddressError.NONE && handle != AddressError.NONE_CHECK) {
            dialog.binding.addressError.visibility = View.VISIBLE
        } else {
            dialog.binding.addressError.visibility = View.GONE
            dialog.binding.addressError.text = ""
        }

        // Any other shown state keeps whatever text the label already had.
        handle.let { addressState ->
            if (addressState == AddressError.NOT_VALID_ADDRESS) {
                dialog.binding.addressError.text =
                    dialog.getString(R.string.set_delivery_address_error)
            }
        }

        handle.let { addressState ->
            if (addressState == AddressError.OUT_OF_DELIVERY) {
                dialog.binding.addressError.text =
                    dialog.getString(R.string.address_is_out_of_delivery)
            }
        }
    }
}
