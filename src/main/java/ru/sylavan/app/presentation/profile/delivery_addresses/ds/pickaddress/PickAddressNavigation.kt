/*
 * Navigation targets from the address picker: open the add-address flow with a picked address,
 * return a result with a readiness flag, or open text search.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.context.Address

sealed class PickAddressNavigation : CommonNavigation {

    class ToAddAddress(val address: Address) : PickAddressNavigation()

    class ToAddAddressResult(
        val address: Address,
        val isResultReady: Boolean
    ) : PickAddressNavigation()

    class ToAddAddressSearch(val text: String) : PickAddressNavigation()
}
