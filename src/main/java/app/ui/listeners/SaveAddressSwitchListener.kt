/*
 * Forwards each switch change to the order flow view model, first applying the new checked state
 * and then tracking it as an address-saved event.
 */
package app.ui.listeners

import android.widget.CompoundButton
import ru.sylavan.app.presentation.order.adress_details.AddressDetailsFragment

internal class SaveAddressSwitchListener(
    private val fragment: AddressDetailsFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.orderFlowViewModel.onSaveAddressSwitchClick(isChecked)
        fragment.orderFlowViewModel.trackAddressSaved(isChecked)
    }
}
