package pu

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class CardNumberFocusListener(
    private val fragment: AddPaymentCardFragment,
    private val editText: AppCompatEditText,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Validates the number only when the field loses focus; the mask's spaces are stripped as
        // the add button does.
        if (!hasFocus) {
            fragment.addPaymentCardViewModel.processCardNumberValidation(
                editText.text.toString().replace(" ", "")
            )
        }
    }
}
