/*
 * Handles the location button. If the view model reports denied permission and the fragment's
 * permission check fails, it shows an error dialog; otherwise it launches the permission request.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

internal class PickAddressLocationClickAction(
    private val fragment: PickAddressFragmentDS,
) : Function0<Unit> {
    override fun invoke() {
        val denied = fragment.viewModel.isPermissionDenied()
        if (denied && !fragment.checkLocationPermissions()) {
            fragment.showLocationErrorDialog()
        } else {
            fragment.permissionsLauncher.launch()
        }
    }
}
