/*
 * Forwards each entrance value to the view model's onEntranceChange.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

class EntranceChangeRef(private val viewModel: AddAddressViewModelDS) : (String) -> Unit {
    override fun invoke(entrance: String) {
        this.viewModel.onEntranceChange(entrance)
    }
}
