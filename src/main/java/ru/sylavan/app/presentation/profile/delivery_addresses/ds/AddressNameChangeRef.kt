/*
 * Forwards each new address name to the view model's onAddressNameChange.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class AddressNameChangeRef(private val viewModel: AddAddressViewModelDS) : (String) -> Unit {
    override fun invoke(name: String) {
        this.viewModel.onAddressNameChange(name)
    }
}
