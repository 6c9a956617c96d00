/*
 * Emits ToPickAddress with the fragment's isNavigateFromAddressEditing argument and the current
 * address converted by toMutable.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class NavigateToPickAddressAction(
    private val onNavigate: (CommonNavigation) -> Unit,
    private val fragment: AddAddressFragmentDS
) : Function0<Unit> {
    override fun invoke() {
        onNavigate.invoke(
            AddAddressNavigation.ToPickAddress(
                fragment.args.isNavigateFromAddressEditing,
                fragment.viewModel.address.toMutable()
            )
        )
    }
}
