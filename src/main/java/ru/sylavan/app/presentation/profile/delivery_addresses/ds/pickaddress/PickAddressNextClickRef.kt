/*
 * Next-button callback that forwards each call to the view model's onBtnNextClick.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

internal class PickAddressNextClickRef(
    private val viewModel: PickAddressViewModelDS,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onBtnNextClick()
    }
}
