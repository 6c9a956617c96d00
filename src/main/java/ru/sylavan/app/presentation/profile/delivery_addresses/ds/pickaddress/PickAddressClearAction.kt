/*
 * Clears the chosen address by nulling the view model's picked address, dropping its error and
 * removing the map point if a controller exists. It then opens address search with an empty query.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class PickAddressClearAction(
    private val fragment: PickAddressFragmentDS,
    private val onNavigate: (CommonNavigation) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.pickedAddress.value = null
        fragment.viewModel.removeError()
        fragment.mapController?.clearPoint()
        val navigation = PickAddressNavigation.ToAddAddressSearch("")
        onNavigate.invoke(navigation)
    }
}
