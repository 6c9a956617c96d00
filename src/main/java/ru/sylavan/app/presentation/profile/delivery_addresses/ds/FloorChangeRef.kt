/*
 * Forwards each floor value to the view model's onFloorChange.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class FloorChangeRef(private val viewModel: AddAddressViewModelDS) : (String) -> Unit {
    override fun invoke(floor: String) {
        this.viewModel.onFloorChange(floor)
    }
}
