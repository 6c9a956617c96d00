/*
 * Runs when the address view model reports a save, with a numeric value that is ignored. It clears
 * the address error. In recycler-only mode it also passes the chosen address to peldaLiaViewModel,
 * resets that model's two flags and closes the screen.
 */
package ru.sylavan.app.presentation.peldalia.adress_details

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.order.copyModel
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel.AddressError

class AddressSavedHandler(private val dialog: ContextAddressDetailsDialog) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The emitted value itself is not used
        (value as Number).toDouble()
        // postValue queues the change instead of setting it during this call.
        dialog.addressViewModel.addressError.postValue(AddressError.NONE)
        if (dialog.safeArgs.showOnlyRecycler) {
            // The safe call leaves the target null when no address was chosen.
            dialog.peldaLiaViewModel.addressDetailsLiveData.value =
                dialog.addressViewModel.addressDetailsLiveData.value?.copyModel()
            dialog.peldaLiaViewModel.dontSetAddress = false
            dialog.peldaLiaViewModel.redSquareError = false
            dialog.activity?.onBackPressed()
        }
    }
}
