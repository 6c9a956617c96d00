package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.compose.runtime.MutableState

class ApartmentSaveClickAction(
    private val fragment: AddAddressFragmentDS,
    private val message: String,
    private val focusState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // Only an empty apartment blocks saving; any non-empty text, even spaces, goes on to
        // onSaveClick.
        if (fragment.viewModel.address.apartment.length == 0) {
            // an empty apartment is not saved; the message is shown instead
            focusState.value = message
        } else {
            fragment.viewModel.onSaveClick()
        }
    }
}
