/*
 * Sends typed apartment text through the fragment's filterNumber to the view model's flat handler,
 * then sets resetState to an empty string.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.compose.runtime.MutableState

class FlatInputLambda(
    private val fragment: AddAddressFragmentDS,
    private val resetState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // A new FlatChangeRef is made on every input, bound to the fragment's current view model.
        fragment.filterNumber(value, FlatChangeRef(fragment.viewModel))
        // editing the apartment clears its message
        resetState.value = ""
    }
}
