/*
 * Passes typed entrance text through the fragment's filterNumber, with an entrance change handler
 * as the target.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class EntranceInputLambda(
    private val fragment: AddAddressFragmentDS
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.filterNumber(value, EntranceChangeRef(fragment.viewModel))
    }
}
