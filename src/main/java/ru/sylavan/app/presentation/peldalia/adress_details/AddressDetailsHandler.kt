/*
 * Handles a picked AddressDetails value for the address dialog. It puts the full address into the
 * search field and stores the value in the address view model. A missing street is flagged as
 * NOT_VALID_ADDRESS, and the delivery price is requested for the picked coordinates. The handler
 * takes one untyped argument and casts it, so any other type throws ClassCastException.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import com.yandex.mapkit.geometry.Point
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.extension.android.view.hideKeyboard
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel.AddressError

class AddressDetailsHandler(private val dialog: ContextAddressDetailsDialog) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val addressDetails = value as AddressDetails
        with(dialog.binding) {
            suggestionsEditLayout.clearFocus()
            contentLayout.requestFocus()
            suggestionsEditText.setText(addressDetails.fullAddress)
            dialog.addressViewModel.addressDetailsLiveData.value = addressDetails
            // Reads the value just stored; a null or empty street sets the error.
            if (dialog.addressViewModel.addressDetailsLiveData.value?.street.isNullOrEmpty()) {
                dialog.addressViewModel.addressError.value =
                    AddressError.NOT_VALID_ADDRESS
            }
            // Outside recycler-only mode, NONE_CHECK replaces any error set just above.
            if (!dialog.safeArgs.showOnlyRecycler) {
                suggestionsEditText.hideKeyboard()
                dialog.addressViewModel.showSuggestionsRecycler.value =
                    false
                dialog.addressViewModel.addressError.value =
                    AddressError.NONE_CHECK
            }
        }
        // Runs in both modes, after the error state has been updated.
        dialog.addressViewModel.getDeliveryPrice(Point(addressDetails.latitude, addressDetails.longitude))
    }
}
