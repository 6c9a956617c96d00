package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.model.context.Address

/**
 * Opens the add-address screen for a chosen address, always as the editing of that address.
 */
class AddAddressAction(
    private val fragment: DeliveryAddressFragmentDS
) : (Address) -> Unit {
    override fun invoke(address: Address) {
        fragment.navigator.navigateToAddAddress(
            navController = fragment.findNavController(),
            address = address,
            isNavigateFromAddressEditing = true,
            previousScreen = fragment.screenId
        )
    }
}
