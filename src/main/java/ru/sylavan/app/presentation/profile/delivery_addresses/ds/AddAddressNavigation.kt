/*
 * Navigation actions of the add-address screen: go back, or open address picking with an address
 * and an editing flag.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.Address

sealed class AddAddressNavigation : CommonNavigation {

    object PopBackstack : AddAddressNavigation()

    class ToPickAddress(
        val isNavigateFromEditing: Boolean,
        val address: Address
    ) : AddAddressNavigation()
}
