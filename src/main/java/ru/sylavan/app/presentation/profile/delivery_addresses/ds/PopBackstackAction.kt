/*
 * Sends the PopBackstack navigation through onNavigate each time it is invoked.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class PopBackstackAction(
    private val onNavigate: (CommonNavigation) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigate.invoke(AddAddressNavigation.PopBackstack)
    }
}
