/*
 * Deletes the captured address by its id through the fragment's view model, then records a
 * deletion analytics event.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.domain.model.context.Address

class DeleteAddressAction(
    private val fragment: DeliveryAddressFragmentDS,
    private val address : Address
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteAddress(address.id)
        fragment.viewModel.trackDeleteAddressEvent("profile_adress_delete")
    }
}
