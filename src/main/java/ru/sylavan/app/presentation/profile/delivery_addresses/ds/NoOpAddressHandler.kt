/*
 * Singleton address handler that ignores every address it receives.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.domain.model.context.Address

object NoOpAddressHandler : (Address) -> Unit {
    override fun invoke(address: Address) = Unit
}
