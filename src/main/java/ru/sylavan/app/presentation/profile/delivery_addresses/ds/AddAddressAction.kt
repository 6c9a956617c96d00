package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import navigation.navigationRoot
import ru.sylavan.app.domain.model.context.Address

/**
 * Opens the add-address screen for a chosen address, always marking it as the first address.
 */
class AddAddressAction(
    private val fragment: DeliveryAddressFragmentDS
) : (Address) -> Unit {
    override fun invoke(address: Address) {
        fragment.navigator.navigateToAddAddress(
            root = fragment.navigationRoot(),
            address = address,
            isFirstAddress = true,
            screenId = fragment.screenId
        )
    }
}
