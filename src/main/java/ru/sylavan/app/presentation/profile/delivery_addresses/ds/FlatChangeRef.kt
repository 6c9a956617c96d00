package ru.sylavan.app.presentation.profile.delivery_addresses.ds

/**
 * Forwards the flat value unchanged to the view model.
 */
class FlatChangeRef(private val viewModel: AddAddressViewModelDS) : (String) -> Unit {
    override fun invoke(flat: String) {
        this.viewModel.onFlatChange(flat)
    }
}
