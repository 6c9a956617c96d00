/*
 * Sends each intercom input to the fragment's filterNumber, with the view model's onIntercomChange
 * as the target.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class IntercomNumberFilter(
    private val fragment: AddAddressFragmentDS
) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.filterNumber(value, fragment.viewModel::onIntercomChange)
    }
}
