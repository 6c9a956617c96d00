/*
 * Runs CVV validation in the fragment's view model with the text of the given field, not the view
 * passed in, each time focus leaves it; gaining focus does nothing.
 */
package pu

import android.view.View
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class CvvFocusListener(
    private val fragment: AddPaymentCardFragment,
    private val editText: UnfocusingEditText,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.addPaymentCardViewModel.processCVVValidation(
                editText.text.toString()
            )
        }
    }
}
