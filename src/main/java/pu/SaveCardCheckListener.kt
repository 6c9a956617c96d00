/*
 * Passes every change of the save-card checkbox to the view model, so the view model holds the
 * current checked state.
 */
package pu

import android.widget.CompoundButton
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class SaveCardCheckListener(
    private val fragment: AddPaymentCardFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.addPaymentCardViewModel.updateSaveCardStatus(isChecked)
    }
}
