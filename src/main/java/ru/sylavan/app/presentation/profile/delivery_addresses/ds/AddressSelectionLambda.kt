/*
 * Accepts an address and does nothing with it.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.domain.model.context.Address

object AddressSelectionLambda : (Address) -> Unit {
    override fun invoke(address: Address) {
    }
}
