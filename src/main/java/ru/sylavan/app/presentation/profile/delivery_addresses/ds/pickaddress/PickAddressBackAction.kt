/*
 * Back-navigation callback: each call sends CommonNavigation.Back to the navigate function given
 * at construction.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class PickAddressBackAction(
    private val onNavigate: (CommonNavigation) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onNavigate.invoke(CommonNavigation.Back)
    }
}
