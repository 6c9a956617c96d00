/*
 * Builds exactly the same ToPickAddress navigation as NavigateToPickAddressAction, using the
 * editing flag and the current address converted by toMutable.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class NavigateToPickAddressEditAction(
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
