/*
 * Passes typed floor text through the fragment's filterNumber, with a floor change handler as the
 * target.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class FloorInputLambda(
    private val fragment: AddAddressFragmentDS
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.filterNumber(value, FloorChangeRef(fragment.viewModel))
    }
}
