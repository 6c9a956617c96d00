/*
 * Handles the add-address tap by checking the profile's address limit and, if there is room,
 * opening the map picker for a new address, seeded with the saved address that has the largest
 * numeric id.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

class DeliveryAddressPickAction(
    private val fragment: DeliveryAddressFragmentDS,
    private val state: State<DeliveryAddressFragmentDS.DeliveryAddressesUIModel>
) : () -> Unit {
    override fun invoke() {
        // The limit is checked only when both the list and the limits are loaded; if either is
        // null, the picker opens unchecked. Example: 5 addresses with a maximum of 5 gives 5 >= 5,
        // so the snackbar shows and navigation is skipped.
        if (state.value.addresses != null && state.value.profileLimits != null) {
            val addressesSize = state.value.addresses!!.size
            val addressesMaxAmount = state.value.profileLimits!!.addressesMaxAmount
            if (addressesSize >= addressesMaxAmount) {
                fragment.viewModel.showSnackbar(CommonSideEffect.SnackBar.notification(R.string.maximum_number_of_address))
                return
            }
        }
        // The address with the largest numeric id; ids that are not numbers count as -1
        val largestAddress = state.value.addresses?.maxByOrNull { address ->
            address.id.toLongOrNull() ?: -1L
        }
        // The picker opens as a new pick, not an edit and not for a result; the address is null
        // when the list is null or empty.
        fragment.navigator.navigateToPickAddress(
            navController = fragment.findNavController(),
            isEditing = false,
            isForResult = false,
            address = largestAddress,
            previousScreen = fragment.screenId
        )
    }
}
